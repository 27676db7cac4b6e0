/*
 * Binds the play_tour_activity layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks
 * up the button, guideline, image, RecyclerView and toolbar by ID and returns one holder whose
 * fields never change. Callers reach the views through the public final fields and reach the
 * top-level ConstraintLayout through getRoot.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PlayTourActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view is non-null.
   */
  private PlayTourActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheer,
      @NonNull Guideline guideline, @NonNull ImageView imgPic, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCheer = btnCheer;
    this.guideline = guideline;
    this.imgPic = imgPic;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayTourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayTourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so it happens only when requested. If attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.play_tour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayTourActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, then breaks out of this labeled block
    // on a null result, so the exception below names the first absent view. Lookups run in field
    // order; with btn_cheer present but guideline absent, the message ends in guideline.
    missingId: {
      missingId = "btnCheer";
      Button btnCheer = rootView.findViewById(R.id.btn_cheer);
      if (btnCheer == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imgPic";
      ImageView imgPic = rootView.findViewById(R.id.img_pic);
      if (imgPic == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five views were found.
      return new PlayTourActivityBinding((ConstraintLayout) rootView, btnCheer, guideline, imgPic,
          recyclerView, toolbar);
    }
    // Reached only through a break, so missingId holds the name of the first lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
