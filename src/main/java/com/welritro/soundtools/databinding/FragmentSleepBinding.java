/*
 * Holds typed references to the views of the fragment_sleep layout: seek bars, playback buttons,
 * decorative images, an indicator row and a ViewPager. The inflate overloads create the tree and
 * pass its top view to bind. bind looks up the 24 children in field order, stops at the first one
 * missing, and throws a NullPointerException carrying that field's name. Otherwise it casts the
 * top view to FrameLayout and hands everything to the private constructor, so a returned instance
 * has no null field.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.welritro.soundtools.R;

public final class FragmentSleepBinding implements ViewBinding {
  /**
   * The top view, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same audio_progress id is bound here as an AppCompatSeekBar, while FragmentEarphoneBinding
   * binds it as a ProgressBar. Each bind searches only its own tree, so the two types do not
   * clash, but this layout must hold a seek bar under that id or the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar audioProgress;

  @NonNull
  public final VerticalSeekBar audioSeek;

  @NonNull
  public final VerticalSeekBarWrapper audioSeekParentLayout;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final FrameLayout flAnimLayout;

  @NonNull
  public final ImageView ivIconAlarm;

  @NonNull
  public final ImageView ivIconVoice;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivRing1;

  @NonNull
  public final ImageView ivRing2;

  @NonNull
  public final ImageView ivRing3;

  @NonNull
  public final ImageView ivRing4;

  /**
   * llIndicator is bound alongside vpMusicPager; only their presence is checked here, not any link
   * between them.
   */
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVoiceValue;

  @NonNull
  public final ViewPager vpMusicPager;

  /**
   * The constructor is private, so instances come only from bind after every lookup has passed; it
   * only stores references and does no further checks.
   */
  private FragmentSleepBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar audioProgress, @NonNull VerticalSeekBar audioSeek,
      @NonNull VerticalSeekBarWrapper audioSeekParentLayout, @NonNull Button btnList,
      @NonNull Button btnMode, @NonNull Button btnNext, @NonNull Button btnPlay,
      @NonNull Button btnPre, @NonNull FrameLayout flAnimLayout, @NonNull ImageView ivIconAlarm,
      @NonNull ImageView ivIconVoice, @NonNull ImageView ivIconWork, @NonNull ImageView ivPoint1,
      @NonNull ImageView ivPoint2, @NonNull ImageView ivRing1, @NonNull ImageView ivRing2,
      @NonNull ImageView ivRing3, @NonNull ImageView ivRing4, @NonNull LinearLayout llIndicator,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvMusicName, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVoiceValue, @NonNull ViewPager vpMusicPager) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.audioSeek = audioSeek;
    this.audioSeekParentLayout = audioSeekParentLayout;
    this.btnList = btnList;
    this.btnMode = btnMode;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.flAnimLayout = flAnimLayout;
    this.ivIconAlarm = ivIconAlarm;
    this.ivIconVoice = ivIconVoice;
    this.ivIconWork = ivIconWork;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivRing1 = ivRing1;
    this.ivRing2 = ivRing2;
    this.ivRing3 = ivRing3;
    this.ivRing4 = ivRing4;
    this.llIndicator = llIndicator;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMusicName = tvMusicName;
    this.tvTotalTime = tvTotalTime;
    this.tvVoiceValue = tvVoiceValue;
    this.vpMusicPager = vpMusicPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets parent supply layout
    // params, while root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true; otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    int id;
    // Every break is preceded by an assignment here, which makes the value definite at the throw
    // after the labelled block.
    String missingName;
    missingId: {
      // The order of lookups fixes which name is reported when several views are missing. For
      // example, if both btn_next and vp_music_pager are absent, the message names btnNext because
      // it is checked first.
      id = R.id.audio_progress;
      AppCompatSeekBar audioProgress = rootView.findViewById(id);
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

      id = R.id.btn_list;
      Button btnList = rootView.findViewById(id);
      if (btnList == null) {
        missingName = "btnList";
        break missingId;
      }

      id = R.id.btn_mode;
      Button btnMode = rootView.findViewById(id);
      if (btnMode == null) {
        missingName = "btnMode";
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        missingName = "btnNext";
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        missingName = "btnPlay";
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = rootView.findViewById(id);
      if (btnPre == null) {
        missingName = "btnPre";
        break missingId;
      }

      id = R.id.fl_anim_layout;
      FrameLayout flAnimLayout = rootView.findViewById(id);
      if (flAnimLayout == null) {
        missingName = "flAnimLayout";
        break missingId;
      }

      id = R.id.iv_icon_alarm;
      ImageView ivIconAlarm = rootView.findViewById(id);
      if (ivIconAlarm == null) {
        missingName = "ivIconAlarm";
        break missingId;
      }

      id = R.id.iv_icon_voice;
      ImageView ivIconVoice = rootView.findViewById(id);
      if (ivIconVoice == null) {
        missingName = "ivIconVoice";
        break missingId;
      }

      id = R.id.iv_icon_work;
      ImageView ivIconWork = rootView.findViewById(id);
      if (ivIconWork == null) {
        missingName = "ivIconWork";
        break missingId;
      }

      id = R.id.iv_point1;
      ImageView ivPoint1 = rootView.findViewById(id);
      if (ivPoint1 == null) {
        missingName = "ivPoint1";
        break missingId;
      }

      id = R.id.iv_point2;
      ImageView ivPoint2 = rootView.findViewById(id);
      if (ivPoint2 == null) {
        missingName = "ivPoint2";
        break missingId;
      }

      id = R.id.iv_ring1;
      ImageView ivRing1 = rootView.findViewById(id);
      if (ivRing1 == null) {
        missingName = "ivRing1";
        break missingId;
      }

      id = R.id.iv_ring2;
      ImageView ivRing2 = rootView.findViewById(id);
      if (ivRing2 == null) {
        missingName = "ivRing2";
        break missingId;
      }

      id = R.id.iv_ring3;
      ImageView ivRing3 = rootView.findViewById(id);
      if (ivRing3 == null) {
        missingName = "ivRing3";
        break missingId;
      }

      id = R.id.iv_ring4;
      ImageView ivRing4 = rootView.findViewById(id);
      if (ivRing4 == null) {
        missingName = "ivRing4";
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        missingName = "llIndicator";
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        missingName = "tvCurrentTime";
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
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

      id = R.id.vp_music_pager;
      ViewPager vpMusicPager = rootView.findViewById(id);
      if (vpMusicPager == null) {
        missingName = "vpMusicPager";
        break missingId;
      }

      // Reached only if all 24 lookups succeed. The FrameLayout cast is applied here, so a top
      // view of another type fails with a ClassCastException only after the children have all been
      // found.
      return new FragmentSleepBinding((FrameLayout) rootView, audioProgress, audioSeek,
          audioSeekParentLayout, btnList, btnMode, btnNext, btnPlay, btnPre, flAnimLayout,
          ivIconAlarm, ivIconVoice, ivIconWork, ivPoint1, ivPoint2, ivRing1, ivRing2, ivRing3,
          ivRing4, llIndicator, tvCurrentTime, tvMusicName, tvTotalTime, tvVoiceValue,
          vpMusicPager);
    }
    // The text names the Java field, not the numeric id or the resource name, e.g. "Missing
    // required view with ID: vpMusicPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
