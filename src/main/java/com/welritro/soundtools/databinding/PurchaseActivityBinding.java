/*
 * Binds the purchase_activity layout to fifteen typed view references plus its ConstraintLayout
 * root: a button, four images, two radio buttons, a radio group and seven text views. inflate
 * creates the view tree and hands it to bind. bind looks each view up by ID in a fixed order and
 * builds the holder only when every one is found. A missing ID stops the search at that view and
 * raises an exception naming it, so callers get either a complete holder or none.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PurchaseActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the ConstraintLayout type that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLock;

  /**
   * radio1 and radio2 are each bound by their own ID; bind does not check how they relate to
   * viewPrice.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RadioGroup, so the view under R.id.view_price must be a RadioGroup, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup viewPrice;

  /**
   * The sixteen parameters must stay in the same order as the arguments in bind. Several share a
   * type, so swapping, for example, tvDesc1 and tvDesc2 would still compile.
   */
  private PurchaseActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubscribe,
      @NonNull ImageView imgAd, @NonNull ImageView imgClose, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLock, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull TextView tvAgreement, @NonNull TextView tvCancel, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvTitle, @NonNull RadioGroup viewPrice) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgLock = imgLock;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvTitle = tvTitle;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The conditional
    // addView then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.purchase_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to the field name just before each lookup, and the block is exited at the
    // first null, so only one name reaches the exception. With btn_subscribe and img_ad found but
    // img_close absent, the message ends in imgClose and the remaining twelve lookups never run.
    missingId: {
      missingId = "btnSubscribe";
      // Each findViewById result is cast to the declared variable type at assignment. A view with
      // the right ID but another class therefore raises ClassCastException here rather than the
      // missing-view error.
      Button btnSubscribe = rootView.findViewById(R.id.btn_subscribe);
      if (btnSubscribe == null) {
        break missingId;
      }

      missingId = "imgAd";
      ImageView imgAd = rootView.findViewById(R.id.img_ad);
      if (imgAd == null) {
        break missingId;
      }

      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "imgIcon";
      ImageView imgIcon = rootView.findViewById(R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      missingId = "imgLock";
      ImageView imgLock = rootView.findViewById(R.id.img_lock);
      if (imgLock == null) {
        break missingId;
      }

      missingId = "radio1";
      RadioButton radio1 = rootView.findViewById(R.id.radio_1);
      if (radio1 == null) {
        break missingId;
      }

      missingId = "radio2";
      RadioButton radio2 = rootView.findViewById(R.id.radio_2);
      if (radio2 == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvDesc1";
      TextView tvDesc1 = rootView.findViewById(R.id.tv_desc_1);
      if (tvDesc1 == null) {
        break missingId;
      }

      missingId = "tvDesc2";
      TextView tvDesc2 = rootView.findViewById(R.id.tv_desc_2);
      if (tvDesc2 == null) {
        break missingId;
      }

      missingId = "tvDesc3";
      TextView tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
      if (tvDesc3 == null) {
        break missingId;
      }

      missingId = "tvDesc4";
      TextView tvDesc4 = rootView.findViewById(R.id.tv_desc_4);
      if (tvDesc4 == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewPrice";
      RadioGroup viewPrice = rootView.findViewById(R.id.view_price);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws.
      return new PurchaseActivityBinding((ConstraintLayout) rootView, btnSubscribe, imgAd, imgClose,
          imgIcon, imgLock, radio1, radio2, tvAgreement, tvCancel, tvDesc1, tvDesc2, tvDesc3,
          tvDesc4, tvTitle, viewPrice);
    }
    // The message is the fixed prefix followed by the field name, for example Missing required
    // view with ID: tvDesc3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
