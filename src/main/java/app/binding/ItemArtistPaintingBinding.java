/*
 * Holds typed references to the item_artist_painting layout: a CardView root, two ImageViews, two
 * TextViews and a LinearLayout. Either inflate overload builds the tree and passes it to bind.
 * bind finds the five children by ID in a fixed order and throws, naming the first one missing, so
 * a binding is built only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArtistPaintingBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView paintingImage;

  @NonNull
  public final TextView paintingTitle;

  @NonNull
  public final ImageView painterImage;

  @NonNull
  public final LinearLayout painterLayout;

  @NonNull
  public final TextView painterName;

  /**
   * paintingImage and painterImage share a type, as do paintingTitle and painterName, so swapped
   * arguments would still compile. bind passes them in the order it looks them up.
   */
  public ItemArtistPaintingBinding(@NonNull CardView root, @NonNull ImageView paintingImage,
      @NonNull TextView paintingTitle, @NonNull ImageView painterImage,
      @NonNull LinearLayout painterLayout, @NonNull TextView painterName) {
    this.root = root;
    this.paintingImage = paintingImage;
    this.paintingTitle = paintingTitle;
    this.painterImage = painterImage;
    this.painterLayout = painterLayout;
    this.painterName = painterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemArtistPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_artist_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistPaintingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID goes into id before its lookup, so a break leaves id naming the first missing view
    // for the message below.
    missingId: {
      // These two IDs are bound only as ImageView and TextView, so only members of those base
      // types are reachable through the fields.
      id = R.id.RoundImageView_showPaintings;
      ImageView paintingImage = ViewBindings.findChildViewById(rootView, id);
      if (paintingImage == null) {
        break missingId;
      }

      id = R.id.SpanBehindTextView_painting_title;
      TextView paintingTitle = ViewBindings.findChildViewById(rootView, id);
      if (paintingTitle == null) {
        break missingId;
      }

      id = R.id.img_painting_painter;
      ImageView painterImage = ViewBindings.findChildViewById(rootView, id);
      if (painterImage == null) {
        break missingId;
      }

      id = R.id.ll_painting_painter;
      LinearLayout painterLayout = ViewBindings.findChildViewById(rootView, id);
      if (painterLayout == null) {
        break missingId;
      }

      id = R.id.tv_painting_painter_name;
      TextView painterName = ViewBindings.findChildViewById(rootView, id);
      if (painterName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other type throws
      // ClassCastException.
      return new ItemArtistPaintingBinding((CardView) rootView, paintingImage, paintingTitle,
          painterImage, painterLayout, painterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
