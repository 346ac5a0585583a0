/*
 * Binds a navigation item whose layout holds a frame, three numbered text views, a title and a
 * video view under a ConstraintLayout. inflate produces the view and passes it to bind. bind looks
 * up each child by id and gives up at the first missing one, throwing with that id's resource
 * name. The container field is not a lookup: bind fills it with the root view itself, so root and
 * container refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView navigationTv1;

  @NonNull
  public final TextView navigationTv2;

  @NonNull
  public final TextView navigationTv3;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView videoView;

  public NavigationItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout frame,
      @NonNull ConstraintLayout container, @NonNull TextView navigationTv1,
      @NonNull TextView navigationTv2, @NonNull TextView navigationTv3, @NonNull TextView title,
      @NonNull VideoView videoView) {
    this.root = root;
    this.frame = frame;
    this.container = container;
    this.navigationTv1 = navigationTv1;
    this.navigationTv2 = navigationTv2;
    this.navigationTv3 = navigationTv3;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens separately, so the same path
    // serves both attach modes.
    View root = inflater.inflate(R.layout.item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // This view is taken from rootView with a cast rather than by id, so it can never be
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, after frame
      // was already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.navigation_tv1;
      TextView navigationTv1 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTv1 == null) {
        break missingId;
      }

      id = R.id.navigation_tv2;
      TextView navigationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTv2 == null) {
        break missingId;
      }

      id = R.id.navigation_tv3;
      TextView navigationTv3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTv3 == null) {
        break missingId;
      }

      // The title id comes from the fully qualified R class while the others use the imported one;
      // each lookup uses its own int.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object already stored
      // in container.
      return new NavigationItemBinding((ConstraintLayout) rootView, frame, container, navigationTv1,
          navigationTv2, navigationTv3, title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
