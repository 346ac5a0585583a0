/*
 * Turns the item_searchresult_overall2_bookagg layout into a holder of its root LinearLayout, a
 * BookCoverView and a text view. The inflate overloads create the tree and call bind, which looks
 * up bookCoverView and then tv_bookName. The first view that is absent ends the search, and its
 * resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookCoverView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code item_searchresult_overall2_bookagg.xml} layout file.
 */
public final class SearchResultBookAggBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BookCoverView bookCoverView;

  @NonNull
  public final TextView bookNameText;

  public SearchResultBookAggBinding(@NonNull LinearLayout root,
      @NonNull BookCoverView bookCoverView, @NonNull TextView bookNameText) {
    this.root = root;
    this.bookCoverView = bookCoverView;
    this.bookNameText = bookNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultBookAggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBookAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sets the root's layout params from that parent but
    // keeps the root as the return value. addView attaches it afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_searchresult_overall2_bookagg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBookAggBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.bookCoverView;
      BookCoverView bookCoverView = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverView == null) {
        break missingId;
      }

      // Reached only if bookCoverView was found; if both views are absent, the message names
      // bookCoverView alone.
      id = R.id.tv_bookName;
      TextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchResultBookAggBinding((LinearLayout) rootView, bookCoverView, bookNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
