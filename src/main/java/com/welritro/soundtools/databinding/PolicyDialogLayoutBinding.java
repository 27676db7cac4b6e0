/*
 * Binds the policy_dialog_layout resource, whose root is a RelativeLayout, to a holder with a
 * LinearLayout, an image and four text views. You can inflate the layout through either inflate
 * method, which both end in bind, or call bind directly on an already inflated root. bind finds
 * each view by ID and returns the holder only if all six exist; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PolicyDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPermission;

  private PolicyDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView icon, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. The explicit addView below attaches it only on request, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order content, icon, tvAgree, tvContent, tvDisagree, tvPermission.
    // missingId is overwritten before each one, so a break leaves it naming the view that failed;
    // with content and icon found but tv_agree absent, the message ends in tvAgree.
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDisagree";
      TextView tvDisagree = rootView.findViewById(R.id.tv_disagree);
      if (tvDisagree == null) {
        break missingId;
      }

      missingId = "tvPermission";
      TextView tvPermission = rootView.findViewById(R.id.tv_permission);
      if (tvPermission == null) {
        break missingId;
      }

      return new PolicyDialogLayoutBinding((RelativeLayout) rootView, content, icon, tvAgree,
          tvContent, tvDisagree, tvPermission);
    }
    // Reached only by a break from the block above; a successful pass returns before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
