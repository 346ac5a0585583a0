/*
 * Turns the cell_searchresult_overall2_painting_single layout into a typed holder. The inflate
 * methods build the tree and hand its root to bind. Bind finds six children in a fixed order, bg,
 * img, stickLayout, tv_category, tv_painter and tv_title, and stops at the first one that is
 * missing. It then casts the root to ConstraintLayout. Every child must be present, or bind throws
 * a NullPointerException that names the missing one, and no binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.StickLayout;

public final class PaintingSingleCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final StickLayout stickLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPainter;

  @NonNull
  public final TextView tvTitle;

  public PaintingSingleCellBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RoundImageView img, @NonNull StickLayout stickLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvPainter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.img = img;
    this.stickLayout = stickLayout;
    this.tvCategory = tvCategory;
    this.tvPainter = tvPainter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingSingleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingSingleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; addView below does the
    // actual attaching.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_painting_single, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingSingleCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        // Each break leaves the block with id set to the lookup that just failed. For example, if
        // tv_painter is absent, the first four lookups succeed, id becomes R.id.tv_painter, and
        // the message names tv_painter while tv_title is never checked.
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.stickLayout;
      StickLayout stickLayout = ViewBindings.findChildViewById(rootView, R.id.stickLayout);
      if (stickLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_painter;
      TextView tvPainter = ViewBindings.findChildViewById(rootView, R.id.tv_painter);
      if (tvPainter == null) {
        break missingId;
      }

      // This id comes from the com.folioreader R class, not the app's own R, and is used as-is for
      // both the lookup and the error message.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PaintingSingleCellBinding((ConstraintLayout) rootView, bg, img, stickLayout,
          tvCategory, tvPainter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Using concat keeps the message as the fixed prefix followed directly by the resource name
    // returned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
