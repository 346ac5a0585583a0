/*
 * Binds a painting list item: a round image showing the painting, a title text, and a painter row
 * with an image and a name. bind resolves five children by id in a fixed order and throws, naming
 * the first missing id, if any lookup fails. Otherwise it casts the root to LinearLayout and
 * returns a binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingPaintsListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView paintings;

  /**
   * Typed only as TextView, though its id is SpanBehindTextView_painting_title; anything beyond
   * TextView must be reached by casting.
   */
  @NonNull
  public final TextView paintingTitle;

  @NonNull
  public final ImageView painter;

  @NonNull
  public final LinearLayout painterLayout;

  @NonNull
  public final TextView painterName;

  public PaintingPaintsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView paintings, @NonNull TextView paintingTitle,
      @NonNull ImageView painter, @NonNull LinearLayout painterLayout,
      @NonNull TextView painterName) {
    this.rootView = rootView;
    this.paintings = paintings;
    this.paintingTitle = paintingTitle;
    this.painter = painter;
    this.painterLayout = painterLayout;
    this.painterName = painterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingPaintsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingPaintsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the value handed to bind is always the
    // inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_painting_paintslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingPaintsListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // Order matters only for the error: if both img_painting_painter and tv_painting_painter_name
    // are absent, the message names img_painting_painter, since the first failed lookup breaks
    // out.
    missingId: {
      id = R.id.RoundImageView_showPaintings;
      RoundImageView paintings = ViewBindings.findChildViewById(rootView, id);
      if (paintings == null) {
        break missingId;
      }

      id = R.id.SpanBehindTextView_painting_title;
      TextView paintingTitle = ViewBindings.findChildViewById(rootView, id);
      if (paintingTitle == null) {
        break missingId;
      }

      id = R.id.img_painting_painter;
      ImageView painter = ViewBindings.findChildViewById(rootView, id);
      if (painter == null) {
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

      return new PaintingPaintsListItemBinding((LinearLayout) rootView, paintings, paintingTitle,
          painter, painterLayout, painterName);
    }
    // getResourceName expands the int id to its full resource name, so the message shows the id's
    // text form rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
