/*
 * Fills the ButterKnife-bound view fields of AudioNormalSettingActivity from its layout and clears
 * them again on unbind.
 */
package com.welritro.soundtools.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

public class AudioNormalSettingActivity_ViewBinding implements Unbinder {
  private AudioNormalSettingActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public AudioNormalSettingActivity_ViewBinding(AudioNormalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type, so the layout must
   * contain all four views.
   */
  public AudioNormalSettingActivity_ViewBinding(AudioNormalSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycer_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioNormalSettingActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvReset = null;
    target.mBtnUse = null;
    target.mRecyclerView = null;
  }
}
