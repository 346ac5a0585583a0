/*
 * Turns the landscape big-image history card layout into a binding whose root is a
 * SimpleOutlineLayout, with eight child views held as public final fields. inflate(inflater)
 * inflates with no parent. The three-argument form inflates against an optional parent and may
 * attach. Both hand the new view to bind, which resolves each child in a fixed order. It then
 * either returns a binding with every field set or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout R.layout.history_card_item_big_image_land.
 */
public final class HistoryCardItemBigImageLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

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

  /**
   * Stores the given views as they are; bind supplies views found under one root, while a direct
   * caller must pass matching views itself.
   */
  public HistoryCardItemBigImageLandBinding(@NonNull SimpleOutlineLayout root,
      @NonNull ImageView imgAudioBook, @NonNull ImageView ivIconVideo,
      @NonNull RoundImageView rivCover, @NonNull TextView tvHomepageVideoDuration,
      @NonNull TextView tvHomepageVideoTitle, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.root = root;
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
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryCardItemBigImageLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so its layout_
    // attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardItemBigImageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters for the parent type
    // without adding the view; attaching is done by the explicit addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_card_item_big_image_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardItemBigImageLandBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_audio_book;
      // The type comes from the assignment, so a view with this id that is not an ImageView fails
      // here with ClassCastException rather than being reported as missing.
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

      // This id is taken from com.folioreader.R, not the app's R.id, so the lookup only matches if that
      // value equals the id the layout assigns.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to SimpleOutlineLayout happens last, so it is only checked once all eight
      // children were found.
      return new HistoryCardItemBigImageLandBinding((SimpleOutlineLayout) rootView, imgAudioBook,
          ivIconVideo, rivCover, tvHomepageVideoDuration, tvHomepageVideoTitle, tvLabel, tvName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
