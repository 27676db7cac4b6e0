/*
 * Fills the seven view fields of MusicRecordingAdapter's row holder by looking up each id in the
 * row view. The lookup fails with an exception if any view is missing or has an unexpected type.
 * It is created when the holder constructor calls ButterKnife.bind with the row view. unbind nulls
 * all seven fields and drops the target, so a second call throws.
 */
package com.welritro.soundtools.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

public class MusicRecordingAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private MusicRecordingAdapter.RecordViewHolder target;

  /**
   * source is the inflated item_recording row, so each id must exist in that layout for the holder
   * to be built at all.
   */
  public MusicRecordingAdapter$RecordViewHolder_ViewBinding(
      MusicRecordingAdapter.RecordViewHolder target, View source) {
    this.target = target;

    target.mItemDivider = Utils.findRequiredViewAsType(source, R.id.fl_item_divider, "field 'mItemDivider'", FrameLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'mLlTitleLayout'", LinearLayout.class);
    target.mFlPaddingLayout = Utils.findRequiredViewAsType(source, R.id.fl_padding_layout, "field 'mFlPaddingLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MusicRecordingAdapter.RecordViewHolder target = this.target;
    // A null target means unbind already ran, and clearing twice is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.mItemDivider = null;
    target.mRlTitle = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mLlTitleLayout = null;
    target.mFlPaddingLayout = null;
  }
}
