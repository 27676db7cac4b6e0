/*
 * Binds the normal audio setting screen: a use button, a list, a toolbar and a reset text inside a
 * LinearLayout root. inflate builds the layout and hands it to bind, which finds the four views in
 * order and fails on the first one missing.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityAudioNormalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReset;

  private ActivityAudioNormalSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnUse,
      @NonNull RecyclerView recycerView, @NonNull Toolbar toolbar, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.recycerView = recycerView;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioNormalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done via addView, so the returned root is
    // the layout root itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_normal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioNormalSettingBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // missingView is set before each lookup so the break carries the name of whichever view was
    // not found. If btn_use and tv_reset are both absent, only btnUse is reported because the
    // checks stop at the first.
    missingId: {
      id = R.id.btn_use;
      missingView = "btnUse";
      Button btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.recycer_view;
      missingView = "recycerView";
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      missingView = "tvReset";
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // All four views were found; the cast needs the root to be a LinearLayout.
      return new ActivityAudioNormalSettingBinding((LinearLayout) rootView, btnUse, recycerView,
          toolbar, tvReset);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
