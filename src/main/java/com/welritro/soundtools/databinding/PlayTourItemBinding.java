/*
 * Gives typed access to the views of the play_tour_item layout. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind finds an image, two text views and a
 * LinearLayout by ID and wraps them with the root in a holder whose fields never change. getRoot
 * returns that root as a ConstraintLayout.
 */
package com.welritro.soundtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritro.soundtools.R;

public final class PlayTourItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods1;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewGoods1;

  /**
   * Reached only from bind, after each of the four views has been found non-null.
   */
  private PlayTourItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGoods1,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull LinearLayout viewGoods1) {
    this.rootView = rootView;
    this.imgGoods1 = imgGoods1;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.viewGoods1 = viewGoods1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayTourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. The view is added to it afterwards only
   * when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static PlayTourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_tour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayTourItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup and the block is left at the first null. The four
    // lookups run in the order imgGoods1, tvMoney, tvName, viewGoods1, and that order decides
    // which name the exception carries; if both tv_money and tv_name are absent, only tvMoney is
    // reported.
    missingId: {
      missingId = "imgGoods1";
      ImageView imgGoods1 = rootView.findViewById(R.id.img_goods_1);
      if (imgGoods1 == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "viewGoods1";
      LinearLayout viewGoods1 = rootView.findViewById(R.id.view_goods_1);
      if (viewGoods1 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the passed root is not a ConstraintLayout.
      return new PlayTourItemBinding((ConstraintLayout) rootView, imgGoods1, tvMoney, tvName,
          viewGoods1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
