/*
 * Binds the adapter_addmusic layout, rooted in a LinearLayout, to four child views: a FrameLayout,
 * an ImageView and two TextViews. The inflate overloads create the tree and pass it to bind, which
 * looks up each child by ID in field order and throws with the first missing field's name. Because
 * the three-argument inflate takes a parent without attaching by default, the row gets the
 * parent's layout parameters while the caller decides when to add it.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps referring to
 * the same views for its lifetime.
 */
public final class AdapterAddmusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWordLayout;

  @NonNull
  public final ImageView ivIconCheck;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvName;

  private AdapterAddmusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWordLayout, @NonNull ImageView ivIconCheck,
      @NonNull TextView tvFirstWord, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flWordLayout = flWordLayout;
    this.ivIconCheck = ivIconCheck;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used only for layout parameters and may be null; with
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_addmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddmusicBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A break here lands on the throw with missingId naming the view whose lookup just failed, so
    // later lookups never run.
    missingId: {
      missingId = "flWordLayout";
      FrameLayout flWordLayout = rootView.findViewById(R.id.fl_word_layout);
      if (flWordLayout == null) {
        break missingId;
      }

      missingId = "ivIconCheck";
      ImageView ivIconCheck = rootView.findViewById(R.id.iv_icon_check);
      if (ivIconCheck == null) {
        break missingId;
      }

      missingId = "tvFirstWord";
      TextView tvFirstWord = rootView.findViewById(R.id.tv_first_word);
      if (tvFirstWord == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null; the root cast throws ClassCastException
      // if it is not a LinearLayout.
      return new AdapterAddmusicBinding((LinearLayout) rootView, flWordLayout, ivIconCheck,
          tvFirstWord, tvName);
    }
    // For example, a root without R.id.tv_first_word fails with "Missing required view with ID:
    // tvFirstWord".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
