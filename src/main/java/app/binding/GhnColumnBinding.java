/*
 * Gives typed access to the item_ghn_column_001 layout: a ConstraintLayout root with a cover
 * image, a RecyclerView, two text views and a line view. inflate creates the tree without letting
 * the inflater attach it, adds it to parent on request, then passes it to bind. bind looks up the
 * five children in a fixed order and constructs the binding only when all of them exist, so no
 * field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class GhnColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * No adapter or layout manager is set by this class; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerviewColumn;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLine;

  public GhnColumnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull RecyclerView recyclerviewColumn, @NonNull TextView txtSummary,
      @NonNull TextView txtTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.recyclerviewColumn = recyclerviewColumn;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhnColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhnColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params are generated for it, but the inflater is told not to
    // attach. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ghn_column_001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhnColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.recyclerview_column;
      RecyclerView recyclerviewColumn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewColumn == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after all
      // five lookups succeed.
      return new GhnColumnBinding((ConstraintLayout) rootView, imgCover, recyclerviewColumn,
          txtSummary, txtTitle, viewLine);
    }
    // Lookup order decides the message: with txt_summary and view_line both absent, the block
    // exits at txt_summary, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
