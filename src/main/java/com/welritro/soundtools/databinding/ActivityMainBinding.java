/*
 * Binds the main screen: a FrameLayout root containing a DrawerLayout, a navigation ListView and a
 * FrameLayout content area. inflate creates the tree and bind looks up the three views, returning
 * a binding only when all are found.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView listNavigation;

  @NonNull
  public final FrameLayout viewMain;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView listNavigation, @NonNull FrameLayout viewMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.listNavigation = listNavigation;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // findViewById searches the whole subtree, so the list and content area are found wherever
    // they sit under the root. The name set before each lookup is the one reported if that lookup
    // returns null.
    missingId: {
      id = R.id.drawer_layout;
      missingView = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.list_navigation;
      missingView = "listNavigation";
      ListView listNavigation = rootView.findViewById(id);
      if (listNavigation == null) {
        break missingId;
      }

      id = R.id.view_main;
      missingView = "viewMain";
      FrameLayout viewMain = rootView.findViewById(id);
      if (viewMain == null) {
        break missingId;
      }

      // Unlike the other screens, this root is cast to FrameLayout, so the layout's root must be
      // one.
      return new ActivityMainBinding((FrameLayout) rootView, drawerLayout, listNavigation, viewMain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
