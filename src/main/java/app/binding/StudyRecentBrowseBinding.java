/*
 * Turns the item_study_recent_browse layout into a holder of its root LinearLayout, one
 * RecyclerView and two text views. The inflate overloads create the tree and call bind, which
 * looks up recyclerView_recent_browse, txt_title and txt_view_more in that order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code item_study_recent_browse.xml} layout file.
 */
public final class StudyRecentBrowseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recentBrowseRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMoreText;

  public StudyRecentBrowseBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recentBrowseRecyclerView, @NonNull TextView titleText,
      @NonNull TextView viewMoreText) {
    this.root = root;
    this.recentBrowseRecyclerView = recentBrowseRecyclerView;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyRecentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRecentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, with layout params taken from
    // parent. addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_recent_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRecentBrowseBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.recyclerView_recent_browse;
      RecyclerView recentBrowseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; if the list and txt_title are both absent, the
      // message names recyclerView_recent_browse alone.
      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // titleText and viewMoreText share a type, so their order must match the constructor's. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new StudyRecentBrowseBinding((LinearLayout) rootView, recentBrowseRecyclerView,
          titleText, viewMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
