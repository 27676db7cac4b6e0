/*
 * Holds typed references to the views of policy_disagree_dialog_layout. The inflate methods create
 * that layout from its resource and pass the root to bind. bind finds a LinearLayout and three
 * text views by ID and keeps them together with the RelativeLayout root. Once built, the holder's
 * fields do not change.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PolicyDisagreeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  /**
   * Only bind calls this, and only after all four lookups returned non-null views.
   */
  private PolicyDisagreeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView content1, @NonNull TextView tvAgree,
      @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.content = content;
    this.content1 = content1;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDisagreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDisagreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated root itself rather than the
    // parent. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.policy_disagree_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDisagreeDialogLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name before its findViewById and breaks on null. The thrown
    // message therefore names the first absent view in the order content, content1, tvAgree,
    // tvDisagree.
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "content1";
      TextView content1 = rootView.findViewById(R.id.content_1);
      if (content1 == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvDisagree";
      TextView tvDisagree = rootView.findViewById(R.id.tv_disagree);
      if (tvDisagree == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException.
      return new PolicyDisagreeDialogLayoutBinding((RelativeLayout) rootView, content, content1,
          tvAgree, tvDisagree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
