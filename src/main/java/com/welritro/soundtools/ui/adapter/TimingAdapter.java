/*
 * Shows shutdown timer choices and keeps the chosen row in the static MainActivity.TIMING_CHECK,
 * so the selection is shared with other code and outlives this adapter. Choosing a preset, or a
 * time from TimeSelectDialog for the last row, stores the absolute shutdown moment under
 * SHUTDOWN_TIME. It then posts a CountdownBean with the duration on the default EventBus and asks
 * the hosting TimingActivity to refresh its remaining-time display. The context must be that
 * TimingActivity, because both paths cast it.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.CountdownBean;
import com.welritro.soundtools.domain.TimingBean;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.TimingActivity;
import com.welritro.soundtools.ui.view.TimeSelectDialog;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.CacheUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TimingBean> mBeans;
    /**
     * Preference key for the shutdown moment, stored as epoch milliseconds rather than as a
     * duration.
     */
    public static final String SHUTDOWN_TIME = "shutdown_time";

    public TimingAdapter(Context context, ArrayList<TimingBean> beans) {
        this.mContext = context;
        this.mBeans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_timing, parent, false);
        return new TimingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TimingViewHolder viewHolder = (TimingViewHolder) holder;
        final TimingBean bean = mBeans.get(position);
        viewHolder.mTvDesc.setText(bean.desc);
        // The highlight follows the shared static index, not any state kept on the bean.
        if (MainActivity.TIMING_CHECK == position) {
            viewHolder.mIvCheck.setVisibility(View.VISIBLE);
            viewHolder.mTvDesc.setSelected(true);
        } else {
            viewHolder.mIvCheck.setVisibility(View.GONE);
            viewHolder.mTvDesc.setSelected(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 only adds an analytics event; unless it is also the last row, it then
                // takes the normal preset path below.
                if (position == 0) {
                    AnalyticsUtils.getInstance().logEvent("sleepfragment_alram_close_click");
                }

                // The last row is kept for a custom duration entered in a dialog, instead of using
                // a fixed bean.time.
                if (position == mBeans.size() - 1) {
                    // 自定义时间
                    showTimeDialog(position);
                } else {
                    // Refreshing the old index before overwriting it redraws that row unchecked.
                    // The new row is refreshed afterwards so it draws checked.
                    notifyItemChanged(MainActivity.TIMING_CHECK);
                    MainActivity.TIMING_CHECK = position;
                    //选中当前点击的item  高亮显示
                    notifyItemChanged(position);

                    // bean.time is added to the current time; for example, a 1,800,000 ms preset
                    // chosen at time T stores T + 1,800,000.
                    long shutdownTime = System.currentTimeMillis() + bean.time;
                    CacheUtils.putLong(mContext, SHUTDOWN_TIME, shutdownTime);
                    // 发送倒计时事件
                    EventBus.getDefault().post(new CountdownBean(bean.time));
                    ((TimingActivity) mContext).showRemainingStopTime();
                }
            }
        });

    }

    /**
     * 显示时间编辑dialog
     *
     * @param position 条目位置
     */
    private void showTimeDialog(final int position) {
        final TimeSelectDialog selectDialog = new TimeSelectDialog((TimingActivity) mContext);
        selectDialog.show();
        int color = ContextCompat.getColor(mContext, R.color.tab_sleep);
        selectDialog.setThemeColor(color);
        selectDialog.setOnTimeDialogListener(new TimeSelectDialog.onTimeDialogListener() {
            @Override
            public void onPositiveClick(int hour, int minute) {
                notifyItemChanged(MainActivity.TIMING_CHECK);
                MainActivity.TIMING_CHECK = position;

                //选中当前点击的item  高亮显示
                notifyItemChanged(position);

                // Converts to milliseconds; for example, 1 hour 30 minutes gives (60 + 30) * 60 *
                // 1000 = 5,400,000.
                long customTime = (hour * 60 + minute) * 60 * 1000;
                // 发送倒计时事件
                EventBus.getDefault().post(new CountdownBean(customTime));

                long shutdownTime = System.currentTimeMillis() + customTime;
                CacheUtils.putLong(mContext, SHUTDOWN_TIME, shutdownTime);
                ((TimingActivity) mContext).showRemainingStopTime();
                // The dialog is dismissed only after the new time has been stored and posted.
                selectDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    class TimingViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDesc;
        private ImageView mIvCheck;

        public TimingViewHolder(View itemView) {
            super(itemView);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mIvCheck = itemView.findViewById(R.id.iv_check);
        }
    }

}
