/*
 * Wraps a layout whose root is itself a single TextView, used as a step tag, so there are no
 * children to look up. inflate creates the view and optionally attaches it; bind just wraps the
 * given view.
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

public final class StepBarStepTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public StepBarStepTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepBarStepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepBarStepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is left to addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_step_bar_step_tag_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepBarStepTagBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast expects the root to be a TextView; any other view type throws ClassCastException.
    return new StepBarStepTagBinding((TextView) rootView);
  }
}
