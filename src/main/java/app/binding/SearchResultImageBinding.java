/*
 * Binds a FrameLayout root that holds a RecyclerView and a SimpleRefreshLayout. inflate produces
 * the tree unattached unless asked. bind looks up the list first and the refresh layout second,
 * and fails with a NullPointerException naming the first id it cannot find.
 */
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

public final class SearchResultImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultImage;

  @NonNull
  public final SimpleRefreshLayout srlSearchResultImage;

  public SearchResultImageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchResultImage,
      @NonNull SimpleRefreshLayout srlSearchResultImage) {
    this.rootView = rootView;
    this.rvSearchResultImage = rvSearchResultImage;
    this.srlSearchResultImage = srlSearchResultImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params. The add happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_searchresult_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the refresh layout, so if both are missing the message names
      // rv_searchResult_image.
      id = R.id.rv_searchResult_image;
      RecyclerView rvSearchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultImage == null) {
        break missingId;
      }

      id = R.id.srl_searchResult_image;
      SimpleRefreshLayout srlSearchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchResultImage == null) {
        break missingId;
      }

      // The FrameLayout cast is deferred until both children are found, so a wrong root type
      // surfaces as a ClassCastException.
      return new SearchResultImageBinding((FrameLayout) rootView, rvSearchResultImage,
          srlSearchResultImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
