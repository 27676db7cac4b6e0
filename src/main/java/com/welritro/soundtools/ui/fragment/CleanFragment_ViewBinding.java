/*
 * ButterKnife view binding for CleanFragment. The constructor looks up each of the ten bound views
 * by id in the given root and writes it straight into the fragment's field; ButterKnife's
 * findRequiredViewAsType throws with the field name in its message if a view is missing or has the
 * wrong type. unbind clears the same ten fields and drops its target, so a second call throws
 * IllegalStateException.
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

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.CleanSwitchButton;
import com.welritro.soundtools.ui.view.DustView;

public class CleanFragment_ViewBinding implements Unbinder {
  private CleanFragment target;

  public CleanFragment_ViewBinding(CleanFragment target, View source) {
    this.target = target;

    // Direct assignment works because CleanFragment's bound fields have package access and this
    // class is in the same package.
    target.mBtnClean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'mBtnClean'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_clean, "field 'mProgressBar'", ProgressBar.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
    target.mFlProgressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_layout, "field 'mFlProgressLayout'", FrameLayout.class);
    target.mDustView = Utils.findRequiredViewAsType(source, R.id.dustview, "field 'mDustView'", DustView.class);
    target.mTvCleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'mTvCleaning'", TextView.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_icon_question, "field 'mIvQuestion'", ImageView.class);
    target.mDustImg = Utils.findRequiredViewAsType(source, R.id.dust_img, "field 'mDustImg'", ImageView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.clean_switch_btn, "field 'mSwitchButton'", CleanSwitchButton.class);
    target.mFrameAdInsert = Utils.findRequiredViewAsType(source, R.id.frame_add_insert, "field 'mFrameAdInsert'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CleanFragment target = this.target;
    // target is read and nulled before the fields are cleared, so any later unbind call fails fast
    // instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClean = null;
    target.mProgressBar = null;
    target.mTvRatio = null;
    target.mFlProgressLayout = null;
    target.mDustView = null;
    target.mTvCleaning = null;
    target.mIvQuestion = null;
    target.mDustImg = null;
    target.mSwitchButton = null;
    target.mFrameAdInsert = null;
  }
}
