/*
 * Wraps the view_custom_notify layout, a FrameLayout root with one ImageView and two TextViews, in
 * a typed holder. inflate builds the view tree, optionally adds it to a parent, then hands it to
 * bind. bind resolves each child by ID in a fixed order and builds the holder only when all three
 * are found. Callers then reach the children through the public final fields instead of repeated
 * lookups.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ViewCustomNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtntext;

  @NonNull
  public final TextView tvEarphoneNotifyDesc;

  private ViewCustomNotifyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBtntext, @NonNull TextView tvEarphoneNotifyDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBtntext = tvBtntext;
    this.tvEarphoneNotifyDesc = tvEarphoneNotifyDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only gives the root layout params that match that
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_custom_notify, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNotifyBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Each failed lookup breaks out to the single throw below, and missingId is set before each
    // lookup. For example, a missing tv_btntext yields the message "Missing required view with ID:
    // tvBtntext", and tv_earphone_notify_desc is then never looked up.
    missing: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missing;
      }

      missingId = "tvBtntext";
      TextView tvBtntext = rootView.findViewById(R.id.tv_btntext);
      if (tvBtntext == null) {
        break missing;
      }

      missingId = "tvEarphoneNotifyDesc";
      TextView tvEarphoneNotifyDesc = rootView.findViewById(R.id.tv_earphone_notify_desc);
      if (tvEarphoneNotifyDesc == null) {
        break missing;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ViewCustomNotifyBinding((FrameLayout) rootView, ivIcon, tvBtntext,
          tvEarphoneNotifyDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
