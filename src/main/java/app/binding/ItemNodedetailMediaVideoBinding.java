/*
 * Holds typed references to the play icon, two RoundImageView instances, and the author and title
 * text of the item_nodedetail_media_video layout. Either inflate overload inflates the layout and
 * hands the root to bind, which searches the root's descendants for each id in turn. The binding
 * is built only when all five are found; otherwise the first missing id is reported by resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;

import com.brimemex.dls.marble.R;

public final class ItemNodedetailMediaVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final RoundImageView nodeVideoCover;

  @NonNull
  public final RoundImageView videoAuthorAvatar;

  @NonNull
  public final TextView videoAuthor;

  @NonNull
  public final TextView videoTitle;

  public ItemNodedetailMediaVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView videoPlay, @NonNull RoundImageView nodeVideoCover,
      @NonNull RoundImageView videoAuthorAvatar, @NonNull TextView videoAuthor,
      @NonNull TextView videoTitle) {
    this.root = root;
    this.videoPlay = videoPlay;
    this.nodeVideoCover = nodeVideoCover;
    this.videoAuthorAvatar = videoAuthorAvatar;
    this.videoAuthor = videoAuthor;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNodedetailMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodedetailMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; parent, when given, only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.item_nodedetail_media_video, parent, false);
    // The manual attach requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodedetailMediaVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookup order is play icon, cover, author avatar, author text, title text; when several are
    // missing, a break reports only the earliest.
    missingId: {
      id = R.id.img_video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.riv_node_video_cover;
      // Only the declared type of this variable differs from the ImageView above; a view under
      // this id that is not a RoundImageView fails with ClassCastException.
      RoundImageView nodeVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (nodeVideoCover == null) {
        break missingId;
      }

      id = R.id.riv_video_author;
      RoundImageView videoAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_video_author;
      TextView videoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemNodedetailMediaVideoBinding((ConstraintLayout) rootView, videoPlay,
          nodeVideoCover, videoAuthorAvatar, videoAuthor, videoTitle);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
