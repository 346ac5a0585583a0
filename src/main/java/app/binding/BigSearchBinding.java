/*
 * Binds the big-search screen layout, a LinearLayout root holding one BigSearchSearchLayout child.
 * Callers either inflate the layout through inflate, which then calls bind, or call bind on a view
 * they already have; both give a binding whose fields point at live views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigsearch.view.BigSearchSearchLayout;

/**
 * ViewBinding for R.layout.activity_bigsearch2
 **/
public final class BigSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BigSearchSearchLayout searchLayout;

  public BigSearchBinding(@NonNull LinearLayout root,
      @NonNull BigSearchSearchLayout searchLayout) {
    this.root = root;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BigSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchLayout;
      BigSearchSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; only the search
      // child is checked for null.
      return new BigSearchBinding((LinearLayout) rootView, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BigSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null and false, so the root gets no layout params from a
    // parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bigsearch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
