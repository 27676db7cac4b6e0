/*
 * Typed holder for the viewpager_img_layout resource, which exposes no child views, only its
 * FrameLayout root. inflate creates the tree, optionally adds it to the parent, and passes it to
 * bind, which checks the root for null and casts it.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ViewpagerImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewpagerImgLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerImgLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, and casting null succeeds. Without this
    // check, bind would quietly return a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ViewpagerImgLayoutBinding((FrameLayout) rootView);
  }
}
