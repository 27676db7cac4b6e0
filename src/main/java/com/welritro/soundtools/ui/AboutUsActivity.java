/*
 * Shows the about screen's fixed layout with no logic of its own; actionStart opens it from
 * another activity with a plain explicit Intent.
 */
package com.welritro.soundtools.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.base.BaseActivity;

/**
 * About screen; shows the activity_about_us layout.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Takes an Activity rather than any Context, so the start needs no new-task flag.
     */
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
