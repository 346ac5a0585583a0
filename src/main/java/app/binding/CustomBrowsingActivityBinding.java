/*
 * Binds the activity_custom_browing layout: a LinearLayout root with a RecyclerView, a
 * TopbarLayout and two TextViews. inflate inflates without attaching, optionally adds the root to
 * a parent, then calls bind. bind resolves the four children by id in order and either constructs
 * the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomBrowsingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final TextView txtFilterConfirm;

  @NonNull
  public final TextView txtFilterReset;

  public CustomBrowsingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TopbarLayout topBar,
      @NonNull TextView txtFilterConfirm, @NonNull TextView txtFilterReset) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.txtFilterConfirm = txtFilterConfirm;
    this.txtFilterReset = txtFilterReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBrowsingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching, so the second overload never
    // reaches parent.addView from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrowsingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The explicit addView below keeps
    // inflation and attaching separate, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_custom_browing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBrowsingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_filter_confirm;
      TextView txtFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterConfirm == null) {
        break missingId;
      }

      id = R.id.txt_filter_reset;
      TextView txtFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterReset == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast needs the root to be a
      // LinearLayout.
      return new CustomBrowsingActivityBinding((LinearLayout) rootView, recyclerView, topBar,
          txtFilterConfirm, txtFilterReset);
    }
    // For example, if recycler_view and top_bar are found but txt_filter_confirm is not, id still
    // holds txt_filter_confirm here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
