package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * Binding for fragment_searchresult_community. Both child fields are checked for null before the
 * constructor runs.
 */
public final class SearchResultCommunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SimpleRefreshLayout srlSearchResult;

  public SearchResultCommunityBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView rvSearchResult, @NonNull SimpleRefreshLayout srlSearchResult) {
    this.root = root;
    this.rvSearchResult = rvSearchResult;
    this.srlSearchResult = srlSearchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes the layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_searchresult_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCommunityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Lookups run in field order. The first one that returns null skips the rest, and its id goes
    // into the message.
    missingId: {
      id = R.id.rv_searchResult_community;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srl_searchResult_community;
      SimpleRefreshLayout srlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchResult == null) {
        break missingId;
      }

      return new SearchResultCommunityBinding((FrameLayout) rootView, rvSearchResult,
          srlSearchResult);
    }
    // The resource name has the form "package:id/entry", for example
    // "…:id/rv_searchResult_community".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
