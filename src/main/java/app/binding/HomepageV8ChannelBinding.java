/*
 * Binds the views of the layout_homepage_v8_channel layout: a BannerIndicator and a ViewPager2
 * under a LinearLayout root. bind resolves the two children by id and throws naming the first
 * missing one; the root itself needs no lookup. inflate builds the layout and passes its root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use the {@link #inflate} methods to inflate and bind a new instance of this
 * class.
 *
 * <p>To inflate and bind to an existing view hierarchy, call {@link #bind(View)}
 * with the root {@link View}.
 */
@SuppressWarnings("unused")
public final class HomepageV8ChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BannerIndicator channelIndicator;

  @NonNull
  public final ViewPager2 channelViewPager;

  /**
   * Refers to the same object as rootLayout, since bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout container;

  public HomepageV8ChannelBinding(@NonNull LinearLayout rootLayout,
      @NonNull BannerIndicator channelIndicator, @NonNull ViewPager2 channelViewPager,
      @NonNull LinearLayout container) {
    this.rootLayout = rootLayout;
    this.channelIndicator = channelIndicator;
    this.channelViewPager = channelViewPager;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomepageV8ChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV8ChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout, not the parent, because attachToRoot is false. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_v8_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV8ChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channel_indicator;
      BannerIndicator channelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelIndicator == null) {
        break missingId;
      }

      // The view pager's id is channel_vp2, which differs from the field name channelViewPager.
      id = R.id.channel_vp2;
      ViewPager2 channelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (channelViewPager == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this cast and the one below both throw
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new HomepageV8ChannelBinding((LinearLayout) rootView, channelIndicator,
          channelViewPager, container);
    }
    // Reached only when one of the two lookups failed; id is that lookup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
