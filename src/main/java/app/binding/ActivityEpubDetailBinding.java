/*
 * Holds typed references to the views of the activity_epub_detail layout, so callers use fields
 * instead of repeated id lookups. Control runs one way: inflate builds the view tree and passes
 * its root to bind. bind finds each required child by id and hands all of them to the constructor.
 * getRoot then returns the top view for the caller to attach. Each instance holds only the views
 * of the tree it was built from, and a failed lookup ends in an exception rather than a partly
 * filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;

public final class ActivityEpubDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to this class, so a layout whose
   * root is some other class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BlurBackgroundLayout blurArea;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorNameAnother;

  @NonNull
  public final TextView tvAuthorRecommend;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberAnother;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vHemming;

  @NonNull
  public final ImageView vHemmingBg;

  @NonNull
  public final ImageView vHemmingNoRecommend;

  /**
   * Only assigns fields, with no lookups or checks; the argument order must match the call at the
   * end of bind, since several parameters share a type and a swap would still compile.
   */
  public ActivityEpubDetailBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backgroundMask,
      @NonNull Barrier barrier, @NonNull BlurBackgroundLayout blurArea,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgCover, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivShare, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout top, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvAuthorName, @NonNull TextView tvAuthorNameAnother,
      @NonNull TextView tvAuthorRecommend, @NonNull TextView tvMainTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberAnother,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ImageView vHemming,
      @NonNull ImageView vHemmingBg, @NonNull ImageView vHemmingNoRecommend) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundMask = backgroundMask;
    this.barrier = barrier;
    this.blurArea = blurArea;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivBgCover = ivBgCover;
    this.ivCover = ivCover;
    this.ivRightArrow = ivRightArrow;
    this.ivShare = ivShare;
    this.line = line;
    this.llBottom = llBottom;
    this.recyclerview = recyclerview;
    this.top = top;
    this.topBar = topBar;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorNameAnother = tvAuthorNameAnother;
    this.tvAuthorRecommend = tvAuthorRecommend;
    this.tvMainTitle = tvMainTitle;
    this.tvNumber = tvNumber;
    this.tvNumberAnother = tvNumberAnother;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vHemming = vHemming;
    this.vHemmingBg = vHemmingBg;
    this.vHemmingNoRecommend = vHemmingNoRecommend;
  }

  /**
   * Returns the same root that was passed to bind. The narrowed return type lets callers use the
   * layout's own methods without a cast.
   */
  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityEpubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is passed only so the root's layout
   * attributes become LayoutParams suited to it, and attaching is done by hand below.
   */
  @NonNull
  public static ActivityEpubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_epub_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 27 required ids under rootView one at a time in a fixed order and stops at the
   * first that is absent, so only that id is named. For example, if both iv_back and iv_share were
   * missing, the message would name iv_back because it is checked first. Each found view is cast
   * to its local's declared type, so a view with the right id but an unrelated class throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public static ActivityEpubDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blurArea;
      BlurBackgroundLayout blurArea = ViewBindings.findChildViewById(rootView, id);
      if (blurArea == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_cover;
      ImageView ivBgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This id, and those used for top and tvTitle, are read from R classes in other packages
      // instead of this module's R. The lookup finds whichever view in this tree carries that id
      // value.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = com.lihang.R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_author_name_another;
      TextView tvAuthorNameAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNameAnother == null) {
        break missingId;
      }

      id = R.id.tv_author_recommend;
      TextView tvAuthorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorRecommend == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_another;
      TextView tvNumberAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAnother == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_hemming;
      ImageView vHemming = ViewBindings.findChildViewById(rootView, id);
      if (vHemming == null) {
        break missingId;
      }

      id = R.id.v_hemming_bg;
      ImageView vHemmingBg = ViewBindings.findChildViewById(rootView, id);
      if (vHemmingBg == null) {
        break missingId;
      }

      id = R.id.v_hemming_no_recommend;
      ImageView vHemmingNoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vHemmingNoRecommend == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have found a view, so every argument here is non-null.
      return new ActivityEpubDetailBinding((MultiApplyWindowConstraintLayout) rootView, appBarLayout,
          backgroundMask, barrier, blurArea, coordinatorLayout, fragmentContainer, ivBack,
          ivBgCover, ivCover, ivRightArrow, ivShare, line, llBottom, recyclerview, top, topBar,
          tvAuthorName, tvAuthorNameAnother, tvAuthorRecommend, tvMainTitle, tvNumber,
          tvNumberAnother, tvSubTitle, tvTitle, vHemming, vHemmingBg, vHemmingNoRecommend);
    }
    // id still holds the value from the lookup that broke out. getResourceName turns it into the
    // full package:type/entry name, so the message names the id instead of a bare number; an id
    // the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an empty field; nothing in this
    // method catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
