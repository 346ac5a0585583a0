/*
 * Binds the history_fragment_philosophy_empty layout, a NestedScrollView root holding one required
 * description text. Inflation always goes through bind, which checks that single child before
 * creating the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryFragmentPhilosophyEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView tvDesc;

  public HistoryFragmentPhilosophyEmptyBinding(@NonNull NestedScrollView root,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HistoryFragmentPhilosophyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentPhilosophyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it can take layout params from parent when one is given;
    // attachToParent then decides whether addView is called.
    View root = inflater.inflate(R.layout.history_fragment_philosophy_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentPhilosophyEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // With only one lookup, the id reported on failure is always the description's id.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, matching the type of the root field and of getRoot.
      return new HistoryFragmentPhilosophyEmptyBinding((NestedScrollView) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
