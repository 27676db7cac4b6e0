/*
 * Builds a list of sounds to choose from, lets the user pick a play length, and posts the result
 * over EventBus before closing. mMusics is shared with MediaAdapter: its first two entries are the
 * built-in asset sounds, and everything from index 2 on is written back to preferences as JSON
 * whenever the adapter reports a change. New sounds come back from MusicAddActivity through
 * onActivityResult and are appended only when their file path is not already listed. The chosen
 * hours and minutes stay in mHour and mMinute until Complete turns them into milliseconds.
 */
package com.welritro.soundtools.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.databinding.ActivityAudioCustomSettingBinding;
import com.welritro.soundtools.domain.DataMusicSetting;
import com.welritro.soundtools.domain.Music;
import com.welritro.soundtools.ui.adapter.MediaAdapter;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.ui.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom earphone setting: one sound (pink or white noise, or one the user added) and a play
 * time. Complete hands it to the earphone tab as a custom DataMusicSetting and closes.
 */
public class AudioCustomSettingActivity extends BaseActivity {
    /**
     * Request code that ties the MusicAddActivity start to the check in onActivityResult.
     */
    private static final int REQUEST_ADD_MUSIC = 1;
    /**
     * Key in "music_cache" of the added sounds, a JSON list of Music.
     */
    private static final String ADDED_MUSIC = "added_music_list";

    private ActivityAudioCustomSettingBinding mBinding;
    private SharedPreferences mPreferences;
    /**
     * The two built-in sounds, then the added ones; MediaAdapter removes deleted ones from it.
     */
    private final ArrayList<Music> mMusics = new ArrayList<>();
    private MediaAdapter mAdapter;
    /**
     * The default length is 12 hours 0 minutes; showTime displays it before any pick, and it is
     * also the picker's starting value.
     */
    private int mHour = 12;
    private int mMinute = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AudioCustomSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAudioCustomSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Preferences must be opened before initMusicList, which reads the added sounds from them.
        mPreferences = getSharedPreferences(App.SHAREPREFERENCE_NAME, MODE_PRIVATE);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tab_audio), 0);
        setToolbar(mBinding.toolbar, R.string.custom_title_desc);
        initMusicList();
        showTime();
        mBinding.rlTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at the current mHour and mMinute and uses 24-hour mode, so
                // hours run from 0 to 23.
                new TimePickerDialog(AudioCustomSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // A time of zero would end the setting as soon as it starts.
                        if (hourOfDay * 60 + minute > 0) {
                            mHour = hourOfDay;
                            mMinute = minute;
                            showTime();
                        }
                    }
                }, mHour, mMinute, true).show();
            }
        });
        mBinding.ivAddMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult under REQUEST_ADD_MUSIC.
                startActivityForResult(new Intent(AudioCustomSettingActivity.this, MusicAddActivity.class), REQUEST_ADD_MUSIC);
            }
        });
        mBinding.tvSettingComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first sound stands in when the checked one was deleted.
                Music music = mMusics.get(0);
                // If more than one sound is checked, the last one in list order wins.
                for (Music item : mMusics) {
                    if (item.isCheck) {
                        music = item;
                    }
                }
                DataMusicSetting dataMusicSetting = new DataMusicSetting();
                dataMusicSetting.mMusic = music;
                // Example: 1 hour 30 minutes gives (60 + 30) * 60 * 1000 = 5,400,000 ms; the
                // largest pick, 23:59, gives 86,340,000 ms, well within int range.
                dataMusicSetting.totalTime = (mHour * 60 + mMinute) * 60 * 1000;
                // false keeps it apart from the normal programme post in
                // AudioNormalSettingActivity, which sets isNormal to true.
                dataMusicSetting.isNormal = false;
                EventBus.getDefault().post(dataMusicSetting);
                finish();
            }
        });
    }

    private void initMusicList() {
        Music pink = new Music();
        pink.name = getString(R.string.pink_music);
        pink.isAssetFile = true;
        pink.assetFileName = "red.mp3";
        // Pink starts checked, so a selection exists before the user taps any row.
        pink.isCheck = true;
        mMusics.add(pink);
        Music white = new Music();
        white.name = getString(R.string.white_music);
        white.isAssetFile = true;
        white.assetFileName = "white.mp3";
        mMusics.add(white);
        // An empty default means nothing has been saved yet, and only the two built-in sounds are
        // listed.
        String json = mPreferences.getString(ADDED_MUSIC, "");
        if (!TextUtils.isEmpty(json)) {
            ArrayList<Music> added = new Gson().fromJson(json, new TypeToken<ArrayList<Music>>() {
            }.getType());
            for (Music music : added) {
                // Saved check states are cleared so that none of them competes with pink's check
                // at start.
                music.isCheck = false;
            }
            mMusics.addAll(added);
        }
        mAdapter = new MediaAdapter(mMusics);
        // Every change of the list, a deletion included, stores the added sounds again.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // subList(2, size) skips the two built-in sounds, which are rebuilt in code each
                // time and never stored; this relies on them staying at indexes 0 and 1.
                mPreferences.edit().putString(ADDED_MUSIC, new Gson().toJson(new ArrayList<>(mMusics.subList(2, mMusics.size())))).apply();
            }
        });
        mBinding.recyclerMusic.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerMusic.setAdapter(mAdapter);
    }

    private void showTime() {
        // Each text is the number followed by the unit string, for example 12 and then the hour
        // string.
        mBinding.tvTimeHour.setText(mHour + getString(R.string.hour));
        mBinding.tvTimeMinute.setText(mMinute + getString(R.string.minute));
    }

    /**
     * Sounds checked on the add-music screen join the list unless a sound of the same file is
     * already in it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_MUSIC && resultCode == RESULT_OK && data != null) {
            // The extra is the list that MusicAddActivity's Complete button puts as a
            // Serializable.
            ArrayList<Music> checked = (ArrayList<Music>) data.getSerializableExtra(MusicAddActivity.EXTRA_MUSICS);
            for (Music music : checked) {
                boolean present = false;
                for (Music item : mMusics) {
                    // Matching is by file path, so a file picked again is not added twice; the |=
                    // keeps a match once one has been found.
                    present |= music.data.equals(item.data);
                }
                if (!present) {
                    // Added sounds come in unchecked, so the current choice does not change.
                    music.isCheck = false;
                    mMusics.add(music);
                }
            }
            // This fires the observer's onChanged, which stores the enlarged list in preferences.
            mAdapter.notifyDataSetChanged();
        }
    }
}
