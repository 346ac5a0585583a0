package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class SearchResultBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultBook;

  @NonNull
  public final SimpleRefreshLayout srlSearchResultBook;

  public SearchResultBookBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchResultBook,
      @NonNull SimpleRefreshLayout srlSearchResultBook) {
    this.rootView = rootView;
    this.rvSearchResultBook = rvSearchResultBook;
    this.srlSearchResultBook = srlSearchResultBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searchresult_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The list is looked up before its refresh layout, so a missing list is reported even if the
      // refresh layout is also absent.
      id = R.id.rv_searchResult_book;
      RecyclerView rvSearchResultBook = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultBook == null) {
        break missingId;
      }

      id = R.id.srl_searchResult_book;
      SimpleRefreshLayout srlSearchResultBook = ViewBindings.findChildViewById(rootView, id);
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
