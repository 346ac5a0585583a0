/*
 * Gives typed references to the item_study_plan_goal layout: a ConstraintLayout root and four
 * TextViews for the goal title, content, result and a change-goal control. inflate builds the
 * tree, and bind finds the four by id in a fixed order. bind throws a NullPointerException naming
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanGoalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView changeGoalText;

  @NonNull
  public final TextView goalContentText;

  @NonNull
  public final TextView goalResultText;

  @NonNull
  public final TextView goalTitleText;

  /**
   * All four text arguments share one type, so swapped arguments compile but bind the wrong views.
   * bind passes them in the same order as this parameter list.
   */
  public StudyPlanGoalItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView changeGoalText, @NonNull TextView goalContentText,
      @NonNull TextView goalResultText, @NonNull TextView goalTitleText) {
    this.root = root;
    this.changeGoalText = changeGoalText;
    this.goalContentText = goalContentText;
    this.goalResultText = goalResultText;
    this.goalTitleText = goalTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyPlanGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be built for the root. attachToRoot false keeps the
    // returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_study_plan_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanGoalItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // The lookups run change-goal, content, result, then title. Each sets id first, so a break
    // leaves id naming the missing one.
    missingId: {
      id = R.id.tv_study_plan_change_goal;
      TextView changeGoalText = ViewBindings.findChildViewById(rootView, id);
      if (changeGoalText == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_goal_content;
      TextView goalContentText = ViewBindings.findChildViewById(rootView, id);
      if (goalContentText == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_goal_result;
      TextView goalResultText = ViewBindings.findChildViewById(rootView, id);
      if (goalResultText == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_goal_title;
      TextView goalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleText == null) {
        break missingId;
      }

      return new StudyPlanGoalItemBinding((ConstraintLayout) rootView, changeGoalText,
          goalContentText, goalResultText, goalTitleText);
    }
    // Example: if change-goal and content are found but the result text is not, the message names
    // tv_study_plan_goal_result. The title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
