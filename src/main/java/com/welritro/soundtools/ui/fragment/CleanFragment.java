/*
 * Screen that plays a one-minute cleaning sound through a bound playback service while showing a
 * dust animation and a percentage progress bar. A clean tap first asks the host view model's
 * purchase check: true goes straight to a confirmation dialog, false offers a rewarded video whose
 * earned reward opens that dialog once the ad closes. Confirming routes audio per the switch, then
 * starts the clip, a 60 s progress animation and a 60 s delayed handler message. That message ends
 * playback, restores layout and audio mode, and shows a completion screen or a finish dialog plus
 * interstitial. Hiding or destroying the fragment cancels the pending work.
 */
package com.welritro.soundtools.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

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
import com.welritro.soundtools.ICleanMusicPlayService;
import com.welritro.soundtools.R;
import com.welritro.soundtools.service.CleanMusicPlayService;
import com.welritro.soundtools.ui.CleanCompleteActivity;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.WorkActivity;
import com.welritro.soundtools.ui.base.BaseFragment;
import com.welritro.soundtools.ui.dialog.FinishWithNextDialog;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.view.CleanSwitchButton;
import com.welritro.soundtools.ui.view.DrainAlertDialog;
import com.welritro.soundtools.ui.view.DustView;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.ToastUtils;
import com.quaratro.lib.loading.LoadingUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CleanFragment extends BaseFragment {

    @BindView(R.id.btn_clean)
    Button mBtnClean;

    @BindView(R.id.pb_clean)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_ratio)
    TextView mTvRatio;

    @BindView(R.id.fl_progress_layout)
    FrameLayout mFlProgressLayout;

    @BindView(R.id.dustview)
    DustView mDustView;

    @BindView(R.id.tv_cleaning)
    TextView mTvCleaning;

    @BindView(R.id.iv_icon_question)
    ImageView mIvQuestion;

    @BindView(R.id.dust_img)
    ImageView mDustImg;

    @BindView(R.id.clean_switch_btn)
    CleanSwitchButton mSwitchButton;

    @BindView(R.id.frame_add_insert)
    FrameLayout mFrameAdInsert;
    private AudioManager mAudioManager;

    /**
     * Set only by the service connection callback, so it stays null until binding completes; the
     * hide and destroy paths test it for null before calling it.
     */
    public ICleanMusicPlayService Iservice;
    private ValueAnimator mAnimator;
    private MyHandler mHandler;
    /**
     * Set by the rewarded ad's earn listener and cleared on dismissal, so the clean dialog opens
     * once per earned reward and only after the ad has closed.
     */
    boolean reward = false;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the binder returned by the service to implement
            // ICleanMusicPlayService itself; otherwise it throws ClassCastException.
            Iservice = (ICleanMusicPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Reverses the layout changes of playAudioAndRefreshLayout: the button returns, progress is
     * hidden and reset to 0, the dust animation stops and the static dust image shows again.
     */
    public void upDateOverLayout() {
        mBtnClean.setVisibility(View.VISIBLE);
        mFlProgressLayout.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mTvCleaning.setVisibility(View.INVISIBLE);
        mDustView.stopAnimation();
        mDustImg.setVisibility(View.VISIBLE);
        mDustView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//当Fragment被隐藏的时候就执行
            // On hide, the switch is unlocked and the speaker restored in normal mode, but only
            // once views are bound.
            if (mSwitchButton != null) {
                mSwitchButton.setEnabledTouch(true);
                setSpeakerMode();
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
            }
            // Dropping the pending 60 s message means a run cut short by hiding never reaches the
            // completion path; mHandler is null if the fragment is hidden before
            // onActivityCreated.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            // Stop and layout reset happen only while the service reports playing; a clip that
            // already ended leaves the layout unchanged.
            try {
                if (Iservice != null && Iservice.isPlaying()) {
                    Iservice.stop();
                    upDateOverLayout();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View initView() {

        View view = View.inflate(mContext, R.layout.fragment_clear, null);
        ButterKnife.bind(this, view);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        mBtnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStart();
            }
        });

        return view;
    }

    private void startFunction() {
        AnalyticsUtils.getInstance().logEvent("clean_start_click");
        // Playback starts only from the dialog's yes button; dismissing it, including by a touch
        // outside, leaves everything idle.
        final DrainAlertDialog alertDialog = new DrainAlertDialog(mContext);
        alertDialog.setYesOnclickListener(new DrainAlertDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    // Switch status 0 routes sound to the loudspeaker; any other status routes it
                    // to the earpiece.
                    if (mSwitchButton.getStatus() == 0) {
                        setSpeakerMode();
                    } else {
                        setEarpieceMode();
                    }
                    AnalyticsUtils.getInstance().logEvent("clean_dialog_click");
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
                    playAudioAndRefreshLayout();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Sits after the try block, so the dialog closes whether or not playback started.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives; a failed load only calls the
     * superclass and shows nothing to the user.
     */
    private void showInsertAd(Activity activity) {
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        interstitialAd.show(activity);
                    }
                });
    }

    private void displayVideoAd(Activity activity) {
        // The loading indicator covers the wait and is hidden in both load outcomes; only a
        // failure also shows a toast.
        LoadingUtils.getInstance().show(activity);
        RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LoadingUtils.getInstance().hide();
                ToastUtils.showToast(activity, "Ad load fail", Toast.LENGTH_SHORT);
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                super.onAdLoaded(ad);
                LoadingUtils.getInstance().hide();
                // The callback is attached before show so dismissal is observed; the reward flag
                // set during the ad is read here once the ad closes.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (reward) {
                            reward = false;
                            startFunction();
                        }
                    }
                });
                ad.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        reward = true;
                    }
                });
            }
        });
    }

    private void onClickStart() {
        ((MainActivity) getActivity()).viewModel.getPurchase(getActivity(), b -> {
            // The purchase check answers through this lambda; true skips the ad gate. The Kotlin
            // Function1 expects Unit, so returning null from Java satisfies it.
            if (b) {
                startFunction();
            } else {
                // getActivity is read again inside the callback because the fragment may have been
                // detached by the time it answers; null skips the dialog.
                Activity activity = getActivity();
                if (activity != null) {
                    new PurchaseWithAdDialog(activity, 2, i -> {
                        displayVideoAd(activity);
                        return null;
                    }).show();
                }
            }
            return null;
        });
    }

    /**
     * MODE_IN_COMMUNICATION with speakerphone off sends output to the earpiece.
     */
    public void setEarpieceMode() {
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * MODE_RINGTONE with speakerphone on sends output to the loudspeaker; the hide and completion
     * paths call this and then set MODE_NORMAL.
     */
    public void setSpeakerMode() {
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * The 60000 ms message delay matches the animation length, so the bar reaches 100% as the
     * completion message fires; mHandler and Iservice come from onActivityCreated and the service
     * connection.
     */
    private void playAudioAndRefreshLayout() throws RemoteException {

        mDustView.createAnimation();
        mDustImg.setVisibility(View.GONE);
        mDustView.setVisibility(View.VISIBLE);
        Iservice.openAssetsAudio("cleardust.mp3", 0);
        mTvCleaning.setVisibility(View.VISIBLE);
        mBtnClean.setVisibility(View.GONE);
        mFlProgressLayout.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(0, 60000);
        // Locking the switch keeps the audio route fixed for the whole run; the completion handler
        // or onHiddenChanged unlocks it.
        mSwitchButton.setEnabledTouch(false);
        startProgressAnim(60000);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A Handler built with no looper argument uses the current thread's looper, here the main
        // thread, so the delayed message is handled where views can be touched.
        mHandler = new MyHandler(this);
        bindMusicPlayerService();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        initListener();
    }

    private void initListener() {
        mIvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.getInstance().logEvent("clean_principle_click");
                WorkActivity.actionStart(getContext(), 2);
            }
        });
    }

    private void bindMusicPlayerService() {

        // BIND_AUTO_CREATE creates the service if needed and delivers the binder through conn;
        // startService also starts it, so unbinding in onDestroy does not by itself end a started
        // service.
        Intent intent = new Intent(mContext, CleanMusicPlayService.class);
        intent.setAction("com.wsong.mobileplayer_OPENAUDIO");
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        mContext.startService(intent);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before unbinding, while Iservice is still usable; the pending
        // message and the animator are then cancelled so neither touches views after destruction.
        try {
            if (Iservice != null && Iservice.isPlaying()) {
                Iservice.stop();

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        mContext.unbindService(conn);
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Holds the fragment weakly and returns early once it has been collected; every message,
     * whatever its what value, runs the completion path.
     */
    private class MyHandler extends Handler {
        WeakReference<CleanFragment> mReference;

        public MyHandler(CleanFragment fragment) {

            mReference = new WeakReference<CleanFragment>(fragment);
        }



        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final CleanFragment cleanFragment = mReference.get();
            if (cleanFragment == null) {
                return;
            }

            try {
                mSwitchButton.setEnabledTouch(true);
                // Stops the clip and the progress animation, resets the layout and restores the
                // speaker in normal mode before choosing the completion path.
                cleanFragment.Iservice.stop();
                cleanFragment.mAnimator.cancel();
                cleanFragment.upDateOverLayout();
                cleanFragment.setSpeakerMode();
                cleanFragment.mAudioManager.setMode(AudioManager.MODE_NORMAL);
                ((MainActivity) getActivity()).viewModel.getPurchase(getActivity(), b -> {
                    // Completion makes a fresh purchase check: true opens the completion screen
                    // with argument 0, false shows the finish dialog and loads an interstitial
                    // over it.
                    if (b) {
                        CleanCompleteActivity.startAction(cleanFragment.mContext, 0);
                    } else {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            new FinishWithNextDialog(activity, 2, n -> null).show();
                            showInsertAd(activity);
                        }

                    }
                    return null;
                });

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Animates an int from 0 to time over time milliseconds at constant speed; each value drives
     * both the bar and the percentage label.
     */
    public void startProgressAnim(int time) {
        mAnimator = ValueAnimator.ofInt(0, time);
        mAnimator.setDuration(time);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With time 60000 at 30 s, the value is 30000, and dividing by 100 gives 300 for
                // the bar; 300 / 6 shows "50%". Dividing by 6 maps the end value 600 to 100%, so
                // the label fits only that duration.
                int currentPlayTime = (int) animation.getAnimatedValue() / 100;
                mTvRatio.setText(currentPlayTime / 6 + "%");
                mProgressBar.setProgress(currentPlayTime);
            }
        });
        mAnimator.start();
    }
}
