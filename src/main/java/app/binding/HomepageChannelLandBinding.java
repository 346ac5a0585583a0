package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a channel layout whose LinearLayout root holds a channel ViewPager2 and its
 * BannerIndicator. Only those two views are looked up by id; the third field is the root itself.
 * inflate and bind follow the usual path: lookups in order, a NullPointerException naming the
 * first missing id, or a binding whose getRoot returns the LinearLayout.
 */
public final class HomepageChannelLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BannerIndicator channelIndicator;

  @NonNull
  public final ViewPager2 channelVp2;

  /**
   * The same object as root, since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The caller decides what root and contentLayout are; bind always passes the same view for both.
   */
  public HomepageChannelLandBinding(@NonNull LinearLayout root,
      @NonNull BannerIndicator channelIndicator, @NonNull ViewPager2 channelVp2,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.channelIndicator = channelIndicator;
    this.channelVp2 = channelVp2;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomepageChannelLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageChannelLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; it is attached afterwards only if
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_homepage_v8_channel_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageChannelLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.channel_indicator;
      BannerIndicator channelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelIndicator == null) {
        break missingId;
      }

      id = R.id.channel_vp2;
      ViewPager2 channelVp2 = ViewBindings.findChildViewById(rootView, id);
      if (channelVp2 == null) {
        break missingId;
      }

      // Not looked up: the root view itself serves as the content layout, so only the indicator
      // and pager ids can be missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new HomepageChannelLandBinding((LinearLayout) rootView, channelIndicator, channelVp2,
          contentLayout);
    }
    // id here is either channel_indicator or channel_vp2, the only ids checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
