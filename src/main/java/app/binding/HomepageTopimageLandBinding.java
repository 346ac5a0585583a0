/*
 * Holds direct references to the views of the landscape top-image banner layout: a ViewPager2, its
 * indicator, and a round image view. inflate builds the tree and passes its root to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks up the children below the root, stops at
 * the first one that is missing, and throws with that view's resource name. The root view is
 * exposed twice, as rootView and as root, and must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

public final class HomepageTopimageLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final ViewPager2 bannerViewPager;

  /**
   * The same object as rootView, kept under a second field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView localBanner;

  public HomepageTopimageLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicator, @NonNull ViewPager2 bannerViewPager,
      @NonNull ConstraintLayout root, @NonNull RoundImageView localBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
    this.root = root;
    this.localBanner = localBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageTopimageLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageTopimageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not the parent, and bind needs
    // that root. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.layout_homepage_topimage_land, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageTopimageLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_vp2;
      ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // This cast runs before localbanner is looked up. A root that is not a ConstraintLayout
      // throws ClassCastException before a missing localbanner could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.localbanner;
      RoundImageView localBanner = ViewBindings.findChildViewById(rootView, id);
      if (localBanner == null) {
        break missingId;
      }

      // The same root object fills both the rootView and root parameters.
      return new HomepageTopimageLandBinding((ConstraintLayout) rootView, bannerIndicator,
          bannerViewPager, root, localBanner);
    }
    // getResourceName converts the failed id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
