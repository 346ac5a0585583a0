/*
 * Binds the item_cell_epub_detail_more_book layout: a ConstraintLayout root with an
 * ImageFilterView, two TextViews and a plain View. inflate builds the tree and hands it to bind.
 * bind finds the four children by ID in order and builds the binding only once all exist;
 * otherwise it throws with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCellEpubDetailMoreBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView bookCover;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView vipIconText;

  /**
   * Typed as plain View, so any view class carrying the v_gap ID satisfies the lookup.
   */
  @NonNull
  public final View gapView;

  public ItemCellEpubDetailMoreBookBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView bookCover, @NonNull TextView bookNameText,
      @NonNull TextView vipIconText, @NonNull View gapView) {
    this.root = root;
    this.bookCover = bookCover;
    this.bookNameText = bookNameText;
    this.vipIconText = vipIconText;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCellEpubDetailMoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellEpubDetailMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cell_epub_detail_more_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellEpubDetailMoreBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it holding the ID of the first view that
    // was not found.
    missingId: {
      id = R.id.iv_book_cover;
      ImageFilterView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.tv_vip_icon;
      TextView vipIconText = ViewBindings.findChildViewById(rootView, id);
      if (vipIconText == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; other types throw
      // ClassCastException.
      return new ItemCellEpubDetailMoreBookBinding((ConstraintLayout) rootView, bookCover,
          bookNameText, vipIconText, gapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
