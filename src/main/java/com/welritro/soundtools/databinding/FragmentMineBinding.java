/*
 * Binds the fragment_mine layout. The inflate overloads build the tree and hand its LinearLayout
 * top view to bind, which finds the ad_mine and root children by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adMine;

  /**
   * This is found by the id root and is separate from rootView. Because findViewById also tests
   * the top view itself, it is the same object getRoot returns if the top view carries that id.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adMine,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.adMine = adMine;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only lends layout params. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.ad_mine;
      FrameLayout adMine = rootView.findViewById(id);
      if (adMine == null) {
        missingName = "adMine";
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        missingName = "root";
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, adMine, root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
