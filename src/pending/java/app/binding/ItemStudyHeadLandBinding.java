package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of item_study_head_land under a LinearLayout root; every field is non-null once
 * bind returns.
 */
public final class ItemStudyHeadLandBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageFilterView background;

  @o0_2
  public final BannerIndicator bannerIndicator;

  @o0_2
  public final ViewPager2 bannerVp2;

  @o0_2
  public final View btn;

  @o0_2
  public final ConstraintLayout flTop;

  @o0_2
  public final UserAvatarView imgUserAvatar;

  @o0_2
  public final TextView txtSubTitle;

  @o0_2
  public final TextView txtTitle;

  public ItemStudyHeadLandBinding(@o0_2 LinearLayout rootView,
      @o0_2 ImageFilterView background, @o0_2 BannerIndicator bannerIndicator,
      @o0_2 ViewPager2 bannerVp2, @o0_2 View btn, @o0_2 ConstraintLayout flTop,
      @o0_2 UserAvatarView imgUserAvatar, @o0_2 TextView txtSubTitle,
      @o0_2 TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.bannerIndicator = bannerIndicator;
    this.bannerVp2 = bannerVp2;
    this.btn = btn;
    this.flTop = flTop;
    this.imgUserAvatar = imgUserAvatar;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemStudyHeadLandBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemStudyHeadLandBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. A given
    // parent only supplies LayoutParams, and the view is added below.
    View root = inflater.inflate(R.layout.item_study_head_land, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemStudyHeadLandBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.background;
      ImageFilterView background = c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      BannerIndicator bannerIndicator = c_2.a(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_vp2;
      ViewPager2 bannerVp2 = c_2.a(rootView, id);
      if (bannerVp2 == null) {
        break missingId;
      }

      id = R.id.btn;
      View btn = c_2.a(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.fl_top;
      ConstraintLayout flTop = c_2.a(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      UserAvatarView imgUserAvatar = c_2.a(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView txtSubTitle = c_2.a(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = c_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemStudyHeadLandBinding((LinearLayout) rootView, background, bannerIndicator,
          bannerVp2, btn, flTop, imgUserAvatar, txtSubTitle, txtTitle);
    }
    // id still holds the lookup that came back null, so the message names the first missing view
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
