/*
 * Reads audio marked as music from the device's MediaStore once read permission is granted, sorts
 * it, and lets the user check entries to return to the caller. The permission depends on the
 * Android version: READ_MEDIA_AUDIO from API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE before.
 * mMusics is shared with AddMusicAdapter and the QuickIndexBar handler, and both rely on its
 * sorted order. Check states are kept in the Music objects themselves, which Complete collects.
 */
package com.welritro.soundtools.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.databinding.ActivityMusicAddBinding;
import com.welritro.soundtools.domain.Music;
import com.welritro.soundtools.ui.adapter.AddMusicAdapter;
import com.welritro.soundtools.ui.base.BaseActivity;
import com.welritro.soundtools.ui.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * description：添加音乐界面. Lists the device's music files sorted by pinyin; tapping checks or
 * unchecks one, complete returns the checked ones to the custom setting screen.
 */
public class MusicAddActivity extends BaseActivity {
    /**
     * Result extra: the checked sounds, an ArrayList of Music.
     */
    public static final String EXTRA_MUSICS = "musics";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_AUDIO = 1;

    private ActivityMusicAddBinding mBinding;
    private final ArrayList<Music> mMusics = new ArrayList<>();
    private AddMusicAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMusicAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        setToolbar(mBinding.toolbar, R.string.add_music);
        mAdapter = new AddMusicAdapter(this, mMusics);
        mBinding.listview.setAdapter(mAdapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Music music = mMusics.get(position);
                // The toggle changes the shared Music object, so Complete later sees the same
                // state the list shows.
                music.isCheck = !music.isCheck;
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Scrolls to the first name under the letter; "#" stands for names not starting
                // with A to Z.
                for (int i = 0; i < mMusics.size(); i++) {
                    // Takes the first character of the entry's pinyin and compares it with
                    // upper-case A to Z.
                    char first = mMusics.get(i).pinyin.charAt(0);
                    // Example: letter "B" matches a pinyin starting with 'B', while "#" matches
                    // one starting with '1' or any other character outside A to Z.
                    if (letter.equals(first + "") || ("#".equals(letter) && (first < 'A' || first > 'Z'))) {
                        mBinding.listview.setSelection(i);
                        // Because the list is sorted, the first match is the top of that letter's
                        // group.
                        break;
                    }
                }
            }
        });
        mBinding.tvSettingComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Music> checked = new ArrayList<>();
                for (Music music : mMusics) {
                    if (music.isCheck) {
                        checked.add(music);
                    }
                }
                // AudioCustomSettingActivity reads this list back with getSerializableExtra.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_MUSICS, checked));
                finish();
            }
        });
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        } else {
            // The list is still empty here, so the empty layout shows while the permission is
            // asked for.
            showLayout();
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial nothing loads and the empty layout stays; no new request is made.
        if (requestCode == REQUEST_READ_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        }
    }

    private void loadMusic() {
        // The selection IS_MUSIC != "0" keeps only rows flagged as music.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes 0 to 3 follow the projection order: title, duration, size, file
                // path.
                Music music = new Music(cursor.getString(0));
                music.duration = cursor.getLong(1);
                music.size = cursor.getLong(2);
                music.data = cursor.getString(3);
                mMusics.add(music);
            }
            // A null cursor skips the loop, leaving the list empty and the empty layout showing.
            cursor.close();
        }
        // AddMusicAdapter shows a letter header where the first pinyin letter changes.
        Collections.sort(mMusics);
        mAdapter.notifyDataSetChanged();
        // Switches from the empty layout to the list once rows were found.
        showLayout();
    }

    private void showLayout() {
        // Exactly one of the two layouts is visible at any time.
        mBinding.rlListLayout.setVisibility(mMusics.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.rlEmptyLayout.setVisibility(mMusics.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
