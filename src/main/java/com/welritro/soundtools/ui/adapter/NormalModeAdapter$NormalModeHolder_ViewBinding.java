/*
 * Binds a NormalModeHolder's six view fields to children of the given source view on construction.
 * unbind clears them all, so the holder no longer refers to those views.
 */
package com.welritro.soundtools.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.CircleProgressBar;

public class NormalModeAdapter$NormalModeHolder_ViewBinding implements Unbinder {
  private NormalModeAdapter.NormalModeHolder target;

  public NormalModeAdapter$NormalModeHolder_ViewBinding(NormalModeAdapter.NormalModeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up when the holder is created.
    target.mTvStageTitle = Utils.findRequiredViewAsType(source, R.id.tv_stage_title, "field 'mTvStageTitle'", TextView.class);
    target.mTvStageDesc = Utils.findRequiredViewAsType(source, R.id.tv_stage_desc, "field 'mTvStageDesc'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'mProgressBar'", CircleProgressBar.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mIvCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'mIvCup'", ImageView.class);
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'mTvLock'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalModeAdapter.NormalModeHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStageTitle = null;
    target.mTvStageDesc = null;
    target.mProgressBar = null;
    target.mIvLock = null;
    target.mIvCup = null;
    target.mTvLock = null;
  }
}
