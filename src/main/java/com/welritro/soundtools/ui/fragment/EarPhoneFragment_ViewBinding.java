/*
 * Binds 16 views from an inflated layout onto fields of an EarPhoneFragment, and clears them again
 * through ButterKnife's Unbinder contract. The constructor looks up each view by resource id under
 * the given root and checks it against the field's class. It throws at the first id that is
 * missing or has the wrong class, so any fields after that one stay unassigned. unbind may be
 * called once after construction: it drops the fragment reference before clearing the fields, so a
 * second call throws.
 */
package com.welritro.soundtools.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.MarqueeTextView;

public class EarPhoneFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it is set to null in unbind, and that null is how a
     * repeated unbind is detected.
     */
    private EarPhoneFragment target;

    /**
     * source must already hold the fragment's inflated layout, because every lookup below is
     * required and none is optional.
     */
    public EarPhoneFragment_ViewBinding(EarPhoneFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception that is thrown when the lookup or
        // the type check fails.
        target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", Button.class);
        target.mAudioProgressBar = Utils.findRequiredViewAsType(source, R.id.audio_progress, "field 'mAudioProgressBar'", ProgressBar.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'mTvMusicName'", MarqueeTextView.class);
        target.mIvPlayMusic = Utils.findRequiredViewAsType(source, R.id.iv_icon_play, "field 'mIvPlayMusic'", ImageView.class);
        target.mIvIconVoice = Utils.findRequiredViewAsType(source, R.id.iv_icon_voice, "field 'mIvIconVoice'", ImageView.class);
        // The wrapper and the seek bar inside it are bound separately, each from its own id.
        target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.audio_seek_parent_layout, "field 'mSeekBarLayout'", VerticalSeekBarWrapper.class);
        target.mSeekAudio = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'mSeekAudio'", VerticalSeekBar.class);
        target.mIvMusicStop = Utils.findRequiredViewAsType(source, R.id.iv_icon_stop, "field 'mIvMusicStop'", ImageView.class);
        target.mIvIconRecord = Utils.findRequiredViewAsType(source, R.id.iv_icon_record, "field 'mIvIconRecord'", ImageView.class);
        target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_icon_question, "field 'mIvQuestion'", ImageView.class);
        target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode_explanation, "field 'mTvMode'", TextView.class);
        target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
        // mIvNotice holds an ImageView bound to iv_icon_notice, so the field must be declared with
        // a type an ImageView can be assigned to.
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_icon_notice, "field 'mIvNotice'", ImageView.class);
        target.mFrameAdInsert = Utils.findRequiredViewAsType(source, R.id.frame_add_insert, "field 'mFrameAdInsert'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The value is copied into a local before the member is nulled, so the fields below can
        // still be cleared on that fragment.
        EarPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the fragment's references lets the old view hierarchy become unreachable
        // through the fragment; any later use of these fields in the fragment then fails with a
        // NullPointerException.
        target.mBtnSetting = null;
        target.mAudioProgressBar = null;
        target.mTvTotalTime = null;
        target.mTvCurrentTime = null;
        target.mTvMusicName = null;
        target.mIvPlayMusic = null;
        target.mIvIconVoice = null;
        target.mSeekBarLayout = null;
        target.mSeekAudio = null;
        target.mIvMusicStop = null;
        target.mIvIconRecord = null;
        target.mIvQuestion = null;
        target.mTvMode = null;
        target.mTvVoiceValue = null;
        target.mIvNotice = null;
        target.mFrameAdInsert = null;
    }
}
