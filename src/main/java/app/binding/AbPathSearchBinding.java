/*
 * Gives typed access to the views of the activity_ab_path_search layout: inflate builds the view
 * tree and hands its root to bind, which finds the one required child, topbar_abpath, and wraps it
 * with the root in a new binding. Callers use getRoot for the tree and topbarAbpath for the top
 * bar, and bind can also be called directly on a tree inflated elsewhere.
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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class AbPathSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopbarLayout topbarAbpath;

  public AbPathSearchBinding(@NonNull LinearLayout rootView, @NonNull TopbarLayout topbarAbpath) {
    this.rootView = rootView;
    this.topbarAbpath = topbarAbpath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbPathSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbPathSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ab_path_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbPathSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.topbar_abpath;
      // The view is cast to TopbarLayout as found, so a view of another type under this id throws
      // ClassCastException rather than the missing-view exception.
      TopbarLayout topbarAbpath = (TopbarLayout)ViewBindings.findChildViewById(rootView, id);
      if (topbarAbpath == null) {
        break missingId;
      }

      return new AbPathSearchBinding((LinearLayout) rootView, topbarAbpath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
