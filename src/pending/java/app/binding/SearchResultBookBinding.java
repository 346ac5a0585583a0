package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * Views of fragment_searchresult_book under a FrameLayout root: the result list and its refresh
 * container, both required.
 */
public final class SearchResultBookBinding implements w7.b_2 {
  @d.o0_2
  public final FrameLayout rootView;

  @d.o0_2
  public final RecyclerView rvSearchResultBook;

  @d.o0_2
  public final SimpleRefreshLayout srlSearchResultBook;

  public SearchResultBookBinding(@d.o0_2 FrameLayout rootView,
      @d.o0_2 RecyclerView rvSearchResultBook,
      @d.o0_2 SimpleRefreshLayout srlSearchResultBook) {
    this.rootView = rootView;
    this.rvSearchResultBook = rvSearchResultBook;
    this.srlSearchResultBook = srlSearchResultBook;
  }

  @Override
  @d.o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static SearchResultBookBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static SearchResultBookBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searchresult_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static SearchResultBookBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The list is looked up before its refresh layout, so a missing list is reported even if the
      // refresh layout is also absent.
      id = R.id.rv_searchResult_book;
      RecyclerView rvSearchResultBook = w7.c_2.a(rootView, id);
      if (rvSearchResultBook == null) {
        break missingId;
      }

      id = R.id.srl_searchResult_book;
      SimpleRefreshLayout srlSearchResultBook = w7.c_2.a(rootView, id);
      if (srlSearchResultBook == null) {
        break missingId;
      }

      // This throws ClassCastException, not the missing-view error, if the root is not a
      // FrameLayout.
      return new SearchResultBookBinding((FrameLayout) rootView, rvSearchResultBook,
          srlSearchResultBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
