/*
 * Plays a continuous sine tone whose frequency comes from the seek bar, in one of three modes
 * chosen on the switch: custom (0), deep (1) and slight (2). A background AsyncTask started in
 * onActivityCreated owns the AudioTrack and writes samples whenever the shared volatile play flag
 * is true. The UI thread only sets play and synth_frequency. Custom mode starts and stops on each
 * button tap, while the two preset modes run for a fixed time, drive a progress bar and end
 * through a delayed Handler message. Starting or finishing first asks MainActivity's viewModel for
 * the purchase state, which decides between acting directly and showing a dialog with a rewarded
 * or interstitial ad.
 */
package com.welritro.soundtools.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.CleanCompleteActivity;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.WorkActivity;
import com.welritro.soundtools.ui.base.BaseFragment;
import com.welritro.soundtools.ui.dialog.FinishWithNextDialog;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.view.BubbleAnimView;
import com.welritro.soundtools.ui.view.SwitchButton;
import com.welritro.soundtools.ui.view.WaveView;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.ToastUtils;
import com.quaratro.lib.loading.LoadingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DrainFragment extends BaseFragment {

    /**
     * Values reported by the switch button and kept in currentMode, where custom mode is 0 and has
     * no constant. The Handler reuses 1 and 2 as the message codes that end each preset.
     */
    public static final int DEPTH_DRAIN = 1;
    public static final int SLIGHT_DRAIN = 2;
    @BindView(R.id.audio_seek)
    SeekBar mSeekBar;
    @BindView(R.id.tv_audiotext)
    TextView mTvAudioText;
    @BindView(R.id.btn_play)
    Button mPlayButton;
    @BindView(R.id.fl_water_layout)
    RelativeLayout mRlWaterLayout;
    @BindView(R.id.waveleft)
    WaveView mWaveViewleft;
    @BindView(R.id.waveright)
    WaveView mWaveViewRight;
    @BindView(R.id.iv_water_down)
    BubbleAnimView mBubbleAnimView;
    @BindView(R.id.iv_icon_question)
    ImageView mIvQuestion;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    //处理进度条loading动画布局
    @BindView(R.id.fl_progress_layout)
    FrameLayout mPrograssLayout;
    @BindView(R.id.pb_clean)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_ratio)
    TextView mTvRatio;

    @BindView(R.id.tv_drain_desc)
    TextView mTvDrainDesciption;
    @BindView(R.id.frame_add_insert)
    FrameLayout mFrameAdInsert;
    /**
     * Read by the audio thread for every sample, hence volatile. It holds the seek bar progress as
     * Hz, so BASE_FREQUENCY lasts only until initView overwrites it.
     */
    volatile float synth_frequency = BASE_FREQUENCY;

    static  final  float BASE_FREQUENCY = 440.0f;
    /**
     * Written on the UI thread and polled by the audio loop. While it is true the loop writes
     * samples; while it is false the loop sleeps.
     */
    volatile boolean play = false;
    /**
     * mAnimator moves the water level after a custom drain, and mValueAnimator drives the preset
     * progress bar. Each is kept so it can be cancelled on hide or destroy.
     */
    private ValueAnimator mAnimator;
    private ValueAnimator mValueAnimator;

    /**
     * Saved custom frequency under the key below. Its default of 450 equals the deep preset.
     */
    private int mDrain_count;
    private final String DRAINCOUNT = "drain_count";

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_drain, null);
        ButterKnife.bind(this, view);

        mWaveViewleft.startAnim(1000);
        mWaveViewRight.startAnim(1500);

        // Falls back to 450 when nothing has been saved yet.
        mDrain_count = mPreferences.getInt(DRAINCOUNT, 450);
        mTvAudioText.setText(mDrain_count + "");
        mSeekBar.setProgress(mDrain_count);
        // The seek listener is not set yet, so the restored value is given to the tone here.
        synth_frequency = mDrain_count;
        return view;
    }

    /**
     * Starts at 0, so the fragment opens in custom mode until the switch reports another value.
     */
    private int currentMode = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStart();
            }
        });


        mIvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.getInstance().logEvent("drain_principle_click");
                WorkActivity.actionStart(getContext(), 1);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the frequency in Hz, and the loop picks it up on
                // the next sample. The switch's setProgress calls also pass through here, so
                // choosing a preset retunes the tone.
                synth_frequency = progress;
                mTvAudioText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnalyticsUtils.getInstance().logEvent("drain_seekbar_click");
                // Saves only in custom mode, so the preset values 450 and 230 never overwrite the
                // user's own frequency.
                if (currentMode == 0)
                    mPreferences.edit().putInt(DRAINCOUNT, mSeekBar.getProgress()).commit();
            }
        });

        mSwitchButton.setOnSelectChangedListener(new SwitchButton.onSelectChangedListener() {
            @Override
            public void onSelectChangedEvent(int button) {
                currentMode = button;
                if (button == DEPTH_DRAIN) {
                    AnalyticsUtils.getInstance().logEvent("drain_depth_click");
                    // setProgress fires onProgressChanged, which sets synth_frequency. The text is
                    // set again here because the listener does not fire when the progress is
                    // already 450.
                    mSeekBar.setProgress(450);
                    mTvAudioText.setText("450");
                } else if (button == SLIGHT_DRAIN) {
                    AnalyticsUtils.getInstance().logEvent("drain_mild_click");
                    mSeekBar.setProgress(230);
                    mTvAudioText.setText("230");
                } else if (button == 0) {
                    AnalyticsUtils.getInstance().logEvent("drain_custom_click");
                    // Custom mode reloads the saved value rather than keeping the last preset's
                    // frequency.
                    mDrain_count = mPreferences.getInt(DRAINCOUNT, 450);
                    mSeekBar.setProgress(mDrain_count);
                    mTvAudioText.setText("" + mDrain_count);
                }
            }
        });
        // Started once per activity creation. The task loop runs until onDestroy cancels it and only
        // reacts to the play flag meanwhile, so it runs on the pool: on the serial executor the
        // task of an earlier activity of the same process would hold this one back.
        audioSynth = new AudioSynthesisTask();
        audioSynth.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Dispatches on currentMode once access is granted, either after the purchase check or after a
     * rewarded ad has been watched to its reward.
     */
    private void startFunction() {
        if (currentMode == 0) {
            // Custom drain
            customDrain();
        } else {
            if (currentMode == DEPTH_DRAIN) {
                startDepthDrain();
            } else {
                startSlightDrain();
            }
        }
    }

    /**
     * Custom mode goes straight to customDrain, which makes its own purchase check. The presets
     * check here. The cast assumes the host activity is MainActivity.
     */
    private void onClickStart() {
        if (currentMode == 0) {
            // Custom drain
            customDrain();
        } else {
            ((MainActivity) getActivity()).viewModel.getPurchase(getActivity(), new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean purchase) {
                    if (purchase) {
                        startFunction();
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // Type 2 is any value other than 3, so after the reward displayVideoAd
                            // calls startFunction, not customDrainImpl.
                            PurchaseWithAdDialog dialog = new PurchaseWithAdDialog(activity, 1, integer -> {
                                displayVideoAd(activity, 2);
                                return null;
                            });
                            dialog.show();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Shows a loading indicator, loads a rewarded ad and shows it once loaded; a failed load hides
     * the loader and shows a toast. The earned-reward listener sets reward and the dismissal
     * callback reads it, so the drain only starts if the reward was earned before the ad closed.
     * Type 3 resumes custom playback, and any other type runs startFunction.
     */
    private void displayVideoAd(Activity activity, int type) {
        LoadingUtils.getInstance().show(activity);
        RewardedAd.load(activity,
                "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        LoadingUtils.getInstance().hide();
                        ToastUtils.showToast(activity, "Ad load fail", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        LoadingUtils.getInstance().hide();

                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                if (reward) {
                                    // Cleared before acting, so a later ad closed without a reward
                                    // does not start the drain a second time.
                                    reward = false;

                                    if (type == 3) {
                                        customDrainImpl();
                                    } else {
                                        startFunction();
                                    }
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
     * Shared between the reward listener and the dismissal callback of the current rewarded ad.
     */
    boolean reward = false;

    /**
     * Shows an interstitial as soon as it loads. A failed load is ignored and changes no state.
     */
    private void showInsertAd(Activity activity) {
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * Starts custom playback by setting play. The switch is locked so the mode cannot change
     * mid-tone, while the seek bar stays active so the frequency can be changed live.
     */
    private void customDrainImpl() {
        AnalyticsUtils.getInstance().logEvent("drain_start_click");
        mSwitchButton.setEnabledTouch(false);
        mSeekBar.setClickable(true);

        play = true;
        mPlayButton.setText(R.string.stop_drain);
        mPlayButton.setBackgroundResource(R.drawable.drain_end_selector);
    }

    /**
     * Toggles on play. When playing, it stops, runs the water animation, saves the frequency and,
     * if not purchased, shows the finish dialog and an interstitial. When stopped, it checks the
     * purchase and either starts playback or offers a rewarded ad with type 3.
     */
    private void customDrain() {
        mTvDrainDesciption.setText("");
        if (play) {
            AnalyticsUtils.getInstance().logEvent("drain_stop_click");
            mSwitchButton.setEnabledTouch(true);
            // 10*60*1000 = 600000 ms, so the water sinks 400 px over ten minutes.
            startDrainAnim(10*60*1000);


            play = false;
            mPlayButton.setText(R.string.start_drain);
            // currentMode is always 0 here, since customDrain runs only in custom mode and the
            // switch is locked while playing.
            mPreferences.edit().putInt(DRAINCOUNT, mSeekBar.getProgress()).commit();
            mPlayButton.setBackgroundResource(R.drawable.drain_start_selector);

            Activity activity = getActivity();
            if (activity!=null) {
                ((MainActivity) activity).viewModel.getPurchase(getActivity(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean purchase) {
                        if (!purchase) {
                            if (activity != null){
                                // The dialog's callback does nothing, so closing it leaves the
                                // fragment idle.
                                FinishWithNextDialog finishWithNextDialog = new FinishWithNextDialog(activity, 1, integer -> null);
                            finishWithNextDialog.show();
                            showInsertAd(activity);
                            }
                        }

                        return null;
                    }
                });
            }
        } else {
            Activity activity = getActivity();
            if (activity!=null) {
                ((MainActivity) activity).viewModel.getPurchase(getActivity(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean purchase) {
                        if (purchase) {
                            customDrainImpl();
                        } else {
                            if (activity != null){
                                Function1<Integer, Unit> function =
                                        integer -> {
                                            displayVideoAd(activity, 3);
                                            return null;
                                        };

                            PurchaseWithAdDialog dialog = new PurchaseWithAdDialog(activity, 1, function);
                            dialog.show();
                            }
                        }
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Runs until it is cancelled, then stops and releases its track. It writes a continuous sine
     * wave while play is true and idles otherwise.
     */
    private class AudioSynthesisTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The track is mono 16-bit PCM at 44100 Hz. getMinBufferSize gives bytes, but
            // audioBuffer holds that many shorts, so each write is twice the track's byte buffer
            // and blocks while the track drains, which paces the loop.
            int sampleRate = 44100;
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.play();
            short[] audioBuffer = new short[bufferSize];
            float time = 0;
            // Streams a sine wave at synth_frequency while play is set, otherwise idles
            while (!isCancelled()) {
                if (play) {
                    for (int i = 0; i < bufferSize; i++) {
                        // Recomputed for every sample, so a seek bar change applies mid-buffer. At
                        // 450 Hz the step is 450·2π/44100 ≈ 0.0641 rad per sample.
                        float angleStep = synth_frequency * (float) (2 * Math.PI) / sampleRate;
                        // Full-scale amplitude, with samples between -32767 and 32767.
                        audioBuffer[i] = (short) (Short.MAX_VALUE * (float) Math.sin(time));
                        time += angleStep;
                        // Wrapping keeps the float phase small so precision does not decay.
                        // Because time is kept across buffers and pauses, the phase stays
                        // continuous.
                        if (time > 2 * Math.PI) time -= (float) (2 * Math.PI);
                    }
                    audioTrack.write(audioBuffer, 0, audioBuffer.length);
                } else {
                    try {
                        // Polls the flag every 50 ms while idle, so playback starts within about
                        // that delay after play is set.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after cancel, once the current write has returned. The track is
            // released on this same thread.
            audioTrack.stop();
            audioTrack.release();
            return null;
        }
    }

    AudioSynthesisTask audioSynth;

    /**
     * Translates the bubble view and the water layout from 0 to 400 px, linearly over the given
     * duration in ms.
     */
    public void startDrainAnim(int duration) {
         mAnimator = ValueAnimator.ofInt(0, 400);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                mBubbleAnimView.setTranslationY(animatedValue);
                mRlWaterLayout.setTranslationY(animatedValue);
            }
        });
        mAnimator.start();
    }

    public void cleanDrainAnim() {
        // Cancels only a running animation, so it is a no-op before the first custom drain.
        if (mAnimator!=null && mAnimator.isRunning()){
          mAnimator.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        // When shown, it re-enables the controls and resets the layout, which also clears play.
        // When hidden, it stops the tone, resets the button and cancels both animations. The null
        // checks cover calls before the views are bound.
        super.onHiddenChanged(hide);
        // hide 为fasle 的时候代表这个在前台显示
        if (!hide) {
            if (mSwitchButton!=null)
            mSwitchButton.setEnabledTouch(true);

            if (mSeekBar!=null)
            mSeekBar.setEnabled(true);

            updateStopLayout();
        } else {
            play = false;
            if (mPlayButton!=null){
            mPlayButton.setText(R.string.start_drain);
            mPlayButton.setBackgroundResource(R.drawable.drain_start_selector);
            }
            cleanDrainAnim();
            clearProgressAnim();
            // Dropping the pending end message means a preset hidden mid-run never reaches its
            // completion screen. The layout is reset when the fragment is shown again.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs for 3*60*1000 = 180000 ms at the current seek value, 450 after choosing this mode.
     * Handler message 1 ends it at the same moment the progress bar fills.
     */
    public void startDepthDrain() {
        mTvDrainDesciption.setText(R.string.deep_draining);
        play = true;
        mSeekBar.setEnabled(false);
        mSwitchButton.setEnabledTouch(false);
        mHandler.sendEmptyMessageDelayed(1, 3 * 60 * 1000);
        startProgressAnim(3 * 60 * 1000);
    }

    /**
     * Same as the deep preset but for 2*60*1000 = 120000 ms, ended by message 2.
     */
    public void startSlightDrain() {
        mTvDrainDesciption.setText(R.string.light_drain);
        play = true;
        mSeekBar.setEnabled(false);
        mSwitchButton.setEnabledTouch(false);
        mHandler.sendEmptyMessageDelayed(2, 2 * 60 * 1000);
        startProgressAnim(2 * 60 * 1000);
    }

    /**
     * Swaps the button for the progress layout, then animates 0..duration ms. A duration of 0 or
     * less shows the layout with no animation. With a repeat count of 1 the bar would run twice,
     * but the Handler's end message after one duration calls updateStopLayout, which cancels it.
     */
    public void startProgressAnim(int duration) {
        updateAnimLoadingLayout();
        if (duration <= 0) {
            return;
        }
        mProgressBar.setMax(duration);
        mValueAnimator = ValueAnimator.ofInt(0, duration);
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Multiplying before dividing keeps integer precision. For example, 90000 of
                // 180000 gives 100*90000/180000 = 50%.
                mTvRatio.setText(100 * animatedValue / duration + "%");
                mProgressBar.setProgress(animatedValue);
            }
        });
        mValueAnimator.setRepeatCount(1); // 0不重复执行，1重复执行1次，-1无限重复执行
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.start();
    }

    //更新loading动画状态栏
    private void updateAnimLoadingLayout() {
        mPlayButton.setVisibility(View.GONE);
        mPrograssLayout.setVisibility(View.VISIBLE);
    }

    //停止更新loading动画状态栏
    private void updateStopLayout() {
        // All of the reset, including clearing play, runs only when the views are bound. It brings
        // back the play button and hides the progress layout.
        if (mPlayButton != null && mPrograssLayout != null && mTvDrainDesciption!=null){
        play = false;
        clearProgressAnim();
        mPlayButton.setVisibility(View.VISIBLE);
        mPrograssLayout.setVisibility(View.GONE);
        mTvDrainDesciption.setText("");}

    }


    @Override
    public void onDestroy() {
        // Pending end messages are dropped first so none fire after destruction. Then the
        // animations stop, play is cleared and the task is cancelled so its loop exits and
        // releases the AudioTrack.
        mHandler.removeCallbacksAndMessages(null);
        clearProgressAnim();
        cleanDrainAnim();
        play = false;
        audioSynth.cancel(false);
        super.onDestroy();
    }

    private void clearProgressAnim() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * Created with no looper argument, so it runs on the thread that builds the fragment, the main
     * thread here. Messages 1 and 2 end the deep and slight presets. Both re-enable the controls,
     * reset the layout and then either open the completion activity if purchased or show the
     * finish dialog and an interstitial.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    mSeekBar.setEnabled(true);
                    mSwitchButton.setEnabledTouch(true);
                    updateStopLayout();
                    Activity activity = getActivity();
                    if (activity!=null) {
                        ((MainActivity) activity).viewModel.getPurchase(getActivity(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean purchase) {
                                if (purchase) {
                                    // The third argument equals the message code, 1 for the deep
                                    // preset.
                                    CleanCompleteActivity.startAction(mContext, 2, 1);
                                } else {
                                    if (activity != null) {
                                        FinishWithNextDialog finishWithNextDialog = new FinishWithNextDialog(activity, 1, integer -> null);
                                        finishWithNextDialog.show();
                                        showInsertAd(activity);
                                    }
                                }
                                return null;
                            }
                        });
                    }
                    break;
                case 2:
                    mSeekBar.setEnabled(true);
                    mSwitchButton.setEnabledTouch(true);
                    updateStopLayout();

                    Activity activity2 = getActivity();
                    if (activity2!=null) {
                        ((MainActivity) activity2).viewModel.getPurchase(getActivity(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean purchase) {
                                if (purchase) {
                                    // The third argument is 2 here, matching the slight preset's
                                    // message code.
                                    CleanCompleteActivity.startAction(mContext, 2, 2);
                                } else {
                                    if (activity2 != null) {
                                        FinishWithNextDialog finishWithNextDialog = new FinishWithNextDialog(activity2, 1, integer -> null);
                                        finishWithNextDialog.show();
                                        showInsertAd(activity2);
                                    }
                                }
                                return null;
                            }
                        });
                    }
                    break;
            }
        }
    };



}
