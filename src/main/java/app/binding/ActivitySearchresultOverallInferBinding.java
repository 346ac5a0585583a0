/*
 * Binds the activity_searchresult_overall_infer layout, a LinearLayout root holding a RecyclerView
 * and a top bar. The inflate overloads build the tree and pass it to bind. bind checks the two ids
 * in order and throws a NullPointerException that names the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchresultOverallInferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topbar;

  public ActivitySearchresultOverallInferBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TopbarLayout topbar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchresultOverallInferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchresultOverallInferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_searchresult_overall_infer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchresultOverallInferBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout id is rv, so a failed lookup reports the entry name rv, not recyclerView.
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = (TopbarLayout)ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other type throws
      // ClassCastException.
      return new ActivitySearchresultOverallInferBinding((LinearLayout) rootView, recyclerView,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
