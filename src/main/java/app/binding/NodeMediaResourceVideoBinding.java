/*
 * Binds a video card: a CardView root with three ImageViews and three TextViews. Callers either
 * inflate the card through one of the two inflate methods or pass an existing root to bind. Both
 * routes end in the same ordered lookup, which builds the binding when all six children are found.
 * A missing child stops binding at once, and the exception names that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NodeMediaResourceVideoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgVideoAuthor;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoTitle;

  public NodeMediaResourceVideoBinding(@NonNull CardView rootView,
      @NonNull ImageView imgVideoAuthor, @NonNull ImageView imgVideoCover,
      @NonNull ImageView imgVideoPlay, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imgVideoAuthor = imgVideoAuthor;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoPlay = imgVideoPlay;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeMediaResourceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeMediaResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself; with true the inflater would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_node_mediaresource_video, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeMediaResourceVideoBinding bind(@NonNull View rootView) {
    int id;
    // The six ids are checked in the order they are declared; the first absent one is the one
    // reported, whatever else is missing.
    missingId: {
      id = R.id.img_video_author;
      // Each lookup only searches below the root, so an id placed on the CardView itself would not
      // be found.
      ImageView imgVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAuthor == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_author;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Any root that is not a CardView throws ClassCastException at this cast.
      return new NodeMediaResourceVideoBinding((CardView) rootView, imgVideoAuthor, imgVideoCover,
          imgVideoPlay, tvVideoAuthor, tvVideoDuration, tvVideoTitle);
    }
    // id still holds the value written just before the failed lookup, which is what makes this
    // name accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
