/*
 * Looks up the five views that WorkActivity needs by id inside a given root view and stores them
 * straight into the activity's fields, failing if a view is missing or has the wrong type. unbind
 * nulls those fields and clears the stored target, so a binding can be released only once.
 */
package com.welritro.soundtools.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  /**
   * With no root given, the activity's window decor view is used, so the activity's content must
   * already be set when this runs.
   */
  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_bg, "field 'mBgLayout'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvPrincipleImg = Utils.findRequiredViewAsType(source, R.id.iv_principle_img, "field 'mIvPrincipleImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_principle_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_principle_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    // The target doubles as a "still bound" flag, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLayout = null;
    target.mIvClose = null;
    target.mIvPrincipleImg = null;
    target.mTvTitle = null;
    target.mTvMessage = null;
  }
}
