/*
 * Binds the searchresult_video_item layout, a LinearLayout root holding a plain View under the
 * decoration id and a VideoItemView under video_item. inflate builds the layout and passes its
 * root to bind. bind finds both children in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.VideoItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchresultVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View decoration;

  @NonNull
  public final VideoItemView videoItem;

  public SearchresultVideoItemBinding(@NonNull LinearLayout rootView, @NonNull View decoration,
      @NonNull VideoItemView videoItem) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchresultVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchresultVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the LinearLayout as the returned root; a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.searchresult_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchresultVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // decoration is looked up first, so when both views are absent the exception names
      // decoration.
      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.video_item;
      VideoItemView videoItem = ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SearchresultVideoItemBinding((LinearLayout) rootView, decoration, videoItem);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
