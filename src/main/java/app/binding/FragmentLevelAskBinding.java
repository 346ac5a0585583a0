/*
 * Binds a layout whose root is a ConstraintLayout to eighteen required children. These include a
 * LottieAnimationView, three PressEffectButtons, a Group, four image views, two LinearLayouts, a
 * RecyclerView, a NestedScrollView, four text views and a plain view. Control goes from either
 * inflate overload to bind, which looks up each child by id, stops at the first absent one and
 * throws with its resource name. When all are present, bind passes them to the constructor. From
 * then on the binding only hands out those fixed references, and getRoot returns the root that was
 * bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class FragmentLevelAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as LottieAnimationView, so the view under btn_audio must be that class or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView btnAudio;

  @NonNull
  public final PressEffectButton btnNoProblem;

  @NonNull
  public final PressEffectButton btnSubmit;

  @NonNull
  public final PressEffectButton btnSubmitOrComplete;

  /**
   * A ConstraintLayout Group only controls the visibility of the views it references; it has no
   * content of its own.
   */
  @NonNull
  public final Group completeGroup;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final ImageView ivBgStar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTipsContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvFamousPerson;

  @NonNull
  public final TextView tvFamousWord;

  @NonNull
  public final TextView tvStarNumber;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final View vButtonBg;

  /**
   * Copies the views into final fields without checking them; bind is the method that ensures none
   * is null.
   */
  public FragmentLevelAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnAudio, @NonNull PressEffectButton btnNoProblem,
      @NonNull PressEffectButton btnSubmit, @NonNull PressEffectButton btnSubmitOrComplete,
      @NonNull Group completeGroup, @NonNull ImageView ivBackToHome, @NonNull ImageView ivBgStar,
      @NonNull ImageView ivStar, @NonNull ImageView ivTips, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout llTipsContent, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvFamousPerson,
      @NonNull TextView tvFamousWord, @NonNull TextView tvStarNumber,
      @NonNull TextView tvTipsContent, @NonNull View vButtonBg) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnNoProblem = btnNoProblem;
    this.btnSubmit = btnSubmit;
    this.btnSubmitOrComplete = btnSubmitOrComplete;
    this.completeGroup = completeGroup;
    this.ivBackToHome = ivBackToHome;
    this.ivBgStar = ivBgStar;
    this.ivStar = ivStar;
    this.ivTips = ivTips;
    this.llSubmit = llSubmit;
    this.llTipsContent = llTipsContent;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.tvFamousPerson = tvFamousPerson;
    this.tvFamousWord = tvFamousWord;
    this.tvStarNumber = tvStarNumber;
    this.tvTipsContent = tvTipsContent;
    this.vButtonBg = vButtonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no parent to turn into layout params
   * and the view is left detached.
   */
  @NonNull
  public static FragmentLevelAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets LayoutInflater size the root for that parent
    // while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.fragment_level_ask, parent, false);
    // addView runs on parent unchecked, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // id is updated before each lookup, so when a lookup fails the break carries that id out of
    // the block. The order below is the order in which missing views are found, and only the first
    // one is reported.
    missingId: {
      id = R.id.btn_audio;
      // findChildViewById searches the subtrees under the root, so children nested inside the
      // scroll view or the LinearLayouts are found as well as direct children.
      LottieAnimationView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_no_problem;
      PressEffectButton btnNoProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnNoProblem == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      PressEffectButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_or_complete;
      PressEffectButton btnSubmitOrComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrComplete == null) {
        break missingId;
      }

      id = R.id.complete_group;
      Group completeGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeGroup == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_bg_star;
      ImageView ivBgStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgStar == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_tips_content;
      LinearLayout llTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (llTipsContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup result is cast to RecyclerView on assignment; a different class under this id
      // throws ClassCastException instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The NestedScrollView is also a required child here, separate from the root.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_famous_person;
      TextView tvFamousPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousPerson == null) {
        break missingId;
      }

      id = R.id.tv_famous_word;
      TextView tvFamousWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousWord == null) {
        break missingId;
      }

      id = R.id.tv_star_number;
      TextView tvStarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.v_button_bg;
      View vButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (vButtonBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root class throws
      // ClassCastException at this point.
      return new FragmentLevelAskBinding((ConstraintLayout) rootView, btnAudio, btnNoProblem,
          btnSubmit, btnSubmitOrComplete, completeGroup, ivBackToHome, ivBgStar, ivStar, ivTips,
          llSubmit, llTipsContent, recyclerView, scrollview, tvFamousPerson, tvFamousWord,
          tvStarNumber, tvTipsContent, vButtonBg);
    }
    // getResourceName returns the id in qualified package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
