/*
 * Wraps the views of the premium content item layout: a cover image, seven text views, a play icon
 * and a plain divider view, all as final fields. inflate creates the layout detached and passes
 * the root to bind. bind looks up all ten children in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws and names the first missing id. The root is cast to
 * ConstraintLayout only at the end, after the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView premiumContentImage;

  @NonNull
  public final TextView premiumFreeText;

  @NonNull
  public final TextView coverTopText;

  @NonNull
  public final TextView goPlayText;

  @NonNull
  public final TextView playTimesText;

  @NonNull
  public final TextView premiumPriceText;

  @NonNull
  public final TextView premiumTitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View spaceLine;

  public PremiumContentBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView premiumContentImage, @NonNull TextView premiumFreeText,
      @NonNull TextView coverTopText, @NonNull TextView goPlayText, @NonNull TextView playTimesText,
      @NonNull TextView premiumPriceText, @NonNull TextView premiumTitleText,
      @NonNull TextView totalText, @NonNull ImageView videoPlayImage, @NonNull View spaceLine) {
    this.root = root;
    this.premiumContentImage = premiumContentImage;
    this.premiumFreeText = premiumFreeText;
    this.coverTopText = coverTopText;
    this.goPlayText = goPlayText;
    this.playTimesText = playTimesText;
    this.premiumPriceText = premiumPriceText;
    this.premiumTitleText = premiumTitleText;
    this.totalText = totalText;
    this.videoPlayImage = videoPlayImage;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params stay unset until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, addView appends the
    // root after the parent's existing children, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_premium_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id on the failing lookup. For
      // example, if tv_go_play is absent, the first three lookups pass and the message names
      // tv_go_play.
      id = R.id.iv_premium_content;
      // The ShapeableImageView type is inferred from this assignment. A view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      ShapeableImageView premiumContentImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentImage == null) {
        break missingId;
      }

      id = R.id.iv_premium_free;
      TextView premiumFreeText = ViewBindings.findChildViewById(rootView, id);
      if (premiumFreeText == null) {
        break missingId;
      }

      id = R.id.tv_cover_top;
      TextView coverTopText = ViewBindings.findChildViewById(rootView, id);
      if (coverTopText == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView goPlayText = ViewBindings.findChildViewById(rootView, id);
      if (goPlayText == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView playTimesText = ViewBindings.findChildViewById(rootView, id);
      if (playTimesText == null) {
        break missingId;
      }

      id = R.id.tv_premium_price;
      TextView premiumPriceText = ViewBindings.findChildViewById(rootView, id);
      if (premiumPriceText == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView premiumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      id = R.id.view_space_line;
      // The lookup is untyped beyond View, so this check only tests that the id exists.
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      // Arguments are passed by position. Six TextView parameters sit next to each other, so
      // reordering them would still compile but would bind texts to the wrong fields.
      return new PremiumContentBinding((ConstraintLayout) rootView, premiumContentImage,
          premiumFreeText, coverTopText, goPlayText, playTimesText, premiumPriceText,
          premiumTitleText, totalText, videoPlayImage, spaceLine);
    }
    // getResourceName turns the failing id into a package:type/name string. An id absent from the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
