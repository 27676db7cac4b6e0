package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.welritro.soundtools.utils.CacheUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after the normal programme's last stage: the four stage cards with the progress saved
 * for each. Reset starts the programme again from stage 1 on the earphone tab; use closes the
 * screen, leaving the finished programme as it is.
 */
public class AudioNormalSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.btn_use)
    Button mBtnUse;
    @BindView(R.id.recycer_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_normal_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        setToolbar(mToolbar, R.string.audio_setting);
        initRecyclerView();
        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stages are rebuilt from the saved progress, so it is cleared before the
                // earphone tab resets; stage 1 becomes the one it loads.
                for (int i = 0; i < 4; i++) {
                    CacheUtils.putModeProgess(getApplicationContext(), i, 0);
                }
                getSharedPreferences(App.SHAREPREFERENCE_NAME, MODE_PRIVATE).edit()
                        .putInt(EarPhoneFragment.MUSIC_MODE, EarPhoneFragment.NORMAL_MODE).putInt(EarPhoneFragment.STATE_MODE, 0).apply();
                DataMusicSetting dataMusicSetting = new DataMusicSetting();
                dataMusicSetting.isNormal = true;
                dataMusicSetting.isReset = true;
                EventBus.getDefault().post(dataMusicSetting);
                finish();
            }
        });
        mBtnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The first four entries of the stored list are the normal stages (the fifth is the custom
     * card). Their progress is the one saved per stage, and a stage may be used once finished,
     * the first always, as when the list is rebuilt on the earphone tab.
     */
    private void initRecyclerView() {
        ArrayList<NormalModeBean> stages = new ArrayList<>(CacheUtils.getNewNormalModeBeanList(getApplicationContext()).subList(0, 4));
        for (int i = 0; i < stages.size(); i++) {
            NormalModeBean bean = stages.get(i);
            bean.currentPos = CacheUtils.getModeProgress(getApplicationContext(), i);
            bean.isLock = i == 0 || bean.currentPos >= bean.totalPos;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new NormalModeAdapter(this, stages));
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AudioNormalSettingActivity.class);
        context.startActivity(intent);
    }
}
