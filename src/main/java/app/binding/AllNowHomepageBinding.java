/*
 * Gives typed references to the views of the fragment_allnow_homepage layout: a ConstraintLayout
 * root and nine named children. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order, casts the root and passes everything to the constructor. If any child is
 * absent, bind throws a NullPointerException naming the first id it failed to find, so a returned
 * binding always has every field set. The fields are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;
import com.brimemex.dls.marble.moudle.historyContinue.support.widget.AllNowRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllNowHomepageBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. Because bind casts it, a layout whose root is not a
   * ConstraintLayout fails with a ClassCastException before any field is stored.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AllNowRefreshLayout refreshLayout;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView topBarText;

  /**
   * Only stores the references and makes no lookup or check, so code that calls it directly must
   * pass views from one layout.
   */
  public AllNowHomepageBinding(@NonNull ConstraintLayout root, @NonNull EmptyView emptyView,
      @NonNull ErrorView errorView, @NonNull ImageView backImage, @NonNull LinearLayout topBar,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull AllNowRefreshLayout refreshLayout, @NonNull TextView toastText,
      @NonNull TextView topBarText) {
    this.root = root;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.backImage = backImage;
    this.topBar = topBar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toastText = toastText;
    this.topBarText = topBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllNowHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNowHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root.
    // attachToRoot stays false so that inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_allnow_homepage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllNowHomepageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each step sets id before its search, so a null result breaks out of the labeled block with
    // id naming that view. Leaving the block this way is the only path to the throw below.
    missingId: {
      id = R.id.empty_view;
      // The result type is inferred from the variable, so a child with this id but another class
      // ends in a ClassCastException rather than null.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_allNow_homepage_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_allNow_homepage_topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerview_allNow_homepage;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout_allNow_homepage;
      AllNowRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_allNow_homepage_toast;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.txt_allNow_homepage_topBar;
      TextView topBarText = ViewBindings.findChildViewById(rootView, id);
      if (topBarText == null) {
        break missingId;
      }

      return new AllNowHomepageBinding((ConstraintLayout) rootView, emptyView, errorView,
          backImage, topBar, loadingView, recyclerView, refreshLayout, toastText, topBarText);
    }
    // Example: if the first three lookups succeed and the top bar is absent, id holds the top
    // bar's resource and the message names it. The remaining five views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
