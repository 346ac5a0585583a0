/*
 * Binds a screen layout with a FrameLayout root, a background ImageView and a
 * ViewPager2NestedParent. inflate turns the layout into views and passes the root to bind. bind
 * finds the two children by id, and the first missing one ends in a NullPointerException naming
 * it. The returned binding holds references only and does not configure the pager or the image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2NestedParent;

import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class TimelineDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ViewPager2NestedParent viewPager;

  public TimelineDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ViewPager2NestedParent viewPager) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timeline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, R.id.img_background);
      if (imgBackground == null) {
        break missingId;
      }

      // The pager is looked up under the view_pager2 id but exposed as the viewPager field. The
      // id, not the field name, is what has to match the layout.
      id = R.id.view_pager2;
      ViewPager2NestedParent viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager2);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after both
      // lookups have succeeded.
      return new TimelineDetailBinding((FrameLayout) rootView, imgBackground, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
