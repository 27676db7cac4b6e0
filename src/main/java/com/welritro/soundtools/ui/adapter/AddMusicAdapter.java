/*
 * Supplies rows for a plain list view from a list of Music, reusing inflated rows and caching
 * their child views in a holder kept in the row's tag. Each row shows the song name, plus a check
 * icon and highlight colour when the item's isCheck is set. A letter header above a row appears
 * only where the first pinyin character differs from that of the previous item, so a list sorted
 * by pinyin gets one header per letter. The list is held by reference, so the caller's changes
 * show up on the next redraw.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.Music;

import java.util.ArrayList;

/**
 * description：添加音乐的Adapter
 */

public class AddMusicAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Music> list;

    public AddMusicAdapter(Context context, ArrayList<Music> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list view has none to recycle; a recycled row keeps its
        // old holder and contents.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_addmusic, null);
        }
        // The holder is built once per inflated row and stored in its tag, so findViewById runs
        // only on first use.
        ViewHolder holder = ViewHolder.getHolder(convertView);
        Music music = list.get(position);
        holder.name.setText(music.name);
        // Both branches set visibility and colour because a recycled row may still show the
        // opposite state from its previous item.
        if(music.isCheck){
            holder.mIvCheck.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(convertView.getContext(),R.color.tab_audio));
        }else {
            holder.mIvCheck.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(convertView.getContext(),R.color.music_color));
        }
        // The header letter is the first pinyin character, so an empty pinyin string would throw
        // here. For example, with neighbours "an" then "ai", both give "a" and the second header
        // is hidden; "an" followed by "bo" shows "b".
        String currWord = music.pinyin.charAt(0) + "";
        if (position > 0) {
            String lastWord = list.get(position - 1).pinyin.charAt(0) + "";
            if (currWord.equals(lastWord)) {
                holder.mWordLayout.setVisibility(View.GONE);
            } else {
                holder.mWordLayout.setVisibility(View.VISIBLE);
                holder.first_word.setVisibility(View.VISIBLE);
                holder.first_word.setText(currWord);
            }
        } else {
            // The first row has no previous item to compare with, so it always shows its letter
            // header.
            holder.mWordLayout.setVisibility(View.VISIBLE);
            holder.first_word.setVisibility(View.VISIBLE);
            holder.first_word.setText(currWord);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView name, first_word;
        FrameLayout mWordLayout;
        ImageView mIvCheck;

        public ViewHolder(View convertView) {
            name = convertView.findViewById(R.id.tv_name);
            first_word = convertView.findViewById(R.id.tv_first_word);
            mWordLayout = convertView.findViewById(R.id.fl_word_layout);
            mIvCheck = convertView.findViewById(R.id.iv_icon_check);
        }

        /**
         * Returns the holder cached in the tag, creating and attaching one only for a row that has
         * none yet.
         */
        public static ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
