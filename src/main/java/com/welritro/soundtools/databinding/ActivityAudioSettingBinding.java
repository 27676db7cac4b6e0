/*
 * Binds the audio setting list screen: a banner container, a list and a toolbar under a
 * LinearLayout root. inflate creates the tree and bind resolves the three views, returning a
 * binding only when all of them exist.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityAudioSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAddSettingBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAudioSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAddSettingBanner, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameAddSettingBanner = frameAddSettingBanner;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached and then added through addView when requested, so bind sees the layout
    // root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSettingBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Lookups run banner, list, toolbar. The name stored just before each one is what the
    // exception reports, so a missing recycler_view yields a message ending in recyclerView.
    missingId: {
      id = R.id.frame_add_setting_banner;
      missingView = "frameAddSettingBanner";
      FrameLayout frameAddSettingBanner = rootView.findViewById(id);
      if (frameAddSettingBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingView = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAudioSettingBinding((LinearLayout) rootView, frameAddSettingBanner,
          recyclerView, toolbar);
    }
    // Only reached via a break, so missingView always holds a name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
