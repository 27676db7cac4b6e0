/*
 * Wraps the toast_layout resource, whose root is itself a TextView, in a typed holder. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the text view by ID and
 * throws a NullPointerException naming it if it is absent. findViewById also checks the view it is
 * called on, so text may be the root itself.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ToastLayoutBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here. The one-argument inflate always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {

    TextView text = rootView.findViewById(R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text"));
    }

    // The cast requires the layout root to be a TextView; any other root type fails with
    // ClassCastException.
    return new ToastLayoutBinding((TextView) rootView, text);
  }
}
