/*
 * Binds the view_step_bar_step_tag_selected layout, whose root is itself a TextView, so there are
 * no child views to look up. inflate hands the inflated root to bind, which only checks it for
 * null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ViewStepBarStepTagSelectedBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewStepBarStepTagSelectedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepBarStepTagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepBarStepTagSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_step_bar_step_tag_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepBarStepTagSelectedBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation; a root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStepBarStepTagSelectedBinding((TextView) rootView);
  }
}
