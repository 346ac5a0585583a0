/*
 * Binds the fragment_medal layout, a ConstraintLayout root holding one RecyclerView for medals.
 * inflate loads the layout, and bind looks up that list, throwing a NullPointerException naming
 * rv_medal if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedalFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView medalList;

  public MedalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView medalList) {
    this.rootView = rootView;
    this.medalList = medalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters. addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_medal;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new MedalFragmentBinding((ConstraintLayout) rootView, medalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
