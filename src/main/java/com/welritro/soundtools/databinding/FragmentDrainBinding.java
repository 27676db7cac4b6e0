/*
 * Collects final, typed references to fifteen child views of a RelativeLayout root. Among them are
 * a SeekBar, a Button, a ProgressBar, two WaveView instances and the custom BubbleAnimView and
 * SwitchButton widgets. Callers either inflate the layout, which always hands the new root to
 * bind, or call bind on an existing tree. bind resolves each ID in order and builds the holder
 * only when all fifteen are present; otherwise it throws a NullPointerException naming the first
 * absent field. The fields never change after construction, so a rebuilt view tree needs a new
 * bind call.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.BubbleAnimView;
import com.welritro.soundtools.ui.view.SwitchButton;
import com.welritro.soundtools.ui.view.WaveView;

public final class FragmentDrainBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final SeekBar audioSeek;

    public final Button btnPlay;

    public final FrameLayout flProgressLayout;

    /**
     * Typed as RelativeLayout, unlike flProgressLayout. The view with ID fl_water_layout must
     * therefore be a RelativeLayout, or the assignment in bind throws ClassCastException.
     */
    public final RelativeLayout flWaterLayout;

    public final FrameLayout frameAddInsert;

    public final ImageView ivIconQuestion;

    /**
     * Typed as the custom BubbleAnimView, so the view under iv_water_down must be that class or a
     * subclass for bind to succeed.
     */
    public final BubbleAnimView ivWaterDown;

    public final ProgressBar pbClean;

    public final RelativeLayout rlTextlayout;

    public final SwitchButton switchButton;

    public final TextView tvAudiotext;

    public final TextView tvDrainDesc;

    public final TextView tvRatio;

    /**
     * waveleft and waveright share the WaveView type but use separate IDs, and bind checks each
     * one on its own.
     */
    public final WaveView waveleft;

    public final WaveView waveright;

    /**
     * Private; the only caller is bind, after all fifteen lookups have succeeded, so no argument
     * is null.
     */
    private FragmentDrainBinding(RelativeLayout rootView, SeekBar audioSeek, Button btnPlay,
            FrameLayout flProgressLayout, RelativeLayout flWaterLayout, FrameLayout frameAddInsert,
            ImageView ivIconQuestion, BubbleAnimView ivWaterDown, ProgressBar pbClean,
            RelativeLayout rlTextlayout, SwitchButton switchButton, TextView tvAudiotext,
            TextView tvDrainDesc, TextView tvRatio, WaveView waveleft, WaveView waveright) {
        this.rootView = rootView;
        this.audioSeek = audioSeek;
        this.btnPlay = btnPlay;
        this.flProgressLayout = flProgressLayout;
        this.flWaterLayout = flWaterLayout;
        this.frameAddInsert = frameAddInsert;
        this.ivIconQuestion = ivIconQuestion;
        this.ivWaterDown = ivWaterDown;
        this.pbClean = pbClean;
        this.rlTextlayout = rlTextlayout;
        this.switchButton = switchButton;
        this.tvAudiotext = tvAudiotext;
        this.tvDrainDesc = tvDrainDesc;
        this.tvRatio = tvRatio;
        this.waveleft = waveleft;
        this.waveright = waveright;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDrainBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root has no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentDrainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. Passing true would
        // return parent instead, which bind would then search and cast.
        final View root = inflater.inflate(R.layout.fragment_drain, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDrainBinding bind(View rootView) {
        final String missingId;
        // A null rootView throws NullPointerException on this first lookup, before any ID is named
        // in a message.
        final SeekBar audioSeek = rootView.findViewById(R.id.audio_seek);
        if (audioSeek != null) {
            final Button btnPlay = rootView.findViewById(R.id.btn_play);
            if (btnPlay != null) {
                final FrameLayout flProgressLayout = rootView.findViewById(R.id.fl_progress_layout);
                if (flProgressLayout != null) {
                    final RelativeLayout flWaterLayout = rootView.findViewById(R.id.fl_water_layout);
                    if (flWaterLayout != null) {
                        final FrameLayout frameAddInsert = rootView.findViewById(R.id.frame_add_insert);
                        if (frameAddInsert != null) {
                            final ImageView ivIconQuestion = rootView.findViewById(R.id.iv_icon_question);
                            if (ivIconQuestion != null) {
                                final BubbleAnimView ivWaterDown = rootView.findViewById(R.id.iv_water_down);
                                if (ivWaterDown != null) {
                                    final ProgressBar pbClean = rootView.findViewById(R.id.pb_clean);
                                    if (pbClean != null) {
                                        final RelativeLayout rlTextlayout = rootView.findViewById(R.id.rl_textlayout);
                                        if (rlTextlayout != null) {
                                            // switch_button must be the custom SwitchButton class,
                                            // or this assignment throws ClassCastException.
                                            final SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
                                            if (switchButton != null) {
                                                final TextView tvAudiotext = rootView.findViewById(R.id.tv_audiotext);
                                                if (tvAudiotext != null) {
                                                    final TextView tvDrainDesc = rootView.findViewById(R.id.tv_drain_desc);
                                                    if (tvDrainDesc != null) {
                                                        final TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
                                                        if (tvRatio != null) {
                                                            // waveleft is checked before waveright, so if both
                                                            // are absent only waveleft is reported.
                                                            final WaveView waveleft = rootView.findViewById(R.id.waveleft);
                                                            if (waveleft != null) {
                                                                final WaveView waveright = rootView.findViewById(R.id.waveright);
                                                                if (waveright != null) {
                                                                    // The argument order must match the constructor's
                                                                    // parameter list exactly. Several neighbouring
                                                                    // arguments share a type: three TextViews, two
                                                                    // WaveViews, two FrameLayouts and two
                                                                    // RelativeLayouts. Swapping two of them would still
                                                                    // compile but would bind the wrong views.
                                                                    return new FragmentDrainBinding((RelativeLayout) rootView, audioSeek, btnPlay, flProgressLayout, flWaterLayout, frameAddInsert, ivIconQuestion, ivWaterDown, pbClean, rlTextlayout, switchButton, tvAudiotext, tvDrainDesc, tvRatio, waveleft, waveright);
                                                                }
                                                                missingId = "waveright";
                                                            } else {
                                                                missingId = "waveleft";
                                                            }
                                                        } else {
                                                            missingId = "tvRatio";
                                                        }
                                                    } else {
                                                        missingId = "tvDrainDesc";
                                                    }
                                                } else {
                                                    missingId = "tvAudiotext";
                                                }
                                            } else {
                                                missingId = "switchButton";
                                            }
                                        } else {
                                            missingId = "rlTextlayout";
                                        }
                                    } else {
                                        missingId = "pbClean";
                                    }
                                } else {
                                    missingId = "ivWaterDown";
                                }
                            } else {
                                missingId = "ivIconQuestion";
                            }
                        } else {
                            missingId = "frameAddInsert";
                        }
                    } else {
                        missingId = "flWaterLayout";
                    }
                } else {
                    missingId = "flProgressLayout";
                }
            } else {
                missingId = "btnPlay";
            }
        } else {
            missingId = "audioSeek";
        }
        // The message carries the Java field name. For example, a layout that lacks
        // R.id.tv_drain_desc but has every earlier ID gives Missing required view with ID:
        // tvDrainDesc.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
