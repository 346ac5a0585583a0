/*
 * Holds typed references to the root ConstraintLayout of activity_circle_search and nine of its
 * child views, among them a text editor, a cancel text, views for a search-history section, a list
 * and a refresh layout. inflate creates the view tree and always finishes in bind. bind resolves
 * every child before it calls the constructor, so a binding it returns never has an unfound field.
 * The first absent id stops the search with a NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CircleSearchBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.EditText editor;

  @NonNull
  public final com.brimemex.dls.marble.moudle.bigsearch.view.ExpandFlowLayout expandFlowLayout;

  @NonNull
  public final android.widget.FrameLayout flCover;

  @NonNull
  public final android.widget.ImageView imgDeleteSearchHistory;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSearchHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvSearchHistory;

  @NonNull
  public final android.widget.TextView txtCancel;

  /**
   * Stores the views exactly as given, with no checks of its own. Going through bind is what
   * guarantees that each view was actually found under the root.
   */
  public CircleSearchBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.EditText editor,
      @NonNull com.brimemex.dls.marble.moudle.bigsearch.view.ExpandFlowLayout expandFlowLayout,
      @NonNull android.widget.FrameLayout flCover,
      @NonNull android.widget.ImageView imgDeleteSearchHistory,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSearchHistory,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout srl,
      @NonNull android.widget.TextView tvSearchHistory,
      @NonNull android.widget.TextView txtCancel) {
    this.rootView = rootView;
    this.editor = editor;
    this.expandFlowLayout = expandFlowLayout;
    this.flCover = flCover;
    this.imgDeleteSearchHistory = imgDeleteSearchHistory;
    this.layoutSearchHistory = layoutSearchHistory;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvSearchHistory = tvSearchHistory;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params from the XML are not
    // applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand afterward. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if editor through
    // layout_searchHistory all resolve but recyclerView does not, id still holds R.id.recyclerView
    // and only that name is reported, even if later views are missing too.
    missingId: {
      id = R.id.editor;
      android.widget.EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.expandFlowLayout;
      com.brimemex.dls.marble.moudle.bigsearch.view.ExpandFlowLayout expandFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandFlowLayout == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      android.widget.FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.img_deleteSearchHistory;
      android.widget.ImageView imgDeleteSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.layout_searchHistory;
      androidx.constraintlayout.widget.ConstraintLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_searchHistory;
      android.widget.TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      android.widget.TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. The arguments must follow the constructor's
      // order, and the two TextViews could be swapped without any compile error.
      return new CircleSearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, editor,
          expandFlowLayout, flCover, imgDeleteSearchHistory, layoutSearchHistory, recyclerView, srl,
          tvSearchHistory, txtCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
