/*
 * Binds the activity_study_search2 layout, a LinearLayout root with one required search layout.
 * inflate creates the tree and calls bind. bind returns a binding only if searchLayout is found,
 * and otherwise throws naming it.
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

public final class StudySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BigSearchSearchLayout searchLayout;

  public StudySearchBinding(@NonNull LinearLayout rootView,
      @NonNull BigSearchSearchLayout searchLayout) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root returned is always the inflated
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_study_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudySearchBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // With one lookup, the id reported on failure can only be R.id.searchLayout. The labeled block
    // keeps the same shape as in layouts with several children.
    missingId: {
      id = R.id.searchLayout;
      BigSearchSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new StudySearchBinding((LinearLayout) rootView, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
