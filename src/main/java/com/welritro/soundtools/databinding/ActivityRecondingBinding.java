/*
 * Binds the recording-list screen layout, rooted in a LinearLayout, to typed fields. The inflate
 * overloads create the tree from R.layout.activity_reconding and pass it to bind. bind resolves
 * five child views by ID in field order and throws with the first missing field's name, so a
 * binding exists only when all five are present.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityRecondingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoRecord;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The same R.id.rl_empty_layout is bound as a RelativeLayout in ActivityMusicAddBinding. Here
   * the lookup result is cast to LinearLayout, so another view type under this ID in
   * activity_reconding throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rlEmptyLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFinish;

  private ActivityRecondingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoRecord,
      @NonNull RecyclerView recycler, @NonNull LinearLayout rlEmptyLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivNoRecord = ivNoRecord;
    this.recycler = recycler;
    this.rlEmptyLayout = rlEmptyLayout;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecondingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecondingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the view is added to parent by hand, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reconding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecondingBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Breaking out of this block skips the constructor and lands on the throw, with missingId
    // naming the view whose lookup just returned null.
    missingId: {
      missingId = "ivNoRecord";
      ImageView ivNoRecord = rootView.findViewById(R.id.iv_no_record);
      if (ivNoRecord == null) {
        break missingId;
      }

      missingId = "recycler";
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      missingId = "rlEmptyLayout";
      LinearLayout rlEmptyLayout = rootView.findViewById(R.id.rl_empty_layout);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvFinish";
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind receives a view of
      // another type.
      return new ActivityRecondingBinding((LinearLayout) rootView, ivNoRecord, recycler,
          rlEmptyLayout, toolbar, tvFinish);
    }
    // For example, a root lacking R.id.tv_finish passes the first four lookups and then fails with
    // "Missing required view with ID: tvFinish".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
