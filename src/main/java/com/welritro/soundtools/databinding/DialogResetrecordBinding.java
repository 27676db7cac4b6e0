/*
 * Holds typed, final references to four child views of a RelativeLayout root: a button row, a
 * message TextView and the yes and no Buttons. The holder is built once, from either a freshly
 * inflated tree or an existing one. Inflation always goes through bind, which checks the four IDs
 * in order. bind either returns the holder or throws, naming the first ID that is absent.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class DialogResetrecordBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llBtnLayout;

    public final Button no;

    public final TextView tvMessage;

    public final Button yes;

    private DialogResetrecordBinding(RelativeLayout rootView, LinearLayout llBtnLayout,
            Button no, TextView tvMessage, Button yes) {
        this.rootView = rootView;
        this.llBtnLayout = llBtnLayout;
        this.no = no;
        this.tvMessage = tvMessage;
        this.yes = yes;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogResetrecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogResetrecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false, so the inflater only uses parent for layout params. Attaching
        // happens afterwards and needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_resetrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogResetrecordBinding bind(View rootView) {
        final String missingId;
        // findViewById searches rootView and its descendants. A null rootView throws
        // NullPointerException here, before any ID is checked.
        final LinearLayout llBtnLayout = rootView.findViewById(R.id.ll_btn_layout);
        if (llBtnLayout != null) {
            final Button no = rootView.findViewById(R.id.no);
            if (no != null) {
                final TextView tvMessage = rootView.findViewById(R.id.tv_message);
                if (tvMessage != null) {
                    final Button yes = rootView.findViewById(R.id.yes);
                    if (yes != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new DialogResetrecordBinding((RelativeLayout) rootView, llBtnLayout, no, tvMessage, yes);
                    }
                    missingId = "yes";
                } else {
                    missingId = "tvMessage";
                }
            } else {
                missingId = "no";
            }
        } else {
            missingId = "llBtnLayout";
        }
        // If tvMessage is missing, lookup stops there and the message is Missing required view
        // with ID: tvMessage, even if yes is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
