/*
 * Gives typed, final references to twelve child views of a RelativeLayout root. These include the
 * custom CleanSwitchButton and DustView widgets, a ProgressBar, and several text, image and
 * container views. Both inflate overloads end in bind, which resolves the IDs one by one in a
 * fixed order and builds the holder only when every lookup succeeds. If a layout edit removes any
 * of these IDs, or changes the root away from RelativeLayout, bind throws an exception instead of
 * leaving a null field to fail later.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.CleanSwitchButton;
import com.welritro.soundtools.ui.view.DustView;

public final class FragmentClearBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnClean;

    public final CleanSwitchButton cleanSwitchBtn;

    public final ImageView dustImg;

    public final DustView dustview;

    public final FrameLayout flProgressLayout;

    public final FrameLayout frameAddInsert;

    public final ImageView ivCleanMachine;

    public final ImageView ivIconQuestion;

    public final LinearLayout llTipsLayout;

    public final ProgressBar pbClean;

    public final TextView tvCleaning;

    public final TextView tvRatio;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null.
     */
    private FragmentClearBinding(RelativeLayout rootView, Button btnClean,
            CleanSwitchButton cleanSwitchBtn, ImageView dustImg, DustView dustview,
            FrameLayout flProgressLayout, FrameLayout frameAddInsert, ImageView ivCleanMachine,
            ImageView ivIconQuestion, LinearLayout llTipsLayout, ProgressBar pbClean,
            TextView tvCleaning, TextView tvRatio) {
        this.rootView = rootView;
        this.btnClean = btnClean;
        this.cleanSwitchBtn = cleanSwitchBtn;
        this.dustImg = dustImg;
        this.dustview = dustview;
        this.flProgressLayout = flProgressLayout;
        this.frameAddInsert = frameAddInsert;
        this.ivCleanMachine = ivCleanMachine;
        this.ivIconQuestion = ivIconQuestion;
        this.llTipsLayout = llTipsLayout;
        this.pbClean = pbClean;
        this.tvCleaning = tvCleaning;
        this.tvRatio = tvRatio;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated detached and without container layout
     * params.
     */
    public static FragmentClearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClearBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, whatever the argument. Attaching is done separately below,
        // so bind still receives the layout's own root view and not parent.
        final View root = inflater.inflate(R.layout.fragment_clear, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClearBinding bind(View rootView) {
        final String missingId;
        // Lookups run in alphabetical field order and stop at the first null. Each view that is
        // found is kept in a final local and passed to the constructor.
        final Button btnClean = rootView.findViewById(R.id.btn_clean);
        if (btnClean != null) {
            // The generic findViewById casts to the declared type at assignment. If
            // clean_switch_btn were some other view class, this line would throw
            // ClassCastException instead of reporting a missing ID.
            final CleanSwitchButton cleanSwitchBtn = rootView.findViewById(R.id.clean_switch_btn);
            if (cleanSwitchBtn != null) {
                final ImageView dustImg = rootView.findViewById(R.id.dust_img);
                if (dustImg != null) {
                    final DustView dustview = rootView.findViewById(R.id.dustview);
                    if (dustview != null) {
                        final FrameLayout flProgressLayout = rootView.findViewById(R.id.fl_progress_layout);
                        if (flProgressLayout != null) {
                            final FrameLayout frameAddInsert = rootView.findViewById(R.id.frame_add_insert);
                            if (frameAddInsert != null) {
                                final ImageView ivCleanMachine = rootView.findViewById(R.id.iv_clean_machine);
                                if (ivCleanMachine != null) {
                                    final ImageView ivIconQuestion = rootView.findViewById(R.id.iv_icon_question);
                                    if (ivIconQuestion != null) {
                                        final LinearLayout llTipsLayout = rootView.findViewById(R.id.ll_tips_layout);
                                        if (llTipsLayout != null) {
                                            final ProgressBar pbClean = rootView.findViewById(R.id.pb_clean);
                                            if (pbClean != null) {
                                                final TextView tvCleaning = rootView.findViewById(R.id.tv_cleaning);
                                                if (tvCleaning != null) {
                                                    final TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
                                                    if (tvRatio != null) {
                                                        // rootView is cast here, so a root that is not a
                                                        // RelativeLayout throws ClassCastException even
                                                        // after all twelve children are found.
                                                        return new FragmentClearBinding((RelativeLayout) rootView, btnClean, cleanSwitchBtn, dustImg, dustview, flProgressLayout, frameAddInsert, ivCleanMachine, ivIconQuestion, llTipsLayout, pbClean, tvCleaning, tvRatio);
                                                    }
                                                    missingId = "tvRatio";
                                                } else {
                                                    missingId = "tvCleaning";
                                                }
                                            } else {
                                                missingId = "pbClean";
                                            }
                                        } else {
                                            missingId = "llTipsLayout";
                                        }
                                    } else {
                                        missingId = "ivIconQuestion";
                                    }
                                } else {
                                    missingId = "ivCleanMachine";
                                }
                            } else {
                                missingId = "frameAddInsert";
                            }
                        } else {
                            missingId = "flProgressLayout";
                        }
                    } else {
                        missingId = "dustview";
                    }
                } else {
                    missingId = "dustImg";
                }
            } else {
                missingId = "cleanSwitchBtn";
            }
        } else {
            missingId = "btnClean";
        }
        // missingId holds the Java field name, not the resource ID name. For example, an absent
        // R.id.pb_clean gives Missing required view with ID: pbClean.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
