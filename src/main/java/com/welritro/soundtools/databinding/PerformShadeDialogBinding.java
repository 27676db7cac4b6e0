/*
 * Gives typed access to the perform_shade_dialog layout, whose ConstraintLayout root holds a close
 * image, a countdown text, a FrameLayout, a hint text, a nested ConstraintLayout, an icon and a
 * plain View. Both inflate overloads inflate the layout and route its root through bind, which
 * looks up seven children in a fixed order. Instances exist only after every lookup has succeeded,
 * so no public field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PerformShadeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeCountDown;

  @NonNull
  public final FrameLayout frameAddPerformBanner;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout hintView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so a view of any class with the icon_divide ID satisfies bind.
   */
  @NonNull
  public final View iconDivide;

  private PerformShadeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView closeCountDown, @NonNull FrameLayout frameAddPerformBanner,
      @NonNull TextView hintText, @NonNull ConstraintLayout hintView, @NonNull ImageView icon,
      @NonNull View iconDivide) {
    this.rootView = rootView;
    this.close = close;
    this.closeCountDown = closeCountDown;
    this.frameAddPerformBanner = frameAddPerformBanner;
    this.hintText = hintText;
    this.hintView = hintView;
    this.icon = icon;
    this.iconDivide = iconDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformShadeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformShadeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.perform_shade_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformShadeDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup overwrites missingId before it runs, so the exception names exactly the first
    // child found missing; a layout lacking both close_count_down and icon reports only
    // closeCountDown.
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "closeCountDown";
      TextView closeCountDown = rootView.findViewById(R.id.close_count_down);
      if (closeCountDown == null) {
        break missingId;
      }

      missingId = "frameAddPerformBanner";
      FrameLayout frameAddPerformBanner = rootView.findViewById(R.id.frame_add_perform_banner);
      if (frameAddPerformBanner == null) {
        break missingId;
      }

      missingId = "hintText";
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      missingId = "hintView";
      ConstraintLayout hintView = rootView.findViewById(R.id.hint_view);
      if (hintView == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "iconDivide";
      View iconDivide = rootView.findViewById(R.id.icon_divide);
      if (iconDivide == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a root of any other class throws
      // ClassCastException even after all seven lookups have succeeded.
      return new PerformShadeDialogBinding((ConstraintLayout) rootView, close, closeCountDown,
          frameAddPerformBanner, hintText, hintView, icon, iconDivide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
