/*
 * Binds the item_navigation layout: a RelativeLayout root holding an icon, a right-hand image, an
 * inner RelativeLayout and a title. Both inflate overloads route through the three-argument form,
 * which inflates, optionally attaches, then calls bind. bind resolves four children in a fixed
 * order and either returns an instance whose fields are all non-null or throws, naming the first
 * child it could not find.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ItemNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final ImageView ivRightBlack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvNavigationTitle;

  private ItemNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavigationIcon, @NonNull ImageView ivRightBlack,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvNavigationTitle) {
    this.rootView = rootView;
    this.ivNavigationIcon = ivNavigationIcon;
    this.ivRightBlack = ivRightBlack;
    this.mainLayout = mainLayout;
    this.tvNavigationTitle = tvNavigationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no LayoutParams from a
    // parent and the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivNavigationIcon";
      ImageView ivNavigationIcon = rootView.findViewById(R.id.iv_navigation_icon);
      if (ivNavigationIcon == null) {
        break missingId;
      }

      missingId = "ivRightBlack";
      ImageView ivRightBlack = rootView.findViewById(R.id.iv_right_black);
      if (ivRightBlack == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "tvNavigationTitle";
      TextView tvNavigationTitle = rootView.findViewById(R.id.tv_navigation_title);
      if (tvNavigationTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root class throws
      // ClassCastException even when all four children were found.
      return new ItemNavigationBinding((RelativeLayout) rootView, ivNavigationIcon, ivRightBlack,
          mainLayout, tvNavigationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
