/*
 * Binds a painting feed card: a CardView root holding two ImageViews, two TextViews and a
 * LinearLayout. The inflate methods create the card and pass its root to bind, which resolves the
 * five children in order. It returns the filled binding, or throws naming the first id not found.
 * The fields are final, so one binding stays tied to one inflated card.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaintingFeedItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout is accepted, but only ImageView
   * methods are reachable without a cast.
   */
  @NonNull
  public final ImageView roundImageViewShowPaintings;

  @NonNull
  public final TextView spanBehindTextViewPaintingTitle;

  @NonNull
  public final ImageView imgPaintingPainter;

  @NonNull
  public final LinearLayout llPaintingPainter;

  @NonNull
  public final TextView tvPaintingPainterName;

  public PaintingFeedItemBinding(@NonNull CardView rootView,
      @NonNull ImageView roundImageViewShowPaintings,
      @NonNull TextView spanBehindTextViewPaintingTitle, @NonNull ImageView imgPaintingPainter,
      @NonNull LinearLayout llPaintingPainter, @NonNull TextView tvPaintingPainterName) {
    this.rootView = rootView;
    this.roundImageViewShowPaintings = roundImageViewShowPaintings;
    this.spanBehindTextViewPaintingTitle = spanBehindTextViewPaintingTitle;
    this.imgPaintingPainter = imgPaintingPainter;
    this.llPaintingPainter = llPaintingPainter;
    this.tvPaintingPainterName = tvPaintingPainterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this card's root; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_painting_painting_feed, parent, false);
    // The parent may be null only when attachToParent is false, as addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // The resource ids here mix capitalised names such as RoundImageView_showPaintings with snake
    // case. The field names are the camel-cased forms, so a renamed id changes both the lookup and
    // the field.
    missingId: {
      id = R.id.RoundImageView_showPaintings;
      ImageView roundImageViewShowPaintings = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewShowPaintings == null) {
        break missingId;
      }

      id = R.id.SpanBehindTextView_painting_title;
      TextView spanBehindTextViewPaintingTitle = ViewBindings.findChildViewById(rootView, id);
      if (spanBehindTextViewPaintingTitle == null) {
        break missingId;
      }

      id = R.id.img_painting_painter;
      ImageView imgPaintingPainter = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintingPainter == null) {
        break missingId;
      }

      id = R.id.ll_painting_painter;
      // The LinearLayout and the painter's ImageView and TextView are bound separately, so each
      // can be reached even when it sits inside the LinearLayout.
      LinearLayout llPaintingPainter = ViewBindings.findChildViewById(rootView, id);
      if (llPaintingPainter == null) {
        break missingId;
      }

      id = R.id.tv_painting_painter_name;
      TextView tvPaintingPainterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingPainterName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a CardView or the cast
      // throws.
      return new PaintingFeedItemBinding((CardView) rootView, roundImageViewShowPaintings,
          spanBehindTextViewPaintingTitle, imgPaintingPainter, llPaintingPainter,
          tvPaintingPainterName);
    }
    // Because the block is left on the first miss, only one missing id is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
