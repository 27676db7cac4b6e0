/*
 * Holds typed references for the pause_dialog_layout layout: a RelativeLayout root with a confirm
 * Button, a message text and a time text. Callers obtain an instance only from bind, either
 * directly on an existing view or through the inflate overloads, which inflate, optionally attach
 * to parent, and then bind.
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

public final class PauseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private PauseDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent;
    // attachment happens just below.
    View root = inflater.inflate(R.layout.pause_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDialogLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Children are checked in the order confirm, tv_message, tv_time; the first absent one ends
    // the search and is named in the exception.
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

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be the RelativeLayout root, not a child or a wrapper.
      return new PauseDialogLayoutBinding((RelativeLayout) rootView, confirm, tvMessage, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
