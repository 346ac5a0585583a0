/*
 * Gives typed access to the views of one book item in search results: a cover view, a title stick
 * view, author and summary texts, and three info texts. inflate creates the item from its layout
 * and passes the new root to bind, which finds the seven children in field order and stores them
 * with the root in final fields. bind can also bind an item inflated elsewhere, as long as the
 * root is a ConstraintLayout. The first child not found makes bind throw, so every returned
 * binding has all seven views.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookCoverView;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchResultBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookCoverView bookCover;

  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvSummary;

  /**
   * Arguments are taken in the same order bind looks the views up, and each one is stored
   * unchanged in the field of the same name.
   */
  public SearchResultBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookCoverView bookCover, @NonNull TitleStickView titleStickView,
      @NonNull TextView tvAuthor, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.titleStickView = titleStickView;
    this.tvAuthor = tvAuthor;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is built detached and gets no layout params from a parent until the
    // caller adds it to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item itself rather than the parent;
    // addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_searchresult_bookitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBookItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id a failure names: if tv_info2 and tv_summary are both missing,
    // the block exits at tv_info2 and the message reports that id.
    missingId: {
      id = R.id.bookCover;
      // The declared type drives the cast, so a view with this id that is not a BookCoverView
      // throws ClassCastException at this line instead of reaching the null check.
      BookCoverView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.titleStickView;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // when all seven children were found.
      return new SearchResultBookItemBinding((ConstraintLayout) rootView, bookCover, titleStickView,
          tvAuthor, tvInfo1, tvInfo2, tvInfo3, tvSummary);
    }
    // id still holds the value that failed, since each step assigns it before its lookup;
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
