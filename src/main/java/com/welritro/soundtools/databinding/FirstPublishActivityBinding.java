/*
 * Wraps a layout whose only referenced view is its ConstraintLayout root, so there are no child
 * lookups; bind just checks for null and casts.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class FirstPublishActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FirstPublishActivityBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FirstPublishActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FirstPublishActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is built with parent's layout params but is attached only when attachToParent
        // is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.first_publish_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FirstPublishActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FirstPublishActivityBinding((ConstraintLayout) rootView);
    }
}
