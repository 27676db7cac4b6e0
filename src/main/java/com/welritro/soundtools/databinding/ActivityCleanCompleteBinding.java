/*
 * Binds the clean-complete screen: a repeat button, a banner container, three star images, a
 * completion image, a toolbar and a message text under a LinearLayout root. inflate creates the
 * tree and bind resolves the eight views by id in a fixed order. A binding is returned only when
 * every view is present; otherwise a NullPointerException names the first missing one. The three
 * stars are separate fields, so callers address each by its own name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class ActivityCleanCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final FrameLayout frameAddCleanBanner;

  @NonNull
  public final ImageView ivCleanStar1;

  @NonNull
  public final ImageView ivCleanStar2;

  @NonNull
  public final ImageView ivCleanStar3;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompleteMessage;

  private ActivityCleanCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull FrameLayout frameAddCleanBanner, @NonNull ImageView ivCleanStar1,
      @NonNull ImageView ivCleanStar2, @NonNull ImageView ivCleanStar3,
      @NonNull ImageView ivComplete, @NonNull Toolbar toolbar,
      @NonNull TextView tvCompleteMessage) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.frameAddCleanBanner = frameAddCleanBanner;
    this.ivCleanStar1 = ivCleanStar1;
    this.ivCleanStar2 = ivCleanStar2;
    this.ivCleanStar3 = ivCleanStar3;
    this.ivComplete = ivComplete;
    this.toolbar = toolbar;
    this.tvCompleteMessage = tvCompleteMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView afterwards when the flag is set,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clean_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanCompleteBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each step records the field name before its lookup and breaks out on null, so the exception
    // below names the failing view. With iv_clean_star2 missing, star1 is found, then the break
    // fires and the message ends in ivCleanStar2, and star3 onward are not looked up.
    missingId: {
      id = R.id.btn_again;
      missingView = "btnAgain";
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.frame_add_clean_banner;
      missingView = "frameAddCleanBanner";
      FrameLayout frameAddCleanBanner = rootView.findViewById(id);
      if (frameAddCleanBanner == null) {
        break missingId;
      }

      // The three star lookups use distinct ids and each is checked on its own, so any one missing
      // stops the bind.
      id = R.id.iv_clean_star1;
      missingView = "ivCleanStar1";
      ImageView ivCleanStar1 = rootView.findViewById(id);
      if (ivCleanStar1 == null) {
        break missingId;
      }

      id = R.id.iv_clean_star2;
      missingView = "ivCleanStar2";
      ImageView ivCleanStar2 = rootView.findViewById(id);
      if (ivCleanStar2 == null) {
        break missingId;
      }

      id = R.id.iv_clean_star3;
      missingView = "ivCleanStar3";
      ImageView ivCleanStar3 = rootView.findViewById(id);
      if (ivCleanStar3 == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      missingView = "ivComplete";
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete_message;
      missingView = "tvCompleteMessage";
      TextView tvCompleteMessage = rootView.findViewById(id);
      if (tvCompleteMessage == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the root to be a LinearLayout.
      return new ActivityCleanCompleteBinding((LinearLayout) rootView, btnAgain,
          frameAddCleanBanner, ivCleanStar1, ivCleanStar2, ivCleanStar3, ivComplete, toolbar,
          tvCompleteMessage);
    }
    // missingView is always set here, since the block is left only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
