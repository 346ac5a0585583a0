/*
 * Gives typed access to the views of a list item: a CardView, a RoundImageView cover, two
 * ImageViews, a LottieAnimationView, a ProgressBarWithTag, a RatingBar and four TextViews, under a
 * LinearLayout root. inflate creates the tree from the layout resource, optionally adds it to the
 * parent, and passes it to bind. bind resolves eleven ids in a fixed order and builds the binding
 * only when each lookup returns a view. On the first failed lookup it throws, naming that id, and
 * does not check the ids after it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.ProgressBarWithTag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Top100ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView lastReadImage;

  @NonNull
  public final ImageView musicPlayImage;

  /**
   * Typed as the Lottie view, so callers can drive the animation directly without casting.
   */
  @NonNull
  public final LottieAnimationView musicPlayingAnimation;

  @NonNull
  public final ProgressBarWithTag progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView scoreLabelText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the twelve references unchanged; nothing here checks for null, so callers other than
   * bind must supply every view.
   */
  public Top100ListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull RoundImageView coverImage, @NonNull ImageView lastReadImage,
      @NonNull ImageView musicPlayImage, @NonNull LottieAnimationView musicPlayingAnimation,
      @NonNull ProgressBarWithTag progressBar, @NonNull RatingBar ratingBar,
      @NonNull TextView orderText, @NonNull TextView scoreLabelText, @NonNull TextView summaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.coverImage = coverImage;
    this.lastReadImage = lastReadImage;
    this.musicPlayImage = musicPlayImage;
    this.musicPlayingAnimation = musicPlayingAnimation;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.orderText = orderText;
    this.scoreLabelText = scoreLabelText;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top100ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top100ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only supplies layout params; the flag below decides
    // the add, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_top100_list_topimg_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top100ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left on the first null with id still set to that view's id; for example, if
    // img_lastRead is absent, the eight lookups after it are skipped and that id is reported.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_lastRead;
      ImageView lastReadImage = ViewBindings.findChildViewById(rootView, id);
      if (lastReadImage == null) {
        break missingId;
      }

      id = R.id.img_music_play;
      ImageView musicPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayImage == null) {
        break missingId;
      }

      id = R.id.img_music_playing;
      LottieAnimationView musicPlayingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayingAnimation == null) {
        break missingId;
      }

      id = R.id.progress_with_tag;
      ProgressBarWithTag progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_score;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_scoreLabel;
      TextView scoreLabelText = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabelText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // This id comes from the com.folioreader R class, while the other ten ids come from the
      // app's R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all
      // eleven views have been found.
      return new Top100ListItemBinding((LinearLayout) rootView, card, coverImage, lastReadImage,
          musicPlayImage, musicPlayingAnimation, progressBar, ratingBar, orderText, scoreLabelText,
          summaryText, titleText);
    }
    // getResourceName maps the stored id to its full resource name, so the exception text names
    // the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
