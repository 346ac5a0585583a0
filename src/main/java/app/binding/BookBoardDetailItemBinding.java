/*
 * Binds one book board detail list item: a ConstraintLayout root holding a LinearLayout, a
 * RoundImageView and four TextViews. inflate creates the item tree from its layout, adds it to the
 * parent only when asked, and passes it to bind. bind resolves the six children one after another
 * and stops at the first missing ID. On success it returns a binding whose final fields hold those
 * views, so holders can set text and images without repeated findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookBoardDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHolder;

  @NonNull
  public final TextView tvSummary;

  /**
   * Stores the views in the order bind passes them, which is alphabetical by field name, not
   * layout order; callers of this constructor must keep that argument order.
   */
  public BookBoardDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVersion, @NonNull RoundImageView rivCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvName, @NonNull TextView tvNameHolder, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.llVersion = llVersion;
    this.rivCover = rivCover;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvNameHolder = tvNameHolder;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, which matters for list items that size against
    // their container; with attachToParent false the caller adds the view itself later.
    View root = inflater.inflate(R.layout.item_book_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBoardDetailItemBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Six lookups are made in the order ll_version, riv_cover, tv_author, tv_name, tv_name_holder,
    // tv_summary; any null ends the block at once, so later views are never looked up.
    missingId: {
      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_holder;
      TextView tvNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHolder == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // raised.
      return new BookBoardDetailItemBinding((ConstraintLayout) rootView, llVersion, rivCover,
          tvAuthor, tvName, tvNameHolder, tvSummary);
    }
    // For example, a layout lacking tv_name_holder leaves id at R.id.tv_name_holder, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
