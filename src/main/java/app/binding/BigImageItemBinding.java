/*
 * Binds the big-image history item layout, which exposes a barrier, two image views, a rounded
 * cover image and five text views, all held in final fields. inflate builds the layout without
 * letting the inflater attach it, adds it to the parent itself when asked, and hands the root to
 * bind. bind looks up the nine children in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. The root must be a ConstraintLayout, or
 * the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigImageItemBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgAudioBook;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvHomepageVideoDuration;

  @NonNull
  public final TextView tvHomepageVideoTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public BigImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgAudioBook, @NonNull ImageView ivIconVideo,
      @NonNull RoundImageView rivCover, @NonNull TextView tvHomepageVideoDuration,
      @NonNull TextView tvHomepageVideoTitle, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgAudioBook = imgAudioBook;
    this.ivIconVideo = ivIconVideo;
    this.rivCover = rivCover;
    this.tvHomepageVideoDuration = tvHomepageVideoDuration;
    this.tvHomepageVideoTitle = tvHomepageVideoTitle;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_content_big_image, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageItemBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // The lookups run in field order. If both tv_label and tv_name are absent, the error names
    // tv_label, the first failure. The constructor call at the end runs only if no lookup broke
    // out.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_audio_book;
      ImageView imgAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioBook == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_homepage_video_duration;
      TextView tvHomepageVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_homepage_video_title;
      TextView tvHomepageVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from a different package's R class.
      // getResourceName below still resolves it for the error message.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BigImageItemBinding((ConstraintLayout) rootView, barrier, imgAudioBook,
          ivIconVideo, rivCover, tvHomepageVideoDuration, tvHomepageVideoTitle, tvLabel, tvName,
          tvTitle);
    }
    // Reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
