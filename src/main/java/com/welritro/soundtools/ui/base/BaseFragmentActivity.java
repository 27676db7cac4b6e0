package com.welritro.soundtools.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of activities that host fragments; the fragment manager and the support action bar come
 * from AppCompatActivity.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
}
