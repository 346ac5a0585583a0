/*
 * Binds a profile header layout: inflate loads it detached, optionally attaches it and passes the
 * root to bind, which resolves nineteen required children and builds the holder. The
 * ConstraintLayout root is stored in both rootView and llContainer, so those two fields are the
 * same view. Lookups run in a fixed order and stop at the first child not found, which is then
 * named in a NullPointerException; children after it are never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds twenty-one view references: the root, its alias llContainer and the nineteen looked-up
 * children. All are final and set only by the constructor.
 */
public final class MineInfoV2LandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a Lottie animation view, so animation calls can go through this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView animVip;

  @NonNull
  public final ImageView ivMedalOne;

  @NonNull
  public final ImageView ivMedalThree;

  @NonNull
  public final ImageView ivMedalTwo;

  @NonNull
  public final ImageView ivVipGray;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * llContainer gets no lookup of its own; bind fills it with the root view.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llPraise;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvVipAndLadder;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMedalNumber;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserFocusStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters run in field order. The medal images come as one, three, two, and llContainer sits
   * between layoutHeader and llFans, so a positional call must match this order exactly.
   */
  public MineInfoV2LandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animVip, @NonNull ImageView ivMedalOne,
      @NonNull ImageView ivMedalThree, @NonNull ImageView ivMedalTwo,
      @NonNull ImageView ivVipGray, @NonNull LinearLayout layoutHeader,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llMedal, @NonNull LinearLayout llPraise,
      @NonNull RecyclerView rvVipAndLadder, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvMedalNumber,
      @NonNull TextView tvPraise, @NonNull TextView tvSignature,
      @NonNull TextView tvUserFocusStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.animVip = animVip;
    this.ivMedalOne = ivMedalOne;
    this.ivMedalThree = ivMedalThree;
    this.ivMedalTwo = ivMedalTwo;
    this.ivVipGray = ivVipGray;
    this.layoutHeader = layoutHeader;
    this.llContainer = llContainer;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llMedal = llMedal;
    this.llPraise = llPraise;
    this.rvVipAndLadder = rvVipAndLadder;
    this.tagFlowLayout = tagFlowLayout;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvMedalNumber = tvMedalNumber;
    this.tvPraise = tvPraise;
    this.tvSignature = tvSignature;
    this.tvUserFocusStatus = tvUserFocusStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static MineInfoV2LandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoV2LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent type; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.layout_mine_info_v2_land, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoV2LandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are sorted by id name, so when several children are missing, the error names the
    // first of them in that order, for example anim_vip ahead of tv_username.
    missingId: {
      id = R.id.anim_vip;
      LottieAnimationView animVip = ViewBindings.findChildViewById(rootView, id);
      if (animVip == null) {
        break missingId;
      }

      id = R.id.iv_medal_one;
      ImageView ivMedalOne = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalOne == null) {
        break missingId;
      }

      id = R.id.iv_medal_three;
      ImageView ivMedalThree = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalThree == null) {
        break missingId;
      }

      id = R.id.iv_medal_two;
      ImageView ivMedalTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTwo == null) {
        break missingId;
      }

      id = R.id.iv_vip_gray;
      ImageView ivVipGray = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGray == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // llContainer is the root cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException here, after the first six lookups have succeeded.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rv_vip_and_ladder;
      RecyclerView rvVipAndLadder = ViewBindings.findChildViewById(rootView, id);
      if (rvVipAndLadder == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_medal_number;
      TextView tvMedalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNumber == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_focus_status;
      TextView tvUserFocusStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocusStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views; the root is cast again for the
      // rootView field.
      return new MineInfoV2LandBinding((ConstraintLayout) rootView, animVip, ivMedalOne,
          ivMedalThree, ivMedalTwo, ivVipGray, layoutHeader, llContainer, llFans, llFollow, llMedal,
          llPraise, rvVipAndLadder, tagFlowLayout, tvFans, tvFollow, tvMedalNumber, tvPraise,
          tvSignature, tvUserFocusStatus, tvUsername);
    }
    // If the first eight children were found and ll_medal was not, id holds R.id.ll_medal here,
    // and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
