/*
 * Binds the activity_content_list layout: its root, a MultiApplyWindowConstraintLayout, and 35
 * descendant views resolved by id into final fields. inflate creates the hierarchy and passes the
 * root to bind, which checks each id in turn and constructs the binding only after all are found.
 * The first id with no matching view aborts the search and is reported in a NullPointerException,
 * so a partly filled binding is never returned. Four of the ids are read from R classes of other
 * packages rather than the app's own R.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;

/**
 * All fields are final and assigned once, so a new root needs a new instance obtained through
 * bind.
 */
public final class ContentListBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout areaLeft;

  @NonNull
  public final FrameLayout areaRight;

  /**
   * A ConstraintLayout Group helper. It is found by id like the other views, and changing its
   * visibility affects the widgets it references.
   */
  @NonNull
  public final Group avatarGroup;

  @NonNull
  public final View backgroundMask;

  /**
   * blurArea and floatBlurArea share the type BlurBackgroundLayout, and the three RoundImageView
   * fields do too, so they are told apart only by the ids used in bind.
   */
  @NonNull
  public final BlurBackgroundLayout blurArea;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BlurBackgroundLayout floatBlurArea;

  @NonNull
  public final ConstraintLayout floatView;

  @NonNull
  public final RoundImageView imgAuthorAvatar;

  @NonNull
  public final ImageView imgEmptyViewHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final RoundImageView ivFloatCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View line;

  @NonNull
  public final View lineButton;

  @NonNull
  public final LinearLayout myEmptyView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SimpleRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvFavor;

  @NonNull
  public final TextView tvFloatFavor;

  @NonNull
  public final TextView tvFloatSubTitle;

  @NonNull
  public final TextView tvFloatTitle;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleBottom;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 36 views by position. Because eleven TextView parameters sit in a row, swapping two of
   * them still compiles, so this order must match the argument order at the return in bind.
   */
  public ContentListBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout areaLeft,
      @NonNull FrameLayout areaRight, @NonNull Group avatarGroup, @NonNull View backgroundMask,
      @NonNull BlurBackgroundLayout blurArea, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BlurBackgroundLayout floatBlurArea, @NonNull ConstraintLayout floatView,
      @NonNull RoundImageView imgAuthorAvatar, @NonNull ImageView imgEmptyViewHead,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RoundImageView ivCover,
      @NonNull RoundImageView ivFloatCover, @NonNull ImageView ivShare, @NonNull ImageView ivVip,
      @NonNull View line, @NonNull View lineButton, @NonNull LinearLayout myEmptyView,
      @NonNull RecyclerView rvData, @NonNull SimpleRefreshLayout srlRefresh,
      @NonNull ConstraintLayout top, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvAuthorName, @NonNull TextView tvContentSize, @NonNull TextView tvFavor,
      @NonNull TextView tvFloatFavor, @NonNull TextView tvFloatSubTitle,
      @NonNull TextView tvFloatTitle, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleBottom, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.areaLeft = areaLeft;
    this.areaRight = areaRight;
    this.avatarGroup = avatarGroup;
    this.backgroundMask = backgroundMask;
    this.blurArea = blurArea;
    this.coordinatorLayout = coordinatorLayout;
    this.floatBlurArea = floatBlurArea;
    this.floatView = floatView;
    this.imgAuthorAvatar = imgAuthorAvatar;
    this.imgEmptyViewHead = imgEmptyViewHead;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivFloatCover = ivFloatCover;
    this.ivShare = ivShare;
    this.ivVip = ivVip;
    this.line = line;
    this.lineButton = lineButton;
    this.myEmptyView = myEmptyView;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.top = top;
    this.topBar = topBar;
    this.tvAuthorName = tvAuthorName;
    this.tvContentSize = tvContentSize;
    this.tvFavor = tvFavor;
    this.tvFloatFavor = tvFloatFavor;
    this.tvFloatSubTitle = tvFloatSubTitle;
    this.tvFloatTitle = tvFloatTitle;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleBottom = tvSubTitleBottom;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to the concrete MultiApplyWindowConstraintLayout, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root LayoutParams are ignored and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build LayoutParams for the root. Attaching is
    // done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return and lands on the throw with id set to the id
    // just tried. The lookups run in the order below, so the first absent view is the one
    // reported. For example, if both tv_favor and tv_tip are absent, the message names tv_favor.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only the descendants of rootView and returns null on no match,
      // so a root that is not a ViewGroup fails on this first id. The result is cast to the
      // declared type, so a view with the right id but a different class throws
      // ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area_left;
      FrameLayout areaLeft = ViewBindings.findChildViewById(rootView, id);
      if (areaLeft == null) {
        break missingId;
      }

      id = R.id.area_right;
      FrameLayout areaRight = ViewBindings.findChildViewById(rootView, id);
      if (areaRight == null) {
        break missingId;
      }

      id = R.id.avatar_group;
      Group avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.background_mask;
      // Declared as plain View, so any view class with this id is accepted; the same holds for
      // line and lineButton.
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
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

      id = R.id.float_blur_area;
      BlurBackgroundLayout floatBlurArea = ViewBindings.findChildViewById(rootView, id);
      if (floatBlurArea == null) {
        break missingId;
      }

      id = R.id.float_view;
      ConstraintLayout floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.img_author_avatar;
      RoundImageView imgAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.img_emptyView_head;
      ImageView imgEmptyViewHead = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_float_cover;
      RoundImageView ivFloatCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // This id and those for top, tv_tip and tv_title come from R classes of other packages. The
      // lookup compares only int values, so each must still match a view inside this layout.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_button;
      View lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.my_empty_view;
      LinearLayout myEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SimpleRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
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

      id = R.id.tv_content_size;
      TextView tvContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      TextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tv_float_favor;
      TextView tvFloatFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatFavor == null) {
        break missingId;
      }

      id = R.id.tv_float_sub_title;
      TextView tvFloatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_bottom;
      TextView tvSubTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleBottom == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all 35 children were found.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires activity_content_list's top element to be a
      // MultiApplyWindowConstraintLayout. Any other root throws ClassCastException even when every
      // child was found.
      return new ContentListBinding((MultiApplyWindowConstraintLayout) rootView, appBarLayout,
          areaLeft, areaRight, avatarGroup, backgroundMask, blurArea, coordinatorLayout,
          floatBlurArea, floatView, imgAuthorAvatar, imgEmptyViewHead, ivBack, ivClose, ivCover,
          ivFloatCover, ivShare, ivVip, line, lineButton, myEmptyView, rvData, srlRefresh, top,
          topBar, tvAuthorName, tvContentSize, tvFavor, tvFloatFavor, tvFloatSubTitle, tvFloatTitle,
          tvMainTitle, tvSubTitle, tvSubTitleBottom, tvTip, tvTitle);
    }
    // getResourceName renders the int id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
