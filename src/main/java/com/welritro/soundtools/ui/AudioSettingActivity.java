/*
 * Shows the preset sound modes as a list and stores the one the user picks. onCreate binds views,
 * tints the status bar, builds the list from CacheUtils and registers with EventBus, and onDestroy
 * unregisters. A tap on a locked row writes the mode into the shared preferences, posts a
 * DataMusicSetting and closes the screen. The fifth row also opens the custom settings screen. Any
 * DataMusicSetting received while registered closes this screen as well.
 */
package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.DataMusicSetting;
import com.welritro.soundtools.domain.NormalModeBean;
import com.welritro.soundtools.ui.adapter.NormalModeAdapter;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.ui.base.BaseActivity;
import com.welritro.soundtools.ui.fragment.EarPhoneFragment;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.CacheUtils;
import com.welritro.soundtools.utils.DensityUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Private preferences file named by App.SHAREPREFERENCE_NAME, written with EarPhoneFragment's
     * key constants.
     */
    private SharedPreferences mPreferences;
    /**
     * Last MUSIC_MODE read from preferences, refreshed on every onStart.
     */
    private int mMode;
    @BindView(R.id.frame_add_setting_banner)
    FrameLayout mFlBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting);
        ButterKnife.bind(this);
        mPreferences = getSharedPreferences(App.SHAREPREFERENCE_NAME, MODE_PRIVATE);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        setToolbar(mToolbar);
        initRecyclerView();
        // Registration lasts until onDestroy, so a DataMusicSetting posted while this screen is in
        // the back stack still finishes it.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        final ArrayList<NormalModeBean> normalModeBeanList = CacheUtils.getNewNormalModeBeanList(getApplicationContext());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        NormalModeAdapter adapter = new NormalModeAdapter(this, normalModeBeanList);
        adapter.setOnClickBack(new NormalModeAdapter.OnClickBack() {
            @Override
            public void onClick(int position) {
                if (normalModeBeanList.get(position).isLock) {
                    if (position == 4) {//自定义，进入自定义界面
                        // Position 4 is the custom entry: it saves CUSTOM_MODE and also opens the
                        // custom screen before this one finishes.
                        mPreferences.edit().putInt(EarPhoneFragment.MUSIC_MODE, EarPhoneFragment.CUSTOM_MODE).apply();
                        AnalyticsUtils.getInstance().logEvent("audio_setting_custom_click");
                        AudioCustomSettingActivity.actionStart(AudioSettingActivity.this);
                    } else {
                        mPreferences.edit().putInt(EarPhoneFragment.MUSIC_MODE, EarPhoneFragment.NORMAL_MODE).apply();
                    }
                    // STATE_MODE records the tapped row index, for example 2 for the third row,
                    // whatever MUSIC_MODE was set to.
                    mPreferences.edit().putInt(EarPhoneFragment.STATE_MODE, position).apply();
                    AnalyticsUtils.getInstance().logEvent("audio_used_normal_setting_click");
                    DataMusicSetting dataMusicSetting = new DataMusicSetting();
                    dataMusicSetting.isNormal = true;
                    // This activity is itself subscribed, so the post also reaches onDataSynEvent,
                    // which calls finish.
                    EventBus.getDefault().post(dataMusicSetting);
                    finish();
                } else {
                    if (position == 4) {
                        mPreferences.edit().putInt(EarPhoneFragment.MUSIC_MODE, EarPhoneFragment.CUSTOM_MODE).apply();

                        AudioCustomSettingActivity.actionStart(AudioSettingActivity.this);
                    }

                }
            }

        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row gets 8 dp above and below, later rows only below, converted with
                // DensityUtils.dp2px. Every row is therefore separated by 8 dp and the list has 8
                // dp at both ends.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, DensityUtils.dp2px(getApplication(), 8), 0, DensityUtils.dp2px(getApplication(), 8));
                } else {
                    outRect.set(0, 0, 0, DensityUtils.dp2px(getApplication(), 8));
                }

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        // Defaults to NORMAL_MODE when nothing is stored yet.
        mMode = mPreferences.getInt(EarPhoneFragment.MUSIC_MODE, EarPhoneFragment.NORMAL_MODE);
    }

    private void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.audio_setting);
            // The up arrow is handled by onOptionsItemSelected, which finishes on
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen with no extras; everything it shows comes from CacheUtils and
     * preferences.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AudioSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any DataMusicSetting, whatever its fields hold, and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataMusicSetting dataMusicSetting) {
        finish();
    }
}
