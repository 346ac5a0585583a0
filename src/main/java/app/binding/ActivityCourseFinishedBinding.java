/*
 * Wraps the views of the activity_course_finished layout: inflate creates the layout and hands its
 * root to bind, which finds the RecyclerView and TopbarLayout by id and keeps them, with the
 * ConstraintLayout root, in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCourseFinished;

  @NonNull
  public final TopbarLayout topbarCourseFinished;

  public ActivityCourseFinishedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvCourseFinished, @NonNull TopbarLayout topbarCourseFinished) {
    this.rootLayout = rootLayout;
    this.rvCourseFinished = rvCourseFinished;
    this.topbarCourseFinished = topbarCourseFinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCourseFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseFinishedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found; only the return inside the block leaves on success.
    missingId: {
      id = R.id.rv_course_finished;
      RecyclerView rvCourseFinished = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFinished == null) {
        break missingId;
      }

      id = R.id.topbar_course_finished;
      TopbarLayout topbarCourseFinished = ViewBindings.findChildViewById(rootView, id);
      if (topbarCourseFinished == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCourseFinishedBinding((ConstraintLayout) rootView, rvCourseFinished, topbarCourseFinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
