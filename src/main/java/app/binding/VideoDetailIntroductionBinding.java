/*
 * Binds the fragment_video_detail_introduction layout, exposing its ConstraintLayout root and
 * twenty descendants. These are two Barrier helpers, a Group, a HandleStopCountDownView, a
 * RecyclerView, and several image, text and plain views. Callers get a binding either through
 * inflate, which creates the tree and passes it on, or through bind on an existing view. bind
 * searches for the descendants in the order of the constructor parameters. It either returns a
 * binding holding every one of them or throws naming the first ID not found, and all fields are
 * assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.study.HandleStopCountDownView;

public final class VideoDetailIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the view whose ID is barrier; bind fills it from R.id.barrier, and a missing one is
   * reported under that name.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View buyCover;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this one field
   * can show or hide several views together.
   */
  @NonNull
  public final Group countGroup;

  @NonNull
  public final HandleStopCountDownView countdownView;

  @NonNull
  public final ImageView buyNowIcon;

  @NonNull
  public final ImageView countdownCloseIcon;

  @NonNull
  public final ImageView openVipIcon;

  @NonNull
  public final ImageView tipCloseIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Although its name ends in Layout like bottomLayout, this one is a ConstraintLayout, and bind
   * requires the found view to be of that class.
   */
  @NonNull
  public final ConstraintLayout vipBottomLayout;

  @NonNull
  public final RecyclerView videoDisplayList;

  @NonNull
  public final TextView countdownTips;

  @NonNull
  public final TextView openRightNowText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subPriceText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView vipSubTitle;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final View countdownBg;

  /**
   * Assigns the arguments without null checks; bind passes only views it found, in the same order
   * as these parameters.
   */
  public VideoDetailIntroductionBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier, @NonNull View buyCover,
      @NonNull Group countGroup, @NonNull HandleStopCountDownView countdownView,
      @NonNull ImageView buyNowIcon, @NonNull ImageView countdownCloseIcon,
      @NonNull ImageView openVipIcon, @NonNull ImageView tipCloseIcon,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout vipBottomLayout,
      @NonNull RecyclerView videoDisplayList, @NonNull TextView countdownTips,
      @NonNull TextView openRightNowText, @NonNull TextView priceText,
      @NonNull TextView subPriceText, @NonNull TextView tipsText, @NonNull TextView vipSubTitle,
      @NonNull TextView vipTitle, @NonNull View countdownBg) {
    this.root = root;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.buyCover = buyCover;
    this.countGroup = countGroup;
    this.countdownView = countdownView;
    this.buyNowIcon = buyNowIcon;
    this.countdownCloseIcon = countdownCloseIcon;
    this.openVipIcon = openVipIcon;
    this.tipCloseIcon = tipCloseIcon;
    this.bottomLayout = bottomLayout;
    this.vipBottomLayout = vipBottomLayout;
    this.videoDisplayList = videoDisplayList;
    this.countdownTips = countdownTips;
    this.openRightNowText = openRightNowText;
    this.priceText = priceText;
    this.subPriceText = subPriceText;
    this.tipsText = tipsText;
    this.vipSubTitle = vipSubTitle;
    this.vipTitle = vipTitle;
    this.countdownBg = countdownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent only
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_video_detail_introduction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailIntroductionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found. For example, a layout lacking iv_open_vip but holding the seven views looked up
    // before it throws with iv_open_vip in the message.
    missingId: {
      id = R.id.barrier;
      // findChildViewById only searches below rootView and returns null when rootView is not a
      // ViewGroup, in which case this first lookup already fails.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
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
      // The view's type is inferred from the variable, so a view with this ID that is not a
      // HandleStopCountDownView throws ClassCastException instead of breaking out.
      HandleStopCountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView buyNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyNowIcon == null) {
        break missingId;
      }

      id = R.id.iv_countdown_close;
      ImageView countdownCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (countdownCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView openVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (openVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      ImageView tipCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_bottom;
      ConstraintLayout vipBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_video_display;
      RecyclerView videoDisplayList = ViewBindings.findChildViewById(rootView, id);
      if (videoDisplayList == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tips;
      TextView countdownTips = ViewBindings.findChildViewById(rootView, id);
      if (countdownTips == null) {
        break missingId;
      }

      id = R.id.tv_open_right_now;
      TextView openRightNowText = ViewBindings.findChildViewById(rootView, id);
      if (openRightNowText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView subPriceText = ViewBindings.findChildViewById(rootView, id);
      if (subPriceText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      TextView vipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.v_countdown_bg;
      View countdownBg = ViewBindings.findChildViewById(rootView, id);
      if (countdownBg == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast after all lookups succeed.
      return new VideoDetailIntroductionBinding((ConstraintLayout) rootView, topBarrier,
          bottomBarrier, buyCover, countGroup, countdownView, buyNowIcon, countdownCloseIcon,
          openVipIcon, tipCloseIcon, bottomLayout, vipBottomLayout, videoDisplayList, countdownTips,
          openRightNowText, priceText, subPriceText, tipsText, vipSubTitle, vipTitle,
          countdownBg);
    }
    // Reached only through a break; getResourceName turns the failing ID into a readable name, or
    // throws Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
