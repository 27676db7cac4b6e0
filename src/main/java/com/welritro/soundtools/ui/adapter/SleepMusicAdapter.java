/*
 * Lists MediaItem names in a RecyclerView and marks the row whose position equals the player
 * service's static position as selected, with a visible play icon. Row clicks go to an optional
 * ItemOnClickListener and, only when one is set, also log an analytics event. The highlight is
 * worked out at bind time only, so a row changes state only when the owner rebinds it after the
 * service's position changes.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.MediaItem;
import com.welritro.soundtools.service.SleepMusicPlayerService;
import com.welritro.soundtools.utils.AnalyticsUtils;

import java.util.ArrayList;

/**
 * 睡觉模式音乐列表适配器
 */
public class SleepMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<MediaItem> mMediaItems;
    private ItemOnClickListener mListener;

    public SleepMusicAdapter(ArrayList<MediaItem> mediaItems, Context context) {
        this.mMediaItems = mediaItems;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_musiclist, parent, false);
        return new SleepMusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SleepMusicViewHolder sleepMusicViewHolder = (SleepMusicViewHolder) holder;
        MediaItem mediaItem = mMediaItems.get(holder.getLayoutPosition());

        sleepMusicViewHolder.mTextView.setText(mediaItem.name);

        // This reads shared static state directly. Both branches are set because a recycled row
        // may still carry the previous row's highlight.
        if (SleepMusicPlayerService.position == position) {
            sleepMusicViewHolder.mTextView.setSelected(true);
            sleepMusicViewHolder.mIvPlayIcon.setVisibility(View.VISIBLE);
        } else {
            sleepMusicViewHolder.mTextView.setSelected(false);
            sleepMusicViewHolder.mIvPlayIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);

                    // The event name carries the row index; for example, position 2 logs
                    // sleepfragment_music_click_2.
                    AnalyticsUtils.getInstance().logEvent("sleepfragment_music_click_" + position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMediaItems.size();
    }

    /**
     * May be set after binding, because the click handlers read this field at click time and so
     * pick up the latest listener.
     */
    public void setOnItemClickListener(ItemOnClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemOnClickListener {
        void onItemClick(int position);
    }

    class SleepMusicViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView mIvPlayIcon;

        public SleepMusicViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_name);
            mIvPlayIcon = itemView.findViewById(R.id.iv_play_icon);
        }
    }
}
