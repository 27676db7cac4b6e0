/*
 * Hosts the main screen: a toolbar, a side drawer with a navigation list, a bottom tab bar and a
 * container that shows one of the tool fragments at a time. A tab tap goes through selectFragment,
 * which creates fragments on first use and tags each with its position string. It hides the
 * previous fragment and then recolors the status bar, toolbar and drawer header through
 * setSelected. EventBus events from the receivers here, from the countdown handler and from
 * elsewhere arrive on the main thread and are forwarded to the fragment found under the matching
 * tag. The init calls in onCreate run in a fixed order, because tab selection reads views and
 * widgets built by earlier steps.
 */
package com.welritro.soundtools.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.CountdownBean;
import com.welritro.soundtools.domain.DataMusicSetting;
import com.welritro.soundtools.domain.HeadsetEvent;
import com.welritro.soundtools.domain.HomeNavData;
import com.welritro.soundtools.domain.MediaItem;
import com.welritro.soundtools.domain.MediaPlayerErrorEvent;
import com.welritro.soundtools.domain.MediaPlayerPreperEvent;
import com.welritro.soundtools.domain.NavigationBean;
import com.welritro.soundtools.domain.PercentsAvailableEvent;
import com.welritro.soundtools.domain.StopSleepMusicEvent;
import com.welritro.soundtools.domain.StoreEvent;
import com.welritro.soundtools.ui.adapter.NavigationAdapter;
import com.welritro.soundtools.ui.base.BaseFragmentActivity;
import com.welritro.soundtools.ui.fragment.CleanFragment;
import com.welritro.soundtools.ui.fragment.DrainFragment;
import com.welritro.soundtools.ui.fragment.EarPhoneFragment;
import com.welritro.soundtools.ui.fragment.SleepFragment;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.ui.weiget.WidgetBottomTab;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.viewmodel.PurchaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    // 广告栏
    @BindView(R.id.frame_add_home_float)
    FrameLayout mAddFloat;
    // banner 栏广告
    @BindView(R.id.frame_add_home_banner)
    FrameLayout mAddBanner;
    // 插页广告
    @BindView(R.id.frame_add_home_insert)
    FrameLayout mAddInsert;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.list_navigation)
    ListView mNavigationList;

    @BindView(R.id.view_main)
    FrameLayout mMainView;

    @BindView(R.id.img_close_ad)
    ImageView mImgCloseAd;
    /**
     * Looked up by hand in initBottomNav rather than bound. It must be set before initView, since
     * selectFragment reads getWebInfo from it and setSelected calls setCurrentTab.
     */
    private WidgetBottomTab bottomNav;

    /**
     * Bundle key that onSaveInstanceState writes currentPosition under and initView reads back.
     */
    private static final String EXTRA_FRAGMENT_INDEX = "extra_fragment_index";

    /**
     * Tab positions in the same order as the icons given to setIconArray. They also serve as the
     * fragment tags "0" to "4".
     */
    private static final int FRAGMENT_INDEX_DRAIN = 0;
    private static final int FRAGMENT_INDEX_CLEAN = 1;
    private static final int FRAGMENT_INDEX_EAR = 2;
    private static final int FRAGMENT_INDEX_SLEEP = 3;
    /**
     * Position 4 is logged in analyticFragmentClick but has no color case in setSelected. It also
     * has no case in getFragment, so that method falls back to a DrainFragment unless a web id
     * maps it elsewhere.
     */
    private static final int FRAGMENT_INDEX_MINE = 4;

    /**
     * Fragments keyed by tab position. An entry stays null until that tab is first selected,
     * unless initFragmentList finds one the fragment manager restored.
     */
    private SparseArray<Fragment> fragmentList = new SparseArray<>();
    /**
     * -1 means no tab has been shown yet, so selectFragment has nothing to hide on the first call.
     */
    private int currentPosition = -1;
    private RelativeLayout mDrawerHeadBg;
    private NavigationAdapter adapter;
    private List<String> mTitleList = new ArrayList<>();

    public static String WEAKREFERENCE_STRING = "MainActivity";
    /**
     * onCreate stores this activity here under WEAKREFERENCE_STRING, so other code can reach a
     * Context without holding the activity itself.
     */
    public static WeakHashMap<String, Context> sWeakHashMap = new WeakHashMap<>();
    /**
     * Reset to 0 by CountdownHandler when the sleep countdown fires.
     */
    public static int TIMING_CHECK = 0;
    private HeadsetPlugReceiver headsetConnectReceiver;
    /**
     * Created during field initialization on the main thread, so it runs the GC runnable on the
     * main looper. onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;

    /**
     * Built directly with the no-arg constructor through NewInstanceFactory, giving a new
     * PurchaseViewModel for each activity instance. showInsertAd reads purchase state from it.
     */
    public PurchaseViewModel viewModel = new ViewModelProvider.NewInstanceFactory().create(PurchaseViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // Fills the @BindView fields. Every step below touches at least one of them.
        ButterKnife.bind(this);

        initFbAd();

        // Replaces any activity stored under the same key, so the map only ever holds the latest
        // MainActivity.
        sWeakHashMap.put(WEAKREFERENCE_STRING, this);
        // Needs mDrawerLayout and mToolbar already bound, because the drawer toggle is attached to
        // both.
        setToolbar(mToolbar);

        // Must run before initView: setSelected calls changeTopThemeColor, which paints
        // mDrawerHeadBg, and that view only exists once the drawer header is inflated here.
        initNavigationData();
        initBottomNav();
        initView(savedInstanceState);

        // Both receivers are unregistered in onDestroy; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        registerHeadsetPlugReceiver();
        registerHeadsetConnectionReceiver();
        timedCallGC();
        // On registration EventBus also delivers the latest sticky CountdownBean to
        // onCountdownEvent, so a countdown posted before this activity existed is still scheduled.
        EventBus.getDefault().register(this);

        // The close icon beside the ad opens the purchase screen rather than just hiding the ad.
        mImgCloseAd.setOnClickListener(v -> PurchaseActivity.launcher(MainActivity.this));

        showInsertAd();
    }

    private void showInsertAd() {

        // Purchase state comes back through a callback. Unpurchased users get the close icon and
        // an interstitial; purchased users get neither. The callback must return a value, hence
        // the null at the end.
        viewModel.getPurchase(this, (isPurchase) -> {
            if (!isPurchase) {
                mImgCloseAd.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Loads an interstitial with the Google Mobile Ads SDK using a fixed ad unit id.
                // The result arrives later in one of the two callbacks below.
                InterstitialAd.load(
                        this,
                        "ca-app-pub-0000000000000000/0000000000",
                        adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                // Shown the moment it loads, with this activity as host, so it can
                                // appear over whichever tab is current.
                                interstitialAd.show(MainActivity.this);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Failure is only passed to super. Nothing retries, and the close
                                // icon stays visible.
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });
            } else {
                mImgCloseAd.setVisibility(View.GONE);
            }
            return null;
        });

    }

    private void initFbAd() {
    }

    private void initBottomNav() {
        bottomNav = findViewById(R.id.nav_bottom_tab);
        // The order of this array fixes the tab positions 0 to 4 used by selectFragment and the
        // FRAGMENT_INDEX constants.
        bottomNav.setIconArray(new int[]{
                R.drawable.nav_drain_selector,
                R.drawable.nav_clean_selector,
                R.drawable.nav_ear_selector,
                R.drawable.nav_sleep_selector,
                R.drawable.nav_mine_selector
        });
        // JSON for five tabs keyed by id and position. The first three are marked open with a
        // title and a color; the last two carry only isOpen false, id and position.
        String data = "[{\"isOpen\":true,\"id\":\"0\",\"position\":0,\"title\":\"排水\",\"useWebColor\":\"#0088FC\",\"needVisible\":true},{\"isOpen\":true,\"id\":\"1\",\"position\":1,\"useWebColor\":\"#26CDB9\",\"title\":\"除尘\",\"needVisible\":true},{\"isOpen\":true,\"id\":\"2\",\"position\":2,\"useWebColor\":\"#F9704E\",\"title\":\"煲耳机\",\"needVisible\":true},{\"isOpen\":false,\"id\":\"3\",\"position\":3},{\"isOpen\":false,\"id\":\"4\",\"position\":4}]";
        bottomNav.dynamicTab(data);
        // Taps always pass useHide false, so tapping the current tab again only logs analytics and
        // changes nothing.
        bottomNav.setCallback(editedTab -> selectFragment(editedTab, false));
    }


    /**
     * Schedules a self-reposting task: the first run comes after 5 minutes (300000 ms), then it
     * runs every 20 seconds (20000 ms).
     */
    private void timedCallGC() {
        runnable = new Runnable() {
            @Override
            public void run() {

                System.gc();
                System.runFinalization();
                // Reposting from inside run keeps the loop alive until onDestroy clears every
                // callback on mHandler.
                mHandler.postDelayed(this, 20 * 1000);
            }
        };
        mHandler.postDelayed(runnable, 5 * 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // A null token removes every pending runnable and message, including the GC loop.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCountdownHandler != null) {
            // Clearing this stops a pending countdown from posting StopSleepMusicEvent after the
            // screen is gone.
            mCountdownHandler.removeCallbacksAndMessages(null);
        }
        unregisterHeadsetPlugReceiver();
        unregisterHeadsetConnectionReceiver();
        // Ends the whole app process, not just this activity, so nothing runs after this call.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * A fresh start selects tab 0 through a full transaction. After recreation the fragment
     * manager has already restored the fragments and their shown or hidden state, so only the
     * position, colors and tab highlight are restored.
     */
    private void initView(Bundle savedInstanceState) {
        initFragmentList();
        if (savedInstanceState == null) {
            selectFragment(0, false);
        } else {
            // getInt returns 0 if the key is missing.
            currentPosition = savedInstanceState.getInt(EXTRA_FRAGMENT_INDEX);
            setSelected(currentPosition);
        }
    }

    private void initFragmentList() {
        // The tags match those passed to add or replace in selectFragment, so fragments restored
        // after recreation are reused instead of added a second time. A tag not found gives null.
        fragmentList.put(0, getSupportFragmentManager().findFragmentByTag(String.valueOf(0)));
        fragmentList.put(1, getSupportFragmentManager().findFragmentByTag(String.valueOf(1)));
        fragmentList.put(2, getSupportFragmentManager().findFragmentByTag(String.valueOf(2)));
        fragmentList.put(3, getSupportFragmentManager().findFragmentByTag(String.valueOf(3)));
        fragmentList.put(4, getSupportFragmentManager().findFragmentByTag(String.valueOf(4)));
    }

    /**
     * Shows the fragment for position. With useHide false the old fragment is hidden and the new
     * one is shown or added. With useHide true the container is replaced, and the same-position
     * early return is skipped. For example, with current 0 and a tap on 2 that has never opened:
     * an EarPhoneFragment is created, fragment 0 is hidden, the new one is added under tag "2",
     * currentPosition becomes 2, and the colors switch to the audio color.
     */
    private void selectFragment(int position, boolean useHide) {
        // Both analytics calls run before the early return, so every tap is logged, including taps
        // on the current tab.
        analyticFragmentClick(position);

        AnalyticsUtils.getInstance().logEvent("home_page_" + position);
        if (currentPosition == position && !useHide) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragmentList.get(position);

        if (fragment == null) {
            // getFragment may pick the fragment class from the web tab id rather than from
            // position.
            fragment = getFragment(position,bottomNav.getWebInfo(position));
        }
        // Caching here lets the next selection of this tab take the show path instead of creating
        // a new instance.
        fragmentList.put(position, fragment);

        // Hiding only matters in add/show mode; replace already takes out whatever is in the
        // container.
        if (currentPosition != -1 && !useHide) {
            Fragment currentFragment = fragmentList.get(currentPosition);
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
        }
        if (useHide) {
            fragmentTransaction.replace(R.id.frame_contain, fragment, String.valueOf(position));
        } else {
            // Adding an instance that is already added throws IllegalStateException, so a
            // previously created fragment is only shown.
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.frame_contain, fragment, String.valueOf(position));
            }
        }

        // commit is asynchronous, and committing after the state has been saved throws
        // IllegalStateException. Tab switches must therefore happen while the activity is active.
        fragmentTransaction.commit();
        currentPosition = position;

        setSelected(position);
    }

    /**
     * Positions outside 0 to 4 log nothing here but still get the generic home_page_ event.
     */
    private void analyticFragmentClick(int position) {
        switch (position) {
            case FRAGMENT_INDEX_DRAIN:
                AnalyticsUtils.getInstance().logEvent("drain_fragment_display");
                break;
            case FRAGMENT_INDEX_CLEAN:
                AnalyticsUtils.getInstance().logEvent("clean_fragment_display");
                break;
            case FRAGMENT_INDEX_EAR:
                AnalyticsUtils.getInstance().logEvent("ear_fragment_display");
                break;
            case FRAGMENT_INDEX_SLEEP:
                AnalyticsUtils.getInstance().logEvent("sleep_fragment_display");
                break;
            case FRAGMENT_INDEX_MINE:
                AnalyticsUtils.getInstance().logEvent("home_bottom_web");
                break;

        }
    }

    /**
     * Positions 0 to 3 each get their own color. Any other position keeps the current colors but
     * still moves the bottom tab highlight.
     */
    private void setSelected(int position) {
        switch (position) {
            case FRAGMENT_INDEX_DRAIN:
                changeTopThemeColor(ContextCompat.getColor(this, R.color.colorPrimary),
                        getResources().getColor(R.color.colorPrimary), R.color.drain_tab_selector);
                break;
            case FRAGMENT_INDEX_CLEAN:
                changeTopThemeColor(ContextCompat.getColor(this, R.color.tab_clean),
                        ContextCompat.getColor(this, R.color.tab_clean), R.color.clean_tab_selector);
                break;
            case FRAGMENT_INDEX_EAR:
                changeTopThemeColor(ContextCompat.getColor(this, R.color.tab_audio),
                        ContextCompat.getColor(this, R.color.tab_audio), R.color.voice_tab_selector);
                break;
            case FRAGMENT_INDEX_SLEEP:
                changeTopThemeColor(ContextCompat.getColor(this, R.color.tab_sleep),
                        ContextCompat.getColor(this, R.color.tab_sleep), R.color.sleep_tab_selector);
                break;
        }
        bottomNav.setCurrentTab(position);
    }


    private Fragment getFragment(int position, HomeNavData webInfo) {
        // A non-null webInfo overrides position with its numeric id; a non-numeric id throws
        // NumberFormatException. For example, position 1 with id "1" gives a CleanFragment, while
        // any resolved value outside 0 to 3 gives a DrainFragment.
        if(webInfo!=null) position = Integer.parseInt(webInfo.getId());
        switch (position) {
            case FRAGMENT_INDEX_DRAIN:
                return new DrainFragment();
            case FRAGMENT_INDEX_CLEAN:
                return new CleanFragment();
            case FRAGMENT_INDEX_EAR:
                return new EarPhoneFragment();
            case FRAGMENT_INDEX_SLEEP:
                return new SleepFragment();
        }

        return new DrainFragment();

    }

    private void changeTopThemeColor(int color, int navigationColor, int drawer) {
        // The same color goes to the status bar, the toolbar and the drawer header, keeping the
        // three in step. mDrawerHeadBg must already exist.
        StatusBarUtil.setColor(this, color, 0);
        setToolbarColor(color);
        mDrawerHeadBg.setBackgroundColor(color);
    }

    private void setToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // Links the drawer to the toolbar's navigation icon; only opening the drawer is logged.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                AnalyticsUtils.getInstance().logEvent("main_activity_drawer_open");
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        mDrawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
    }

    private void setToolbarColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    /**
     * 耳机音乐设置同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataMusicSetting info) {
        EarPhoneFragment oneFragment = (EarPhoneFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_EAR));
        if (oneFragment != null) {
            oneFragment.setMusicData(info);
        }
    }

    /**
     * 播放失败消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataErroEvent(MediaPlayerErrorEvent data) {

        EarPhoneFragment oneFragment = (EarPhoneFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_EAR));
        if (oneFragment != null) {
            oneFragment.setMusicError(data);
        }

    }

    /**
     * 播放准备消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataPreEvent(MediaPlayerPreperEvent data) {

        EarPhoneFragment oneFragment = (EarPhoneFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_EAR));
        if (oneFragment != null) {
            oneFragment.showHeadsetStatsu(data);
        }

    }

    /**
     * 刷新SeekBar的进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PercentsAvailableEvent percentsAvailableEvent) {
        if (percentsAvailableEvent != null) {
            SleepFragment oneFragment = (SleepFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_SLEEP));
            if (oneFragment != null) {
                oneFragment.updateSeekbarPercentUI(percentsAvailableEvent);
            }
        }
    }

    /**
     * 停止音乐播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopSleepMusic(StopSleepMusicEvent stopPlayMusicEvent) {
        if (stopPlayMusicEvent != null) {
            SleepFragment oneFragment = (SleepFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_SLEEP));
            if (oneFragment != null) {
                oneFragment.stopMusic();
            }
        }
    }


    /**
     * 耳机拔出断开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadsetEvent(HeadsetEvent headsetEvent) {
        // Only type -1, posted by headsetPlugReceiver when audio becomes noisy, is handled. Type 2
        // from HeadsetPlugReceiver reaches this method and is ignored.
        if (headsetEvent != null && headsetEvent.type == -1) {
            EarPhoneFragment oneFragment = (EarPhoneFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_EAR));
            if (oneFragment != null) {
                oneFragment.headsetDisconnect();
            }
        }
    }

    /**
     * 缓存播放位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadsetEvent(StoreEvent storeEvent) {
        if (storeEvent != null) {
            EarPhoneFragment oneFragment = (EarPhoneFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_EAR));
            if (oneFragment != null) {
                oneFragment.storePlayPosition();
            }
        }
    }


    /**
     * 媒体准备完成后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaItemPrepared(MediaItem mMediaItem) {
        if (mMediaItem != null) {
            SleepFragment oneFragment = (SleepFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_SLEEP));
            if (oneFragment != null) {
                oneFragment.updateMusicPreparedUI(mMediaItem);
            }
        }
    }

    /**
     * Created on the first non-zero countdown and reused for later ones.
     */
    private CountdownHandler mCountdownHandler;

    /**
     * A static nested class, so it holds no reference to the activity. It is built on the main
     * thread inside a MAIN subscriber, so its no-arg constructor binds it to the main looper. The
     * message it posts reaches onStopSleepMusic, which stops the SleepFragment's music.
     */
    public static class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            MainActivity.TIMING_CHECK = 0;
            EventBus.getDefault().post(new StopSleepMusicEvent());
        }
    }

    /**
     * 倒计时结束后停止睡眠音乐
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCountdownEvent(CountdownBean countdownBean) {

        if (countdownBean != null) {
            if (countdownBean.countdown == 0) {
                if (mCountdownHandler != null) {
                    mCountdownHandler.removeCallbacksAndMessages(null);
                }
                return;
            }

            if (mCountdownHandler == null) {
                mCountdownHandler = new CountdownHandler();
            } else {
                mCountdownHandler.removeCallbacksAndMessages(null);
            }
            mCountdownHandler.sendEmptyMessageDelayed(0, countdownBean.countdown);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrainEvent(DrainEvent drainEvent) {
        // Only the two drain types defined in DrainFragment are acted on; any other type is
        // ignored.
        if (drainEvent.type == DrainFragment.SLIGHT_DRAIN) {
            DrainFragment oneFragment = (DrainFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_DRAIN));
            if (oneFragment != null) {
                oneFragment.startSlightDrain();
            }
        } else if (drainEvent.type == DrainFragment.DEPTH_DRAIN) {
            DrainFragment oneFragment = (DrainFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(FRAGMENT_INDEX_DRAIN));
            if (oneFragment != null) {
                oneFragment.startDepthDrain();
            }
        }
    }

    private void initNavigationData() {

        // The header is inflated and added only while adapter is still null, so calling this again
        // never stacks a second header. The item list and adapter are rebuilt on every call.
        if (adapter == null) {
            View header = View.inflate(this, R.layout.nav_header_main, null);
            mDrawerHeadBg = header.findViewById(R.id.drawer_head_bg);
            TextView tvAppName = header.findViewById(R.id.tv_appname);
            TextView tvAppVersion = header.findViewById(R.id.tv_appversion);
            tvAppName.setText(getText(R.string.app_name));
            tvAppVersion.setText(getVersion());
            // The header is added before setAdapter, which older platform versions require for
            // ListView headers.
            mNavigationList.addHeaderView(header);
        }
        ArrayList<NavigationBean> list = new ArrayList<>();
        NavigationBean premiumBean = new NavigationBean(
                9, R.drawable.drawer_premium, getString(R.string.premium), true);

        NavigationBean shareBean = new NavigationBean(
                3, R.drawable.drawer_share, getString(R.string.share), true);

        NavigationBean mPraiseBean = new NavigationBean(
                4, R.drawable.drawer_encourage, getString(R.string.encourage), true);

        NavigationBean mFeedbackBean = new NavigationBean(
                8, R.drawable.drawer_coffer, getString(R.string.coffer), true);

        NavigationBean mPrivacyPolicyBean = new NavigationBean(
                7, R.drawable.sidebar_privacy, getString(R.string.policy_agreement_sound), false);


        list.add(premiumBean);
        list.add(shareBean);
        list.add(mPraiseBean);
        list.add(mFeedbackBean);
        list.add(mPrivacyPolicyBean);
        adapter = new NavigationAdapter(list, this);
        mNavigationList.setAdapter(adapter);
    }

    public String getVersion() {
        // If the package lookup fails, the exception is swallowed and only "V" is returned.
        String version = "";
        try {
            String pkName = getPackageName();
            version = getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        return "V" + version;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the hidden status_bar_height dimen id by reflection, then resolves it to pixels for
     * the given context. Any failure returns -1.
     */
    public static int getStatusHeight(Context context) {
        int statusHeight;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = -1;
        }
        return statusHeight;
    }

    /**
     * 耳机拔出和断连情况
     */
    private void registerHeadsetPlugReceiver() {
        // The platform sends this broadcast when audio is about to move to the speaker, for
        // example when wired headphones are unplugged or a Bluetooth headset disconnects.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    private void unregisterHeadsetPlugReceiver() {
        unregisterReceiver(headsetPlugReceiver);
    }

    /**
     * Initialized with the activity, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                EventBus.getDefault().post(new HeadsetEvent(-1));
            }
        }
    };

    /**
     * 耳机连接情况
     */
    private void registerHeadsetConnectionReceiver() {
        headsetConnectReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetConnectReceiver, filter);
    }

    private void unregisterHeadsetConnectionReceiver() {
        unregisterReceiver(headsetConnectReceiver);
    }

    /**
     * ACTION_HEADSET_PLUG carries "state" as 1 for plugged and 0 for unplugged. Only plugging in
     * posts HeadsetEvent(2); unplugging is reported by the noisy receiver instead.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    EventBus.getDefault().post(new HeadsetEvent(2));
                }
            }
        }
    }

    /**
     * Codes returned by getNetworkStateName.
     */
    public static final int NET_WiFi = 1;
    public static final int NET_NONE = -1;
    public static final int NET_MOBILE = 2;

    /**
     * A missing or unavailable active network, and any type other than Wi-Fi or mobile (for
     * example Ethernet), returns NET_NONE.
     */
    public static int getNetworkStateName(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetIfo = connectivityManager.getActiveNetworkInfo();
        //判断当前网络是否连接了
        if (null == activeNetIfo || !activeNetIfo.isAvailable()) {
            return NET_NONE;
        } else {
            if (activeNetIfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NET_WiFi;
            } else if (activeNetIfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NET_MOBILE;
            }
        }
        return NET_NONE;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) { //当前抽屉是打开的
            mDrawerLayout.closeDrawer(GravityCompat.START);     //则关闭
        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView can restore the same tab after recreation. By the time state is saved,
        // onCreate has always selected a tab, so the value is not -1.
        outState.putInt(EXTRA_FRAGMENT_INDEX, currentPosition);
    }
}
