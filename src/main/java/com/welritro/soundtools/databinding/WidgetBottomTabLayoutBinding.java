/*
 * Typed holder for widget_bottom_tab_layout, a ConstraintLayout root with fifteen required
 * children: five ImageViews, five TextViews and five LinearLayouts, each group numbered 0 to 4.
 * inflate creates the tree, optionally adds it to a parent, then passes it to bind. bind looks up
 * every child by ID and constructs the holder only when all fifteen exist. After a successful
 * bind, no public field is null, so callers can use them without checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class WidgetBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * image0 to image4 hold the ImageViews found under IDs image_0 to image_4.
   */
  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * tv0 to tv4 hold the TextViews found under IDs tv_0 to tv_4.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * view0 to view4 hold the LinearLayouts found under IDs view_0 to view_4.
   */
  @NonNull
  public final LinearLayout view0;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Private, so instances come only from bind, after every child has been found. The arguments
   * must stay in the same order as the call in bind. Fifteen children share three types, so
   * swapping two of the same type would still compile and silently mix up tabs.
   */
  private WidgetBottomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image0, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull LinearLayout view0, @NonNull LinearLayout view1, @NonNull LinearLayout view2,
      @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the next step.
    View root = inflater.inflate(R.layout.widget_bottom_tab_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here; the one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomTabLayoutBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Lookups run in field order: all images, then all texts, then all containers. If several are
    // missing, only the first in that order is reported. For example, with both image_3 and tv_1
    // absent the message names image3, and tv_1 is never looked up.
    missing: {
      missingId = "image0";
      ImageView image0 = rootView.findViewById(R.id.image_0);
      if (image0 == null) {
        break missing;
      }

      missingId = "image1";
      ImageView image1 = rootView.findViewById(R.id.image_1);
      if (image1 == null) {
        break missing;
      }

      missingId = "image2";
      ImageView image2 = rootView.findViewById(R.id.image_2);
      if (image2 == null) {
        break missing;
      }

      missingId = "image3";
      ImageView image3 = rootView.findViewById(R.id.image_3);
      if (image3 == null) {
        break missing;
      }

      missingId = "image4";
      ImageView image4 = rootView.findViewById(R.id.image_4);
      if (image4 == null) {
        break missing;
      }

      missingId = "tv0";
      TextView tv0 = rootView.findViewById(R.id.tv_0);
      if (tv0 == null) {
        break missing;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missing;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missing;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missing;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv_4);
      if (tv4 == null) {
        break missing;
      }

      missingId = "view0";
      LinearLayout view0 = rootView.findViewById(R.id.view_0);
      if (view0 == null) {
        break missing;
      }

      missingId = "view1";
      LinearLayout view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missing;
      }

      missingId = "view2";
      LinearLayout view2 = rootView.findViewById(R.id.view_2);
      if (view2 == null) {
        break missing;
      }

      missingId = "view3";
      LinearLayout view3 = rootView.findViewById(R.id.view_3);
      if (view3 == null) {
        break missing;
      }

      missingId = "view4";
      LinearLayout view4 = rootView.findViewById(R.id.view_4);
      if (view4 == null) {
        break missing;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires a ConstraintLayout
      // root, and the arguments mirror the constructor's order.
      return new WidgetBottomTabLayoutBinding((ConstraintLayout) rootView, image0, image1, image2,
          image3, image4, tv0, tv1, tv2, tv3, tv4, view0, view1, view2, view3, view4);
    }
    // Reached only through a break, so missingId always holds the field name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
