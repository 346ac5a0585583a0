/*
 * Binds the item_premium_card_content layout: a ConstraintLayout root over two ImageViews, a
 * ShapeableImageView, four text views and a plain View. inflate goes through the three-argument
 * overload, which inflates the layout, optionally attaches it and then calls bind. bind resolves
 * the eight children by id, one after another. It constructs the binding only if every lookup
 * succeeds; otherwise it throws, naming the first id not found.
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

public final class PremiumCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPremiumAudioIcon;

  @NonNull
  public final ShapeableImageView ivPremiumContent;

  @NonNull
  public final TextView tvCoverTop;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * This field is filled from the id tv_video_play, not from an id matching the field name, and
   * bind is the only place that ties the two together.
   */
  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Because the field is typed as plain View, bind accepts any view class under view_space_line
   * without a cast.
   */
  @NonNull
  public final View viewSpaceLine;

  public PremiumCardContentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivPremiumAudioIcon, @NonNull ShapeableImageView ivPremiumContent,
      @NonNull TextView tvCoverTop, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvTotal, @NonNull ImageView ivVideoPlay,
      @NonNull View viewSpaceLine) {
    this.root = root;
    this.ivPremiumAudioIcon = ivPremiumAudioIcon;
    this.ivPremiumContent = ivPremiumContent;
    this.tvCoverTop = tvCoverTop;
    this.tvPlayTimes = tvPlayTimes;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvTotal = tvTotal;
    this.ivVideoPlay = ivVideoPlay;
    this.viewSpaceLine = viewSpaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card root. A given parent only supplies
    // layout params until addView attaches the root, and attachToParent true requires that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_premium_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumCardContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in field order. For example, if both tv_total and view_space_line are
    // absent, the break comes at tv_total, so the message names only tv_total.
    missingId: {
      id = R.id.iv_premium_audio_icon;
      ImageView ivPremiumAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_premium_content;
      ShapeableImageView ivPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumContent == null) {
        break missingId;
      }

      id = R.id.tv_cover_top;
      TextView tvCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTop == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.view_space_line;
      View viewSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLine == null) {
        break missingId;
      }

      // This is reached only when all eight children are non-null. The cast requires the root
      // passed to bind to be a ConstraintLayout.
      return new PremiumCardContentBinding((ConstraintLayout) rootView, ivPremiumAudioIcon,
          ivPremiumContent, tvCoverTop, tvPlayTimes, tvPremiumTitle, tvTotal, ivVideoPlay,
          viewSpaceLine);
    }
    // This runs only after a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
