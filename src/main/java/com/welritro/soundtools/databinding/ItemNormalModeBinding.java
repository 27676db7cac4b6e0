/*
 * Exposes the views of the item_normal_mode layout: a RelativeLayout root with a
 * CircleProgressBar, cup and lock images, lock, stage-title and stage-description texts, and a
 * LinearLayout. Each inflate overload ends in bind, which resolves seven children by ID in
 * declaration order. An instance exists only once every lookup has succeeded, so its public fields
 * can be read without null checks.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.CircleProgressBar;

public final class ItemNormalModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgressbar;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvStageDesc;

  @NonNull
  public final LinearLayout tvStageLayout;

  @NonNull
  public final TextView tvStageTitle;

  private ItemNormalModeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleProgressbar, @NonNull ImageView ivCup,
      @NonNull ImageView ivLock, @NonNull TextView tvLock, @NonNull TextView tvStageDesc,
      @NonNull LinearLayout tvStageLayout, @NonNull TextView tvStageTitle) {
    this.rootView = rootView;
    this.circleProgressbar = circleProgressbar;
    this.ivCup = ivCup;
    this.ivLock = ivLock;
    this.tvLock = tvLock;
    this.tvStageDesc = tvStageDesc;
    this.tvStageLayout = tvStageLayout;
    this.tvStageTitle = tvStageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout attributes are not turned into
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this method controls attachment itself and always
    // hands the layout's own root to bind rather than the parent.
    View root = inflater.inflate(R.layout.item_normal_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalModeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup and read only after a break, so the message
    // reports the first missing view; if both iv_lock and tv_lock are absent, only ivLock is
    // named.
    missingId: {
      missingId = "circleProgressbar";
      // findViewById takes its return type from the assignment target, so a view with this ID but
      // of another class fails with ClassCastException rather than returning null.
      CircleProgressBar circleProgressbar = rootView.findViewById(R.id.circle_progressbar);
      if (circleProgressbar == null) {
        break missingId;
      }

      missingId = "ivCup";
      ImageView ivCup = rootView.findViewById(R.id.iv_cup);
      if (ivCup == null) {
        break missingId;
      }

      missingId = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      missingId = "tvLock";
      TextView tvLock = rootView.findViewById(R.id.tv_lock);
      if (tvLock == null) {
        break missingId;
      }

      missingId = "tvStageDesc";
      TextView tvStageDesc = rootView.findViewById(R.id.tv_stage_desc);
      if (tvStageDesc == null) {
        break missingId;
      }

      missingId = "tvStageLayout";
      LinearLayout tvStageLayout = rootView.findViewById(R.id.tv_stage_layout);
      if (tvStageLayout == null) {
        break missingId;
      }

      missingId = "tvStageTitle";
      TextView tvStageTitle = rootView.findViewById(R.id.tv_stage_title);
      if (tvStageTitle == null) {
        break missingId;
      }

      return new ItemNormalModeBinding((RelativeLayout) rootView, circleProgressbar, ivCup, ivLock,
          tvLock, tvStageDesc, tvStageLayout, tvStageTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
