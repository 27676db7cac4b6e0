/*
 * Binds purchase_with_ad_dialog, whose root is a FrameLayout, to three text views and a plain View
 * found by ID. inflate produces the tree from the resource and passes the root to bind, which
 * returns the holder only if all four lookups succeed.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PurchaseWithAdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Typed as plain View, so any view class under R.id.view_divide is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewDivide;

  /**
   * Only bind constructs this, after its checks. Argument order must match the field list, and the
   * three TextView parameters would accept a swap silently.
   */
  private PurchaseWithAdDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvFree, @NonNull TextView tvUnlock, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFree = tvFree;
    this.tvUnlock = tvUnlock;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseWithAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseWithAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root itself is returned. It is added to parent only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.purchase_with_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseWithAdDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // The first null among tvContent, tvFree, tvUnlock and viewDivide, in that order, ends the
    // block with missingId naming it.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvFree";
      TextView tvFree = rootView.findViewById(R.id.tv_free);
      if (tvFree == null) {
        break missingId;
      }

      missingId = "tvUnlock";
      TextView tvUnlock = rootView.findViewById(R.id.tv_unlock);
      if (tvUnlock == null) {
        break missingId;
      }

      missingId = "viewDivide";
      View viewDivide = rootView.findViewById(R.id.view_divide);
      if (viewDivide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new PurchaseWithAdDialogBinding((FrameLayout) rootView, tvContent, tvFree, tvUnlock,
          viewDivide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
