/*
 * Binds the timeview layout to two PickerView instances and two text views under a RelativeLayout
 * root. inflate builds the tree from the resource, and bind finds each view by ID. bind returns
 * the holder only when all four exist, and otherwise throws with the name of the first absent one.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.view.PickerView;

public final class TimeviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * hourPv and minutePv are both PickerView, so if the lookup of hour_pv finds a view of another
   * class, bind fails with ClassCastException.
   */
  @NonNull
  public final PickerView hourPv;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final TextView tvTimeselectorCancel;

  @NonNull
  public final TextView tvTimeselectorConfirm;

  /**
   * Private; bind is the only caller. hourPv and minutePv share a type, as do the two text views,
   * so swapping either pair in the call would still compile.
   */
  private TimeviewBinding(@NonNull RelativeLayout rootView, @NonNull PickerView hourPv,
      @NonNull PickerView minutePv, @NonNull TextView tvTimeselectorCancel,
      @NonNull TextView tvTimeselectorConfirm) {
    this.rootView = rootView;
    this.hourPv = hourPv;
    this.minutePv = minutePv;
    this.tvTimeselectorCancel = tvTimeselectorCancel;
    this.tvTimeselectorConfirm = tvTimeselectorConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // while returning the root itself. Attaching happens only on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.timeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeviewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is rewritten before each lookup. If hour_pv is found but minute_pv is not, the
    // block is left with missingId set to minutePv.
    missingId: {
      missingId = "hourPv";
      PickerView hourPv = rootView.findViewById(R.id.hour_pv);
      if (hourPv == null) {
        break missingId;
      }

      missingId = "minutePv";
      PickerView minutePv = rootView.findViewById(R.id.minute_pv);
      if (minutePv == null) {
        break missingId;
      }

      missingId = "tvTimeselectorCancel";
      TextView tvTimeselectorCancel = rootView.findViewById(R.id.tv_timeselector_cancel);
      if (tvTimeselectorCancel == null) {
        break missingId;
      }

      missingId = "tvTimeselectorConfirm";
      TextView tvTimeselectorConfirm = rootView.findViewById(R.id.tv_timeselector_confirm);
      if (tvTimeselectorConfirm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TimeviewBinding((RelativeLayout) rootView, hourPv, minutePv, tvTimeselectorCancel,
          tvTimeselectorConfirm);
    }
    // Only a break from the block reaches here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
