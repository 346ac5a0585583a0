/*
 * Wraps the item_course_finished_empty_activity layout. Its root is a LinearLayout and it exposes
 * no child views, so the binding holds only that root. Both inflate overloads create the view tree
 * and finish in bind, and bind can also wrap a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class CourseFinishedEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CourseFinishedEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFinishedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFinishedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_finished_empty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFinishedEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null view. A
    // root that is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseFinishedEmptyBinding((LinearLayout) rootView);
  }
}
