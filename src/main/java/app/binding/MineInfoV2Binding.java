/*
 * Binds the mine info layout: username, signature, level, medal, VIP and sign-in views, a
 * RecyclerView, a tag flow layout, a ConstraintLayout Group and Guideline, and an included section
 * bound through MineFunctionEntranceBinding. bind walks the required IDs in a fixed order and
 * hands the included section to MineFunctionEntranceBinding.bind. It either returns a fully
 * populated instance or throws a NullPointerException that names the first missing ID. The inflate
 * overloads inflate layout_mine_info_v2 and then call bind, so both inflate paths go through the
 * same checks. The fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineInfoV2Binding implements ViewBinding {

  /**
   * Root of the layout; contentLayout is set from the same cast of rootView, so both fields refer
   * to one object.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * A Lottie animation view; the animation it plays is set by the caller or the layout, not here.
   */
  @NonNull public final LottieAnimationView animVip;

  @NonNull public final View assist;

  /**
   * This field is not a view but a nested binding over the included function_entrance subtree;
   * reach the views inside it through that binding's own fields.
   */
  @NonNull public final MineFunctionEntranceBinding functionEntrance;

  @NonNull public final Guideline guideLine1;

  @NonNull public final ImageView ivFollowed;

  @NonNull public final ImageView ivMedalOne;

  @NonNull public final ImageView ivMedalThree;

  @NonNull public final ImageView ivMedalTwo;

  @NonNull public final ImageView ivVipGray;

  /**
   * Same object as rootLayout rather than a separate child; bind does no lookup for it.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ConstraintLayout layoutLoginInfo;

  @NonNull public final LinearLayout llMedal;

  @NonNull public final RecyclerView rvVipAndLadder;

  @NonNull public final TagFlowLayout tagFlowLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * teenModeShow's visibility affects those views rather than a single view.
   */
  @NonNull public final Group teenModeShow;

  @NonNull public final TextView tvLevel;

  @NonNull public final TextView tvLevelName;

  @NonNull public final TextView tvMedalNumber;

  @NonNull public final TextView tvSendMsg;

  @NonNull public final TextView tvSignIn;

  @NonNull public final TextView tvSignature;

  @NonNull public final TextView tvUserFocusStatus;

  @NonNull public final TextView tvUsername;

  @NonNull public final View vUserInfoGap;

  @NonNull public final ConstraintLayout vipArea;

  /**
   * Many neighbouring parameters share a type: five ImageViews in a row, with ivMedalThree before
   * ivMedalTwo, and eight TextViews in a row. Swapping two of them still compiles, so the argument
   * order must match the field list exactly.
   */
  public MineInfoV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animVip, @NonNull View assist,
      @NonNull MineFunctionEntranceBinding functionEntrance, @NonNull Guideline guideLine1,
      @NonNull ImageView ivFollowed, @NonNull ImageView ivMedalOne,
      @NonNull ImageView ivMedalThree, @NonNull ImageView ivMedalTwo,
      @NonNull ImageView ivVipGray, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout layoutLoginInfo, @NonNull LinearLayout llMedal,
      @NonNull RecyclerView rvVipAndLadder, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull Group teenModeShow, @NonNull TextView tvLevel, @NonNull TextView tvLevelName,
      @NonNull TextView tvMedalNumber, @NonNull TextView tvSendMsg, @NonNull TextView tvSignIn,
      @NonNull TextView tvSignature, @NonNull TextView tvUserFocusStatus,
      @NonNull TextView tvUsername, @NonNull View vUserInfoGap, @NonNull ConstraintLayout vipArea) {
    this.rootLayout = rootLayout;
    this.animVip = animVip;
    this.assist = assist;
    this.functionEntrance = functionEntrance;
    this.guideLine1 = guideLine1;
    this.ivFollowed = ivFollowed;
    this.ivMedalOne = ivMedalOne;
    this.ivMedalThree = ivMedalThree;
    this.ivMedalTwo = ivMedalTwo;
    this.ivVipGray = ivVipGray;
    this.contentLayout = contentLayout;
    this.layoutLoginInfo = layoutLoginInfo;
    this.llMedal = llMedal;
    this.rvVipAndLadder = rvVipAndLadder;
    this.tagFlowLayout = tagFlowLayout;
    this.teenModeShow = teenModeShow;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvMedalNumber = tvMedalNumber;
    this.tvSendMsg = tvSendMsg;
    this.tvSignIn = tvSignIn;
    this.tvSignature = tvSignature;
    this.tvUserFocusStatus = tvUserFocusStatus;
    this.tvUsername = tvUsername;
    this.vUserInfoGap = vUserInfoGap;
    this.vipArea = vipArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MineInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent set to true then calls addView, which needs a
    // non-null parent, and the view stays attached even if bind throws afterwards.
    View root = inflater.inflate(R.layout.layout_mine_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.anim_vip;
      LottieAnimationView animVip = ViewBindings.findChildViewById(rootView, id);
      if (animVip == null) {
        break missingId;
      }

      id = R.id.assist;
      View assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.function_entrance;
      // The included section is first found as a plain View and only then passed to
      // MineFunctionEntranceBinding.bind. Any exception that call throws propagates at once,
      // before the IDs from guide_line_1 onward are checked.
      View functionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (functionEntrance == null) {
        break missingId;
      }
      MineFunctionEntranceBinding binding_functionEntrance = MineFunctionEntranceBinding.bind(functionEntrance);

      id = R.id.guide_line_1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.iv_followed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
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

      // contentLayout is the root cast directly with no ID lookup, so it can never be the reason
      // bind reports a missing view. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_login_info;
      ConstraintLayout layoutLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginInfo == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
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

      id = R.id.teen_mode_show;
      // Group is a View in the hierarchy, so findChildViewById finds it by ID like any widget.
      Group teenModeShow = ViewBindings.findChildViewById(rootView, id);
      if (teenModeShow == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_medal_number;
      TextView tvMedalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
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

      id = R.id.v_user_info_gap;
      View vUserInfoGap = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfoGap == null) {
        break missingId;
      }

      id = R.id.vip_area;
      ConstraintLayout vipArea = ViewBindings.findChildViewById(rootView, id);
      if (vipArea == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout; this argument and contentLayout are the same
      // reference.
      return new MineInfoV2Binding((ConstraintLayout) rootView, animVip, assist,
          binding_functionEntrance, guideLine1, ivFollowed, ivMedalOne, ivMedalThree, ivMedalTwo,
          ivVipGray, contentLayout, layoutLoginInfo, llMedal, rvVipAndLadder, tagFlowLayout,
          teenModeShow, tvLevel, tvLevelName, tvMedalNumber, tvSendMsg, tvSignIn, tvSignature,
          tvUserFocusStatus, tvUsername, vUserInfoGap, vipArea);
    }
    // Only the first missing ID is reported. For example, if both tv_level and vip_area are
    // absent, the break at tv_level leaves id at R.id.tv_level, and vip_area is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
