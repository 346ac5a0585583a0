/*
 * Binds four children of the item_study_ebook_land layout under a LinearLayout root: a
 * SimpleHorizontalRefreshLayout, a RecyclerView and two TextViews. inflate builds the layout and
 * hands its root to bind. bind resolves hrl, recyclerView_ebook, txt_title and txt_view_more in
 * that order, and builds the binding only if all four exist. A missing view ends the search at
 * once and is reported by resource name in a NullPointerException.
 */
package app.binding;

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
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;

public final class StudyEbookItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.hrl. The lookup searches each child of the root and that child's descendants, so
   * the view need not sit directly under the root.
   */
  @NonNull
  public final SimpleHorizontalRefreshLayout refreshLayout;

  /**
   * Bound to R.id.recyclerView_ebook.
   */
  @NonNull
  public final RecyclerView ebookList;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to R.id.txt_view_more, separate from titleText, which comes from R.id.txt_title.
   */
  @NonNull
  public final TextView viewMoreText;

  public StudyEbookItemBinding(@NonNull LinearLayout root,
      @NonNull SimpleHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView ebookList,
      @NonNull TextView titleText, @NonNull TextView viewMoreText) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.ebookList = ebookList;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyEbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyEbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params. Attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_ebook_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyEbookItemBinding bind(@NonNull View rootView) {
    // After a break, id names the lookup that failed. For example, if recyclerView_ebook and
    // txt_view_more are both missing, the search stops at recyclerView_ebook and the message names
    // it.
    int id;
    missingId: {
      id = R.id.hrl;
      SimpleHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_ebook;
      RecyclerView ebookList = ViewBindings.findChildViewById(rootView, id);
      if (ebookList == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new StudyEbookItemBinding((LinearLayout) rootView, refreshLayout, ebookList, titleText,
          viewMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
