/*
 * Binds AudioSettingActivity's toolbar and banner frame from its layout, and clears both
 * references when unbound.
 */
package com.welritro.soundtools.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

public class AudioSettingActivity_ViewBinding implements Unbinder {
  private AudioSettingActivity target;

  /**
   * Searches from the decor view, covering the whole window's content.
   */
  public AudioSettingActivity_ViewBinding(AudioSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the lookup throw instead of leaving a field
   * null.
   */
  public AudioSettingActivity_ViewBinding(AudioSettingActivity target, View source) {
    this.target = target;

    target.mFlBannerAd = Utils.findRequiredViewAsType(source, R.id.frame_add_setting_banner, "field 'mFlBannerAd'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AudioSettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBannerAd = null;
    target.mToolbar = null;
  }
}
