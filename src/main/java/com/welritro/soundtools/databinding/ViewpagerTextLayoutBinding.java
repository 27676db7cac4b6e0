/*
 * Typed holder for the viewpager_text_layout resource: a ScrollView root holding one description
 * TextView. Both inflate overloads route into bind. bind finds tv_desc and throws a
 * NullPointerException naming tvDesc if it is absent; otherwise it casts the root and builds the
 * holder.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ViewpagerTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDesc;

  private ViewpagerTextLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so the parent only supplies layout params.
    // The add comes next, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.viewpager_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTextLayoutBinding bind(@NonNull View rootView) {

    // The search covers the whole tree under rootView, including rootView itself.
    TextView tvDesc = rootView.findViewById(R.id.tv_desc);
    if (tvDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDesc"));
    }

    // The cast requires the layout root to be a ScrollView.
    return new ViewpagerTextLayoutBinding((ScrollView) rootView, tvDesc);
  }
}
