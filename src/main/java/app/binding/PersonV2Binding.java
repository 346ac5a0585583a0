/*
 * Binds the person page layout to typed references. The root is a LinearLayout, and the bound
 * parts include toolbar, header, refresh, tab and pager views plus four nested bindings for
 * included sub-layouts. bind resolves seventeen plain views and four include roots in a fixed
 * order. For each include root, it calls that layout's own binding class as soon as the root is
 * found. The first failure ends the whole bind, whether it is a missing id here or any exception
 * that a nested bind lets through. Only when all twenty-one lookups succeed is the object built,
 * with every field final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout header;

  @NonNull
  public final RoundImageView ivAvatarTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGradeTopBar;

  @NonNull
  public final ImageView ivHeaderBg;

  /**
   * Declared and looked up as a TextView. If the layout puts a view of another class under
   * iv_share, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivShare;

  /**
   * Holds a binding rather than a View. The include root found under layout_edit_info is passed to
   * EditInfoBinding.bind, and its inner views are reached through this field.
   */
  @NonNull
  public final EditInfoBinding layoutEditInfo;

  @NonNull
  public final MineHeaderV2Binding layoutMineHeaderV2;

  @NonNull
  public final MineInfoV2Binding layoutMineInfo;

  @NonNull
  public final UserNotExistBinding nsvException;

  @NonNull
  public final SimpleRefreshLayout srlMine;

  @NonNull
  public final AppBarLayout tabLay;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUsernameTopBar;

  @NonNull
  public final ConstraintLayout viewTopBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Takes nested bindings that are already built. Calling this constructor directly skips every
   * presence and type check that bind performs.
   */
  public PersonV2Binding(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatarView,
      @NonNull ConstraintLayout clInfo, @NonNull CollapsingToolbarLayout collapsBar,
      @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout header,
      @NonNull RoundImageView ivAvatarTopBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivGradeTopBar, @NonNull ImageView ivHeaderBg, @NonNull TextView ivShare,
      @NonNull EditInfoBinding layoutEditInfo, @NonNull MineHeaderV2Binding layoutMineHeaderV2,
      @NonNull MineInfoV2Binding layoutMineInfo, @NonNull UserNotExistBinding nsvException,
      @NonNull SimpleRefreshLayout srlMine, @NonNull AppBarLayout tabLay,
      @NonNull TextView tvMessage, @NonNull TextView tvUsernameTopBar,
      @NonNull ConstraintLayout viewTopBar, @NonNull ViewPager2 viewPager,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clInfo = clInfo;
    this.collapsBar = collapsBar;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.ivAvatarTopBar = ivAvatarTopBar;
    this.ivBack = ivBack;
    this.ivGradeTopBar = ivGradeTopBar;
    this.ivHeaderBg = ivHeaderBg;
    this.ivShare = ivShare;
    this.layoutEditInfo = layoutEditInfo;
    this.layoutMineHeaderV2 = layoutMineHeaderV2;
    this.layoutMineInfo = layoutMineInfo;
    this.nsvException = nsvException;
    this.srlMine = srlMine;
    this.tabLay = tabLay;
    this.tvMessage = tvMessage;
    this.tvUsernameTopBar = tvUsernameTopBar;
    this.viewTopBar = viewTopBar;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView so the binding
    // wraps the person layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_person_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported.
    int id;
    // Plain views and include roots share one sequence and one id variable. A failure anywhere
    // therefore reports whichever id was assigned last.
    missingId: {
      id = R.id.avatar_view;
      UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.collapsBar;
      CollapsingToolbarLayout collapsBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      CoordinatorLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top_bar;
      RoundImageView ivAvatarTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_grade_top_bar;
      ImageView ivGradeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeTopBar == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_edit_info;
      // Found as a plain View, because only its presence is checked here. Its inner views are
      // resolved by the nested bind on the next line.
      View layoutEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything this nested bind throws leaves the method
      // before layout_mine_header_v2 is looked up, and the message then comes from the nested bind
      // and not from this one.
      EditInfoBinding binding_layoutEditInfo = EditInfoBinding.bind(layoutEditInfo);

      id = R.id.layout_mine_header_v2;
      View layoutMineHeaderV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineHeaderV2 == null) {
        break missingId;
      }
      MineHeaderV2Binding binding_layoutMineHeaderV2 = MineHeaderV2Binding.bind(layoutMineHeaderV2);

      id = R.id.layout_mine_info;
      View layoutMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineInfo == null) {
        break missingId;
      }
      MineInfoV2Binding binding_layoutMineInfo = MineInfoV2Binding.bind(layoutMineInfo);

      id = R.id.nsv_exception;
      View nsvException = ViewBindings.findChildViewById(rootView, id);
      if (nsvException == null) {
        break missingId;
      }
      // nsv_exception is the last include, and after it only plain views remain. Its nested
      // binding is stored in place of the raw view.
      UserNotExistBinding binding_nsvException = UserNotExistBinding.bind(nsvException);

      id = R.id.srl_mine;
      SimpleRefreshLayout srlMine = ViewBindings.findChildViewById(rootView, id);
      if (srlMine == null) {
        break missingId;
      }

      id = R.id.tabLay;
      AppBarLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_username_top_bar;
      TextView tvUsernameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTopBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ConstraintLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The id is viewpager while the field is viewPager. Renaming the field does not change which
      // id is searched.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind received a different root type,
      // even with every child present.
      return new PersonV2Binding((LinearLayout) rootView, avatarView, clInfo, collapsBar,
          fragmentContainer, header, ivAvatarTopBar, ivBack, ivGradeTopBar, ivHeaderBg, ivShare,
          binding_layoutEditInfo, binding_layoutMineHeaderV2, binding_layoutMineInfo,
          binding_nsvException, srlMine, tabLay, tvMessage, tvUsernameTopBar, viewTopBar, viewPager,
          xTabLayout);
    }
    // Example: if view_top_bar is absent, every earlier lookup and all four nested binds have
    // already succeeded and id holds view_top_bar. The message names that id, and viewpager and
    // x_tab_layout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing in this file has to declare or catch it, and
    // it propagates straight out of inflate too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
