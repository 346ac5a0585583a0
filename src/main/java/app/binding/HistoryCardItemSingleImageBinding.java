/*
 * Wraps one inflated history card view tree and exposes its nine required child views as final
 * fields, so callers reach them without repeated lookups. A binding is produced one of two ways:
 * inflate builds the tree from the history_card_item_single_image layout and hands its root to
 * bind, or a caller passes an existing root straight to bind. bind looks up each child by id in a
 * fixed order and either returns a fully populated binding or throws, so a returned instance never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryCardItemSingleImageBinding implements ViewBinding {
  /**
   * Root of the card and the value getRoot returns; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAudioBook;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final LinearLayout llBottomText;

  @NonNull
  public final ImageView rivCover;

  @NonNull
  public final TextView tvHomepageSingleImageVideoDuration;

  @NonNull
  public final TextView tvHomepageVideoTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one is
   * present, so a direct caller must supply non-null views itself.
   */
  public HistoryCardItemSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAudioBook, @NonNull ImageView ivIconVideo,
      @NonNull LinearLayout llBottomText, @NonNull ImageView rivCover,
      @NonNull TextView tvHomepageSingleImageVideoDuration,
      @NonNull TextView tvHomepageVideoTitle, @NonNull TextView tvLabel,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.imgAudioBook = imgAudioBook;
    this.ivIconVideo = ivIconVideo;
    this.llBottomText = llBottomText;
    this.rivCover = rivCover;
    this.tvHomepageSingleImageVideoDuration = tvHomepageSingleImageVideoDuration;
    this.tvHomepageVideoTitle = tvHomepageVideoTitle;
    this.tvLabel = tvLabel;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardItemSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardItemSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params
    // without adding it; the attach is done separately below, and since addView is called on
    // parent, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_card_item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardItemSingleImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_audio_book;
      // findChildViewById searches the views below rootView rather than rootView itself; a null
      // result leaves the block with id still holding this lookup's resource id.
      ImageView imgAudioBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudioBook == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_text;
      LinearLayout llBottomText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomText == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      ImageView rivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_homepage_single_image_video_duration;
      TextView tvHomepageSingleImageVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageSingleImageVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_homepage_video_title;
      TextView tvHomepageVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondTitle;
      TextView tvSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HistoryCardItemSingleImageBinding((ConstraintLayout) rootView, imgAudioBook,
          ivIconVideo, llBottomText, rivCover, tvHomepageSingleImageVideoDuration,
          tvHomepageVideoTitle, tvLabel, tvMainTitle, tvSecondTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message; for
    // example, if img_audio_book and iv_icon_video are found but ll_bottom_text is not, id holds
    // ll_bottom_text's id and the message names it, even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
