/*
 * Looks up every view field of CleanCompleteActivity in its layout by id and type, and drops those
 * references on unbind so the activity's views are no longer held.
 */
package com.welritro.soundtools.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

public class CleanCompleteActivity_ViewBinding implements Unbinder {
  private CleanCompleteActivity target;

  /**
   * With no explicit root, the window's decor view is searched, which covers the content set in
   * onCreate.
   */
  public CleanCompleteActivity_ViewBinding(CleanCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call fails with an exception naming the field if its id is missing or the view cannot be
   * cast, so layout edits must keep all eight ids.
   */
  public CleanCompleteActivity_ViewBinding(CleanCompleteActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_clean_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_clean_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_clean_star3, "field 'mIvStar3'", ImageView.class);
    target.mIvComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'mIvComplete'", ImageView.class);
    target.mTvCompleteMessage = Utils.findRequiredViewAsType(source, R.id.tv_complete_message, "field 'mTvCompleteMessage'", TextView.class);
    target.mBtnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    target.mAddBanner = Utils.findRequiredViewAsType(source, R.id.frame_add_clean_banner, "field 'mAddBanner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CleanCompleteActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed while the activity object lives on.
    target.mToolbar = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
    target.mIvComplete = null;
    target.mTvCompleteMessage = null;
    target.mBtnAgain = null;
    target.mAddBanner = null;
  }
}
