/*
 * Binds the search history layout, a FrameLayout root with one RecyclerView. inflate creates the
 * view tree and passes it to bind. bind finds the list by id and returns the binding, or throws
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHistoryBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView searchHistoryList;

  public SearchHistoryBinding2(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView searchHistoryList) {
    this.rootLayout = rootLayout;
    this.searchHistoryList = searchHistoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding2 bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_searchHistory;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type fails with a
      // ClassCastException, not the missing-view error.
      return new SearchHistoryBinding2((FrameLayout) rootView, searchHistoryList);
    }
    // Only rv_searchHistory can be named here, because it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
