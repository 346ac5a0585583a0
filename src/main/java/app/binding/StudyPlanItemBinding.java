/*
 * Binds a study plan item layout that has a title text and a right-side action text under a
 * ConstraintLayout root. inflate inflates the item layout and delegates to bind; bind looks up
 * both texts in order, builds the binding when both exist, and otherwise throws naming the missing
 * id. Passing a parent with attachToParent false gives the root layout params from that parent
 * without adding it, which suits code that adds the view itself later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StudyPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rightActionText;

  @NonNull
  public final TextView startTitleText;

  /**
   * The action text comes before the title text, matching the order bind looks them up.
   */
  public StudyPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rightActionText, @NonNull TextView startTitleText) {
    this.rootView = rootView;
    this.rightActionText = rightActionText;
    this.startTitleText = startTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item root itself, never the parent.
    View root = inflater.inflate(R.layout.item_study_plan_left_title_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Looked up first, so when both texts are missing the exception names this id.
      id = R.id.tv_study_plan_right_action;
      TextView rightActionText = ViewBindings.findChildViewById(rootView, id);
      if (rightActionText == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_start_title;
      TextView startTitleText = ViewBindings.findChildViewById(rootView, id);
      if (startTitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new StudyPlanItemBinding((ConstraintLayout) rootView, rightActionText,
          startTitleText);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
