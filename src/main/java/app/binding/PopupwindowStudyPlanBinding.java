/*
 * Binds the popupwindow_study_plan layout, a ConstraintLayout root with one close icon and three
 * text views, into final fields. inflate creates the layout and forwards its root to bind. bind
 * can also wrap a root inflated elsewhere, and it looks the four views up in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupwindowStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosePlan;

  @NonNull
  public final TextView tvStudyGeneralistFast;

  @NonNull
  public final TextView tvStudyPlan;

  @NonNull
  public final TextView tvStudyPlanWords;

  /**
   * Stores the views without checking them; bind is the path that verifies each one exists.
   */
  public PopupwindowStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClosePlan, @NonNull TextView tvStudyGeneralistFast,
      @NonNull TextView tvStudyPlan, @NonNull TextView tvStudyPlanWords) {
    this.rootView = rootView;
    this.ivClosePlan = ivClosePlan;
    this.tvStudyGeneralistFast = tvStudyGeneralistFast;
    this.tvStudyPlan = tvStudyPlan;
    this.tvStudyPlanWords = tvStudyPlanWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself rather than parent; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popupwindow_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowStudyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so if tv_study_plan is missing the throw reports
      // tv_study_plan, and tv_study_plan_words is never searched.
      id = R.id.iv_close_plan;
      ImageView ivClosePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePlan == null) {
        break missingId;
      }

      id = R.id.tv_study_generalist_fast;
      TextView tvStudyGeneralistFast = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyGeneralistFast == null) {
        break missingId;
      }

      id = R.id.tv_study_plan;
      TextView tvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_words;
      TextView tvStudyPlanWords = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanWords == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new PopupwindowStudyPlanBinding((ConstraintLayout) rootView, ivClosePlan,
          tvStudyGeneralistFast, tvStudyPlan, tvStudyPlanWords);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
