/*
 * Binds the coffee_with_ad_dialog layout, rooted in a FrameLayout, to three TextViews and one
 * plain View. inflate creates the tree and passes it to bind, which resolves the four children by
 * ID in field order. The first lookup that returns null stops the search and becomes the name in
 * the thrown exception.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class CoffeeWithAdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRestart;

  /**
   * Typed as plain View, so any view type under R.id.view_divide satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewDivide;

  private CoffeeWithAdDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvEnd, @NonNull TextView tvRestart, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvRestart = tvRestart;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeWithAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeWithAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only on request, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.coffee_with_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeWithAdDialogBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup stores its field name in missingId first, so a break carries the right name to
    // the throw and skips the remaining lookups.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvEnd";
      TextView tvEnd = rootView.findViewById(R.id.tv_end);
      if (tvEnd == null) {
        break missingId;
      }

      missingId = "tvRestart";
      TextView tvRestart = rootView.findViewById(R.id.tv_restart);
      if (tvRestart == null) {
        break missingId;
      }

      missingId = "viewDivide";
      View viewDivide = rootView.findViewById(R.id.view_divide);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new CoffeeWithAdDialogBinding((FrameLayout) rootView, tvContent, tvEnd, tvRestart,
          viewDivide);
    }
    // For example, with tv_restart absent the message is "Missing required view with ID:
    // tvRestart".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
