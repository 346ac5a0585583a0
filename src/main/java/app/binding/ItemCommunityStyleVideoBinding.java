/*
 * Binds one item_community_style_video layout: a ConstraintLayout root plus fifteen children,
 * namely an ImageView, a Space, a OneTagLayout, nine TextViews, a FrameLayout, a VideoPlayView and
 * a ListVideoControlView. inflate builds the tree and passes it to bind, which finds the children
 * one by one in a fixed order and builds the binding only when none is missing. The first absent
 * child ends the search and is reported by its resource name. All fields are final, so each
 * binding stays tied to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.OneTagLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.video.view.controlview.ListVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityStyleVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerVideo;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final Space space;

  @NonNull
  public final OneTagLayout tagTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavourLabel;

  @NonNull
  public final TextView tvNumFavour;

  @NonNull
  public final TextView tvNumReply;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ListVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Nine parameters are TextView, so two swapped arguments in the call from bind would still
   * compile and leave two fields pointing at each other's views. Keep the order in step with the
   * field assignments below.
   */
  public ItemCommunityStyleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerVideo, @NonNull ImageView imgAuthor, @NonNull Space space,
      @NonNull OneTagLayout tagTitle, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvFavourLabel, @NonNull TextView tvNumFavour, @NonNull TextView tvNumReply,
      @NonNull TextView tvPartition, @NonNull TextView tvReplyLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ListVideoControlView videoControlView,
      @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.containerVideo = containerVideo;
    this.imgAuthor = imgAuthor;
    this.space = space;
    this.tagTitle = tagTitle;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvFavourLabel = tvFavourLabel;
    this.tvNumFavour = tvNumFavour;
    this.tvNumReply = tvNumReply;
    this.tvPartition = tvPartition;
    this.tvReplyLabel = tvReplyLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ width and height are not turned into layout
   * params and the view stays detached until a caller adds getRoot().
   */
  @NonNull
  public static ItemCommunityStyleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a parent supply layout params while the inflater itself never
   * attaches. As a result the inflater returns the new root, not the parent, which is what bind
   * expects.
   */
  @NonNull
  public static ItemCommunityStyleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_style_video, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityStyleVideoBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss, with id holding it. Example: if
    // tv_time is absent, eleven children have been found, tv_title, videoControlView and
    // videoPlayView are never searched, and the error names tv_time.
    missingId: {
      id = R.id.container_video;
      FrameLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tag_title;
      OneTagLayout tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_favour_label;
      TextView tvFavourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourLabel == null) {
        break missingId;
      }

      id = R.id.tv_num_favour;
      TextView tvNumFavour = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFavour == null) {
        break missingId;
      }

      id = R.id.tv_num_reply;
      TextView tvNumReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReply == null) {
        break missingId;
      }

      id = R.id.tv_partition;
      TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvPartition == null) {
        break missingId;
      }

      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This one id is read from a different R class than the layout and every other id here, so
      // that class's tv_title entry, not the imported R, decides this lookup.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoControlView;
      ListVideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed, and a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new ItemCommunityStyleVideoBinding((ConstraintLayout) rootView, containerVideo,
          imgAuthor, space, tagTitle, tvAuthor, tvContent, tvFavourLabel, tvNumFavour, tvNumReply,
          tvPartition, tvReplyLabel, tvTime, tvTitle, videoControlView, videoPlayView);
    }
    // The missing id is reported in full package:type/entry form, which tells apart ids of the
    // same name from different R classes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
