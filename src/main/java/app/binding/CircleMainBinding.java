/*
 * Binds the views of the circle_main_activity layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order, binds the two included
 * sub-layouts through their own binding classes, and passes everything to the constructor. The
 * first id that cannot be found stops the lookups and throws a NullPointerException naming that
 * resource, so every binding that bind returns has all its fields set. An instance only holds
 * references; it keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner;

import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor only assigns and checks nothing, so the guarantee that every field is present
 * holds for instances built through bind.
 */
public final class CircleMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind gets it by casting the view it was given rather than by a
   * lookup, and getRoot returns it with this narrower type.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final ImageBanner banner;

  /**
   * This field holds the binding of the included title bar, made by CircleTitleBarBinding.bind
   * from the view found under circle_title_bar, not that raw view.
   */
  @NonNull
  public final CircleTitleBarBinding circleTitleBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout ctlAd;

  @NonNull
  public final ImageView imRightIcon;

  @NonNull
  public final ImageView imSettingWhite;

  @NonNull
  public final ImageView imgPosting;

  @NonNull
  public final ImageView imgPostingTip;

  @NonNull
  public final ConstraintLayout layoutChannel;

  /**
   * This field holds the ViewStub as it was at bind time. Inflating a stub removes it from the
   * hierarchy, and this field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub layoutManagerTip;

  @NonNull
  public final NestedScrollView nestedHead;

  @NonNull
  public final GifImageView refreshGif;

  @NonNull
  public final RecyclerView rvCircleChannels;

  @NonNull
  public final RecyclerView rvTopPost;

  /**
   * This field holds the binding for the scale_bg include, built the same way as circleTitleBar.
   */
  @NonNull
  public final CircleScaleBgBinding scaleBg;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvChannelLabel;

  @NonNull
  public final TextView tvCircleInfo;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCirclePersonalNum;

  @NonNull
  public final TextView tvJoinCircle;

  @NonNull
  public final TextView tvTribe;

  @NonNull
  public final ViewPager viewPage;

  public CircleMainBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull ImageBanner banner, @NonNull CircleTitleBarBinding circleTitleBar,
      @NonNull FrameLayout container, @NonNull ConstraintLayout ctlAd,
      @NonNull ImageView imRightIcon, @NonNull ImageView imSettingWhite,
      @NonNull ImageView imgPosting, @NonNull ImageView imgPostingTip,
      @NonNull ConstraintLayout layoutChannel, @NonNull ViewStub layoutManagerTip,
      @NonNull NestedScrollView nestedHead, @NonNull GifImageView refreshGif,
      @NonNull RecyclerView rvCircleChannels, @NonNull RecyclerView rvTopPost,
      @NonNull CircleScaleBgBinding scaleBg, @NonNull XTabLayout tabLayout,
      @NonNull TextView tvChannelLabel, @NonNull TextView tvCircleInfo,
      @NonNull TextView tvCircleName, @NonNull TextView tvCirclePersonalNum,
      @NonNull TextView tvJoinCircle, @NonNull TextView tvTribe, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.circleTitleBar = circleTitleBar;
    this.container = container;
    this.ctlAd = ctlAd;
    this.imRightIcon = imRightIcon;
    this.imSettingWhite = imSettingWhite;
    this.imgPosting = imgPosting;
    this.imgPostingTip = imgPostingTip;
    this.layoutChannel = layoutChannel;
    this.layoutManagerTip = layoutManagerTip;
    this.nestedHead = nestedHead;
    this.refreshGif = refreshGif;
    this.rvCircleChannels = rvCircleChannels;
    this.rvTopPost = rvTopPost;
    this.scaleBg = scaleBg;
    this.tabLayout = tabLayout;
    this.tvChannelLabel = tvChannelLabel;
    this.tvCircleInfo = tvCircleInfo;
    this.tvCircleName = tvCircleName;
    this.tvCirclePersonalNum = tvCirclePersonalNum;
    this.tvJoinCircle = tvJoinCircle;
    this.tvTribe = tvTribe;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's XML layout
   * attributes take effect only once it is attached somewhere.
   */
  @NonNull
  public static CircleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its XML
    // attributes; attachToRoot is always false here, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.circle_main_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static CircleMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // error path while id still holds the id that failed. Only the first absent view in this order
    // is reported. For example, if banner is found but circle_title_bar is not, id equals
    // R.id.circle_title_bar when the block ends, and no later lookup runs.
    missingId: {
      id = R.id.banner;
      ImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.circle_title_bar;
      View circleTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleTitleBar == null) {
        break missingId;
      }
      // The included title bar is bound by its own binding class at once, before the next lookup;
      // the raw view is only an intermediate.
      CircleTitleBarBinding binding_circleTitleBar = CircleTitleBarBinding.bind(circleTitleBar);

      // This id comes from another package's R class instead of this module's R.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctl_ad;
      ConstraintLayout ctlAd = ViewBindings.findChildViewById(rootView, id);
      if (ctlAd == null) {
        break missingId;
      }

      id = R.id.im_right_icon;
      ImageView imRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imRightIcon == null) {
        break missingId;
      }

      id = R.id.im_setting_white;
      ImageView imSettingWhite = ViewBindings.findChildViewById(rootView, id);
      if (imSettingWhite == null) {
        break missingId;
      }

      id = R.id.img_posting;
      ImageView imgPosting = ViewBindings.findChildViewById(rootView, id);
      if (imgPosting == null) {
        break missingId;
      }

      id = R.id.img_posting_tip;
      ImageView imgPostingTip = ViewBindings.findChildViewById(rootView, id);
      if (imgPostingTip == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      ConstraintLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layout_manager_tip;
      // bind has to run before the stub is inflated, because inflating removes the stub from the
      // tree and this lookup would then come up empty.
      ViewStub layoutManagerTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerTip == null) {
        break missingId;
      }

      id = R.id.nested_head;
      NestedScrollView nestedHead = ViewBindings.findChildViewById(rootView, id);
      if (nestedHead == null) {
        break missingId;
      }

      id = R.id.refresh_gif;
      GifImageView refreshGif = ViewBindings.findChildViewById(rootView, id);
      if (refreshGif == null) {
        break missingId;
      }

      id = R.id.rv_circle_channels;
      RecyclerView rvCircleChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleChannels == null) {
        break missingId;
      }

      id = R.id.rv_top_post;
      RecyclerView rvTopPost = ViewBindings.findChildViewById(rootView, id);
      if (rvTopPost == null) {
        break missingId;
      }

      id = R.id.scale_bg;
      View scaleBg = ViewBindings.findChildViewById(rootView, id);
      if (scaleBg == null) {
        break missingId;
      }
      // This follows the same pattern as the title bar: only the nested binding is kept.
      CircleScaleBgBinding binding_scaleBg = CircleScaleBgBinding.bind(scaleBg);

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_label;
      TextView tvChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLabel == null) {
        break missingId;
      }

      id = R.id.tv_circle_info;
      TextView tvCircleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleInfo == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_personal_num;
      TextView tvCirclePersonalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePersonalNum == null) {
        break missingId;
      }

      id = R.id.tv_joinCircle;
      TextView tvJoinCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCircle == null) {
        break missingId;
      }

      id = R.id.tv_tribe;
      TextView tvTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTribe == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if rootView is not a MultiApplyWindowConstraintLayout, for example when bind gets a child
      // view instead of the layout root.
      return new CircleMainBinding((MultiApplyWindowConstraintLayout) rootView, banner,
          binding_circleTitleBar, container, ctlAd, imRightIcon, imSettingWhite, imgPosting,
          imgPostingTip, layoutChannel, layoutManagerTip, nestedHead, refreshGif, rvCircleChannels,
          rvTopPost, binding_scaleBg, tabLayout, tvChannelLabel, tvCircleInfo, tvCircleName,
          tvCirclePersonalNum, tvJoinCircle, tvTribe, viewPage);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows which
    // view was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
