/*
 * Binds the activity_media layout to a typed holder exposing its LinearLayout root, top bar and
 * view pager. inflate builds the tree and hands it to bind, which looks up both required children
 * in order and either returns the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager vpMedia;

  public MediaBinding(@NonNull LinearLayout root, @NonNull TopbarLayout topbar,
      @NonNull ViewPager vpMedia) {
    this.root = root;
    this.topbar = topbar;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the addView call
    // decides attachment; the no-parent overload passes null and false.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_media;
      // Reached only after topbar was found, so if both views are missing the exception names
      // topbar, the first id checked.
      ViewPager vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type fails with
      // ClassCastException.
      return new MediaBinding((LinearLayout) rootView, topbar, vpMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
