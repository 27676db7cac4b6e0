/*
 * Shows a completion page after dust cleaning, earphone calibration or draining, picked by the
 * activity_type extra. onCreate sets the toolbar, then setShowLayout picks one of four layouts.
 * Each layout recolors the bars, sets the title and message and wires the action button, and
 * finally the star and check animations start. The button either posts an event to EventBus and
 * closes, or opens the normal earphone setting screen. The three startAction overloads build the
 * intents this code reads.
 */
package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.DataMusicSetting;
import com.welritro.soundtools.ui.base.BaseActivity;
import com.welritro.soundtools.ui.fragment.DrainFragment;
import com.welritro.soundtools.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

public class CleanCompleteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_clean_star1)
    ImageView mIvStar1;
    @BindView(R.id.iv_clean_star2)
    ImageView mIvStar2;
    @BindView(R.id.iv_clean_star3)
    ImageView mIvStar3;
    @BindView(R.id.iv_complete)
    ImageView mIvComplete;
    @BindView(R.id.tv_complete_message)
    TextView mTvCompleteMessage;
    @BindView(R.id.btn_again)
    Button mBtnAgain;
    @BindView(R.id.frame_add_clean_banner)
    FrameLayout mAddBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_complete);
        ButterKnife.bind(this);
        setToolbar(mToolbar);

        // Runs after setToolbar so each layout's title replaces the clean_dust title set there.
        setShowLayout();
        startAnim();
    }

    private void setShowLayout() {
        Bundle extras = getIntent().getExtras();
        int activityType = extras.getInt("activity_type", 0);
        // drainType falls back to -1 when the intent came from an overload that omits it.
        int drainType = extras.getInt("drainType", -1);
        // 0 is dust cleaning, 1 custom earphone, 2 draining, and any other value, for example 3,
        // gets the normal earphone page.
        if (activityType == 0) {
            cleanCompleteLayout();
        } else if (activityType == 1) {
            customEarCompleteLayout(extras);
        } else if (activityType == 2) {
            drainCompleteLayout(drainType);
        } else {//4种音频的标定一致
            normalEarCompleteLayout();
        }
    }

    //牛默认耳机4个模式的完成评价页
    private void normalEarCompleteLayout() {
        mToolbar.setTitle(R.string.earphone);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        mTvCompleteMessage.setText(R.string.earphone_complete);
        // The button is relabelled and sends the user to AudioNormalSettingActivity, closing this
        // page.
        mBtnAgain.setVisibility(View.VISIBLE);
        mBtnAgain.setText(R.string.check_position);
        mBtnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.getInstance().logEvent("ear_normal_complete_finish");
                AudioNormalSettingActivity.actionStart(CleanCompleteActivity.this);
                finish();
            }
        });
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_audio));
    }

    //排水完成的评价页
    private void drainCompleteLayout(int drainType) {
        String toolbarTitle = "", completeString = "";
        // A drainType matching neither constant, such as the -1 default, leaves the title and
        // message empty.
        if (drainType == DrainFragment.SLIGHT_DRAIN) {
            toolbarTitle = getString(R.string.light_toolbar);
            completeString = getString(R.string.light_drain_complete);
        } else if(drainType == DrainFragment.DEPTH_DRAIN) {
            toolbarTitle = getString(R.string.deep_toolbar);
            completeString = getString(R.string.deep_drain_complete);
        }
        mTvCompleteMessage.setText(completeString);
        mToolbar.setTitle(toolbarTitle);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
        mBtnAgain.setVisibility(View.VISIBLE);
        mBtnAgain.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        mBtnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drainType is captured from the parameter, so the event carries the same value
                // the page was built with.
                EventBus.getDefault().post(new DrainEvent(drainType));
                finish();
            }
        });
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
    }

    //自定义耳机的完成评价页
    private void customEarCompleteLayout(final Bundle extras) {
        mToolbar.setTitle(getString(R.string.earphone));
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        mTvCompleteMessage.setText(getString(R.string.earphone_complete));
        mBtnAgain.setVisibility(View.VISIBLE);
        mBtnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting this setting also finishes AudioSettingActivity if it is still
                // registered, since it closes on any DataMusicSetting.
                DataMusicSetting dataMusicSetting = (DataMusicSetting) extras.getSerializable("music_setting");
                EventBus.getDefault().post(dataMusicSetting);
                finish();
            }
        });
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_audio));
    }

    //清灰完成的评价页
    private void cleanCompleteLayout() {
        // The cleaning page has no follow-up action, so the button is hidden and only the up arrow
        // leaves it.
        mBtnAgain.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_clean), 0);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_clean));
        mToolbar.setTitle(getString(R.string.clean_dust));
    }

    private void startAnim() {
        // One Animation instance drives all three stars so they run in step, and setFillAfter
        // keeps them in the final frame.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.celan_star_anim);
        animation.setFillAfter(true);
        mIvStar1.startAnimation(animation);
        mIvStar2.startAnimation(animation);
        mIvStar3.startAnimation(animation);
        // The check image gets its own animation, without fill-after.
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.clean_complete_anim);
        mIvComplete.startAnimation(anim1);
    }


    private void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // This default title is overwritten by the layout chosen in setShowLayout.
            getSupportActionBar().setTitle(R.string.clean_dust);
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
     * Used for draining; only DrainFragment.SLIGHT_DRAIN or DEPTH_DRAIN as drainType produce a
     * title and message.
     */
    public static void startAction(Context context, int activityType, int drainType) {
        Intent intent = new Intent(context, CleanCompleteActivity.class);
        intent.putExtra("activity_type", activityType);
        intent.putExtra("drainType", drainType);
        context.startActivity(intent);
    }

    /**
     * Without drainType the page reads -1, which only matters for activity_type 2.
     */
    public static void startAction(Context context, int activityType) {
        Intent intent = new Intent(context, CleanCompleteActivity.class);
        intent.putExtra("activity_type", activityType);
        context.startActivity(intent);
    }

    /**
     * Wraps the extras in a Bundle, which setShowLayout reads the same way. The setting goes
     * through putSerializable, so it must be Serializable.
     */
    public static void startAction(Context context, int activityType, DataMusicSetting dataMusicSetting) {
        Intent intent = new Intent(context, CleanCompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("activity_type", activityType);
        bundle.putSerializable("music_setting", dataMusicSetting);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Lifecycle hooks only defer to BaseActivity.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
