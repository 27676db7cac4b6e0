/*
 * Binds the alert_dialog_layout layout, rooted in a RelativeLayout, to its Button and message
 * TextView. The inflate overloads build the tree and pass it to bind, which finds both children by
 * ID and throws naming the first one it cannot find.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView tvMessage;

  private AlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run confirm first, so when both views are missing the error names confirm.
    missingId: {
      missingId = "confirm";
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new AlertDialogLayoutBinding((RelativeLayout) rootView, confirm, tvMessage);
    }
    // A root lacking R.id.tv_message yields "Missing required view with ID: tvMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
