/*
 * Holds typed references to the views of the fragment_earphone layout, so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and passes its
 * top view to bind. bind finds each child by id and throws a NullPointerException naming the first
 * one that is absent. Only when every lookup succeeds does it call the private constructor, so
 * every field of a returned instance is set. The top view must be a ConstraintLayout, because bind
 * casts it to that type. An instance keeps no state beyond these final references and adds no
 * behaviour to the views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.MarqueeTextView;

public final class FragmentEarphoneBinding implements ViewBinding {
  /**
   * The top view of the layout is kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once from bind's lookups, so none is null on a
   * returned instance. Field names are the layout ids in camel case, e.g. audio_seek_parent_layout
   * becomes audioSeekParentLayout and iv_left_right_1 becomes ivLeftRight1.
   */
  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final VerticalSeekBar audioSeek;

  @NonNull
  public final VerticalSeekBarWrapper audioSeekParentLayout;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final FrameLayout frameAddInsert;

  /**
   * The three guidelines are bound like any other child even though ConstraintLayout uses them
   * only as positioning aids. Removing one from the layout therefore makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivHeadset;

  @NonNull
  public final ImageView ivIconNotice;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivIconQuestion;

  @NonNull
  public final ImageView ivIconRecord;

  @NonNull
  public final ImageView ivIconStop;

  @NonNull
  public final ImageView ivIconVoice;

  @NonNull
  public final ImageView ivLeftRight1;

  @NonNull
  public final ImageView ivLeftRight2;

  @NonNull
  public final ImageView ivLeftSound1;

  @NonNull
  public final ImageView ivLeftSound2;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCurrentModeExplanation;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuringTime;

  /**
   * This field is typed as the app's MarqueeTextView, so the tv_music_name lookup in bind fails
   * with a ClassCastException if the layout holds a plain TextView under that id.
   */
  @NonNull
  public final MarqueeTextView tvMusicName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVoiceValue;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument against null; it only stores the references.
   */
  private FragmentEarphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar audioProgress, @NonNull VerticalSeekBar audioSeek,
      @NonNull VerticalSeekBarWrapper audioSeekParentLayout, @NonNull Button btnSetting,
      @NonNull FrameLayout frameAddInsert, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull Guideline guideline7, @NonNull ImageView ivHeadset,
      @NonNull ImageView ivIconNotice, @NonNull ImageView ivIconPlay,
      @NonNull ImageView ivIconQuestion, @NonNull ImageView ivIconRecord,
      @NonNull ImageView ivIconStop, @NonNull ImageView ivIconVoice,
      @NonNull ImageView ivLeftRight1, @NonNull ImageView ivLeftRight2,
      @NonNull ImageView ivLeftSound1, @NonNull ImageView ivLeftSound2, @NonNull ImageView ivSound,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvCurrentModeExplanation,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuringTime,
      @NonNull MarqueeTextView tvMusicName, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVoiceValue) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.audioSeek = audioSeek;
    this.audioSeekParentLayout = audioSeekParentLayout;
    this.btnSetting = btnSetting;
    this.frameAddInsert = frameAddInsert;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline7 = guideline7;
    this.ivHeadset = ivHeadset;
    this.ivIconNotice = ivIconNotice;
    this.ivIconPlay = ivIconPlay;
    this.ivIconQuestion = ivIconQuestion;
    this.ivIconRecord = ivIconRecord;
    this.ivIconStop = ivIconStop;
    this.ivIconVoice = ivIconVoice;
    this.ivLeftRight1 = ivLeftRight1;
    this.ivLeftRight2 = ivLeftRight2;
    this.ivLeftSound1 = ivLeftSound1;
    this.ivLeftSound2 = ivLeftSound2;
    this.ivSound = ivSound;
    this.linearLayout = linearLayout;
    this.tvCurrentModeExplanation = tvCurrentModeExplanation;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuringTime = tvDuringTime;
    this.tvMusicName = tvMusicName;
    this.tvTotalTime = tvTotalTime;
    this.tvVoiceValue = tvVoiceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. Attaching
    // is done by hand below so that root stays the inflated view, not the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_earphone, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the @Nullable holds only for false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarphoneBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    // This is assigned just before each break, so it always has a value when control reaches the
    // throw below. The labelled block lets every lookup share that one throw.
    String missingName;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported. For example, with both btn_setting and tv_voice_value absent the message
      // names btnSetting.
      id = R.id.audio_progress;
      ProgressBar audioProgress = rootView.findViewById(id);
      if (audioProgress == null) {
        missingName = "audioProgress";
        break missingId;
      }

      id = R.id.audio_seek;
      VerticalSeekBar audioSeek = rootView.findViewById(id);
      if (audioSeek == null) {
        missingName = "audioSeek";
        break missingId;
      }

      id = R.id.audio_seek_parent_layout;
      VerticalSeekBarWrapper audioSeekParentLayout = rootView.findViewById(id);
      if (audioSeekParentLayout == null) {
        missingName = "audioSeekParentLayout";
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        missingName = "btnSetting";
        break missingId;
      }

      id = R.id.frame_add_insert;
      FrameLayout frameAddInsert = rootView.findViewById(id);
      if (frameAddInsert == null) {
        missingName = "frameAddInsert";
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        missingName = "guideline2";
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        missingName = "guideline4";
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        missingName = "guideline7";
        break missingId;
      }

      id = R.id.iv_headset;
      ImageView ivHeadset = rootView.findViewById(id);
      if (ivHeadset == null) {
        missingName = "ivHeadset";
        break missingId;
      }

      id = R.id.iv_icon_notice;
      ImageView ivIconNotice = rootView.findViewById(id);
      if (ivIconNotice == null) {
        missingName = "ivIconNotice";
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = rootView.findViewById(id);
      if (ivIconPlay == null) {
        missingName = "ivIconPlay";
        break missingId;
      }

      id = R.id.iv_icon_question;
      ImageView ivIconQuestion = rootView.findViewById(id);
      if (ivIconQuestion == null) {
        missingName = "ivIconQuestion";
        break missingId;
      }

      id = R.id.iv_icon_record;
      ImageView ivIconRecord = rootView.findViewById(id);
      if (ivIconRecord == null) {
        missingName = "ivIconRecord";
        break missingId;
      }

      id = R.id.iv_icon_stop;
      ImageView ivIconStop = rootView.findViewById(id);
      if (ivIconStop == null) {
        missingName = "ivIconStop";
        break missingId;
      }

      id = R.id.iv_icon_voice;
      ImageView ivIconVoice = rootView.findViewById(id);
      if (ivIconVoice == null) {
        missingName = "ivIconVoice";
        break missingId;
      }

      id = R.id.iv_left_right_1;
      ImageView ivLeftRight1 = rootView.findViewById(id);
      if (ivLeftRight1 == null) {
        missingName = "ivLeftRight1";
        break missingId;
      }

      id = R.id.iv_left_right_2;
      ImageView ivLeftRight2 = rootView.findViewById(id);
      if (ivLeftRight2 == null) {
        missingName = "ivLeftRight2";
        break missingId;
      }

      id = R.id.iv_left_sound_1;
      ImageView ivLeftSound1 = rootView.findViewById(id);
      if (ivLeftSound1 == null) {
        missingName = "ivLeftSound1";
        break missingId;
      }

      id = R.id.iv_left_sound_2;
      ImageView ivLeftSound2 = rootView.findViewById(id);
      if (ivLeftSound2 == null) {
        missingName = "ivLeftSound2";
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        missingName = "ivSound";
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        missingName = "linearLayout";
        break missingId;
      }

      id = R.id.tv_current_mode_explanation;
      TextView tvCurrentModeExplanation = rootView.findViewById(id);
      if (tvCurrentModeExplanation == null) {
        missingName = "tvCurrentModeExplanation";
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        missingName = "tvCurrentTime";
        break missingId;
      }

      id = R.id.tv_during_time;
      TextView tvDuringTime = rootView.findViewById(id);
      if (tvDuringTime == null) {
        missingName = "tvDuringTime";
        break missingId;
      }

      id = R.id.tv_music_name;
      MarqueeTextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        missingName = "tvMusicName";
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        missingName = "tvTotalTime";
        break missingId;
      }

      id = R.id.tv_voice_value;
      TextView tvVoiceValue = rootView.findViewById(id);
      if (tvVoiceValue == null) {
        missingName = "tvVoiceValue";
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast to ConstraintLayout happens here, so a
      // wrong top-level type surfaces as a ClassCastException only once every child has been
      // found.
      return new FragmentEarphoneBinding((ConstraintLayout) rootView, audioProgress, audioSeek,
          audioSeekParentLayout, btnSetting, frameAddInsert, guideline2, guideline4, guideline7,
          ivHeadset, ivIconNotice, ivIconPlay, ivIconQuestion, ivIconRecord, ivIconStop,
          ivIconVoice, ivLeftRight1, ivLeftRight2, ivLeftSound1, ivLeftSound2, ivSound, linearLayout,
          tvCurrentModeExplanation, tvCurrentTime, tvDuringTime, tvMusicName, tvTotalTime,
          tvVoiceValue);
    }
    // The message carries the field name, not the numeric id or the resource name, e.g. "Missing
    // required view with ID: ivSound".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
