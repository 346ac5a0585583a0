/*
 * Inflates the study plan course item and binds its cover image and five TextViews (amount,
 * progress, course title, study button, item title) onto a ConstraintLayout root. bind casts the
 * root first, then searches six ids in order from iv_course_cover to tv_item_course_title, and
 * builds the binding only when each is found. contentLayout gets the same object as rootView, so
 * changes through either field affect one view. A missing id produces a NullPointerException
 * naming the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView studyButton;

  @NonNull
  public final TextView itemTitle;

  public StudyPlanCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView cover,
      @NonNull TextView amount, @NonNull TextView progress, @NonNull TextView courseTitle,
      @NonNull TextView studyButton, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cover = cover;
    this.amount = amount;
    this.progress = progress;
    this.courseTitle = courseTitle;
    this.studyButton = studyButton;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the item's root element are not applied
    // to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_plan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanCourseBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if every child is present.
    int id;
    missingId: {
      id = R.id.iv_course_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView studyButton = ViewBindings.findChildViewById(rootView, id);
      if (studyButton == null) {
        break missingId;
      }

      // This is the last of the six lookups, so reaching the constructor call below means every
      // child was found.
      id = R.id.tv_item_course_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // root is passed twice, filling both rootView and contentLayout; setting padding through
      // contentLayout therefore also changes the view returned by getRoot.
      return new StudyPlanCourseBinding(root, root, cover, amount, progress, courseTitle,
          studyButton, itemTitle);
    }
    // Example: with tv_go_study missing, id equals R.id.tv_go_study here, and tv_item_course_title
    // was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
