/*
 * Binds the work screen layout, whose root is a FrameLayout, to five typed child views: two
 * ImageViews, a LinearLayout and two TextViews. The inflate overloads build the tree from
 * R.layout.activity_work and pass it to bind, which looks up each child by ID in field order. bind
 * throws on the first absent view, so a returned binding always holds all five.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

/**
 * getRoot returns the FrameLayout root; callers that need a LinearLayout root, as in most other
 * bindings here, cannot treat this one the same way.
 */
public final class ActivityWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrincipleImg;

  @NonNull
  public final LinearLayout llWorkBg;

  @NonNull
  public final TextView tvPrincipleMessage;

  @NonNull
  public final TextView tvPrincipleTitle;

  private ActivityWorkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrincipleImg, @NonNull LinearLayout llWorkBg,
      @NonNull TextView tvPrincipleMessage, @NonNull TextView tvPrincipleTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrincipleImg = ivPrincipleImg;
    this.llWorkBg = llWorkBg;
    this.tvPrincipleMessage = tvPrincipleMessage;
    this.tvPrincipleTitle = tvPrincipleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup first records its field name in missingId, and a failed lookup breaks out of
    // this block straight to the throw, skipping the later lookups.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPrincipleImg";
      ImageView ivPrincipleImg = rootView.findViewById(R.id.iv_principle_img);
      if (ivPrincipleImg == null) {
        break missingId;
      }

      missingId = "llWorkBg";
      LinearLayout llWorkBg = rootView.findViewById(R.id.ll_work_bg);
      if (llWorkBg == null) {
        break missingId;
      }

      missingId = "tvPrincipleMessage";
      TextView tvPrincipleMessage = rootView.findViewById(R.id.tv_principle_message);
      if (tvPrincipleMessage == null) {
        break missingId;
      }

      missingId = "tvPrincipleTitle";
      TextView tvPrincipleTitle = rootView.findViewById(R.id.tv_principle_title);
      if (tvPrincipleTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root given to bind has another
      // type.
      return new ActivityWorkBinding((FrameLayout) rootView, ivClose, ivPrincipleImg, llWorkBg,
          tvPrincipleMessage, tvPrincipleTitle);
    }
    // The message uses the field name; a root with no R.id.ll_work_bg fails after two successful
    // lookups with "Missing required view with ID: llWorkBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
