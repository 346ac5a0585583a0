/*
 * Holds nine typed views of one item layout rooted at a LinearLayout: a CardView, a
 * RoundImageView, an ImageView, a ProgressBarWithTag, a RatingBar and four TextViews. Both inflate
 * overloads create the tree and end in bind, which resolves ids in field order and calls the
 * constructor only after all nine are found. Passing a parent with attachToParent false gives the
 * root layout params from that parent without attaching it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.ProgressBarWithTag;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Top100ListThumbItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgLastRead;

  @NonNull
  public final ProgressBarWithTag progressWithTag;

  @NonNull
  public final RatingBar ratingScore;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four trailing parameters are TextViews, so passing them in a different order compiles but
   * wires the wrong text to each field.
   */
  public Top100ListThumbItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull RoundImageView imgCover, @NonNull ImageView imgLastRead,
      @NonNull ProgressBarWithTag progressWithTag, @NonNull RatingBar ratingScore,
      @NonNull TextView tvOrder, @NonNull TextView tvScoreLabel, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgCover = imgCover;
    this.imgLastRead = imgLastRead;
    this.progressWithTag = progressWithTag;
    this.ratingScore = ratingScore;
    this.tvOrder = tvOrder;
    this.tvScoreLabel = tvScoreLabel;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params until the caller adds it to a container.
   */
  @NonNull
  public static Top100ListThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top100ListThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top100_list_thumb_mode, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a missing view throws after the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static Top100ListThumbItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss in field order: with img_cover and tv_summary both absent,
      // only img_cover is named.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_lastRead;
      ImageView imgLastRead = ViewBindings.findChildViewById(rootView, id);
      if (imgLastRead == null) {
        break missingId;
      }

      id = R.id.progress_with_tag;
      ProgressBarWithTag progressWithTag = ViewBindings.findChildViewById(rootView, id);
      if (progressWithTag == null) {
        break missingId;
      }

      id = R.id.rating_score;
      RatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_scoreLabel;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This id is read from another constant set than the rest; only its int value matters, and
      // it must match an id in the inflated tree.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type fails with
      // ClassCastException only when every child was found.
      return new Top100ListThumbItemBinding((LinearLayout) rootView, card, imgCover, imgLastRead,
          progressWithTag, ratingScore, tvOrder, tvScoreLabel, tvSummary, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException itself for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
