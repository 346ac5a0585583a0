/*
 * Inflates a layout straight into a given parent, so the parent itself becomes the root of the
 * binding; bind then finds the progress image and the progress bar below it. Because the root is
 * the caller's container, rootView is a plain View, and the only inflate form requires a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivStudyPlanProgress;

  @NonNull
  public final ProgressBar progressStudyPlanBar;

  public StudyPlanProgressBinding(@NonNull View rootView,
      @NonNull ImageView ivStudyPlanProgress, @NonNull ProgressBar progressStudyPlanBar) {
    this.rootView = rootView;
    this.ivStudyPlanProgress = ivStudyPlanProgress;
    this.progressStudyPlanBar = progressStudyPlanBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check throws early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent, so views the parent already held are searched as well.
    inflater.inflate(R.layout.layout_study_plan_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static StudyPlanProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_study_plan_progress;
      ImageView ivStudyPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlanProgress == null) {
        break missingId;
      }

      id = R.id.progress_study_plan_bar;
      ProgressBar progressStudyPlanBar = ViewBindings.findChildViewById(rootView, id);
      if (progressStudyPlanBar == null) {
        break missingId;
      }

      // rootView is the parent passed in, not a newly inflated view, so getRoot returns the
      // caller's container.
      return new StudyPlanProgressBinding(rootView, ivStudyPlanProgress, progressStudyPlanBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
