/*
 * Binds the item_music layout, a RelativeLayout holding a radio button and a name label. The
 * inflate overloads create the tree and delegate to bind, which looks up rb_music_check and then
 * tv_music_name and throws a NullPointerException naming the first one missing. Otherwise it
 * builds an instance whose fields are both set.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbMusicCheck;

  @NonNull
  public final TextView tvMusicName;

  private ItemMusicBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbMusicCheck,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.rbMusicCheck = rbMusicCheck;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.rb_music_check;
      RadioButton rbMusicCheck = rootView.findViewById(id);
      if (rbMusicCheck == null) {
        missingName = "rbMusicCheck";
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        missingName = "tvMusicName";
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout. It runs only after both children
      // are found, so a wrong top type fails with a ClassCastException here.
      return new ItemMusicBinding((RelativeLayout) rootView, rbMusicCheck, tvMusicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
