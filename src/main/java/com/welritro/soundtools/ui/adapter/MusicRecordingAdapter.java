/*
 * Lists recordings grouped under date headings. Each row shows the recording's name and its
 * duration as hours and minutes. A row shows the date header when it is the first row or when its
 * date differs from the previous row's date, so the list needs to be ordered by date for each date
 * to appear once. The context passed to the constructor is used both for inflating rows and for
 * the unit strings.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.MusicRecordingInfo;

import java.util.ArrayList;

public class MusicRecordingAdapter extends RecyclerView.Adapter<MusicRecordingAdapter.RecordViewHolder>{
    private Context mContext;
    private ArrayList<MusicRecordingInfo> mRecordingInfos;
    public MusicRecordingAdapter(ArrayList<MusicRecordingInfo> mRecordingInfos,Context context) {
        mContext = context;
        this.mRecordingInfos = mRecordingInfos;

    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recording,parent,false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // date must not be null, because equals is called on it to compare with the previous item.
        MusicRecordingInfo information = mRecordingInfos.get(holder.getLayoutPosition());
        String date = information.date;
        // Both branches set the header views explicitly because a recycled holder may still carry
        // another row's header state.
        if(position>0){
            if(date.equals(mRecordingInfos.get(position-1).date)){
                holder.mLlTitleLayout.setVisibility(View.GONE);
            }else {
                holder.mLlTitleLayout.setVisibility(View.VISIBLE);
                holder.mItemDivider.setVisibility(View.VISIBLE);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mTvDate.setText(information.date);
                // A header in the middle of the list shows the divider and top padding to separate
                // it from the group above.
                holder.mFlPaddingLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // The first header hides the divider and padding, since there is no group above it to
            // separate from.
            holder.mFlPaddingLayout.setVisibility(View.GONE);
            holder.mLlTitleLayout.setVisibility(View.VISIBLE);
            holder.mItemDivider.setVisibility(View.GONE);
            holder.mRlTitle.setVisibility(View.VISIBLE);
            holder.mTvDate.setText(information.date);
        }
        holder.mTvName.setText(information.musicName);
        holder.mTvTime.setText(dateFormat(information.totalTime));
    }

    /**
     * Treats time as milliseconds and drops the seconds. For example, 5,430,000 gives 1 hour, and
     * (5,430,000 − 3,600,000) / 60,000 = 30.5, which truncates to 30 minutes, so the text is "1"
     * plus the hour unit, then "30" plus the minute unit. Zero or negative input gives an empty
     * string, and anything under a minute gives "0" plus the minute unit.
     */
    private String dateFormat(int time){
        String formatTime = "";
        if (time > 0) {
            int currentHour = time / (1000 * 60 * 60);
            int currentMinute = (time - currentHour * 60 * 60 * 1000) / (60 * 1000);
            if (currentHour > 0) {
                formatTime += currentHour + mContext.getString(R.string.hour);
            }
            formatTime += currentMinute + mContext.getString(R.string.minute);
        }
        return formatTime;
    }

    @Override
    public int getItemCount() {
        return mRecordingInfos.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.fl_item_divider)FrameLayout mItemDivider;
        @BindView(R.id.rl_item_title)RelativeLayout mRlTitle;
        @BindView(R.id.tv_date)TextView mTvDate;
        @BindView(R.id.tv_name)TextView mTvName;
        @BindView(R.id.tv_time)TextView mTvTime;
        @BindView(R.id.ll_title_layout)LinearLayout mLlTitleLayout;
        @BindView(R.id.fl_padding_layout)FrameLayout mFlPaddingLayout;
        /**
         * ButterKnife.bind fills the annotated fields through the generated row binding; it must
         * run in the constructor, before onBindViewHolder reads them.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
