/*
 * Binds layout_ladder_progress_bar by inflating it into the given parent and reading an ImageView
 * and a ProgressBar from that parent, so the parent doubles as rootView. There is no detached
 * inflate, and the parent is checked for null first. bind stops at the first missing id and throws
 * with its resource name.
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

public final class LadderProgressBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivStudyPlanProgress;

  @NonNull
  public final ProgressBar progressStudyPlanBar;

  public LadderProgressBarBinding(@NonNull View rootView, @NonNull ImageView ivStudyPlanProgress,
      @NonNull ProgressBar progressStudyPlanBar) {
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
  public static LadderProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the lookups are
    // made against parent rather than against the returned view.
    inflater.inflate(R.layout.layout_ladder_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LadderProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_study_plan_progress;
      ImageView ivStudyPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlanProgress == null) {
        break missingId;
      }

      id = R.id.progress_study_plan_bar;
      // This lookup runs only when the progress image was found. If both children are missing, the
      // exception names iv_study_plan_progress, not this id.
      ProgressBar progressStudyPlanBar = ViewBindings.findChildViewById(rootView, id);
      if (progressStudyPlanBar == null) {
        break missingId;
      }

      return new LadderProgressBarBinding(rootView, ivStudyPlanProgress, progressStudyPlanBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
