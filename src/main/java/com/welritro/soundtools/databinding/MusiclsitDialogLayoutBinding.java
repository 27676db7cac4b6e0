/*
 * Holds the views of the musiclsit_dialog_layout layout: a LinearLayout root, a close Button and a
 * RecyclerView. Both inflate overloads funnel into bind, which requires btn_close and then
 * recycer_view, in that order, before constructing the holder.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class MusiclsitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView recycerView;

  private MusiclsitDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull RecyclerView recycerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recycerView = recycerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusiclsitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned without LayoutParams derived from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusiclsitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.musiclsit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusiclsitDialogLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the field name, not the XML ID, so a missing recycer_view is reported as
    // recycerView.
    missingId: {
      missingId = "btnClose";
      Button btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "recycerView";
      RecyclerView recycerView = rootView.findViewById(R.id.recycer_view);
      if (recycerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new MusiclsitDialogLayoutBinding((LinearLayout) rootView, btnClose, recycerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
