/*
 * Binds item_study_plan_course_finished, whose ConstraintLayout root is also exposed as
 * itemLayout, to a cover ShapeableImageView and six TextViews. The inflate overloads build the
 * tree and delegate to bind. bind resolves the children by id in declaration order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.brimemex.dls.marble.R;

public final class StudyPlanFinishedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When built by bind, this is the same object as root, because bind takes it from rootView
   * itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ShapeableImageView courseCover;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView finishedRelearn;

  @NonNull
  public final TextView finishedTest;

  @NonNull
  public final TextView courseProgress;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView itemCourseTitle;

  /**
   * root and itemLayout are separate parameters, but bind passes rootView for both.
   */
  public StudyPlanFinishedItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout itemLayout, @NonNull ShapeableImageView courseCover,
      @NonNull TextView courseAmount, @NonNull TextView finishedRelearn,
      @NonNull TextView finishedTest, @NonNull TextView courseProgress,
      @NonNull TextView courseTitle, @NonNull TextView itemCourseTitle) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.courseCover = courseCover;
    this.courseAmount = courseAmount;
    this.finishedRelearn = finishedRelearn;
    this.finishedTest = finishedTest;
    this.courseProgress = courseProgress;
    this.courseTitle = courseTitle;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyPlanFinishedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanFinishedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_plan_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanFinishedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemLayout, so no lookup is done for it; this cast runs before any
      // child check, so a root of another type throws ClassCastException before the missing-view
      // path can run.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_cover;
      // A plain ImageView under iv_course_cover would fail this cast with ClassCastException.
      ShapeableImageView courseCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView courseAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_finished_relearn;
      TextView finishedRelearn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finishedRelearn == null) {
        break missingId;
      }

      id = R.id.tv_course_finished_test;
      TextView finishedTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finishedTest == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView courseProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      // tv_course_title and tv_item_course_title are distinct ids bound to distinct fields; a
      // layout holding only one of them fails at whichever one is absent.
      id = R.id.tv_course_title;
      TextView courseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_course_title;
      TextView itemCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, and both casts yield the same reference.
      return new StudyPlanFinishedItemBinding((ConstraintLayout) rootView, itemLayout, courseCover,
          courseAmount, finishedRelearn, finishedTest, courseProgress, courseTitle, itemCourseTitle);
    }
    // id still holds the last id attempted; for example, a layout lacking only tv_course_progress
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
