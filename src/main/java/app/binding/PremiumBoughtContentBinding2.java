/*
 * Wraps the premium bought-content item layout, rooted at a ConstraintLayout, and exposes its
 * eight required children as final typed fields. inflate creates the view tree and hands it to
 * bind. bind checks each id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class PremiumBoughtContentBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremiumAudioIcon;

  /**
   * ivPremiumContent is the Material ShapeableImageView, so the layout must declare that class or
   * a subclass under iv_premium_content.
   */
  @NonNull
  public final ShapeableImageView ivPremiumContent;

  @NonNull
  public final TextView tvCoverTop;

  @NonNull
  public final TextView tvGoRead;

  @NonNull
  public final TextView tvPremiumSubTitle;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvUpdateTag;

  /**
   * Typed as ImageView; the tv_video_play child must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvVideoPlay;

  /**
   * Stores each argument in its field; bind supplies them in lookup order.
   */
  public PremiumBoughtContentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremiumAudioIcon, @NonNull ShapeableImageView ivPremiumContent,
      @NonNull TextView tvCoverTop, @NonNull TextView tvGoRead,
      @NonNull TextView tvPremiumSubTitle, @NonNull TextView tvPremiumTitle,
      @NonNull TextView tvUpdateTag, @NonNull ImageView tvVideoPlay) {
    this.rootView = rootView;
    this.ivPremiumAudioIcon = ivPremiumAudioIcon;
    this.ivPremiumContent = ivPremiumContent;
    this.tvCoverTop = tvCoverTop;
    this.tvGoRead = tvGoRead;
    this.tvPremiumSubTitle = tvPremiumSubTitle;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvUpdateTag = tvUpdateTag;
    this.tvVideoPlay = tvVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBoughtContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBoughtContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because the flag is false, which leaves addView as the only
    // attach step; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_bought_content_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBoughtContentBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_premium_audio_icon;
      // The assignment casts the generic result to ImageView, so a view of another class here
      // throws ClassCastException before the null test.
      ImageView ivPremiumAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_premium_content;
      // Only this child is typed ShapeableImageView; the next five lookups are TextViews, then
      // tv_video_play as an ImageView.
      ShapeableImageView ivPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumContent == null) {
        break missingId;
      }

      id = R.id.tv_cover_top;
      TextView tvCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTop == null) {
        break missingId;
      }

      id = R.id.tv_go_read;
      TextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      id = R.id.tv_premium_sub_title;
      TextView tvPremiumSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_tag;
      TextView tvUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTag == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      ImageView tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root fails with ClassCastException if a view of another
      // class is passed to bind.
      return new PremiumBoughtContentBinding2((ConstraintLayout) rootView, ivPremiumAudioIcon,
          ivPremiumContent, tvCoverTop, tvGoRead, tvPremiumSubTitle, tvPremiumTitle, tvUpdateTag,
          tvVideoPlay);
    }
    // With every child but tv_update_tag present, id equals R.id.tv_update_tag at this point and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
