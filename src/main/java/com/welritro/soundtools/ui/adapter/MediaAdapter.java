/*
 * Drives a RecyclerView of Music items as a single-choice list. A tap clears isCheck on every
 * item, checks the tapped one and redraws all rows. A long press on any row from index 2 onwards
 * opens a confirm dialog whose "yes" removes that item from the shared list. Analytics events are
 * logged for taps on the first two rows and for each step of the delete flow. The list is the
 * caller's own instance, so selection and deletion change it directly.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.Music;
import com.welritro.soundtools.ui.view.DeleteMusicDialog;
import com.welritro.soundtools.utils.AnalyticsUtils;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<Music> mMusics;
    /**
     * This is taken from the parent in onCreateViewHolder, so it is null until the first row is
     * created; the delete dialog and its strings depend on it.
     */
    private Context mContext;

    public MediaAdapter(ArrayList<Music> mMusics) {
        this.mMusics = mMusics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_music,parent,false);
        return new MediaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listeners capture this bind-time position. Because every change below calls
        // notifyDataSetChanged, every row is bound again and gets listeners with its current
        // position.
        final Music music = mMusics.get(holder.getLayoutPosition());
        MediaHolder mediaHolder = (MediaHolder)holder;
        mediaHolder.mTvName.setText(music.name);
        mediaHolder.radioButton.setChecked(music.isCheck);

        mediaHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first two positions log a selection event; taps on other rows change
                // the selection without logging.
                if(position == 0){
                    AnalyticsUtils.getInstance().logEvent("audio_pink_music");
                }else if(position == 1){
                    AnalyticsUtils.getInstance().logEvent("audio_white_music");
                }
                // Clearing every item before checking the tapped one means that, after a tap, the
                // tapped item is the only checked one; the full redraw then updates every radio
                // button.
                for(Music mMusic:mMusics){
                    mMusic.isCheck = false;
                }
                music.isCheck = true;
                notifyDataSetChanged();
            }
        });
        mediaHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The event is logged before the position check, so long presses on the protected
                // rows are counted too.
                AnalyticsUtils.getInstance().logEvent("audio_long_click_delete");
                // the first two built-in sounds cannot be deleted
                if(position<2){
                    // Returning true consumes the long press on protected rows, so no click is
                    // delivered afterwards.
                    return true;
                }
                // The dialog is created with the context saved from the parent view, with a title
                // and a message taken from string resources.
                final DeleteMusicDialog dialog = new DeleteMusicDialog(mContext, mContext.getString(R.string.delete_music_confirm), mContext.getString(R.string.music_delete_notify));
                dialog.setNoOnclickListener(new DeleteMusicDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        AnalyticsUtils.getInstance().logEvent("audio_long_click_delete_no");
                        dialog.dismiss();
                    }
                });
                dialog.setYesOnclickListener(new DeleteMusicDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        AnalyticsUtils.getInstance().logEvent("audio_long_click_delete_yes");
                        // The item is removed by object rather than by index, so removal stays
                        // correct even if positions have shifted since this row was bound.
                        mMusics.remove(music);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The long press is consumed here as well; the dialog then handles the user's
                // choice on its own.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMusics.size();
    }

    class MediaHolder extends RecyclerView.ViewHolder{
        RadioButton radioButton;
        TextView mTvName;
        public MediaHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_music_check);
            mTvName = itemView.findViewById(R.id.tv_music_name);
        }

    }

}
