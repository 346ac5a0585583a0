/*
 * Binds fragment_searchresult_entry: a FrameLayout root holding a RecyclerView and a
 * SimpleRefreshLayout, each resolved by bind and kept in final fields. inflate builds the tree,
 * bind checks that both ids exist, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultEntry;

  @NonNull
  public final SimpleRefreshLayout srlSearchResultEntry;

  public SearchResultEntryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchResultEntry,
      @NonNull SimpleRefreshLayout srlSearchResultEntry) {
    this.rootView = rootView;
    this.rvSearchResultEntry = rvSearchResultEntry;
    this.srlSearchResultEntry = srlSearchResultEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the view joins it through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_searchresult_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names rv_searchResult_entry.
      id = R.id.rv_searchResult_entry;
      RecyclerView rvSearchResultEntry =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultEntry == null) {
        break missingId;
      }

      id = R.id.srl_searchResult_entry;
      // The cast expects a SimpleRefreshLayout. Any other view type under this id throws
      // ClassCastException before the null check.
      SimpleRefreshLayout srlSearchResultEntry =
          (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlSearchResultEntry == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is any other view class, even
      // when both children were found.
      return new SearchResultEntryBinding((FrameLayout) rootView, rvSearchResultEntry,
          srlSearchResultEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
