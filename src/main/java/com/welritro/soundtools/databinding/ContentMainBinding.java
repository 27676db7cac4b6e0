/*
 * Binds the content_main layout, rooted in a FrameLayout, to eight child views: five FrameLayouts,
 * an ImageView, a WidgetBottomTab and a Toolbar. The inflate overloads build the tree from
 * R.layout.content_main and hand it to bind. bind finds each child by ID in field order and throws
 * with the first missing field's name, so a returned binding always holds all eight. With the most
 * lookups of these bindings, it is the one most exposed to a layout change failing at bind time.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.weiget.WidgetBottomTab;

/**
 * Instances come only from bind, and every field is final, so the held views never change after
 * construction.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAddBanner;

  @NonNull
  public final FrameLayout frameAddHomeBanner;

  @NonNull
  public final FrameLayout frameAddHomeFloat;

  @NonNull
  public final FrameLayout frameAddHomeInsert;

  @NonNull
  public final FrameLayout frameContain;

  @NonNull
  public final ImageView imgCloseAd;

  @NonNull
  public final WidgetBottomTab navBottomTab;

  @NonNull
  public final Toolbar toolbar;

  private ContentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameAddBanner, @NonNull FrameLayout frameAddHomeBanner,
      @NonNull FrameLayout frameAddHomeFloat, @NonNull FrameLayout frameAddHomeInsert,
      @NonNull FrameLayout frameContain, @NonNull ImageView imgCloseAd,
      @NonNull WidgetBottomTab navBottomTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameAddBanner = frameAddBanner;
    this.frameAddHomeBanner = frameAddHomeBanner;
    this.frameAddHomeFloat = frameAddHomeFloat;
    this.frameAddHomeInsert = frameAddHomeInsert;
    this.frameContain = frameContain;
    this.imgCloseAd = imgCloseAd;
    this.navBottomTab = navBottomTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step writes its field name into missingId before searching, so a break out of this
    // block reports exactly the view that was not found and skips every later lookup.
    missingId: {
      missingId = "frameAddBanner";
      FrameLayout frameAddBanner = rootView.findViewById(R.id.frame_add_banner);
      if (frameAddBanner == null) {
        break missingId;
      }

      missingId = "frameAddHomeBanner";
      FrameLayout frameAddHomeBanner = rootView.findViewById(R.id.frame_add_home_banner);
      if (frameAddHomeBanner == null) {
        break missingId;
      }

      missingId = "frameAddHomeFloat";
      FrameLayout frameAddHomeFloat = rootView.findViewById(R.id.frame_add_home_float);
      if (frameAddHomeFloat == null) {
        break missingId;
      }

      missingId = "frameAddHomeInsert";
      FrameLayout frameAddHomeInsert = rootView.findViewById(R.id.frame_add_home_insert);
      if (frameAddHomeInsert == null) {
        break missingId;
      }

      missingId = "frameContain";
      FrameLayout frameContain = rootView.findViewById(R.id.frame_contain);
      if (frameContain == null) {
        break missingId;
      }

      missingId = "imgCloseAd";
      ImageView imgCloseAd = rootView.findViewById(R.id.img_close_ad);
      if (imgCloseAd == null) {
        break missingId;
      }

      missingId = "navBottomTab";
      // The result is cast to the app's WidgetBottomTab class, so a different view type under
      // R.id.nav_bottom_tab throws ClassCastException here rather than breaking out.
      WidgetBottomTab navBottomTab = rootView.findViewById(R.id.nav_bottom_tab);
      if (navBottomTab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ContentMainBinding((FrameLayout) rootView, frameAddBanner, frameAddHomeBanner,
          frameAddHomeFloat, frameAddHomeInsert, frameContain, imgCloseAd, navBottomTab, toolbar);
    }
    // The message holds the field name: a root without R.id.img_close_ad passes five lookups and
    // then fails with "Missing required view with ID: imgCloseAd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
