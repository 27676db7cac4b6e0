/*
 * Gives typed, final references to six child views of a RelativeLayout root: an ImageView, a
 * LinearLayout, two TextViews and the yes and no Buttons. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by ID in a fixed order and creates the
 * holder only when all six are found; otherwise it throws, naming the first one it could not find.
 * getRoot returns the same root that bind received.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class DeleteMusicDialogLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivQuestion;

    public final LinearLayout llBtnLayout;

    public final Button no;

    public final TextView tvMessage;

    public final TextView tvTitle;

    public final Button yes;

    private DeleteMusicDialogLayoutBinding(RelativeLayout rootView, ImageView ivQuestion,
            LinearLayout llBtnLayout, Button no, TextView tvMessage, TextView tvTitle, Button yes) {
        this.rootView = rootView;
        this.ivQuestion = ivQuestion;
        this.llBtnLayout = llBtnLayout;
        this.no = no;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.yes = yes;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static DeleteMusicDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeleteMusicDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attach is
        // always false here and attaching is done by hand below, so attachToParent true with a
        // null parent throws at addView.
        final View root = inflater.inflate(R.layout.delete_music_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeleteMusicDialogLayoutBinding bind(View rootView) {
        final String missingId;
        final ImageView ivQuestion = rootView.findViewById(R.id.iv_question);
        if (ivQuestion != null) {
            final LinearLayout llBtnLayout = rootView.findViewById(R.id.ll_btn_layout);
            if (llBtnLayout != null) {
                final Button no = rootView.findViewById(R.id.no);
                if (no != null) {
                    final TextView tvMessage = rootView.findViewById(R.id.tv_message);
                    if (tvMessage != null) {
                        final TextView tvTitle = rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            final Button yes = rootView.findViewById(R.id.yes);
                            if (yes != null) {
                                // The cast expects the layout root to be a RelativeLayout; any
                                // other root type throws ClassCastException here, even after all
                                // six children are found.
                                return new DeleteMusicDialogLayoutBinding((RelativeLayout) rootView, ivQuestion, llBtnLayout, no, tvMessage, tvTitle, yes);
                            }
                            missingId = "yes";
                        } else {
                            missingId = "tvTitle";
                        }
                    } else {
                        missingId = "tvMessage";
                    }
                } else {
                    missingId = "no";
                }
            } else {
                missingId = "llBtnLayout";
            }
        } else {
            missingId = "ivQuestion";
        }
        // Only the first absent ID in lookup order is reported. For example, with both no and yes
        // missing, the message reads Missing required view with ID: no.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
