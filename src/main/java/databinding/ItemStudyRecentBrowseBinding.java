package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

/**
 * Holds item_study_recent_browse: the recently browsed list with its view-more link.
 */
public final class ItemStudyRecentBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRecentBrowse;

  @NonNull
  public final TextView viewMoreText;

  private ItemStudyRecentBrowseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewRecentBrowse, @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.recyclerViewRecentBrowse = recyclerViewRecentBrowse;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecentBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_recent_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemStudyRecentBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView_recent_browse;
      RecyclerView recyclerViewRecentBrowse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentBrowse == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      return new ItemStudyRecentBrowseBinding((LinearLayout) rootView, recyclerViewRecentBrowse, viewMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
