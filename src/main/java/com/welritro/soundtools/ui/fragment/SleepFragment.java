/*
 * Drives the sleep-music screen, a fragment that controls playback in a bound
 * SleepMusicPlayerService through its AIDL interface and mirrors that state on screen. Setup in
 * onActivityCreated loads the track list, wires the pager, buttons and seek bars, binds the
 * service and watches system settings for volume changes. Whichever finishes later, fragment setup
 * or the service connection, prepares the first track. After a track is prepared,
 * updateMusicPreparedUI starts a one-second Handler poll that moves the progress bar and advances
 * the track at its end. Start, next, previous and seek go through the host MainActivity's purchase
 * check, which opens PurchaseActivity when it reports false.
 */
package com.welritro.soundtools.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.ISleepMusicPlayerService;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.MediaItem;
import com.welritro.soundtools.domain.PercentsAvailableEvent;
import com.welritro.soundtools.domain.SleepMusicInfo;
import com.welritro.soundtools.service.SleepMusicPlayerService;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.TimingActivity;
import com.welritro.soundtools.ui.WorkActivity;
import com.welritro.soundtools.ui.adapter.SleepMusicAdapter;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.ui.base.BaseFragment;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.ui.view.MusicListDialog;
import com.welritro.soundtools.ui.view.ResetRecordDialog;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.CacheUtils;
import com.welritro.soundtools.utils.NetworkUtils;
import com.welritro.soundtools.utils.PinYinUtil;
import com.welritro.soundtools.utils.TimeUtils;
import com.welritro.soundtools.utils.ToastUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SleepFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.vp_music_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_music_name)
    TextView mTvMusicName;
    @BindView(R.id.iv_icon_voice)
    ImageView mIvVoice;
    @BindView(R.id.audio_seek_parent_layout)
    VerticalSeekBarWrapper mSeekBarLayout;
    @BindView(R.id.audio_seek)
    VerticalSeekBar mSeekAudio;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.audio_progress)
    AppCompatSeekBar seekbarPlayAudio;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_pre)
    Button mBtnPre;
    @BindView(R.id.btn_play)
    Button mBtnPlay;
    @BindView(R.id.iv_icon_alarm)
    ImageView mIvAlarm;
    @BindView(R.id.btn_list)
    Button mBtnList;
    @BindView(R.id.btn_mode)
    Button mBtnMode;
    @BindView(R.id.iv_icon_work)
    ImageView mIvQuestion;
    @BindView(R.id.iv_ring1)
    ImageView mIvRing1;
    @BindView(R.id.iv_ring2)
    ImageView mIvRing2;
    @BindView(R.id.iv_ring3)
    ImageView mIvRing3;
    @BindView(R.id.iv_ring4)
    ImageView mIvRing4;
    @BindView(R.id.fl_anim_layout)
    FrameLayout mAnimLayout;
    @BindView(R.id.iv_point1)
    ImageView mIvPoint1;
    @BindView(R.id.iv_point2)
    ImageView mIvPoint2;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;

    /**
     * Four copies of one ring animation resource; initAnim gives them different start offsets so
     * the rings pulse one after another instead of together.
     */
    private Animation mAnimation;
    private Animation mAnimation2;
    private Animation mAnimation3;
    private Animation mAnimation4;
    // 列表循环
    public static final int MODE_NORMAL = 0;
    // 单曲循环
    public static final int MODE_SINGLE = 1;
    // 随机播放
    public static final int MODE_ALL = 2;
    // 当前播放模式
    private int playMode = MODE_NORMAL;

    /**
     * The only message code mHandler handles; every tick of the progress poll is sent and
     * rescheduled under it.
     */
    private static final int PROGRESS = 1;

    /**
     * 是否显示音量进度条
     */
    private boolean isAudioSeekbarVisiable = false;

    private MyPagerAdapter mPagerAdapter;

    private MusicListDialog mDialog;

    private SettingsContentObserver mSettingsContentObserver;

    private AudioManager mAudioManager;
    /**
     * Highest STREAM_MUSIC index, used as the volume seek bar's max so that bar progress equals
     * the raw volume index.
     */
    private int mMaxVolume;

    private TimeUtils mTimeUtils;

    @Override
    public View initView() {
        // Inflating with a null parent gives an unattached view; binding right after fills the
        // @BindView fields that onActivityCreated then uses.
        View view = View.inflate(mContext, R.layout.fragment_sleep, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTimeUtils = new TimeUtils();
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSeekAudio.setMax(mMaxVolume);
        // Turns the raw index into a percentage label, e.g. volume 7 of max 15 gives 7 / 15.0 =
        // 0.4667, times 100 = 46.67, truncated to 46%.
        int current = (int)((mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/(mMaxVolume*1.0f))*100);
        mTvVoiceValue.setText(current+"%");
        // Hardware volume keys then change the music stream while this activity is in front, which
        // the settings observer reflects back into the slider.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initData();
        initViewPager();
        setListener();
        bindMusicService();
        registerVolumeChangeReceiver();
        initAnim();
        setPlayModeIcon();
        // Pairs with serviceConnSuccess in onServiceConnected. Both callbacks run on the main
        // thread, so only the later of the two sees the other's flag set and calls
        // firstPrepareAudio.
        fragmentInitSuccess = true;
        if(serviceConnSuccess) {
            firstPrepareAudio();
        }
    }

    private void setPlayModeIcon() {
        // The saved mode is read into a local variable only to choose the icon; the playMode field
        // is refreshed from the service when the mode button is clicked. A value other than the
        // three modes leaves the icon unchanged.
        int playMode = CacheUtils.getPlayMode(getContext());
        if(playMode == MODE_ALL) {
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_random_play);
        }else if(playMode == MODE_SINGLE) {
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_single_play);
        }else if(playMode == MODE_NORMAL) {
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_list_play);
        }
    }

    private void initAnim() {
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sleep_music_anim);
        mAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.sleep_music_anim);
        // Offsets of 0, 1000, 1500 and 2000 ms stagger the four rings when startPlayAnim starts
        // them together.
        mAnimation2.setStartOffset(1000);
        mAnimation3 = AnimationUtils.loadAnimation(getContext(), R.anim.sleep_music_anim);
        mAnimation3.setStartOffset(1500);
        mAnimation4 = AnimationUtils.loadAnimation(getContext(), R.anim.sleep_music_anim);
        mAnimation4.setStartOffset(2000);
    }

    /**
     * 播放动画 声音图标
     */
    private void startPlayAnim() {
        mIvRing1.setVisibility(View.VISIBLE);
        mIvRing2.setVisibility(View.VISIBLE);
        mIvRing3.setVisibility(View.VISIBLE);
        mIvRing4.setVisibility(View.VISIBLE);
        // Ring 1 takes the unoffset animation, ring 3 the 1000 ms one, ring 2 1500 ms and ring 4
        // 2000 ms, so the pulse runs 1, 3, 2, 4.
        mIvRing1.startAnimation(mAnimation);
        mIvRing3.startAnimation(mAnimation2);
        mIvRing2.startAnimation(mAnimation3);
        mIvRing4.startAnimation(mAnimation4);
    }

    /**
     * 停止动画 声音图标
     */
    private void stopPlayAnim() {
        // Clearing first stops any running animation, so hiding the rings does not leave them
        // animating until the next start.
        mIvRing1.clearAnimation();
        mIvRing2.clearAnimation();
        mIvRing3.clearAnimation();
        mIvRing4.clearAnimation();
        mIvRing1.setVisibility(View.GONE);
        mIvRing2.setVisibility(View.GONE);
        mIvRing3.setVisibility(View.GONE);
        mIvRing4.setVisibility(View.GONE);
    }

    /**
     * Prepares the track at mPosition without asking when the proxy already holds a cached copy,
     * and on WiFi. On any other network it shows the data-charge dialog, which prepares only if
     * the user agrees. It needs mediaItems to be non-empty and mPosition to be in range.
     */
    private void firstPrepareAudio() {
        if (Iservice != null) {
            try {
                if (App.getProxy(getContext()).isCached(mediaItems.get(mPosition).url)) {
                    Iservice.prepareAudio(mPosition);
                } else {
                    if (MainActivity.getNetworkStateName(getContext()) != MainActivity.NET_WiFi) {
                        showNetWorkDialog();
                    } else {
                        Iservice.prepareAudio(mPosition);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void showNetWorkDialog(){
        // The message warns that playing off WiFi uses mobile data and asks whether to continue.
        final ResetRecordDialog recordDialog = new ResetRecordDialog(getContext(), "当前不在WiFi环境下，播放将产生流量费用，是否继续播放");
        recordDialog.setYesOnclickListener("播放", new ResetRecordDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    Iservice.prepareAudio(mPosition);
                    // A true confirmDialog lets later play clicks on an uncached track skip the
                    // WiFi check and the buffering check.
                    confirmDialog = true;
                    recordDialog.dismiss();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        recordDialog.setNoOnclickListener("停止", new ResetRecordDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Leaving confirmDialog false means the next play click on an uncached track off
                // WiFi shows this dialog again.
                confirmDialog = false;
                recordDialog.dismiss();
            }
        });
        recordDialog.show();
    }

    private void initViewPager() {
        mPagerAdapter = new MyPagerAdapter();
        // The adapter's two pages are the ring animation (page 0) and the current track's
        // description (page 1).
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(position == 0) {
                    // As page 0 scrolls away, right padding grows to twice the scrolled pixels, so
                    // the ring layout shifts left faster than the page, e.g. 100 px scrolled gives
                    // 200 px of padding.
                    mAnimLayout.setPadding(0,0,positionOffsetPixels*2,0);
                }else if(position == 1) {
                    // 代表滑动到音乐介绍
                    AnalyticsUtils.getInstance().logEvent("sleepfragment_music_viewpager_desc");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the two page-indicator dots and hides the animation layout while the
                // description page is shown.
                if(position == 0) {
                    mAnimLayout.setVisibility(View.VISIBLE);
                    mIvPoint1.setImageResource(R.drawable.point_green);
                    mIvPoint2.setImageResource(R.drawable.point_gray);
                }else {
                    mAnimLayout.setVisibility(View.GONE);
                    mIvPoint1.setImageResource(R.drawable.point_gray);
                    mIvPoint2.setImageResource(R.drawable.point_green);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the two pager pages on demand; page 1 reads mediaItems.get(mPosition), so it needs a
     * valid position whenever the pager builds or rebuilds it.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages use their root view as the key object, so identity comparison is enough.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild both pages, so the description page
            // picks up a new mPosition after a list selection and after each prepared track.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if(position == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_img_layout,container, false);
            }else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_text_layout,container,false);
                TextView descTv = view.findViewById(R.id.tv_desc);
                // The description text comes from the track at the static mPosition, passed
                // through PinYinUtil.ToDBC before display.
                String desc = PinYinUtil.ToDBC(mediaItems.get(mPosition).musicDesc);
                descTv.setText(desc);
            }
            // The page must be added to the container here and the same view returned, or
            // isViewFromObject and destroyItem cannot match it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void animStop() {

        }
    }

    /**
     * Every button and icon routes to this fragment's onClick, which tells them apart by view
     * identity.
     */
    private void setListener() {
        mIvQuestion.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        mBtnList.setOnClickListener(this);
        mBtnMode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        mBtnPre.setOnClickListener(this);
        mIvAlarm.setOnClickListener(this);
        seekbarPlayAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The poll in mHandler calls setProgress on this bar every second; checking
                // fromUser keeps those programmatic updates from seeking the service back to where
                // it already is.
                if (fromUser) {
                    try {
                        // Goes through the purchase check, so an unpurchased user is sent to
                        // PurchaseActivity and no seek happens.
                        seekToImpl(progress);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnalyticsUtils.getInstance().logEvent("sleepfragment_music_seekbar");
            }
        });
        mSeekAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the raw volume index (0 to mMaxVolume). This listener also fires
                // when the settings observer calls setProgress, so it reapplies that volume and
                // refreshes the label, e.g. progress 10 of max 15 shows 66%. FLAG_PLAY_SOUND plays
                // the system feedback tone on each change.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                int current = (int)((mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/(mMaxVolume*1.0f))*100);
                mTvVoiceValue.setText(current+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Handshake flags with fragmentInitSuccess: each side sets its own flag and checks the
     * other's, so the first prepare waits for both the views and the service.
     */
    private boolean serviceConnSuccess ;
    private ISleepMusicPlayerService Iservice;
    private boolean fragmentInitSuccess;


    private void bindMusicService() {
        // The action string is set on the intent used for both the bind and the start, so the
        // service receives it either way.
        Intent intent = new Intent(getActivity(), SleepMusicPlayerService.class);
        intent.setAction("com.atguigu.mobileplayer_OPENAUDIO");
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        // Starting as well as binding keeps the service running after onDestroy unbinds, so
        // playback is not tied to this fragment's binding.
        getActivity().startService(intent);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL proxy; every later call through Iservice may throw
            // RemoteException, which each caller catches and prints.
            Iservice = ISleepMusicPlayerService.Stub.asInterface(service);
            serviceConnSuccess = true;
            if(fragmentInitSuccess) {
                firstPrepareAudio();
            }
        }

        // Called only when the service connection is lost, not on unbindService. Iservice is
        // nulled, even when the dead service cannot take the stop, so later clicks skip all
        // service calls.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (Iservice != null) {
                    stopMusicImpl();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Iservice = null;

        }
    };

    /**
     * Built once in initData and indexed by mPosition everywhere: pager, play checks, buffer
     * percentage and the list dialog.
     */
    private ArrayList<MediaItem> mediaItems;

    private void initData() {
        getSleepMusicData();
    }

    /**
     * 从缓存中获取Sleep音乐数据，缓存为空时使用内置列表
     */
    private void getSleepMusicData() {
        // A fresh list each call, so a second call replaces the list rather than appending to it.
        mediaItems = new ArrayList<>();
        ArrayList<SleepMusicInfo> cacheList = CacheUtils.getSleepMusicList(getContext());
        // With no cached list, five built-in tracks are used, each with a URL, a display name and
        // a description for the pager's second page.
        if(cacheList == null || cacheList.isEmpty()) {
            MediaItem item1 = new MediaItem();
            item1.url = "http://media.example/soundtool/musical/Deuter%20-%20East%20Of%20The%20Full%20Moon.mp3";
            item1.name = "East Of The Full Moon";
            item1.musicDesc = "《East Of The Full Moon》是著名音乐家Deuter所做，Deuter的音乐风格以舒缓的旋律和欢愉的节奏为特点，并且他将东西方不同的风格一起融合进音乐中。\n\n《East Of The Full Moon》似宁静月光般的轻柔乐曲旋律轻柔、乐音委婉，营造特别的安然气氛，适合夜晚聆听，除去一天的繁忙，带来一夜安宁好眠。\n\n这首歌用了某些特定的乐器、编曲、音频，配合上适度安排的节奏与速度，不同于一般催人放松睡眠的轻音乐，而是根据不同心理状态，使用与当下感觉相近的音乐治疗，活化我们的生物性直觉，最大改善我们的睡眠。";
            mediaItems.add(item1);

            MediaItem item2 = new MediaItem();
            item2.url = "http://media.example/soundtool/musical/Dan%20Gibson%20-%20The%20Liquid%20Path.mp3";
            item2.name = "The Liquid Path";
            item2.musicDesc = "《The Liquid Path》是Dan Gibson（丹·吉布森）所做，Dan Gibson（丹·吉布森）世界上最著名的自然录音大师，他南征北战到各地去录制大自然的声音。\n\n从北边的森林到西南炽热的沙漠；由浪声滔天的太平洋沿岸到毒蛇遍布的佛罗里达。他在不同的季节、不同的天候，录下了各种不同的声音，让作品的内容更加丰富。\n\n听《The Liquid Path》闭着眼睛，脑袋里浮现的是一条潺潺流动的小溪，溪边有山，山上的树郁郁葱葱，溪旁还有一望无际的草原和各色的野花，蓝蓝的天空里飘着几朵白云，徐徐的微风吹拂着绿草和野花随风舞动，明媚的阳光让人让人十分的惬意。";
            mediaItems.add(item2);

            MediaItem item3 = new MediaItem();
            item3.url = "http://media.example/soundtool/musical/5%E5%80%8D%E6%B7%B1%E5%BA%A6%E7%9D%A1%E7%9C%A0.mp3";
            item3.name = "5倍深度睡眠";
            item3.musicDesc = "《五倍深度睡眠》这种音乐叫也称为音乐中的“白噪音”，是一种自然的声音，特点是音乐频率没有变化，重复、单一等。\n\n音乐为不断重复的海浪声和柔和的蜂鸣声，蜂鸣声会渐渐减弱，它的存在有科学根据，是说，睡不着的原因大都因为大脑处于兴奋状态，而这种音乐听后能使人脑子产生疲劳感,从而个人能够及时容易入眠，不过并不是对每个人都有用。有人对它不敏感就没有效果。";
            mediaItems.add(item3);

            MediaItem item4 = new MediaItem();
            item4.url = "http://media.example/soundtool/musical/%E6%B5%81%E6%B0%B4%E5%A3%B0%E5%82%AC%E7%9C%A0-%E8%BD%BB%E9%9F%B3%E4%B9%90-4280209.mp3";
            item4.name = "流水声催眠";
            item4.musicDesc = "《流水声催眠》是一种极度放松睡眠轻音乐,鸟叫水声,催眠舒压音乐，曲目中的鸟叫水声，就想一首清新舒缓的轻音，融入大自然的天籁之声，让人仿佛置身于水边，一切是那么的自然，没有喧嚣，也没有尘世的纷扰。\n\n在听这首歌的时候，如果轻轻地合上双眼。顿时感觉走到另一个世界，在这个世界里，你在和鸟儿欢语，你在跟水花嬉戏。没有烦恼的事物缠身，没有工作上的压力，没有汽车上的哀鸣，一切又是那么的自然，那么的轻快，这是对大自然最好的诠释。";
            mediaItems.add(item4);

            MediaItem item5 = new MediaItem();
            item5.url = "http://media.example/soundtool/musical/Dan%20Gibson%20-%20Natural%20Grace.mp3";
            item5.name = "Natural Grace";
            item5.musicDesc = "Solitudes公司是世界自然音乐的第一品牌公司，是Dan.Gibson（丹．吉布森）Dan.Gibson（丹．吉布森）南征北战到各地去录制大自然的声音。从北边的森林到西南炽热的沙漠；由浪声滔天的太平洋沿岸到毒蛇遍布的佛罗里达。\n\n他在不同的季节、不同的天候，录下了各种不同的声音，让作品的内容更加丰富。\n\n近年来，Solitudes的作品除了品味大自然外，消费者也认为它具有心灵疗效，评价很高。Natural Grace，更是钢琴音伴随晶莹的雨声，给你隔窗观雨已经仿若持伞闲庭漫步雨中，给你无比的放松。";
            mediaItems.add(item5);
        }else {
            MediaItem item;
            // Each cached SleepMusicInfo is turned into a new MediaItem through copyField, keeping
            // the cached order, so positions match the cache's.
            for (SleepMusicInfo sleepMusicInfo : cacheList) {
                item = new MediaItem();
                sleepMusicInfo.copyField(item);
                mediaItems.add(item);
            }
        }
    }

    /**
     * 找到当前点击的view控件
     *
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnMode) {
            AnalyticsUtils.getInstance().logEvent("sleepfragment_mode_click");
            try {
                if (Iservice != null) {
                    // The service's mode is read first so the cycle starts from what the service
                    // actually uses; selectPlayMode advances and saves it, then the new value is
                    // sent back.
                    playMode = Iservice.getPlayMode();
                    //当前播放模式
                    selectPlayMode();
                    Iservice.setPlayMode(playMode);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        } else if (v == mBtnPre) {
            AnalyticsUtils.getInstance().logEvent("sleepfragment_pre_click");
            if (Iservice != null) {
                try {
                    previousMusicImpl();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (v == mBtnPlay) {
            mPagerAdapter.animStop();
            if (Iservice != null) {
                // An uncached track with no network cannot play, so the click stops here with a
                // toast before any dialog.
                boolean isCached = App.getProxy(getContext()).isCached(mediaItems.get(mPosition).url);
                if(!isCached && !NetworkUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "请检查网络是否正常连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For an uncached track the user has not yet confirmed: off WiFi the data-charge
                // dialog is shown; on WiFi, play waits until a track has been prepared and a
                // buffering toast is shown. A cached track or an earlier confirmation skips both
                // checks.
                if(!isCached && !confirmDialog) {
                    if (MainActivity.getNetworkStateName(getContext()) != MainActivity.NET_WiFi) {
                        showNetWorkDialog();
                        return;
                    }
                    if(!isPrepare) {
                        Toast.makeText(getContext(), "正在缓冲请稍侯...",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    // Toggles on the service's state, not on the icon: pausing needs no purchase
                    // check, while starting goes through startMusicImpl's check.
                    if (Iservice.isPlaying()) {
                        AnalyticsUtils.getInstance().logEvent("sleepfragment_pause_click");
                        stopPlayAnim();
                        pauseMusicImpl();
                        // In this screen the stop drawable marks the paused state and the play
                        // drawable marks playing.
                        mBtnPlay.setBackgroundResource(R.drawable.sleep_icon_stop);
                    } else {
                        AnalyticsUtils.getInstance().logEvent("sleepfragment_play_click");
                        startMusicImpl();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (v == mBtnNext) {
            AnalyticsUtils.getInstance().logEvent("sleepfragment_next_click");
            if (Iservice != null) {
                try {
                    nextMusicImpl();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (v == mIvVoice) {
            // Shows or hides the vertical volume bar on each tap of the speaker icon.
            isAudioSeekbarVisiable = !isAudioSeekbarVisiable;
            if(isAudioSeekbarVisiable) {
                mSeekBarLayout.setVisibility(View.VISIBLE);
            }else {
                mSeekBarLayout.setVisibility(View.GONE);
            }
        } else if (v == mBtnList) {
            AnalyticsUtils.getInstance().logEvent("sleepfragment_musiclist_click");
            // Guards the dialog, which indexes into mediaItems.
            if(mediaItems == null || mediaItems.isEmpty()) {
                Toast.makeText(getContext(),"播放列表加载中...",Toast.LENGTH_SHORT).show();
            }else {
                showListDialog();
            }
        } else if (v == mIvAlarm) {
            AnalyticsUtils.getInstance().logEvent("sleepfragment_alarm_click");
            TimingActivity.actionStart(getContext());
        } else if(v == mIvQuestion) {
            WorkActivity.actionStart(getContext(), 4);
        }
    }

    private void showListDialog() {
        mDialog = new MusicListDialog(mContext, mediaItems);
        // The window animation style must be set before show to take effect on entry; width and
        // gravity are then applied to the shown window to make a full-width bottom sheet.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogAnimationStyle);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        mDialog.setOnItemClick(new SleepMusicAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // mPosition is set before preparing so the rebuilt description page shows the
                // chosen track. isDialogClick tells updateMusicPreparedUI to start playback once
                // the track is ready.
                mPosition = position;
                if (Iservice != null) {
                    try {
                        Iservice.prepareAudio(mPosition);
                        isDialogClick = true;
                        mPagerAdapter.notifyDataSetChanged();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed even when the service is not connected, in which case
                // nothing is prepared.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Cycles list loop, then single loop, then shuffle, then back to list loop, saving each new
     * mode and updating icon and toast. E.g. MODE_SINGLE (1) becomes MODE_ALL (2). A value outside
     * the three modes is left as it is.
     */
    private void selectPlayMode() {
        if (playMode == MODE_NORMAL) {
            playMode = MODE_SINGLE;
            CacheUtils.putSleepPlayMode(getContext(), playMode);
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_single_play);
            ToastUtils.showToast(getContext(), "单曲循环", Toast.LENGTH_SHORT);
        } else if (playMode == MODE_SINGLE) {
            playMode = MODE_ALL;
            CacheUtils.putSleepPlayMode(getContext(), playMode);
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_random_play);
            ToastUtils.showToast(getContext(), "随机播放", Toast.LENGTH_SHORT);
        } else if (playMode == MODE_ALL) {
            playMode = MODE_NORMAL;
            CacheUtils.putSleepPlayMode(getContext(), playMode);
            mBtnMode.setBackgroundResource(R.drawable.sleep_icon_list_play);
            ToastUtils.showToast(getContext(), "列表循环", Toast.LENGTH_SHORT);
        }

    }

    //界面销毁时注销音量监听并解绑音乐服务
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages ends the progress poll, which otherwise reschedules itself every
        // second forever.
        mHandler.removeCallbacksAndMessages(null);
        unregisterVolumeChangeReceiver();
        if (conn != null) {
            // conn is nulled after unbinding so a second pass through onDestroy does not unbind
            // twice; onServiceDisconnected is not triggered by this call.
            getActivity().unbindService(conn);
            conn = null;
        }
    }

    private void registerVolumeChangeReceiver() {//Register the observer
        // The Handler is created on the main thread, so onChange runs there and may touch views.
        mSettingsContentObserver = new SettingsContentObserver( getActivity(), new Handler());
        // With notifyForDescendants true, any change under Settings.System triggers onChange,
        // which re-reads the music volume; this is how hardware-key volume changes reach the
        // slider.
        getActivity().getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mSettingsContentObserver );
    }

    private void unregisterVolumeChangeReceiver() {
        // getActivity() can be null once the fragment is detached; the check avoids a crash when
        // unregistering in that state.
        if(getActivity() != null && mSettingsContentObserver != null) {
            getActivity().getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        }
    }

    /**
     * Keeps the volume slider in step with the system music volume by re-reading it on every
     * settings change.
     */
    public class SettingsContentObserver extends ContentObserver {
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            // setProgress triggers mSeekAudio's listener, which reapplies the volume and updates
            // the percentage label, so the label follows hardware keys too.
            mSeekAudio.setProgress(currentVolume);
        }
    }

    /**
     * Static, so its value is shared across fragment instances. It is overwritten from
     * SleepMusicPlayerService.position each time a track is prepared, keeping the screen on the
     * service's current track.
     */
    public static int mPosition;

    /**
     * Refreshes the screen for a newly prepared item: syncs mPosition from the service, rebuilds
     * the pager, sets the name and duration, starts the progress poll, auto-starts if the track
     * was picked from the list, then matches the play icon and rings to the service's playing
     * state.
     */
    public void updateMusicPreparedUI(MediaItem item) {
        try {
            // isPrepare is only ever set here, so the play click's buffering check clears after
            // the first prepared track and stays clear.
            isPrepare = true;
            mPosition = SleepMusicPlayerService.position;
            mPagerAdapter.notifyDataSetChanged();
            mTvMusicName.setText(item.name);
            int duration = Iservice.getDuration();
            // The max uses the service's duration and the poll sets progress from
            // getCurrentPosition, so the poll's end check compares values from the same service.
            seekbarPlayAudio.setMax(duration);
            mTvTotalTime.setText(mTimeUtils.stringForTime(duration));
            // Safe to call on every prepare: each tick removes pending PROGRESS messages before
            // rescheduling, so repeated calls do not stack extra poll chains.
            mHandler.sendEmptyMessage(PROGRESS);
            if (isDialogClick) {
                isDialogClick = false;
                // The isPlaying check avoids sending a second start, and a second purchase check,
                // when the service already began playing.
                if(!Iservice.isPlaying()) {
                    startMusicImpl();
                }
            }
            if (Iservice.isPlaying()) {
                startPlayAnim();
                mBtnPlay.setBackgroundResource(R.drawable.sleep_icon_play);
            }else {
                stopPlayAnim();
                mBtnPlay.setBackgroundResource(R.drawable.sleep_icon_stop);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void updateSeekbarPercentUI(PercentsAvailableEvent event) {
        if(seekbarPlayAudio != null && Iservice != null) {
            try {
                if(mediaItems.get(mPosition).url.equals(event.url)) {
                    // Converts the proxy's buffered percentage into seek-bar units; multiplying
                    // before dividing keeps precision, e.g. 40% of a 300000 duration gives 40 *
                    // 300000 / 100 = 120000. Events for other URLs are ignored so another track's
                    // buffering does not show.
                    int percents = event.percentsAvailable * Iservice.getDuration() / 100;
                    seekbarPlayAudio.setSecondaryProgress(percents);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses (not stops) the service if it is playing and switches the screen to its paused look;
     * it does nothing when the service is absent or idle.
     */
    public void stopMusic() {
        try {
            if (Iservice != null) {
                if (Iservice.isPlaying()) {
                    stopPlayAnim();
                    pauseMusicImpl();
                    mBtnPlay.setBackgroundResource(R.drawable.sleep_icon_stop);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by a list-dialog selection and cleared by the next updateMusicPreparedUI, which then
     * starts playback.
     */
    private boolean isDialogClick = false;
    private boolean initFragment = false;
    /**
     * Progress poll: each PROGRESS tick reads the service position and reschedules itself one
     * second later, including after a RemoteException. It runs until onDestroy.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS) {
                try {
                    int currentPosition = Iservice.getCurrentPosition();

                    mTvCurrentTime.setText(mTimeUtils.stringForTime(currentPosition));

                    seekbarPlayAudio.setProgress(currentPosition);

                    // Progress reaching max means the track ended: single-loop mode reopens the
                    // service's current position, and any other mode moves to the next track
                    // through the purchase check.
                    if (seekbarPlayAudio.getProgress() >= seekbarPlayAudio.getMax()) {
                        if (Iservice.getPlayMode() == MODE_SINGLE) {
                            Iservice.openAudio(SleepMusicPlayerService.position);
                        } else {
                            nextMusicImpl();
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Dropping queued PROGRESS messages before posting the next one keeps exactly one
                // poll chain alive, even when updateMusicPreparedUI also sent one.
                removeMessages(PROGRESS);
                sendEmptyMessageDelayed(PROGRESS, 1000);
            }
        }
    };


    /**
     * Requires the host activity to be MainActivity because of the cast. The callback starts the
     * service and switches to the playing look only when getPurchase reports true; otherwise it
     * opens PurchaseActivity and leaves playback as it was.
     */
    private void startMusicImpl() {
        ((MainActivity)getActivity()).viewModel.getPurchase(getActivity(),new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPurchase) {
                if(isPurchase) {
                    try {
                        Iservice.start();
                        startPlayAnim();
                        mBtnPlay.setBackgroundResource(R.drawable.sleep_icon_play);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }else {
                    startActivity(new Intent(getActivity(), PurchaseActivity.class));
                }
                return null;
            }
        });

    }

    /**
     * Called only from onServiceDisconnected; the play button pauses instead.
     */
    private void stopMusicImpl() throws RemoteException {
        Iservice.stop();
    }

    /**
     * Records the answer to the data-charge dialog; the play click reads it for uncached tracks.
     */
    private boolean confirmDialog = false;
    /**
     * Same purchase check as startMusicImpl, then asks the service for the next track; the screen
     * updates later, when updateMusicPreparedUI runs for the new track.
     */
    private void nextMusicImpl() throws RemoteException {
        ((MainActivity)getActivity()).viewModel.getPurchase(getActivity(),new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPurchase) {
                if(isPurchase) {
                    try {
                        Iservice.next();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }else {
                    startActivity(new Intent(getActivity(), PurchaseActivity.class));
                }
                return null;
            }
        });
    }

    /**
     * Purchase-checked like next; the service chooses the previous track and the screen updates
     * when that track is prepared.
     */
    private void previousMusicImpl() throws RemoteException {
        ((MainActivity)getActivity()).viewModel.getPurchase(getActivity(),new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPurchase) {
                if(isPurchase) {
                    try {
                        Iservice.pre();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }else {
                    startActivity(new Intent(getActivity(), PurchaseActivity.class));
                }
                return null;
            }
        });
    }

    /**
     * Pausing skips the purchase check, so a user can always pause.
     */
    private void pauseMusicImpl() throws RemoteException {
        Iservice.pause();
    }

    /**
     * progress is final so the purchase callback can use it after this method returns; the seek
     * happens only if that callback reports a purchase.
     */
    private void seekToImpl(final int progress) throws RemoteException {
        ((MainActivity)getActivity()).viewModel.getPurchase(getActivity(),new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPurchase) {
                if(isPurchase) {
                    try {
                        Iservice.seekTo(progress);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }else {
                    startActivity(new Intent(getActivity(), PurchaseActivity.class));
                }
                return null;
            }
        });
    }

    /**
     * Guards play clicks on uncached tracks over WiFi until updateMusicPreparedUI has run once.
     */
    private boolean isPrepare = false;
}
