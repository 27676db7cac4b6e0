package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.databinding.ActivityTimingBinding;
import com.welritro.soundtools.domain.TimingBean;
import com.welritro.soundtools.ui.adapter.TimingAdapter;
import com.welritro.soundtools.ui.base.BaseActivity;
import com.welritro.soundtools.utils.CacheUtils;
import com.welritro.soundtools.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Sleep timer: off, fixed lengths, or a custom time as the last row (TimingAdapter asks for it),
 * with the time left until the music stops.
 */
public class TimingActivity extends BaseActivity {
    private ActivityTimingBinding mBinding;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TimingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTimingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_sleep), 0);
        setToolbar(mBinding.toolbar, R.string.timing);
        ArrayList<TimingBean> beans = new ArrayList<>();
        // Row 0 posts a countdown of 0, which cancels a running one.
        beans.add(new TimingBean(getString(R.string.timing_close), 0));
        for (int minute : new int[]{10, 20, 30, 60, 90}) {
            beans.add(new TimingBean(minute + getString(R.string.minute), minute * 60 * 1000));
        }
        beans.add(new TimingBean(getString(R.string.timing_custom), 0));
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(new TimingAdapter(this, beans));
        showRemainingStopTime();
    }

    /**
     * Shows the time left until the stored stop time while a timer row is chosen; hidden when the
     * timer is off or has run out.
     */
    public void showRemainingStopTime() {
        long remaining = CacheUtils.getLong(this, TimingAdapter.SHUTDOWN_TIME) - System.currentTimeMillis();
        if (MainActivity.TIMING_CHECK != 0 && remaining > 0) {
            mBinding.tvTime.setText(getString(R.string.timing_remaining, new TimeUtils().stringForTime((int) remaining)));
            mBinding.tvTime.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTime.setVisibility(View.GONE);
        }
    }
}
