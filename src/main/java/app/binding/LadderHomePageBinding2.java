/*
 * Holds typed references to the views of the ladder home page layout, so callers reach each one
 * without a fresh id lookup. The two inflate overloads turn the layout resource into a view tree
 * and pass its root to bind, which searches the tree for every required id in a fixed order. Only
 * when each search succeeds does bind call the constructor, which stores the views in final
 * fields. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * root must be a ConstraintLayout, since bind casts it before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * Every field is final and is non-null once built through bind, so a binding stays tied to the one
 * view tree it was created from; a new tree needs a new binding.
 */
public final class LadderHomePageBinding2 implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands this back, so it is
   * what a caller adds to a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backPlan;

  /**
   * Typed as ImageFilterView, so the view bind finds under back_plan_subTitle must be of that
   * class or the assignment there fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView backPlanSubTitle;

  /**
   * The seven AlphaEffectButton fields are looked up one after another in bind, from btn_ai to
   * btn_wrong_book, and each found view must be of that class.
   */
  @NonNull
  public final AlphaEffectButton btnAi;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final AlphaEffectButton btnLive;

  @NonNull
  public final AlphaEffectButton btnPath;

  @NonNull
  public final AlphaEffectButton btnQuestionBank;

  @NonNull
  public final AlphaEffectButton btnReadWrite;

  @NonNull
  public final AlphaEffectButton btnWrongBook;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupAddWechat;

  @NonNull
  public final Group groupPlanSubTitle;

  @NonNull
  public final ImageFilterView imgAddWechatBack;

  @NonNull
  public final ImageView imgAddWechatIcon;

  @NonNull
  public final ImageView imgPlan;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgStarEntry;

  @NonNull
  public final UserAvatarView imgUserAvatar;

  @NonNull
  public final ImageView imgUserAvatarBack;

  /**
   * Bound from the line1 id in the com.lihang R class, as thirdLine is with line3, while
   * secondLine uses line2 from the app's own R class.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final ConstraintLayout llStarNum;

  @NonNull
  public final LottieAnimationView lottieBeginnerTask;

  /**
   * point0 to point3 are typed as plain View, so bind accepts a view of any class under those ids.
   */
  @NonNull
  public final View point0;

  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  /**
   * Like lottieBeginnerTask, the view under this id must be a LottieAnimationView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView robot;

  @NonNull
  public final TextView txtAddWechatPromptText;

  @NonNull
  public final TextView txtPlanSubTitle;

  @NonNull
  public final TextView txtPlanTitle;

  @NonNull
  public final TextView txtProgressText;

  @NonNull
  public final TextView txtRPlanText;

  @NonNull
  public final TextView txtRwHint;

  @NonNull
  public final TextView txtStage0;

  @NonNull
  public final TextView txtStage1;

  @NonNull
  public final TextView txtStage2;

  @NonNull
  public final TextView txtStage3;

  @NonNull
  public final TextView txtStarNum;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final View viewGuide;

  /**
   * Copies each argument into its field with no null or type checks, so the NonNull promise rests
   * on the caller; bind only reaches this call after all its lookups have returned a view.
   */
  public LadderHomePageBinding2(@NonNull ConstraintLayout rootView, @NonNull View backPlan,
      @NonNull ImageFilterView backPlanSubTitle, @NonNull AlphaEffectButton btnAi,
      @NonNull AlphaEffectButton btnBack, @NonNull AlphaEffectButton btnLive,
      @NonNull AlphaEffectButton btnPath, @NonNull AlphaEffectButton btnQuestionBank,
      @NonNull AlphaEffectButton btnReadWrite, @NonNull AlphaEffectButton btnWrongBook,
      @NonNull View divider, @NonNull Group groupAddWechat, @NonNull Group groupPlanSubTitle,
      @NonNull ImageFilterView imgAddWechatBack, @NonNull ImageView imgAddWechatIcon,
      @NonNull ImageView imgPlan, @NonNull ImageView imgStar, @NonNull ImageView imgStarEntry,
      @NonNull UserAvatarView imgUserAvatar, @NonNull ImageView imgUserAvatarBack,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull View thirdLine,
      @NonNull ConstraintLayout llStarNum, @NonNull LottieAnimationView lottieBeginnerTask,
      @NonNull View point0, @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull LottieAnimationView robot, @NonNull TextView txtAddWechatPromptText,
      @NonNull TextView txtPlanSubTitle, @NonNull TextView txtPlanTitle,
      @NonNull TextView txtProgressText, @NonNull TextView txtRPlanText,
      @NonNull TextView txtRwHint, @NonNull TextView txtStage0, @NonNull TextView txtStage1,
      @NonNull TextView txtStage2, @NonNull TextView txtStage3, @NonNull TextView txtStarNum,
      @NonNull TextView txtTitle, @NonNull TextView txtVersion, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.backPlan = backPlan;
    this.backPlanSubTitle = backPlanSubTitle;
    this.btnAi = btnAi;
    this.btnBack = btnBack;
    this.btnLive = btnLive;
    this.btnPath = btnPath;
    this.btnQuestionBank = btnQuestionBank;
    this.btnReadWrite = btnReadWrite;
    this.btnWrongBook = btnWrongBook;
    this.divider = divider;
    this.groupAddWechat = groupAddWechat;
    this.groupPlanSubTitle = groupPlanSubTitle;
    this.imgAddWechatBack = imgAddWechatBack;
    this.imgAddWechatIcon = imgAddWechatIcon;
    this.imgPlan = imgPlan;
    this.imgStar = imgStar;
    this.imgStarEntry = imgStarEntry;
    this.imgUserAvatar = imgUserAvatar;
    this.imgUserAvatarBack = imgUserAvatarBack;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.llStarNum = llStarNum;
    this.lottieBeginnerTask = lottieBeginnerTask;
    this.point0 = point0;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.robot = robot;
    this.txtAddWechatPromptText = txtAddWechatPromptText;
    this.txtPlanSubTitle = txtPlanSubTitle;
    this.txtPlanTitle = txtPlanTitle;
    this.txtProgressText = txtProgressText;
    this.txtRPlanText = txtRPlanText;
    this.txtRwHint = txtRwHint;
    this.txtStage0 = txtStage0;
    this.txtStage1 = txtStage1;
    this.txtStage2 = txtStage2;
    this.txtStage3 = txtStage3;
    this.txtStarNum = txtStarNum;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
    this.viewGuide = viewGuide;
  }

  /**
   * Returns the stored root rather than doing a fresh lookup, so repeated calls give the same
   * ConstraintLayout instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no LayoutParams
   * from a parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static LadderHomePageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to parent, then binds. If a view is absent, bind throws
   * after inflation; when attachToParent is true, the root has already been added to parent by
   * then.
   */
  @NonNull
  public static LadderHomePageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's LayoutParams; the attach
    // step is done by hand just below.
    View root = inflater.inflate(R.layout.layout_custom_ladder_home_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children for each required id and keeps each found view in a local. Only
   * after every lookup has found a view is the binding built.
   */
  @NonNull
  public static LadderHomePageBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Each break leaves this block early and drops to the resource-name lookup after it, so
    // reaching the return means no check broke out.
    missingId: {
      id = R.id.back_plan;
      // findChildViewById searches rootView's descendants rather than rootView itself, and returns
      // null when no view carries the id.
      View backPlan = ViewBindings.findChildViewById(rootView, id);
      if (backPlan == null) {
        break missingId;
      }

      id = R.id.back_plan_subTitle;
      ImageFilterView backPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (backPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.btn_ai;
      AlphaEffectButton btnAi = ViewBindings.findChildViewById(rootView, id);
      if (btnAi == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_live;
      AlphaEffectButton btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_path;
      AlphaEffectButton btnPath = ViewBindings.findChildViewById(rootView, id);
      if (btnPath == null) {
        break missingId;
      }

      id = R.id.btn_question_bank;
      AlphaEffectButton btnQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionBank == null) {
        break missingId;
      }

      id = R.id.btn_read_write;
      AlphaEffectButton btnReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnReadWrite == null) {
        break missingId;
      }

      id = R.id.btn_wrong_book;
      AlphaEffectButton btnWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (btnWrongBook == null) {
        break missingId;
      }

      // The id comes from the com.folioreader R class, so the layout's divider view must carry
      // that same id value for this lookup to match.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_addWechat;
      Group groupAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (groupAddWechat == null) {
        break missingId;
      }

      id = R.id.group_plan_subTitle;
      Group groupPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.img_addWechatBack;
      ImageFilterView imgAddWechatBack = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWechatBack == null) {
        break missingId;
      }

      id = R.id.img_addWechatIcon;
      ImageView imgAddWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWechatIcon == null) {
        break missingId;
      }

      id = R.id.img_plan;
      ImageView imgPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPlan == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_star_entry;
      ImageView imgStarEntry = ViewBindings.findChildViewById(rootView, id);
      if (imgStarEntry == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      UserAvatarView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_back;
      ImageView imgUserAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarBack == null) {
        break missingId;
      }

      id = com.lihang.R.id.line1;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = com.lihang.R.id.line3;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.ll_star_num;
      ConstraintLayout llStarNum = ViewBindings.findChildViewById(rootView, id);
      if (llStarNum == null) {
        break missingId;
      }

      id = R.id.lottie_beginner_task;
      LottieAnimationView lottieBeginnerTask = ViewBindings.findChildViewById(rootView, id);
      if (lottieBeginnerTask == null) {
        break missingId;
      }

      id = R.id.point0;
      View point0 = ViewBindings.findChildViewById(rootView, id);
      if (point0 == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.robot;
      LottieAnimationView robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.txt_addWechatPromptText;
      TextView txtAddWechatPromptText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddWechatPromptText == null) {
        break missingId;
      }

      id = R.id.txt_planSubTitle;
      TextView txtPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_planTitle;
      TextView txtPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitle == null) {
        break missingId;
      }

      id = R.id.txt_progressText;
      TextView txtProgressText = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressText == null) {
        break missingId;
      }

      id = R.id.txt_r_plan_text;
      TextView txtRPlanText = ViewBindings.findChildViewById(rootView, id);
      if (txtRPlanText == null) {
        break missingId;
      }

      id = R.id.txt_rw_hint;
      TextView txtRwHint = ViewBindings.findChildViewById(rootView, id);
      if (txtRwHint == null) {
        break missingId;
      }

      id = R.id.txt_stage0;
      TextView txtStage0 = ViewBindings.findChildViewById(rootView, id);
      if (txtStage0 == null) {
        break missingId;
      }

      id = R.id.txt_stage1;
      TextView txtStage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStage1 == null) {
        break missingId;
      }

      id = R.id.txt_stage2;
      TextView txtStage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStage2 == null) {
        break missingId;
      }

      id = R.id.txt_stage3;
      TextView txtStage3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStage3 == null) {
        break missingId;
      }

      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStarNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // This is the last lookup. If only view_guide is absent, id still holds R.id.view_guide when
      // the block is left, and that is the name reported.
      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root class
      // throws a ClassCastException here, even after every lookup has succeeded.
      return new LadderHomePageBinding2((ConstraintLayout) rootView, backPlan, backPlanSubTitle,
          btnAi, btnBack, btnLive, btnPath, btnQuestionBank, btnReadWrite, btnWrongBook, divider,
          groupAddWechat, groupPlanSubTitle, imgAddWechatBack, imgAddWechatIcon, imgPlan, imgStar,
          imgStarEntry, imgUserAvatar, imgUserAvatarBack, firstLine, secondLine, thirdLine,
          llStarNum, lottieBeginnerTask, point0, point1, point2, point3, robot,
          txtAddWechatPromptText, txtPlanSubTitle, txtPlanTitle, txtProgressText, txtRPlanText,
          txtRwHint, txtStage0, txtStage1, txtStage2, txtStage3, txtStarNum, txtTitle, txtVersion,
          viewGuide);
    }
    // Turns the saved id into its full resource name in the form package:type/entry; for an absent
    // btn_ai, the message therefore ends in id/btn_ai.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning null, so callers of bind and inflate
    // never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
