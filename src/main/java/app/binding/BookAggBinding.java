/*
 * Holds typed references to the views of the cell_searchresult_overall2_book_agg layout, whose
 * root is a LinearLayout. Either inflate method creates the layout and hands its root to bind.
 * bind looks up eight required child views by ID and builds the binding only if every one is
 * found; otherwise it throws a NullPointerException naming the first missing ID. The fields are
 * final and set once by the constructor, so a binding keeps pointing at the view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout;

public final class BookAggBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookItemView bookItemView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final OverAllHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the child with ID temp1, and temp2Text below from the child with ID temp2.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView temp2Text;

  @NonNull
  public final TitleStickView titleStickView;

  public BookAggBinding(@NonNull LinearLayout rootView, @NonNull BookItemView bookItemView,
      @NonNull FrameLayout containerLayout, @NonNull RelativeLayout listContainer,
      @NonNull OverAllHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull Space spacer, @NonNull TextView temp2Text, @NonNull TitleStickView titleStickView) {
    this.rootView = rootView;
    this.bookItemView = bookItemView;
    this.containerLayout = containerLayout;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.temp2Text = temp2Text;
    this.titleStickView = titleStickView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAggBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_book_agg, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAggBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id
    // holding the first ID that was not found; the checks run in the order written.
    missingId: {
      id = R.id.bookItemView;
      BookItemView bookItemView = ViewBindings.findChildViewById(rootView, id);
      if (bookItemView == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others, but it is still searched for
      // beneath the same root.
      id = com.view.text.R.id.container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.listContainer;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OverAllHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookAGG;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.temp1;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.temp2;
      TextView temp2Text = ViewBindings.findChildViewById(rootView, id);
      if (temp2Text == null) {
        break missingId;
      }

      id = R.id.titleStickView;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new BookAggBinding((LinearLayout) rootView, bookItemView, containerLayout,
          listContainer, refreshLayout, recyclerView, spacer, temp2Text, titleStickView);
    }
    // Reached only after a break; converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
