/*
 * Binds 23 views of the sleep screen onto an SleepFragment's fields and clears them again through
 * ButterKnife's Unbinder contract. The constructor finds each view by id under the root it is
 * given and casts it to the field's class. It throws on the first id that is absent or has the
 * wrong class, so later fields stay unset. unbind must follow the constructor exactly once: it
 * nulls its own target reference first, which makes a second call throw rather than clear an
 * unrelated state.
 */
package com.welritro.soundtools.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.R;

public class SleepFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is non-null only between construction and the first unbind, and
     * unbind relies on that.
     */
    private SleepFragment target;

    /**
     * Lookups run in the order written, so if a failure happens partway through, the fields above
     * it are already assigned and the rest are not.
     */
    public SleepFragment_ViewBinding(SleepFragment target, View source) {
        this.target = target;

        target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_icon_voice, "field 'mIvVoice'", ImageView.class);
        target.mIvAlarm = Utils.findRequiredViewAsType(source, R.id.iv_icon_alarm, "field 'mIvAlarm'", ImageView.class);
        target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_icon_work, "field 'mIvQuestion'", ImageView.class);
        target.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'mTvMusicName'", TextView.class);
        // The pager is only bound here; its adapter and pages are not touched by this class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_music_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
        // Here audio_progress is bound as an AppCompatSeekBar, so the layout used with this
        // fragment must declare that id with that class or a subclass of it.
        target.seekbarPlayAudio = Utils.findRequiredViewAsType(source, R.id.audio_progress, "field 'seekbarPlayAudio'", AppCompatSeekBar.class);
        target.mBtnMode = Utils.findRequiredViewAsType(source, R.id.btn_mode, "field 'mBtnMode'", Button.class);
        target.mBtnPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mBtnPre'", Button.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mBtnPlay'", Button.class);
        target.mBtnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'mBtnList'", Button.class);
        // The wrapper and the VerticalSeekBar it contains come from separate ids, and each must be
        // present in the layout.
        target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.audio_seek_parent_layout, "field 'mSeekBarLayout'", VerticalSeekBarWrapper.class);
        target.mSeekAudio = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'mSeekAudio'", VerticalSeekBar.class);
        target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'mIvPoint1'", ImageView.class);
        target.mIvPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'mIvPoint2'", ImageView.class);
        target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
        // The four ring image views are bound one by one from ids iv_ring1 to iv_ring4, each into
        // a field of matching number.
        target.mIvRing1 = Utils.findRequiredViewAsType(source, R.id.iv_ring1, "field 'mIvRing1'", ImageView.class);
        target.mIvRing2 = Utils.findRequiredViewAsType(source, R.id.iv_ring2, "field 'mIvRing2'", ImageView.class);
        target.mIvRing3 = Utils.findRequiredViewAsType(source, R.id.iv_ring3, "field 'mIvRing3'", ImageView.class);
        target.mIvRing4 = Utils.findRequiredViewAsType(source, R.id.iv_ring4, "field 'mIvRing4'", ImageView.class);
        // This is the last required lookup; it succeeds only when all 22 lookups before it have
        // succeeded.
        target.mAnimLayout = Utils.findRequiredViewAsType(source, R.id.fl_anim_layout, "field 'mAnimLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is read into a local before this.target is cleared, so the assignments
        // below still have a fragment to write to.
        SleepFragment target = this.target;
        // A null here means unbind has already run, and a second clear is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's hold on the views; code in the fragment that
        // touches them after unbinding gets a NullPointerException.
        target.mIvVoice = null;
        target.mIvAlarm = null;
        target.mIvQuestion = null;
        target.mTvMusicName = null;
        target.mViewPager = null;
        target.mTvCurrentTime = null;
        target.mTvTotalTime = null;
        target.seekbarPlayAudio = null;
        target.mBtnMode = null;
        target.mBtnPre = null;
        target.mBtnNext = null;
        target.mBtnPlay = null;
        target.mBtnList = null;
        target.mSeekBarLayout = null;
        target.mSeekAudio = null;
        target.mIvPoint1 = null;
        target.mIvPoint2 = null;
        target.mTvVoiceValue = null;
        target.mIvRing1 = null;
        target.mIvRing2 = null;
        target.mIvRing3 = null;
        target.mIvRing4 = null;
        target.mAnimLayout = null;
    }
}
