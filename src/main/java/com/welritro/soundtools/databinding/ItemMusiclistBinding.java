/*
 * Holds typed references to the views of the item_musiclist layout: a FrameLayout root with a play
 * icon and a name label. Both inflate overloads end in bind, and bind can also be called directly
 * on a view inflated elsewhere; it looks up each child by ID and either builds the holder or
 * throws.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ItemMusiclistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvName;

  private ItemMusiclistBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than parent, so bind
    // always receives the right view; attachment happens separately below.
    View root = inflater.inflate(R.layout.item_musiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusiclistBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block turns a missing lookup into a break, and missingId is set before every
    // lookup, so the message names the first absent view; a layout lacking tv_name yields "Missing
    // required view with ID: tvName".
    missingId: {
      missingId = "ivPlayIcon";
      ImageView ivPlayIcon = rootView.findViewById(R.id.iv_play_icon);
      if (ivPlayIcon == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMusiclistBinding((FrameLayout) rootView, ivPlayIcon, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
