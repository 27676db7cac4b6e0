/*
 * Binds the flash layout: a FrameLayout and a LinearLayout bottom area, both under a LinearLayout
 * root. inflate creates the tree and bind finds the two views, returning a binding or throwing for
 * the first one missing.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAddFlash;

  @NonNull
  public final LinearLayout viewAddBottom;

  private ActivityFlashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAddFlash, @NonNull LinearLayout viewAddBottom) {
    this.rootView = rootView;
    this.frameAddFlash = frameAddFlash;
    this.viewAddBottom = viewAddBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // missingView tracks the view being looked up, so the exception names frameAddFlash or
    // viewAddBottom, whichever was not found first.
    missingId: {
      id = R.id.frame_add_flash;
      missingView = "frameAddFlash";
      FrameLayout frameAddFlash = rootView.findViewById(id);
      if (frameAddFlash == null) {
        break missingId;
      }

      id = R.id.view_add_bottom;
      missingView = "viewAddBottom";
      LinearLayout viewAddBottom = rootView.findViewById(id);
      if (viewAddBottom == null) {
        break missingId;
      }

      // Both views exist; the root must be a LinearLayout for the cast.
      return new ActivityFlashBinding((LinearLayout) rootView, frameAddFlash, viewAddBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
