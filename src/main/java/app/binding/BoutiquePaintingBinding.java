/*
 * Binds a screen layout that holds a RecyclerView inside a SimpleRefreshLayout-style refresh
 * container, plus a top bar, under a LinearLayout root. inflate builds the view tree and hands it
 * to bind. bind checks three IDs in a fixed order: rv_common, then srl_common, then topbar. The
 * first one that is absent stops the search, so the exception names only that ID even when later
 * ones are missing too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoutiquePaintingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SimpleRefreshLayout srlCommon;

  @NonNull
  public final TopbarLayout topbar;

  public BoutiquePaintingBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvCommon,
      @NonNull SimpleRefreshLayout srlCommon, @NonNull TopbarLayout topbar) {
    this.root = root;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoutiquePaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoutiquePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but adding to it waits for the attachToParent check so
    // that bind always runs on an inflated root.
    View root = inflater.inflate(R.layout.activity_boutique_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoutiquePaintingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_common;
      // Each failed lookup breaks out with id still set to the view just searched. The code after
      // the block uses that value to build its error message.
      RecyclerView rvCommon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.srl_common;
      SimpleRefreshLayout srlCommon =
          (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlCommon == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all three children were found, so every field of the new binding is
      // non-null as its annotations promise.
      return new BoutiquePaintingBinding((LinearLayout) rootView, rvCommon, srlCommon, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
