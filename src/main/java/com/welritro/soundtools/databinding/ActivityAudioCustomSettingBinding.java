/*
 * Gives typed access to seven views of the custom audio setting screen: an add-music image, a
 * music list, a time row with hour and minute texts, a toolbar and a completion text. inflate
 * creates the layout and passes its root to bind, which looks up each view by id and either
 * returns a binding holding all of them or throws. The fields are final and set once, so a binding
 * reflects the tree it was bound to.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityAudioCustomSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddMusic;

  @NonNull
  public final RecyclerView recyclerMusic;

  @NonNull
  public final RelativeLayout rlTimeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSettingComplete;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  private ActivityAudioCustomSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddMusic, @NonNull RecyclerView recyclerMusic,
      @NonNull RelativeLayout rlTimeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvSettingComplete, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute) {
    this.rootView = rootView;
    this.ivAddMusic = ivAddMusic;
    this.recyclerMusic = recyclerMusic;
    this.rlTimeLayout = rlTimeLayout;
    this.toolbar = toolbar;
    this.tvSettingComplete = tvSettingComplete;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately so bind always receives the
    // layout's own root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_custom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCustomSettingBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // The labeled block lets each failed lookup break out to the single throw below. missingView
    // is updated before every lookup so it names the view that came back null; for example, if
    // tv_time_hour is absent the message ends in tvTimeHour.
    missingId: {
      id = R.id.iv_add_music;
      missingView = "ivAddMusic";
      ImageView ivAddMusic = rootView.findViewById(id);
      if (ivAddMusic == null) {
        break missingId;
      }

      id = R.id.recycler_music;
      missingView = "recyclerMusic";
      RecyclerView recyclerMusic = rootView.findViewById(id);
      if (recyclerMusic == null) {
        break missingId;
      }

      id = R.id.rl_time_layout;
      missingView = "rlTimeLayout";
      RelativeLayout rlTimeLayout = rootView.findViewById(id);
      if (rlTimeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_setting_complete;
      missingView = "tvSettingComplete";
      TextView tvSettingComplete = rootView.findViewById(id);
      if (tvSettingComplete == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      missingView = "tvTimeHour";
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      missingView = "tvTimeMinute";
      TextView tvTimeMinute = rootView.findViewById(id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityAudioCustomSettingBinding((LinearLayout) rootView, ivAddMusic,
          recyclerMusic, rlTimeLayout, toolbar, tvSettingComplete, tvTimeHour, tvTimeMinute);
    }
    // Lookups stop at the first missing view, so only that one is reported even if later ones are
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
