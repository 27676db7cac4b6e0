/*
 * Runs timed listening sessions through a bound playback service, either as a fixed series of four
 * timed stages (normal mode) or as one chosen track (custom mode). Starting playback opens the
 * audio, starts a ValueAnimator that advances tempCurrentProgress in milliseconds, and posts a
 * delayed message that fires when the session's total time is used up, moving to the next stage or
 * to the completion screen. Two further handlers alternate the stage-4 tracks and pause after two
 * hours to ask whether to continue. Progress is saved on pause, stop, hiding and destroy, and
 * sessions longer than a minute are stored as MusicRecordingInfo.
 */
package com.welritro.soundtools.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.ICleanMusicPlayService;
import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.DataMusicSetting;
import com.welritro.soundtools.domain.MediaPlayerErrorEvent;
import com.welritro.soundtools.domain.MediaPlayerPreperEvent;
import com.welritro.soundtools.domain.Music;
import com.welritro.soundtools.domain.MusicRecordingInfo;
import com.welritro.soundtools.domain.NormalModeBean;
import com.welritro.soundtools.service.AutoStoreService;
import com.welritro.soundtools.service.MusicPlayService;
import com.welritro.soundtools.ui.AudioCustomSettingActivity;
import com.welritro.soundtools.ui.AudioSettingActivity;
import com.welritro.soundtools.ui.CleanCompleteActivity;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.RecordingActivity;
import com.welritro.soundtools.ui.WorkActivity;
import com.welritro.soundtools.ui.base.App;
import com.welritro.soundtools.ui.base.BaseFragment;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.view.MarqueeTextView;
import com.welritro.soundtools.ui.view.PauseDialog;
import com.welritro.soundtools.ui.view.ResetRecordDialog;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.CacheUtils;
import com.welritro.soundtools.utils.ToastUtils;
import com.quaratro.lib.loading.LoadingUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EarPhoneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Preferences key for the index of the normal-mode stage that initMusicData loads; a value of
     * 4 or more falls through to the saved custom setting.
     */
    public static final String STATE_MODE = "normal_mode";
    /**
     * Preferences key for the current mode, read with NORMAL_MODE as default; savePlayPosition
     * writes it in custom mode and setMusicData writes it in normal mode.
     */
    public static final String MUSIC_MODE = "current_mode";
    public static final int NORMAL_MODE = 1; //常规模式
    public static final int CUSTOM_MODE = 2; //自定义模式
    /**
     * What of the message that MyPauseHandler acts on, sent by sendPauseDialogMessage.
     */
    private static final int PAUSE_WHAT = 1;
    @BindView(R.id.btn_setting)
    Button mBtnSetting;
    @BindView(R.id.iv_icon_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_music_name)
    MarqueeTextView mTvMusicName;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.audio_progress)
    ProgressBar mAudioProgressBar;
    @BindView(R.id.iv_icon_play)
    ImageView mIvPlayMusic;
    @BindView(R.id.iv_icon_stop)
    ImageView mIvMusicStop;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.iv_icon_voice)
    ImageView mIvIconVoice;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;
    @BindView(R.id.iv_icon_record)
    ImageView mIvIconRecord;
    @BindView(R.id.iv_icon_question)
    ImageView mIvQuestion;
    @BindView(R.id.tv_current_mode_explanation)
    TextView mTvMode;
    @BindView(R.id.audio_seek_parent_layout)
    VerticalSeekBarWrapper mSeekBarLayout;
    @BindView(R.id.audio_seek)
    VerticalSeekBar mSeekAudio;
    @BindView(R.id.frame_add_insert)
    FrameLayout mFrameAdInsert;
    /**
     * Highest index of the music stream, used as the seek bar maximum and to turn stage volume
     * fractions into seek bar steps.
     */
    private int mMaxVolume;
    /**
     * Either NORMAL_MODE or CUSTOM_MODE; it decides whether progress is kept per stage in the list
     * or as one JSON setting.
     */
    private int currentMode;//当前音乐模式
    /**
     * Holds the headset status that getheadsetStatsu returned at the last fresh start.
     */
    private int mStatus;
    private BluetoothAdapter ba;
    private SharedPreferences mPreferences;
    /**
     * Setting being played or shown: the track, its progress and its total time in ms. It is null
     * after cleanLayout, and then the play button only shows a toast.
     */
    private DataMusicSetting mDataMusicSetting = null;
    /**
     * 默认阶段：第一阶段
     */
    private int currentStage = 1;
    /**
     * Toggled by the voice icon to show or hide the volume seek bar.
     */
    private boolean isAudioSeekbarVisiable = false;
    /**
     * Set when the rewarded ad grants its reward; read and cleared when the ad is dismissed.
     */
    private boolean reward = false;
    /**
     * MyPauseHandler created in initView; it carries the delayed automatic-pause message.
     */
    private Handler mPauseHandler;
    /**
     * Animator from the last startProgress call; cancelling it freezes tempCurrentProgress at its
     * last frame.
     */
    private ValueAnimator mAnimator;
    /**
     * Progress at the last storePlayPosition save, so repeated calls with unchanged progress do
     * not write again.
     */
    private int storeCurrentPos = 0;
    /**
     * Set in onServiceConnected, so it is null until the service connects.
     */
    private ICleanMusicPlayService Iservice;
    /**
     * Milliseconds played in the current setting. The animator advances it, and it serves as the
     * resume point, the saved position and the base for recorded listening time.
     */
    private int tempCurrentProgress = 0;
    /**
     * Progress when playback last started afresh or was last recorded. tempCurrentProgress minus
     * this value is the listening time that gets recorded.
     */
    private int recordProgress;
    /**
     * True when the next play press must open the audio afresh through the purchase check; false
     * when it resumes the paused service.
     */
    private boolean musicStop = true;
    /**
     * Intent for AutoStoreService, kept so onDestroy can stop the same service.
     */
    private Intent mIntent;
    /**
     * What of the end-of-session message on mHandler.
     */
    private final int PLAY_WHAT = 0;
    /**
     * What of the track-switch message on mSwitchHandler.
     */
    private final int SWITCH_WHAT = 2;
    /**
     * Stage entries indexed by stage minus one: four timed stages plus a stage-5 placeholder
     * without tracks.
     */
    private ArrayList<NormalModeBean> mModeBeanArrayList;
    private AudioManager mAudioManager;
    /**
     * Registered in onActivityCreated and removed in onDestroy.
     */
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Switch-interval index at which the last stage-4 switch was sent.
     */
    private int preIndex = 0;
    /**
     * Switch-interval index computed on each animation frame in stage 4.
     */
    private int currentIndex = 0;
    /**
     * Number of switch messages sent; startProgress stops sending at 47.
     */
    private int count = 0;
    /**
     * Handles the end of a session. playMusic and replayMusicAndUpdateLayout post it to fire 100
     * ms after the remaining time runs out, and it runs on the main looper because it touches
     * views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAY_WHAT) {
                try {
                    if (Iservice != null && Iservice.isPlaying()) {
                        Iservice.stop();
                    }
                    // Marking the audio stopped makes the next play open it afresh. Saving the
                    // position first stores the full progress for the stage, and savePlayRecord
                    // then stores the listening time and resets the bar.
                    musicStop = true;
                    savePlayPosition();
                    savePlayRecord();
                    // Custom mode ends here. Progress is zeroed so the next start begins at 0, and
                    // the completion screen opens with type 1.
                    if (currentMode == CUSTOM_MODE) {
                        tempCurrentProgress = 0;
                        mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
                        CleanCompleteActivity.startAction(mContext, 1, mDataMusicSetting);
                    } else {
                        // cleanLayout also stores the stage's listening time if it is over a
                        // minute, and it clears mDataMusicSetting, which is rebuilt below from the
                        // next stage.
                        cleanLayout();
                        // Stages 1 to 3 advance; for example, finishing stage 2 sets currentStage
                        // to 3 and loads list index 2.
                        if (currentStage < 4) {
                            currentStage += 1;
                            NormalModeBean normalModeBean = mModeBeanArrayList.get(currentStage - 1);
                            mDataMusicSetting = new DataMusicSetting();
                            mDataMusicSetting.mMusic = normalModeBean.mMusics.get(0);
                            mDataMusicSetting.currentTime = normalModeBean.currentPos;
                            mDataMusicSetting.totalTime = normalModeBean.totalPos;
                            mTvMusicName.setText(mDataMusicSetting.mMusic.name);
                            mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
                            mTvCurrentTime.setText(dateFormat(mDataMusicSetting.currentTime));
                            mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
                            // Applies the stage's volume; for example, 0.375 of a maximum of 16
                            // gives 6, which the seek bar listener sets on the music stream.
                            mSeekAudio.setProgress((int) (mMaxVolume * normalModeBean.soundValue));
                            // The click goes through onClick with musicStop true, so the new stage
                            // starts like a fresh user press, with the purchase check and the
                            // pause timer.
                            mIvPlayMusic.performClick();
                        } else {
                            // After stage 4 both timer handlers are cleared, so neither the pause
                            // dialog nor a track switch fires after completion; the completion
                            // screen opens with type 3.
                            mPauseHandler.removeCallbacksAndMessages(null);
                            mSwitchHandler.removeCallbacksAndMessages(null);
                            CleanCompleteActivity.startAction(mContext, 3, mDataMusicSetting);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Counter whose parity picks the stage-4 track. It is pre-incremented, so the first switch
     * picks index 1, then 0, then 1 and so on.
     */
    private int musicIndex = 0;
    /**
     * Swaps the stage-4 track at each switch interval; startProgress sends its message.
     */
    private Handler mSwitchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SWITCH_WHAT) {
                try {
                    if (currentMode == NORMAL_MODE) {
                        // Stage 5 has no tracks, so no switch happens.
                        if (currentStage == 5) {
                            return;
                        }
                        // Rebuilds the setting for the same stage with only the track changed. The
                        // progress animator keeps running, so tempCurrentProgress is unaffected.
                        NormalModeBean normalModeBean = mModeBeanArrayList.get(currentStage - 1);
                        mDataMusicSetting = new DataMusicSetting();
                        mDataMusicSetting.mMusic = normalModeBean.mMusics.get(++musicIndex % 2);
                        mDataMusicSetting.currentTime = normalModeBean.currentPos;
                        mDataMusicSetting.totalTime = normalModeBean.totalPos;
                        mTvMusicName.setText(mDataMusicSetting.mMusic.name);
                        mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
                        mTvCurrentTime.setText(dateFormat(mDataMusicSetting.currentTime));
                        mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
                        // The new asset is opened at position 0 only while audio is playing;
                        // otherwise only the setting and the display change.
                        if (Iservice != null && Iservice.isPlaying()) {
                            Iservice.stop();
                            Iservice.openAssetsAudio(mDataMusicSetting.mMusic.assetFileName, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Reports an unplayable file and resets normal mode to its default stages; the event itself is
     * not read.
     */
    public void setMusicError(MediaPlayerErrorEvent event){
        Toast.makeText(mContext,"无法播放该音频",Toast.LENGTH_SHORT).show();
        resetMusicAndUpdateLayout();
    }

    /**
     * Warns when neither wired nor Bluetooth headphones are detected, meaning any status other
     * than 2; the event itself is not read.
     */
    public void showHeadsetStatsu(MediaPlayerPreperEvent event){
        if (getheadsetStatsu()!=2){
           Toast.makeText(mContext,R.string.wearing_earphone,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fires the automatic pause. It holds the fragment through a WeakReference so that a queued
     * delayed message does not keep the fragment reachable, and it uses the looper of the thread
     * that constructs it.
     */
    private static class MyPauseHandler extends Handler {
        private final WeakReference<EarPhoneFragment> mFragment;

        private MyPauseHandler(EarPhoneFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Pauses first, so the dialog appears over stopped playback and the pause timer is
            // already cleared.
            if (msg.what == PAUSE_WHAT) {
                mFragment.get().pauseMusicAndUpdateLayout();
                mFragment.get().showPauseDialog();
            }
        }
    }

    /**
     * Asks whether to continue after the automatic pause, using the activity kept in
     * MainActivity.sWeakHashMap.
     */
    private void showPauseDialog() {
        PauseDialog pauseDialog = new PauseDialog(MainActivity.sWeakHashMap.get(MainActivity.WEAKREFERENCE_STRING));
        pauseDialog.setYesOnclickListener(new PauseDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Continuing resumes playback and schedules the next pause 7203000 ms on.
                AnalyticsUtils.getInstance().logEvent("pause_dialog_confirm");
                replayMusicAndUpdateLayout();
                sendPauseDialogMessage();
                pauseDialog.dismiss();
            }

            @Override
            public void onDismissEvent() {
                // Only a dialog that is still showing is handled, so a second dismissal does
                // nothing more. It resumes if paused and rearms the pause timer once audio is
                // playing.
                if (pauseDialog.isShowing()){
                    try {
                        if (!Iservice.isPlaying()){
                            replayMusicAndUpdateLayout();
                        }
                        if (Iservice.isPlaying()){
                            sendPauseDialogMessage();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    pauseDialog.dismiss();
                }
            }
        });
        pauseDialog.show();
    }

    @Override
    public View initView() {
        // Inflates and binds the views. The pause handler is created here so it exists before any
        // play press.
        View view = View.inflate(mContext, R.layout.fragment_earphone, null);
        ButterKnife.bind(this, view);
        mPauseHandler = new MyPauseHandler(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The volume observer is registered first, so later external volume changes move the seek
        // bar.
        registerVolumeChangeReceiver();
        // "music_cache" holds the mode, the stage index and the custom setting as JSON.
        mPreferences = mContext.getSharedPreferences("music_cache", Context.MODE_PRIVATE);
        mIntent = new Intent(mContext, AutoStoreService.class);
        // Started here and stopped in onDestroy.
        mContext.startService(mIntent);
        currentMode = mPreferences.getInt(MUSIC_MODE, NORMAL_MODE);
        mBtnSetting.setOnClickListener(this);
        mIvPlayMusic.setOnClickListener(this);
        mIvIconVoice.setOnClickListener(this);
        mIvMusicStop.setOnClickListener(this);
        mIvIconRecord.setOnClickListener(this);
        mIvQuestion.setOnClickListener(this);
        mIvNotice.setOnClickListener(this);
        // Binding is asynchronous, so Iservice stays null until onServiceConnected runs.
        bindMusicPlayerService();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Seek bar steps map one to one onto music stream volume indices.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSeekAudio.setMax(mMaxVolume);
        // Placeholder text; the setProgress below fires the listener when the progress changes,
        // and the listener replaces this text with the computed share.
        mTvVoiceValue.setText("25%");
        mSeekAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, whether from the user or from code, sets the stream volume and
                // shows the share of the maximum; for example, 4 of 16 shows 25%.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                mTvVoiceValue.setText((int)(progress/(1.0f*mMaxVolume)* 100)+"%");
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts at a quarter of the maximum, truncated; in normal mode initMusicData may then
        // override it with the stage's volume.
        mSeekAudio.setProgress((int) (mMaxVolume * 0.25));
        // The stage list must be loaded before initMusicData indexes it.
        initNormalSettingData();
        initMusicData();
        setModeText();
    }

    private void setModeText() {
        if (currentMode == NORMAL_MODE) {
            mTvMode.setText(R.string.current_mode_base);
        } else {
            mTvMode.setText(R.string.current_mode_custom);
        }
    }

    /**
     * Loads the stage list from the caches and builds the defaults when none exist.
     */
    private void initNormalSettingData() {
        mModeBeanArrayList = getNormalSettingDataCache();
    }

    private void saveNormalSettingDataCache(ArrayList<NormalModeBean> arrayList) {
        // Under the key that getNewNormalModeBeanList and the settings cards read.
        CacheUtils.putNormalModeBeanList(mContext, arrayList);
    }

    /**
     * Builds the default stage list: four timed stages with their tracks, total times in ms and
     * volume fractions, plus a stage-5 entry without tracks. Each stage's saved progress is read
     * back from CacheUtils by index, so rebuilding keeps that progress.
     */
    private ArrayList<NormalModeBean> creatNormalSettingData() {
        ArrayList<NormalModeBean> arrayList = new ArrayList<>();
        NormalModeBean normalModeBean = new NormalModeBean();
        normalModeBean.currentPos = CacheUtils.getModeProgress(mContext ,0);
        // Total time in ms; dateFormat(43200000) gives "12:00:00".
        normalModeBean.totalPos = 43200000;
        normalModeBean.stage = 1;
        normalModeBean.soundValue = 0.1875f;
        Music music = new Music();
        music.isAssetFile = true;
        music.assetFileName = "white.mp3";
        music.name = getString(R.string.stage_1);
        normalModeBean.mMusics.add(music);
        normalModeBean.isLock = true;
        arrayList.add(normalModeBean);
        NormalModeBean normalModeBean2 = new NormalModeBean();
        normalModeBean2.currentPos = CacheUtils.getModeProgress(mContext ,1);
        normalModeBean2.totalPos = 43200000;
        normalModeBean2.stage = 2;
        normalModeBean2.soundValue = 0.375f;
        Music music2 = new Music();
        music2.isAssetFile = true;
        music2.assetFileName = "red.mp3";
        music2.name = getString(R.string.stage_2);
        normalModeBean2.mMusics.add(music2);
        normalModeBean2.lockState = 1;
        arrayList.add(normalModeBean2);
        NormalModeBean normalModeBean3 = new NormalModeBean();
        normalModeBean3.currentPos = CacheUtils.getModeProgress(mContext ,2);
        // dateFormat(259200000) gives "72:00:00", because hours are not capped.
        normalModeBean3.totalPos = 259200000;
        normalModeBean3.stage = 3;
        normalModeBean3.soundValue = 0.5625f;
        Music music3 = new Music();
        music3.isAssetFile = true;
        music3.assetFileName = "stage3.mp3";
        music3.name = getString(R.string.stage_3);
        normalModeBean3.mMusics.add(music3);
        normalModeBean3.lockState = 1;
        arrayList.add(normalModeBean3);
        NormalModeBean normalModeBean4 = new NormalModeBean();
        normalModeBean4.currentPos = CacheUtils.getModeProgress(mContext ,3);
        // With switchTime 1800000 the track changes at each multiple of 1800000 ms; for example,
        // at 3600000 the interval index becomes 2.
        normalModeBean4.totalPos = 86400000;
        normalModeBean4.stage = 4;
        normalModeBean4.soundValue = 0.75f;
        normalModeBean4.isSwitchMusic = true;
        normalModeBean4.switchTime = 1800000;
        Music music4 = new Music();
        music4.isAssetFile = true;
        music4.assetFileName = "red.mp3";
        music4.name = getString(R.string.stage_4);
        Music music5 = new Music();
        music5.isAssetFile = true;
        music5.assetFileName = "stage3.mp3";
        music5.name = getString(R.string.stage_4);
        // Two tracks that mSwitchHandler reads alternately through musicIndex % 2.
        normalModeBean4.mMusics.add(music4);
        normalModeBean4.mMusics.add(music5);
        normalModeBean4.lockState = 1;
        arrayList.add(normalModeBean4);
        // Placeholder reached after stage 4, with no tracks and no times.
        NormalModeBean normalModeBean5 = new NormalModeBean();
        normalModeBean5.stage = 5;
        normalModeBean5.lockState = 1;
        arrayList.add(normalModeBean5);
        return arrayList;
    }

    /**
     * Reads the current list first and falls back to the other list key, converting that list; if
     * neither exists, the defaults are built. Progress is then overwritten from the per-index
     * cache, and the result is stored.
     */
    private ArrayList<NormalModeBean> getNormalSettingDataCache() {
        ArrayList<NormalModeBean> arrayList = CacheUtils.getNewNormalModeBeanList(mContext);
        if (arrayList == null) {
            arrayList = CacheUtils.getNormalModeBeanList(mContext);
            if (arrayList == null) {
                arrayList = creatNormalSettingData();
            } else {
                // In converted entries the first is always marked isLock. Stages 2 to 4 get isLock
                // when their saved progress has reached the total, and otherwise get isLock false
                // and lockState 1. A stage-5 entry is appended after them.
                ArrayList<NormalModeBean> convertedList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    NormalModeBean normalModeBean = arrayList.get(i);
                    if (i == 0) {
                        normalModeBean.isLock = true;
                    } else if (i == 1) {
                        if (normalModeBean.currentPos >= normalModeBean.totalPos) {
                            normalModeBean.isLock = true;
                        } else {
                            normalModeBean.isLock = false;
                            normalModeBean.lockState = 1;
                        }
                    } else if (i == 2) {
                        if (normalModeBean.currentPos >= normalModeBean.totalPos) {
                            normalModeBean.isLock = true;
                        } else {
                            normalModeBean.isLock = false;
                            normalModeBean.lockState = 1;
                        }
                    } else if (i == 3) {
                        if (normalModeBean.currentPos >= normalModeBean.totalPos) {
                            normalModeBean.isLock = true;
                        } else {
                            normalModeBean.isLock = false;
                            normalModeBean.lockState = 1;
                        }
                    }
                    convertedList.add(normalModeBean);
                }
                NormalModeBean normalModeBean5 = new NormalModeBean();
                normalModeBean5.stage = 5;
                normalModeBean5.lockState = 1;
                convertedList.add(normalModeBean5);
                arrayList = convertedList;
            }
        }
        // Per-index progress wins over whatever the list carried; for example, a cached 0 replaces
        // a listed 500000.
        for (int i = 0; i < arrayList.size(); i++) {
            NormalModeBean normalModeBean = arrayList.get(i);
            normalModeBean.currentPos = CacheUtils.getModeProgress(mContext ,i);
        }
        // Stored with the application context rather than mContext.
        CacheUtils.putNormalModeBeanList(App.getApplication(), arrayList);
        return arrayList;
    }

    /**
     * Shows the setting to play. In normal mode with a stored stage index below 4, that is the
     * stage's first track with its progress, total and volume. Otherwise it is the saved custom
     * setting from JSON, or a default track when none is saved.
     */
    private void initMusicData() {
        currentMode = mPreferences.getInt(MUSIC_MODE, NORMAL_MODE);
        if (currentMode == NORMAL_MODE && mPreferences.getInt(STATE_MODE, 0) < 4) {
            // Stored index 0 is stage 1; the guard above keeps index 4, the stage-5 placeholder,
            // from being read here.
            NormalModeBean normalModeBean = mModeBeanArrayList.get(mPreferences.getInt(STATE_MODE, 0));
            currentStage = normalModeBean.stage;
            mDataMusicSetting = new DataMusicSetting();
            mDataMusicSetting.mMusic = normalModeBean.mMusics.get(0);
            mDataMusicSetting.currentTime = normalModeBean.currentPos;
            tempCurrentProgress = normalModeBean.currentPos;
            Log.e("jdoe","tempCurrentProgress:"+tempCurrentProgress);
            // The stored progress becomes the baseline for listening time, so only time played
            // from here on is recorded.
            recordProgress = tempCurrentProgress;
            mDataMusicSetting.totalTime = normalModeBean.totalPos;
            mTvMusicName.setText(mDataMusicSetting.mMusic.name);
            mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
            mAudioProgressBar.setProgress(mDataMusicSetting.currentTime);
            mTvCurrentTime.setText(dateFormat(mDataMusicSetting.currentTime));
            mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
            mSeekAudio.setProgress((int) (mMaxVolume * normalModeBean.soundValue));
        } else {
            // Also reached in normal mode when the stored stage index is 4 or more.
            String dataMusicSetting = mPreferences.getString("current_music", "");
            if (!TextUtils.isEmpty(dataMusicSetting)) {
                mDataMusicSetting = new Gson().fromJson(dataMusicSetting, new TypeToken<DataMusicSetting>() {
                }.getType());
            }
            if (mDataMusicSetting != null) {
                mTvMusicName.setText(mDataMusicSetting.mMusic.name);
                mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
                // The saved progress becomes the resume point; recordProgress is left as it was.
                tempCurrentProgress = mDataMusicSetting.currentTime;
                mTvCurrentTime.setText(dateFormat(mDataMusicSetting.currentTime));
                mAudioProgressBar.setProgress(mDataMusicSetting.currentTime);
                mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
            } else {
                /**
                 * 默认给一首音乐
                 */
                mDataMusicSetting = new DataMusicSetting();
                mDataMusicSetting.totalTime = 43200000;
                Music music = new Music();
                music.isCheck = true;
                music.isAssetFile = true;
                music.assetFileName = "red.mp3";
                music.name = getString(R.string.pink_music);
                mDataMusicSetting.mMusic = music;
                mTvMusicName.setText(mDataMusicSetting.mMusic.name);
                mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
                mAudioProgressBar.setProgress(mDataMusicSetting.currentTime);
                mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
            }
        }
    }

    /**
     * When the fragment stops being visible, playback is paused and the position saved; becoming
     * visible does nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            try {
                if (Iservice != null && Iservice.isPlaying()) {
                    pauseMusicAndUpdateLayout();
                }
                savePlayPosition();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends the current setting. It stores listening time over one minute, clears the setting and
     * the progress, cancels the animator and all mHandler messages, and shows the empty state. It
     * does nothing without an animator, meaning nothing was ever started, or without a setting.
     */
    private void cleanLayout() {
        if (mAnimator == null || mDataMusicSetting == null) {
            return;
        }

        // Same one-minute threshold as savePlayRecord; for example, 45000 ms played stores
        // nothing.
        if (tempCurrentProgress-recordProgress>60*1000){
            MusicRecordingInfo mMusicRecordingInfo = new MusicRecordingInfo();
            mMusicRecordingInfo.musicName = mDataMusicSetting.mMusic.name;
            mMusicRecordingInfo.totalTime = tempCurrentProgress-recordProgress;
            mMusicRecordingInfo.date = getCurrentDate();
            mMusicRecordingInfo.save();
        }
        tempCurrentProgress = 0;
        mDataMusicSetting = null;
        mAnimator.cancel();
        // Removing every message also drops a pending end-of-session message.
        mHandler.removeCallbacksAndMessages(null);
        mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
        mTvMusicName.setText(R.string.music_empty);
        mTvTotalTime.setText("/" + dateFormat(0));
        mTvCurrentTime.setText(dateFormat(0));
        mAudioProgressBar.setProgress(0);
    }

    /**
     * Dispatches taps on the controls registered in onActivityCreated.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting:
                AnalyticsUtils.getInstance().logEvent("audio_setting_click");
                AudioSettingActivity.actionStart(mContext);
                break;
            case R.id.iv_icon_notice:
                AnalyticsUtils.getInstance().logEvent("audio_notice_click");
                Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                // Opens the alarm app only if some activity handles ACTION_SET_ALARM; otherwise it
                // shows a toast.
                if(App.getApplication().getPackageManager().queryIntentActivities(intent, 0).size() > 0){
                    startActivity(intent);
                }else {
                    Toast.makeText(App.getApplication(),"please install alarm app",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_icon_play:
                // A finished normal mode offers a reset to the default stages or a switch to
                // custom settings instead of playing.
                if (currentMode == NORMAL_MODE && currentStage == 5) {
                    ResetRecordDialog resetRecordDialog = new ResetRecordDialog(MainActivity.sWeakHashMap.get(MainActivity.WEAKREFERENCE_STRING), getString(R.string.normal_mode_complete));
                    resetRecordDialog.setNoOnclickListener(getString(R.string.reset), new ResetRecordDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            AnalyticsUtils.getInstance().logEvent("complete_dialog_reset");
                            resetMusicAndUpdateLayout();
                            resetRecordDialog.dismiss();
                        }
                    });
                    resetRecordDialog.setYesOnclickListener(getString(R.string.swtich), new ResetRecordDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            AnalyticsUtils.getInstance().logEvent("complete_dialog_switch");
                            AudioCustomSettingActivity.actionStart(mContext);
                            resetRecordDialog.dismiss();
                        }
                    });
                    resetRecordDialog.show();
                    return;
                }
                // Null after cleanLayout or after a null setMusicData.
                if (mDataMusicSetting == null) {
                    Toast.makeText(mContext, R.string.please_setting_music, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A null Iservice falls into the pause branch, where pauseMusicAndUpdateLayout
                    // only clears the pause timer.
                    if (Iservice != null && !Iservice.isPlaying()) {
                        AnalyticsUtils.getInstance().logEvent("audio_start_click");
                        // A fresh start goes through the purchase check and may start later or not
                        // at all. A resume restarts the paused service directly and warns when no
                        // headphones are detected.
                        if (musicStop) {
                            mStatus = getheadsetStatsu();
                                playMusicAndUpdateLayout();

                        } else {
                            if (getheadsetStatsu()!=2){
                                Toast.makeText(mContext,R.string.wearing_earphone,Toast.LENGTH_SHORT).show();
                            }
                            replayMusicAndUpdateLayout();
                        }
                        // Armed right after the press, even while a fresh start still waits on the
                        // purchase check.
                        sendPauseDialogMessage();
                    } else {
                        AnalyticsUtils.getInstance().logEvent("audio_pause_click");
                        pauseMusicAndUpdateLayout();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_icon_stop:
                AnalyticsUtils.getInstance().logEvent("audio_stop_click");
                // Normal mode asks for confirmation because stopping saves the stage's progress as
                // 0; custom mode stops at once.
                if (currentMode == NORMAL_MODE) {
                    ResetRecordDialog dialog = new ResetRecordDialog(MainActivity.sWeakHashMap.get(MainActivity.WEAKREFERENCE_STRING), getString(R.string.reset_notif));
                    dialog.setYesOnclickListener(new ResetRecordDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            stopMusicAndUpdateLayout();
                            // stopMusicAndUpdateLayout leaves the icon untouched, so both branches
                            // reset it here.
                            mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener(new ResetRecordDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    stopMusic();
                    mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
                }
                break;
            case R.id.iv_icon_voice:
                AnalyticsUtils.getInstance().logEvent("audio_switch_click");
                // Each tap flips the visibility of the volume seek bar.
                isAudioSeekbarVisiable = !isAudioSeekbarVisiable;
                if (isAudioSeekbarVisiable) {
                    mSeekBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mSeekBarLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_icon_record:
                AnalyticsUtils.getInstance().logEvent("audio_recording_click");
                RecordingActivity.actionStart(mContext);
                break;
            case R.id.iv_icon_question:
                AnalyticsUtils.getInstance().logEvent("audio_principle_click");
                WorkActivity.actionStart(getContext(), 3);
                break;
            default:
                break;
        }
    }

    /**
     * Returns normal mode to its defaults: it stops and records, clears the display, then
     * rebuilds, stores and shows the stage list. savePlayRecord advances recordProgress and
     * tempCurrentProgress is zeroed before cleanLayout, so the session is recorded once.
     */
    private void resetMusicAndUpdateLayout() {
        stopMusic();
        cleanLayout();
        //恢复最原始的数据
        mModeBeanArrayList = creatNormalSettingData();
        saveNormalSettingDataCache(mModeBeanArrayList);
        initMusicData();
    }

    /**
     * Arms the automatic pause 120 * 60 * 1000 + 3000 = 7203000 ms after the call.
     */
    private void sendPauseDialogMessage() {
        mPauseHandler.sendEmptyMessageDelayed(PAUSE_WHAT, 120 * 60 * 1000 + 3000);
    }

    /**
     * musicStop is cleared before opening the audio, so the next play press resumes instead of
     * reopening. Listening time is counted from the progress the audio opens at.
     */
    private void startFunction(){
        musicStop = false;
        recordProgress = tempCurrentProgress;
        mIvPlayMusic.setImageResource(R.drawable.ear_icon_suspend);
        playMusic();
    }

    /**
     * A fresh start runs only when MainActivity's purchase check reports true. Otherwise a dialog
     * offers a rewarded ad, which starts playback once the reward is earned. The host activity
     * must be MainActivity, because it is cast.
     */
    private void playMusicAndUpdateLayout() {

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.viewModel.getPurchase(getActivity(), value -> {
            if (value) {
                startFunction();
            } else {
                // The dialog is skipped when the fragment is no longer attached.
                if (getActivity()!=null)
                    new PurchaseWithAdDialog(getActivity(), 3, value1 -> {
                        displayVideoAd(getActivity());
                        return null;
                    }).show();
            }
            // Returning null ends the callback.
            return null;
        });

    }

    /**
     * The loading indicator stays up until the ad loads or fails. reward is set when the reward is
     * earned, and playback starts on dismissal only if it is set; starting clears it.
     */
    private void displayVideoAd(Activity activity){
        LoadingUtils.getInstance().show(activity);
        RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        LoadingUtils.getInstance().hide();
                        ToastUtils.showToast(activity,"Ad load fail",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        LoadingUtils.getInstance().hide();
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Dismissing without the reward leaves playback stopped.
                                if (reward){
                                    reward = false;
                                    startFunction();
                                }
                            }
                        });
                        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                reward = true;
                            }
                        });
                    }
                });
    }

    /**
     * Resumes the paused service and rebuilds the end-of-session message and the animator from
     * tempCurrentProgress. For example, with a total of 43200000 and 1000000 played, the message
     * fires in 42200100 ms and the animator runs 42200000 ms starting at 1000100.
     */
    private void replayMusicAndUpdateLayout() {
        try {
            mIvPlayMusic.setImageResource(R.drawable.ear_icon_suspend);
            Iservice.start();
            mHandler.sendEmptyMessageDelayed(PLAY_WHAT, mDataMusicSetting.totalTime - tempCurrentProgress + 100);
            startProgress(mDataMusicSetting.totalTime - tempCurrentProgress, tempCurrentProgress + 100);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to stopMusicAndUpdateLayout.
     */
    private void stopMusic() {
        stopMusicAndUpdateLayout();
    }

    /**
     * Stops playback for good. It clears the pause timer, stops the service, records listening
     * time, then zeroes and saves the progress; the record must come before the zeroing, or no
     * time would be counted. Stage 5 drops back to 4 so playing is possible again.
     */
    private void stopMusicAndUpdateLayout() {
        mPauseHandler.removeCallbacksAndMessages(null);
        try {
            if (Iservice != null && Iservice.isPlaying()) {
                Iservice.stop();
            }
            musicStop = true;
            savePlayRecord();
            tempCurrentProgress = 0;
            savePlayPosition();
            if (currentStage == 5) {
                currentStage = 4;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the service and freezes progress. The animator is cancelled, which leaves
     * tempCurrentProgress at its last frame, and pending mHandler messages are removed so the
     * session end does not fire while paused. When nothing is playing, only the pause timer is
     * cleared.
     */
    private void pauseMusicAndUpdateLayout() {
        if (mPauseHandler != null) {
            mPauseHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (Iservice != null && Iservice.isPlaying()) {
                Iservice.pause();
                // Paused rather than stopped, so the next play press resumes.
                musicStop = false;
                mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a finished stage: the bar is full, both times show the total, and the setting points
     * at the stage's first track with its saved progress.
     */
    private void showNormalCompleteLayout(NormalModeBean normalModeBean) {
        mTvMusicName.setText(getText(R.string.stage_4));
        mAudioProgressBar.setMax(normalModeBean.totalPos);
        mAudioProgressBar.setProgress(normalModeBean.totalPos);
        mTvCurrentTime.setText(dateFormat(normalModeBean.totalPos));
        mTvTotalTime.setText(" / " + dateFormat(normalModeBean.totalPos));
        mDataMusicSetting = new DataMusicSetting();
        mDataMusicSetting.mMusic = normalModeBean.mMusics.get(0);
        mDataMusicSetting.currentTime = normalModeBean.currentPos;
        tempCurrentProgress = normalModeBean.currentPos;
        mDataMusicSetting.totalTime = normalModeBean.totalPos;
    }

    /**
     * Saves the position and then the record, since savePlayRecord resets the bar but keeps the
     * progress. It then releases the observer, the service binding, AutoStoreService and the two
     * timer handlers.
     */
    @Override
    public void onDestroy() {
        musicStop = true;
        mIvPlayMusic.setImageResource(R.drawable.ear_icon_play);
        savePlayPosition();
        savePlayRecord();
        unregisterVolumeChangeReceiver();
        mContext.unbindService(conn);
        mContext.stopService(mIntent);
        mPauseHandler.removeCallbacksAndMessages(null);
        mSwitchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Stores a MusicRecordingInfo only when more than 60000 ms were played since recordProgress.
     * For example, 90000 - 0 stores 90000. The displayed progress goes back to 0, but
     * tempCurrentProgress is kept. Time once stored is not stored again.
     */
    private void savePlayRecord(){
        // Without a setting, nothing is recorded and the display is left alone.
        if (mDataMusicSetting!=null){
            if (tempCurrentProgress-recordProgress>60*1000){
                Log.e("jdoe","播放时间被记录了");
                MusicRecordingInfo mMusicRecordingInfo = new MusicRecordingInfo();
                mMusicRecordingInfo.musicName = mDataMusicSetting.mMusic.name;
                mMusicRecordingInfo.totalTime = tempCurrentProgress-recordProgress;
                mMusicRecordingInfo.date = getCurrentDate();
                mMusicRecordingInfo.save();
                // Advances the baseline so the same time is not stored again.
                recordProgress = tempCurrentProgress;
            }else {
                Log.e("EarPhoneFragement","时间没到一分钟:"+(tempCurrentProgress-recordProgress)+"...tempCurrentProgress:"+tempCurrentProgress+"...recordProgress:"+recordProgress);
            }
            // The bar and the timer text reset even when less than a minute was played.
            if (mAnimator!=null)mAnimator.cancel();
            mTvCurrentTime.setText(dateFormat(0));
            mAudioProgressBar.setProgress(0);
            mHandler.removeCallbacksAndMessages(null);

        }
    }

    /**
     * Opens the current track in the service and schedules the session end. The track restarts
     * within itself at progress modulo its duration; for example, 250000 played on a 60000 ms
     * track opens at 10000. No progress or a duration of 0 opens at 0.
     */
    private void playMusic() {
        if (mDataMusicSetting == null) {
            return;
        }
        try {
            int currentPos = 0;
            if (tempCurrentProgress != 0 && mDataMusicSetting.mMusic.duration != 0) {
                currentPos = (int) (tempCurrentProgress % mDataMusicSetting.mMusic.duration);
            }
            if (mDataMusicSetting.mMusic.isAssetFile) {
                Iservice.openAssetsAudio(mDataMusicSetting.mMusic.assetFileName, currentPos);
            } else {
                Iservice.openAudio(mDataMusicSetting.mMusic.data, currentPos);
            }
            // Fires 100 ms after the remaining time, matching the animator's 100 ms offset.
            mHandler.sendEmptyMessageDelayed(PLAY_WHAT, mDataMusicSetting.totalTime + 100 - tempCurrentProgress);
            startProgress(mDataMusicSetting.totalTime - tempCurrentProgress, tempCurrentProgress + 100);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal mode writes the progress into the current stage entry, with stage 5 mapped to index
     * 3, and saves the list. Custom mode stores the mode and the whole setting as JSON under
     * "current_music". The stage's progress is kept under its index (getModeProgress).
     */
    private void savePlayPosition() {
        if (mDataMusicSetting != null) {
            if (currentMode == NORMAL_MODE) {
                NormalModeBean normalModeBean;
                if (currentStage < 5) {
                    normalModeBean = mModeBeanArrayList.get(currentStage - 1);
                } else {
                    normalModeBean = mModeBeanArrayList.get(3);
                }
                normalModeBean.currentPos = tempCurrentProgress;
                saveNormalSettingDataCache(mModeBeanArrayList);
                // Progress in CacheUtils is keyed by stage index; getNormalSettingDataCache and
                // creatNormalSettingData read it back.
                CacheUtils.putModeProgess(mContext,mModeBeanArrayList.indexOf(normalModeBean),tempCurrentProgress);
            } else {
                mDataMusicSetting.currentTime = tempCurrentProgress;
                String music = new Gson().toJson(mDataMusicSetting);
                // The mode and the setting are written in two separate edits.
                mPreferences.edit().putInt(MUSIC_MODE, currentMode).apply();
                mPreferences.edit().putString("current_music", music).apply();
            }
        }
    }

    /**
     * Stores the whole list as JSON under "normalbean_list" in "normalbean_cache".
     */
    private void saveNormalModeBeanList(ArrayList<NormalModeBean> normalModeBeanArrayList) {
        Log.e("jdoe","进度保存了："+tempCurrentProgress);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("normalbean_cache", Context.MODE_PRIVATE);
        String mNormalMode = new Gson().toJson(normalModeBeanArrayList);
        sharedPreferences.edit().putString("normalbean_list", mNormalMode).apply();
    }

    /**
     * Applies a setting chosen elsewhere. Running progress is cancelled and zeroed, and a playing
     * track is stopped. A custom setting replaces the current one and starts through the purchase
     * check. A normal one either resets all stages (isReset) or reloads the stored stage and
     * starts it unless the stage is 5. Null only clears the setting.
     */
    public void setMusicData(DataMusicSetting dataMusicSetting) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Zeroing first means cleanLayout below finds no time over a minute to record.
        tempCurrentProgress = 0;
        if (dataMusicSetting != null) {
            try {
                if (Iservice != null && Iservice.isPlaying()) {
                    musicStop = true;
                    Iservice.stop();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (!dataMusicSetting.isNormal) {
                // The custom mode is written to preferences later, by savePlayPosition.
                currentMode = CUSTOM_MODE;
                cleanLayout();
                mDataMusicSetting = dataMusicSetting;
                mTvMusicName.setText(mDataMusicSetting.mMusic.name);
                mAudioProgressBar.setMax(mDataMusicSetting.totalTime);
                mAudioProgressBar.setProgress(mDataMusicSetting.currentTime);
                mTvTotalTime.setText(" / " + dateFormat(mDataMusicSetting.totalTime));
                try {
                    if (Iservice != null && !Iservice.isPlaying()) {
                        playMusicAndUpdateLayout();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                currentMode = NORMAL_MODE;
                // Written now because initMusicData re-reads it and must take the normal branch.
                mPreferences.edit().putInt(MUSIC_MODE, currentMode).apply();
                if (dataMusicSetting.isReset) {
                    resetMusicAndUpdateLayout();
                } else {
                    if (mModeBeanArrayList == null) {
                        mModeBeanArrayList = getNormalSettingDataCache();
                    }
                    initMusicData();
                    // Stage 5 is finished, so nothing starts.
                    if (currentStage != 5) {
                        try {
                            if (Iservice != null && !Iservice.isPlaying()) {
                                playMusicAndUpdateLayout();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            setModeText();
        } else {
            mDataMusicSetting = null;
        }
    }

    /**
     * Saves only when progress has moved since the last call; for example, two calls at 120000
     * write once.
     */
    public void storePlayPosition() {
        if (storeCurrentPos != tempCurrentProgress) {
            savePlayPosition();
            storeCurrentPos = tempCurrentProgress;
        }
    }

    /**
     * Formats ms as HH:MM:SS with hours uncapped and seconds truncated: 3723000 gives 01:02:03,
     * 90000000 gives 25:00:00, and zero or negative gives 00:00:00.
     */
    private String dateFormat(int duration) {
        int time = duration;
        if (time <= 0) {
            return "00:00:00";
        }
        int h = (time / 3600000);
        String hStr = h + "";
        if (h < 10) {
            hStr = "0" + h;
        }
        time -= h * 60 * 60*1000;
        int m = (time / 60/1000);
        String mStr = m + "";
        if (m < 10) {
            mStr = "0" + m;
        }
        time -= m * 60*1000;
        int s = time / 1000;
        String sStr = s + "";
        // Whole minutes leave no remainder and take the branch that appends ":00".
        if (time > 0) {
            if (s < 10) {
                sStr = "0" + s;
            }
            return hStr + ":" + mStr + ":" + sStr;
        } else {
            return hStr + ":" + mStr + ":00";
        }
    }

    /**
     * Animates from 0 to duration over duration ms, so each frame's value is the elapsed ms;
     * adding currentProgress gives the absolute progress. A non-positive duration starts nothing
     * and leaves mAnimator as it was.
     */
    private void startProgress(int duration, final int currentProgress) {
        if (duration <= 0) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(0, duration);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int realValue = currentProgress + value;
                tempCurrentProgress = realValue;
                // In normal stage 4 the interval index is progress divided by switchTime; for
                // example, 3700000 / 1800000 = 2. Each change of index sends a switch, at most 47
                // times, since count is only raised here.
                if (currentMode == NORMAL_MODE && currentStage == 4 && realValue > 0) {
                    currentIndex = realValue / mModeBeanArrayList.get(currentStage - 1).switchTime;
                    if (currentIndex != preIndex && count < 47) {
                        preIndex = currentIndex;
                        count++;
                        mSwitchHandler.sendEmptyMessage(SWITCH_WHAT);
                    }
                }
                mAudioProgressBar.setProgress(realValue);
                mTvCurrentTime.setText(dateFormat(realValue));
            }
        });
        mAnimator.start();
    }

    /**
     * 绑定并开启服务
     */
    private void bindMusicPlayerService() {
        // The service is both bound and started, so it keeps running after unbinding until it is
        // stopped.
        Intent intent = new Intent(mContext, MusicPlayService.class);
        intent.setAction("com.jdoe.mobileplayer_OPENAUDIO");
        /**
         * 绑定服务
         */
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        mContext.startService(intent);
    }

    /**
     * Casting the binder directly requires the service to return an object that implements
     * ICleanMusicPlayService in this process.
     */
    private ServiceConnection conn = new ServiceConnection() {

        /**
         * 绑定服务成功时调用
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Iservice = (ICleanMusicPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Watches every Settings.System change, descendants included, to catch volume changes made
     * outside this screen; it needs an attached activity.
     */
    private void registerVolumeChangeReceiver() {
        mSettingsContentObserver = new SettingsContentObserver( getActivity(),new Handler() );
        getActivity().getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mSettingsContentObserver );
    }
    private void unregisterVolumeChangeReceiver(){
        if (getActivity()!=null&&mSettingsContentObserver!=null)
            getActivity().getApplicationContext().getContentResolver().unregisterContentObserver(
                    mSettingsContentObserver);
    }

    /**
     * Mirrors the music stream volume into the seek bar on any system settings change; the seek
     * bar listener then sets the same volume and refreshes the percent text.
     */
    public class SettingsContentObserver extends ContentObserver {
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int currentVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
            mSeekAudio.setProgress(currentVolume);
        }
    }

    /**
     * Shows a notice and pauses if audio is playing; Iservice must already be connected.
     */
    public void headsetDisconnect() {
        Toast.makeText(mContext, R.string.pull_out_earphone, Toast.LENGTH_SHORT).show();
        try {
            if (Iservice.isPlaying()) {
                pauseMusicAndUpdateLayout();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today as year/month/day in the default locale and time zone.
     */
    private String getCurrentDate(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Returns 2 for a wired headset or a connected Bluetooth A2DP, HEADSET or HEALTH profile, -1
     * when the device has no Bluetooth adapter, and -2 when Bluetooth is off or nothing is
     * connected. The wired check comes first.
     */
    public int getheadsetStatsu() {
        //判断是否接的是有线耳机
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        boolean status = audioManager.isWiredHeadsetOn();
        if (status) {
            return 2;
        }
        //判断是否接的是蓝牙耳机
        ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            return -1;
        }
        if (ba.isEnabled()) {
            //获取已知设备的蓝牙代理类的当前连接状态值
            int a2dp = ba.getProfileConnectionState(BluetoothProfile.A2DP);
            int headset = ba.getProfileConnectionState(BluetoothProfile.HEADSET);
            int health = ba.getProfileConnectionState(BluetoothProfile.HEALTH);
            //查看是否已经连接到蓝牙设备，只有连接到位设备才会返回STATE_CONNECTED
            if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                return 2;
            } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                return 2;
            } else if (health == BluetoothProfile.STATE_CONNECTED) {
                return 2;
            } else {
                return -2;
            }
        } else {
            return -2;
        }
    }

}
