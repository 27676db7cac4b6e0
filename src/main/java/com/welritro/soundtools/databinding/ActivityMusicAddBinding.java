/*
 * Binds the music-add screen layout, whose root is a LinearLayout, to typed final fields so
 * callers reach its views without their own lookups. Both inflate overloads build the view tree
 * from R.layout.activity_music_add and hand it to bind, which finds seven child views by ID and
 * fails at once when one is absent. The one-argument inflate delegates with no parent and no
 * attachment, and code that already holds an inflated view calls bind directly.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.QuickIndexBar;

/**
 * Instances are built only inside bind, after every lookup has succeeded, so each public field
 * holds a non-null view found under the root.
 */
public final class ActivityMusicAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final ListView listview;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final RelativeLayout rlListLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSettingComplete;

  private ActivityMusicAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyImg,
      @NonNull ListView listview, @NonNull QuickIndexBar quickIndexBar,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull RelativeLayout rlListLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvSettingComplete) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.listview = listview;
    this.quickIndexBar = quickIndexBar;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rlListLayout = rlListLayout;
    this.toolbar = toolbar;
    this.tvSettingComplete = tvSettingComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // rather than the parent, and the parent only supplies layout parameters; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_music_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicAddBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break out of this labeled block carries the
    // name of the first view not found. Lookups run in field order: if both listview and toolbar
    // are absent, only listview is reported.
    missingId: {
      missingId = "ivEmptyImg";
      ImageView ivEmptyImg = rootView.findViewById(R.id.iv_empty_img);
      if (ivEmptyImg == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "quickIndexBar";
      QuickIndexBar quickIndexBar = rootView.findViewById(R.id.quickIndexBar);
      if (quickIndexBar == null) {
        break missingId;
      }

      missingId = "rlEmptyLayout";
      RelativeLayout rlEmptyLayout = rootView.findViewById(R.id.rl_empty_layout);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      missingId = "rlListLayout";
      RelativeLayout rlListLayout = rootView.findViewById(R.id.rl_list_layout);
      if (rlListLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvSettingComplete";
      TextView tvSettingComplete = rootView.findViewById(R.id.tv_setting_complete);
      if (tvSettingComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example when
      // bind is given the root of another layout.
      return new ActivityMusicAddBinding((LinearLayout) rootView, ivEmptyImg, listview,
          quickIndexBar, rlEmptyLayout, rlListLayout, toolbar, tvSettingComplete);
    }
    // Reached only through a break, and the message holds the field name, not the resource name:
    // with no R.id.iv_empty_img under the root it reads "Missing required view with ID:
    // ivEmptyImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
