/*
 * Wraps the ah_layout_homepage_imagebanner layout and exposes its ImageBanner and a loading View
 * once bind has confirmed both are present. The two inflate overloads differ only in whether a
 * parent is supplied, and both end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageImageBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageBanner banner;

  /**
   * Typed as plain View, so any widget placed under the loading id is accepted.
   */
  @NonNull
  public final View loading;

  public HomepageImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBanner banner, @NonNull View loading) {
    this.rootView = rootView;
    this.banner = banner;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, when given, only shapes layout params until
    // the addView below.
    View root = inflater.inflate(R.layout.ah_layout_homepage_imagebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageImageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      ImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id is read from a different R class than the layout and the banner id; the lookup
      // succeeds only when that constant equals the id the layout gives the loading view.
      id = com.folioreader.R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new HomepageImageBannerBinding((ConstraintLayout) rootView, banner, loading);
    }
    // With only two lookups, id here is either R.id.banner or the loading id, whichever was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
