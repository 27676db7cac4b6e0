/*
 * Wraps the policy_web_layout resource. inflate builds it, and bind collects two FrameLayouts, a
 * toolbar and a title text view from under the LinearLayout root into one holder. bind requires
 * all four IDs to be present in the given tree and throws as soon as one is not found.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PolicyWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout web;

  /**
   * Private; instances come only from bind once every view is found.
   */
  private PolicyWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameToolbar, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull FrameLayout web) {
    this.rootView = rootView;
    this.frameToolbar = frameToolbar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. Adding the root to it happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.policy_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyWebLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the view being looked up, so breaking out on the first null makes the
    // exception name that view. With frame_toolbar and toolbar found but tv_title absent, the
    // message ends in tvTitle.
    missingId: {
      missingId = "frameToolbar";
      FrameLayout frameToolbar = rootView.findViewById(R.id.frame_toolbar);
      if (frameToolbar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "web";
      FrameLayout web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PolicyWebLayoutBinding((LinearLayout) rootView, frameToolbar, toolbar, tvTitle,
          web);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
