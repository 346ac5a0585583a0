/*
 * Exposes the views of the item_study_head_land layout: an image filter view, a banner ViewPager2
 * with its indicator, a plain view, a top ConstraintLayout, an avatar view and two text views, all
 * under a LinearLayout root. inflate creates the view tree and delegates to bind. bind also serves
 * a tree that was inflated elsewhere. bind walks eight ids in declaration order, and if any is
 * absent the NullPointerException message carries that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyHeadLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView background;

  /**
   * The indicator and the pager are separate fields, and nothing in this class links them, so
   * keeping the indicator in step with the pager's page is left to the caller.
   */
  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final ViewPager2 bannerVp2;

  /**
   * A plain View, so listeners can be set but no subtype API is available without a cast.
   */
  @NonNull
  public final View btn;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final UserAvatarView imgUserAvatar;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order matches the field order and the lookup order in bind; both must change
   * together.
   */
  public ItemStudyHeadLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView background, @NonNull BannerIndicator bannerIndicator,
      @NonNull ViewPager2 bannerVp2, @NonNull View btn, @NonNull ConstraintLayout flTop,
      @NonNull UserAvatarView imgUserAvatar, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyHeadLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyHeadLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. The explicit addView attaches the root, and
    // it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_study_head_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyHeadLandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_vp2;
      ViewPager2 bannerVp2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp2 == null) {
        break missingId;
      }

      id = R.id.btn;
      View btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.fl_top;
      ConstraintLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      UserAvatarView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must declare exactly txt_subTitle for
      // this lookup to find the view.
      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException after every
      // child was found.
      return new ItemStudyHeadLandBinding((LinearLayout) rootView, background, bannerIndicator,
          bannerVp2, btn, flTop, imgUserAvatar, txtSubTitle, txtTitle);
    }
    // Because id is assigned before each search, it names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
