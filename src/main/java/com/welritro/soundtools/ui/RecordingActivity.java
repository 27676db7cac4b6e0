/*
 * Loads every saved MusicRecordingInfo row from LitePal when the screen is created, sorts the rows
 * and shows them in a RecyclerView, or shows the empty layout when there are none. The list is
 * read only once, so new rows appear only after the screen is opened again. The finish button
 * closes the screen.
 */
package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.databinding.ActivityRecondingBinding;
import com.welritro.soundtools.domain.MusicRecordingInfo;
import com.welritro.soundtools.ui.adapter.MusicRecordingAdapter;
import com.welritro.soundtools.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.litepal.crud.DataSupport;

/**
 * Listening history: the saved MusicRecordingInfo rows, or the empty layout when there are none.
 */
public class RecordingActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RecordingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecondingBinding binding = ActivityRecondingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        setToolbar(binding.toolbar, R.string.listen_record);
        // The rows are copied into a new ArrayList, which is sorted in place below and then handed
        // to the adapter.
        ArrayList<MusicRecordingInfo> recordingInfos = new ArrayList<>(DataSupport.findAll(MusicRecordingInfo.class));
        // Sorted by date, so MusicRecordingAdapter puts one title above each day's rows.
        Collections.sort(recordingInfos);
        // Visibility follows the list size: no rows hides the recycler and shows the empty layout.
        binding.recycler.setVisibility(recordingInfos.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rlEmptyLayout.setVisibility(recordingInfos.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new MusicRecordingAdapter(recordingInfos, this));
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen, just as the toolbar's up arrow does.
                finish();
            }
        });
    }
}
