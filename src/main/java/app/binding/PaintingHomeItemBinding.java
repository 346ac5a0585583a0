/*
 * Binds item_painting_home_painting to a holder of its CardView root and five child views. Several
 * fields carry names that differ from their layout ids: for instance, imgPainting is found by
 * RoundImageView_showPaintings and tvPaintingTitle by SpanBehindTextView_painting_title. bind
 * searches the ids in a fixed order and either returns a complete holder or throws naming the
 * first one absent. All fields are final and point into the one inflated tree.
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

public final class PaintingHomeItemBinding implements ViewBinding {
  /**
   * The card at the top of the layout. bind casts the root to CardView, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgPainting;

  @NonNull
  public final TextView tvPaintingTitle;

  @NonNull
  public final ImageView imgPainter;

  @NonNull
  public final LinearLayout llPainter;

  @NonNull
  public final TextView tvPainterName;

  public PaintingHomeItemBinding(@NonNull CardView rootView, @NonNull ImageView imgPainting,
      @NonNull TextView tvPaintingTitle, @NonNull ImageView imgPainter,
      @NonNull LinearLayout llPainter, @NonNull TextView tvPainterName) {
    this.rootView = rootView;
    this.imgPainting = imgPainting;
    this.tvPaintingTitle = tvPaintingTitle;
    this.imgPainter = imgPainter;
    this.llPainter = llPainter;
    this.tvPainterName = tvPainterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent only shapes its layout params. Adding happens
    // below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_painting_home_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search order is the painting image, its title, the painter image, the painter row, then
    // the painter name. The first missing one stops the search and is the only one reported.
    missingId: {
      // The field is named imgPainting, but the id it is found by is RoundImageView_showPaintings.
      // Renaming one does not change the other.
      id = R.id.RoundImageView_showPaintings;
      ImageView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      id = R.id.SpanBehindTextView_painting_title;
      TextView tvPaintingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingTitle == null) {
        break missingId;
      }

      id = R.id.img_painting_painter;
      ImageView imgPainter = ViewBindings.findChildViewById(rootView, id);
      if (imgPainter == null) {
        break missingId;
      }

      id = R.id.ll_painting_painter;
      LinearLayout llPainter = ViewBindings.findChildViewById(rootView, id);
      if (llPainter == null) {
        break missingId;
      }

      id = R.id.tv_painting_painter_name;
      TextView tvPainterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPainterName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. Only then is the root cast to
      // CardView.
      return new PaintingHomeItemBinding((CardView) rootView, imgPainting, tvPaintingTitle,
          imgPainter, llPainter, tvPainterName);
    }
    // The id of the failed lookup becomes its full resource name, so the message shows, for
    // example, the ll_painting_painter entry, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
