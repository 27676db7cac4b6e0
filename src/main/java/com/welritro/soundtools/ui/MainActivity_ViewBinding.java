/*
 * Binds eight view fields of a MainActivity to views found under a root view, and sets them back
 * to null on unbind so the activity no longer holds them. The one-argument constructor searches
 * the activity's window; the other takes any root view. Each binding can be unbound once.
 */
package com.welritro.soundtools.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.soundtools.R;

/**
 * Looks up MainActivity's view fields by id, and clears them again on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top view, so every id in the activity's content is found
    // under it; the content must already be set, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mAddFloat = Utils.findRequiredViewAsType(source, R.id.frame_add_home_float, "field 'mAddFloat'", FrameLayout.class);
    target.mAddBanner = Utils.findRequiredViewAsType(source, R.id.frame_add_home_banner, "field 'mAddBanner'", FrameLayout.class);
    target.mAddInsert = Utils.findRequiredViewAsType(source, R.id.frame_add_home_insert, "field 'mAddInsert'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationList = Utils.findRequiredViewAsType(source, R.id.list_navigation, "field 'mNavigationList'", ListView.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'mMainView'", FrameLayout.class);
    target.mImgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'mImgCloseAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddFloat = null;
    target.mAddBanner = null;
    target.mAddInsert = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationList = null;
    target.mMainView = null;
    target.mImgCloseAd = null;
  }
}
