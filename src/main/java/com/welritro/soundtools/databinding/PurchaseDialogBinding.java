/*
 * Binds the purchase_dialog layout into a small holder: a LinearLayout root holding one
 * FrameLayout found by ID. inflate creates the layout, and bind checks that the frame exists
 * before building the holder.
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

public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewExperience;

  /**
   * Called only from bind, once the single lookup has succeeded.
   */
  private PurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewExperience) {
    this.rootView = rootView;
    this.viewExperience = viewExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The root is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the only name the exception can carry is viewExperience.
    missingId: {
      missingId = "viewExperience";
      FrameLayout viewExperience = rootView.findViewById(R.id.view_experience);
      if (viewExperience == null) {
        break missingId;
      }

      return new PurchaseDialogBinding((LinearLayout) rootView, viewExperience);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
