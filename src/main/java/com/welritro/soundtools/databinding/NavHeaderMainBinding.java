/*
 * Binds the nav_header_main layout: a FrameLayout root containing a RelativeLayout, an image, and
 * app-name and app-version texts. The three-argument inflate inflates the layout, attaches it when
 * asked and defers to bind. bind resolves the four children in order, and the resulting instance
 * guarantees that every public field is non-null.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout drawerHeadBg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvAppversion;

  private NavHeaderMainBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout drawerHeadBg, @NonNull ImageView imageView,
      @NonNull TextView tvAppname, @NonNull TextView tvAppversion) {
    this.rootView = rootView;
    this.drawerHeadBg = drawerHeadBg;
    this.imageView = imageView;
    this.tvAppname = tvAppname;
    this.tvAppversion = tvAppversion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind always receives the header
    // root itself.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    String missingId;
    // A null from any lookup jumps past the return to the throw, with missingId holding that
    // lookup's field name; a missing tv_appversion, for example, gives "Missing required view with
    // ID: tvAppversion".
    missingId: {
      missingId = "drawerHeadBg";
      RelativeLayout drawerHeadBg = rootView.findViewById(R.id.drawer_head_bg);
      if (drawerHeadBg == null) {
        break missingId;
      }

      missingId = "imageView";
      // This ID is camel-case in the layout, unlike the snake_case IDs around it, and the field
      // name matches it directly.
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "tvAppname";
      TextView tvAppname = rootView.findViewById(R.id.tv_appname);
      if (tvAppname == null) {
        break missingId;
      }

      missingId = "tvAppversion";
      TextView tvAppversion = rootView.findViewById(R.id.tv_appversion);
      if (tvAppversion == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((FrameLayout) rootView, drawerHeadBg, imageView, tvAppname,
          tvAppversion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
