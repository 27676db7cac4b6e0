/*
 * Fills the fragment's view fields with views looked up by id in the inflated layout, then sets
 * them all back to null on unbind. The constructor must run on the UI thread, and each lookup
 * fails with an error naming the field if the id is missing or the view has the wrong type. The
 * target reference doubles as the bound state, so a second unbind is rejected.
 */
package com.welritro.soundtools.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.BubbleAnimView;
import com.welritro.soundtools.ui.view.SwitchButton;
import com.welritro.soundtools.ui.view.WaveView;

public class DrainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private DrainFragment target;

  @UiThread
  public DrainFragment_ViewBinding(DrainFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mWaveViewleft = Utils.findRequiredViewAsType(source, R.id.waveleft, "field 'mWaveViewleft'", WaveView.class);
    target.mWaveViewRight = Utils.findRequiredViewAsType(source, R.id.waveright, "field 'mWaveViewRight'", WaveView.class);
    target.mBubbleAnimView = Utils.findRequiredViewAsType(source, R.id.iv_water_down, "field 'mBubbleAnimView'", BubbleAnimView.class);
    target.mTvAudioText = Utils.findRequiredViewAsType(source, R.id.tv_audiotext, "field 'mTvAudioText'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'mSeekBar'", SeekBar.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayButton'", Button.class);
    target.mRlWaterLayout = Utils.findRequiredViewAsType(source, R.id.fl_water_layout, "field 'mRlWaterLayout'", RelativeLayout.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_icon_question, "field 'mIvQuestion'", ImageView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mPrograssLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_layout, "field 'mPrograssLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_clean, "field 'mProgressBar'", ProgressBar.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
    target.mTvDrainDesciption = Utils.findRequiredViewAsType(source, R.id.tv_drain_desc, "field 'mTvDrainDesciption'", TextView.class);
    target.mFrameAdInsert = Utils.findRequiredViewAsType(source, R.id.frame_add_insert, "field 'mFrameAdInsert'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrainFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the null checks in onHiddenChanged and
    // updateStopLayout allow for.
    target.mWaveViewleft = null;
    target.mWaveViewRight = null;
    target.mBubbleAnimView = null;
    target.mTvAudioText = null;
    target.mSeekBar = null;
    target.mPlayButton = null;
    target.mRlWaterLayout = null;
    target.mIvQuestion = null;
    target.mSwitchButton = null;
    target.mPrograssLayout = null;
    target.mProgressBar = null;
    target.mTvRatio = null;
    target.mTvDrainDesciption = null;
    target.mFrameAdInsert = null;
  }
}
