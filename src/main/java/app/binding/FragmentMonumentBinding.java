/*
 * Wraps the fragment_monument layout, whose root is a LinearLayout holding a RecyclerView and a
 * SimpleRefreshLayout. Both inflate overloads end in bind, which resolves the two children once
 * and keeps them in final fields for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMonumentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMonument;

  @NonNull
  public final SimpleRefreshLayout srlMonument;

  public FragmentMonumentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonument, @NonNull SimpleRefreshLayout srlMonument) {
    this.rootView = rootView;
    this.rvMonument = rvMonument;
    this.srlMonument = srlMonument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means inflate always returns
    // the layout's own root. bind then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_monument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_monument;
      RecyclerView rvMonument = ViewBindings.findChildViewById(rootView, id);
      if (rvMonument == null) {
        break missingId;
      }

      id = R.id.srl_monument;
      SimpleRefreshLayout srlMonument = ViewBindings.findChildViewById(rootView, id);
      if (srlMonument == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new FragmentMonumentBinding((LinearLayout) rootView, rvMonument, srlMonument);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
