/*
 * Binds an item layout with a LinearLayout root that holds a description text view and a rounded
 * container. The container has a frame, a play view and a control view for video. The inflate
 * overloads create the tree and pass it to bind. bind resolves five children by id in order. It
 * returns a holder of final references, or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.video.view.controlview.NormalVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityContentVideoBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundRectLayout containerVideo;

  @NonNull
  public final TextView tvDesc;

  /**
   * videoContainer, videoControlView and videoPlayView are looked up by camelCase ids, while
   * container_video and tv_desc use snake_case ids. Renaming an id in the layout needs the
   * matching change in bind.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final NormalVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  public ItemCommunityContentVideoBinding(@NonNull LinearLayout root,
      @NonNull RoundRectLayout containerVideo, @NonNull TextView tvDesc,
      @NonNull FrameLayout videoContainer, @NonNull NormalVideoControlView videoControlView,
      @NonNull VideoPlayView videoPlayView) {
    this.root = root;
    this.containerVideo = containerVideo;
    this.tvDesc = tvDesc;
    this.videoContainer = videoContainer;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommunityContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added explicitly when requested. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_community_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityContentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id. If container_video and tv_desc are both absent,
      // the message names container_video.
      id = R.id.container_video;
      RoundRectLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoControlView;
      NormalVideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a LinearLayout.
      return new ItemCommunityContentVideoBinding((LinearLayout) rootView, containerVideo, tvDesc,
          videoContainer, videoControlView, videoPlayView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
