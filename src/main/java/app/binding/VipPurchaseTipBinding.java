/*
 * Binds the view_vip_purchase_tip layout: a ConstraintLayout root plus sixteen children found by
 * id. The children are a Barrier and a Group, a CountdownView, four ImageViews, seven TextViews
 * and two plain Views. The inflate overloads build the tree and pass it to bind, which finds each
 * child in field order and returns the binding only when every lookup succeeds. topCover is not
 * looked up: bind sets it to the root itself, so the same ConstraintLayout is exposed twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.brimemex.dls.marble.R;

public final class VipPurchaseTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. They are found by id like the visible
   * children and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so any widget carrying buy_cover satisfies the lookup; the same holds
   * for vCountdownBg.
   */
  @NonNull
  public final View buyCover;

  @NonNull
  public final Group countGroup;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivCountdownClose;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivTipClose;

  /**
   * When built by bind this is rootView itself, so changes made through either field act on the
   * same view.
   */
  @NonNull
  public final ConstraintLayout topCover;

  @NonNull
  public final TextView tvCountdownTips;

  @NonNull
  public final TextView tvOpenRightNow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVipSubTitle;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View vCountdownBg;

  /**
   * The constructor stores whatever it is given. Only bind guarantees that topCover and rootView
   * are the same object.
   */
  public VipPurchaseTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View buyCover,
      @NonNull Group countGroup, @NonNull CountdownView countdownView,
      @NonNull ImageView ivBuyNow, @NonNull ImageView ivCountdownClose,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivTipClose,
      @NonNull ConstraintLayout topCover,
      @NonNull TextView tvCountdownTips, @NonNull TextView tvOpenRightNow,
      @NonNull TextView tvPrice, @NonNull TextView tvSubPrice,
      @NonNull TextView tvTips, @NonNull TextView tvVipSubTitle,
      @NonNull TextView tvVipTitle, @NonNull View vCountdownBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buyCover = buyCover;
    this.countGroup = countGroup;
    this.countdownView = countdownView;
    this.ivBuyNow = ivBuyNow;
    this.ivCountdownClose = ivCountdownClose;
    this.ivOpenVip = ivOpenVip;
    this.ivTipClose = ivTipClose;
    this.topCover = topCover;
    this.tvCountdownTips = tvCountdownTips;
    this.tvOpenRightNow = tvOpenRightNow;
    this.tvPrice = tvPrice;
    this.tvSubPrice = tvSubPrice;
    this.tvTips = tvTips;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
    this.vCountdownBg = vCountdownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPurchaseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPurchaseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_purchase_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPurchaseTipBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null and breaks out, the
    // throw below reports that id. The sixteen lookups run from barrier to v_countdown_bg, so the
    // first missing id in that order is the one named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buy_cover;
      View buyCover = ViewBindings.findChildViewById(rootView, id);
      if (buyCover == null) {
        break missingId;
      }

      id = R.id.count_group;
      Group countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_countdown_close;
      ImageView ivCountdownClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownClose == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      // topCover needs no lookup: it is the root cast to ConstraintLayout, which throws
      // ClassCastException if the root is another type. id is left at iv_tip_close here, which
      // does not matter because this step cannot break.
      ConstraintLayout topCover = (ConstraintLayout) rootView;

      id = R.id.tv_countdown_tips;
      TextView tvCountdownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTips == null) {
        break missingId;
      }

      id = R.id.tv_open_right_now;
      TextView tvOpenRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRightNow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      TextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.v_countdown_bg;
      View vCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (vCountdownBg == null) {
        break missingId;
      }

      return new VipPurchaseTipBinding((ConstraintLayout) rootView, barrier, buyCover, countGroup,
          countdownView, ivBuyNow, ivCountdownClose, ivOpenVip, ivTipClose, topCover,
          tvCountdownTips, tvOpenRightNow, tvPrice, tvSubPrice, tvTips, tvVipSubTitle, tvVipTitle,
          vCountdownBg);
    }
    // getResourceName converts the failing integer id into its package:type/entry name, so for a
    // missing tv_price the message ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
