/*
 * Wraps the item_recording layout: a LinearLayout root with two FrameLayouts, a LinearLayout, a
 * RelativeLayout and name, date and time texts. Construction happens only in bind, which is
 * reached directly or through the inflate overloads, and bind checks all seven children before
 * creating the instance. The private constructor keeps callers from building a holder with
 * unchecked or null views.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ItemRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemDivider;

  @NonNull
  public final FrameLayout flPaddingLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlItemTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemDivider, @NonNull FrameLayout flPaddingLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlItemTitle,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flItemDivider = flItemDivider;
    this.flPaddingLayout = flPaddingLayout;
    this.llTitleLayout = llTitleLayout;
    this.rlItemTitle = rlItemTitle;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so the value returned here is always the inflated
    // root that bind expects, never parent.
    View root = inflater.inflate(R.layout.item_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order: fl_item_divider, fl_padding_layout, ll_title_layout,
    // rl_item_title, tv_date, tv_name, tv_time. The first one that returns null breaks out with
    // missingId naming its field, so a layout missing both tv_date and tv_time reports only
    // tvDate.
    missingId: {
      missingId = "flItemDivider";
      FrameLayout flItemDivider = rootView.findViewById(R.id.fl_item_divider);
      if (flItemDivider == null) {
        break missingId;
      }

      missingId = "flPaddingLayout";
      FrameLayout flPaddingLayout = rootView.findViewById(R.id.fl_padding_layout);
      if (flPaddingLayout == null) {
        break missingId;
      }

      missingId = "llTitleLayout";
      LinearLayout llTitleLayout = rootView.findViewById(R.id.ll_title_layout);
      if (llTitleLayout == null) {
        break missingId;
      }

      missingId = "rlItemTitle";
      RelativeLayout rlItemTitle = rootView.findViewById(R.id.rl_item_title);
      if (rlItemTitle == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout.
      return new ItemRecordingBinding((LinearLayout) rootView, flItemDivider, flPaddingLayout,
          llTitleLayout, rlItemTitle, tvDate, tvName, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
