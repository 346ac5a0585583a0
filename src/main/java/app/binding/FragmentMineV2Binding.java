/*
 * Wraps the views of the fragment_mine_v2 layout so callers can reach each child through a typed
 * field instead of repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind resolves every required child by id, builds nested bindings for the three included
 * sub-layouts, and passes everything to the constructor. bind can also be called on a tree
 * inflated elsewhere, provided its root is a LinearLayout. If any child is absent, bind throws
 * instead of returning a partly filled object, so an instance obtained from bind has every field
 * set.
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

public final class FragmentMineV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * was given, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final UserAvatarView avatarView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout header;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final TextView ivSendMessage;

  @NonNull
  public final TextView ivSettings;

  /**
   * Nested binding built in bind from the included child with id layout_edit_info; its own fields
   * are resolved by EditInfoBinding.bind, not here.
   */
  @NonNull
  public final EditInfoBinding layoutEditInfo;

  @NonNull
  public final MineHeaderV2Binding layoutMineHeaderV2;

  @NonNull
  public final MineInfoV2Binding layoutMineInfo;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llMessage;

  /**
   * Same object as root: bind assigns rootView to both fields, so no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView rivAvatarVShadow;

  @NonNull
  public final SimpleRefreshLayout srlMine;

  @NonNull
  public final AppBarLayout tabLay;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCloseTeenMode;

  @NonNull
  public final TextView tvMineShare;

  @NonNull
  public final TextView tvTaskCenter;

  @NonNull
  public final View viewHeaderMask;

  @NonNull
  public final ConstraintLayout viewTopBar;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Stores each argument directly with no checks of its own; bind passes only views it has already
   * found, so direct callers must supply non-null values themselves.
   */
  public FragmentMineV2Binding(@NonNull LinearLayout root, @NonNull UserAvatarView avatarView,
      @NonNull ConstraintLayout clInfo, @NonNull CollapsingToolbarLayout collapsingBar,
      @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout header,
      @NonNull ImageView imgPublish, @NonNull ImageView ivHeaderBg, @NonNull TextView ivSendMessage,
      @NonNull TextView ivSettings, @NonNull EditInfoBinding layoutEditInfo,
      @NonNull MineHeaderV2Binding layoutMineHeaderV2, @NonNull MineInfoV2Binding layoutMineInfo,
      @NonNull LinearLayout llCheckIn, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout rootLayout, @NonNull ImageView rivAvatarVShadow,
      @NonNull SimpleRefreshLayout srlMine, @NonNull AppBarLayout tabLay,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCloseTeenMode, @NonNull TextView tvMineShare,
      @NonNull TextView tvTaskCenter, @NonNull View viewHeaderMask,
      @NonNull ConstraintLayout viewTopBar, @NonNull ViewPager2 viewpager,
      @NonNull XTabLayout xTabLayout) {
    this.root = root;
    this.avatarView = avatarView;
    this.clInfo = clInfo;
    this.collapsingBar = collapsingBar;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.imgPublish = imgPublish;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSendMessage = ivSendMessage;
    this.ivSettings = ivSettings;
    this.layoutEditInfo = layoutEditInfo;
    this.layoutMineHeaderV2 = layoutMineHeaderV2;
    this.layoutMineInfo = layoutMineInfo;
    this.llCheckIn = llCheckIn;
    this.llMessage = llMessage;
    this.rootLayout = rootLayout;
    this.rivAvatarVShadow = rivAvatarVShadow;
    this.srlMine = srlMine;
    this.tabLay = tabLay;
    this.tvCheckIn = tvCheckIn;
    this.tvCloseTeenMode = tvCloseTeenMode;
    this.tvMineShare = tvMineShare;
    this.tvTaskCenter = tvTaskCenter;
    this.viewHeaderMask = viewHeaderMask;
    this.viewTopBar = viewTopBar;
    this.viewpager = viewpager;
    this.xTabLayout = xTabLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container and the caller must add the view itself.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps a single return path: the inflater returns the layout root itself rather
    // than the parent, and bind always receives that root. A given parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before testing, so a break leaves id holding exactly the one that
    // failed; returning from inside the block skips the error path below.
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById is generic, so the declared variable type decides the cast; a view of
      // another type under this id fails with ClassCastException rather than being reported as
      // missing.
      UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // The id resource is collapsBar while the field is collapsingBar; only the id matters for
      // the lookup.
      id = R.id.collapsBar;
      CollapsingToolbarLayout collapsingBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBar == null) {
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

      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      TextView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      TextView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_edit_info;
      // The included layout is first found as a plain View and only then wrapped. A missing
      // include is reported through the same id path, while an exception thrown inside
      // EditInfoBinding.bind propagates straight out of this method.
      View layoutEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInfo == null) {
        break missingId;
      }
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

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused, so this step cannot break out; a root that is
      // not a LinearLayout fails with ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.riv_avatar_v_shadow;
      ImageView rivAvatarVShadow = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarVShadow == null) {
        break missingId;
      }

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

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_close_teen_mode;
      TextView tvCloseTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTeenMode == null) {
        break missingId;
      }

      id = R.id.tv_mine_share;
      TextView tvMineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMineShare == null) {
        break missingId;
      }

      id = R.id.tv_task_center;
      TextView tvTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenter == null) {
        break missingId;
      }

      id = R.id.view_header_mask;
      View viewHeaderMask = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderMask == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ConstraintLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the root field,
      // so root and rootLayout end up as the same view.
      return new FragmentMineV2Binding((LinearLayout) rootView, avatarView, clInfo, collapsingBar,
          fragmentContainer, header, imgPublish, ivHeaderBg, ivSendMessage, ivSettings,
          binding_layoutEditInfo, binding_layoutMineHeaderV2, binding_layoutMineInfo, llCheckIn,
          llMessage, rootLayout, rivAvatarVShadow, srlMine, tabLay, tvCheckIn, tvCloseTeenMode,
          tvMineShare, tvTaskCenter, viewHeaderMask, viewTopBar, viewpager, xTabLayout);
    }
    // Turns the failing numeric id into its resource name; for example, if cl_info is absent, id
    // still holds R.id.cl_info and the message ends with id/cl_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
