package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.brimemex.dls.marble.R;

/**
 * Binding for item_study_plan_course_finished. root and itemLayout refer to the same view object.
 */
public final class StudyPlanFinishedItemBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final ConstraintLayout itemLayout;

  @d.o0_2
  public final ShapeableImageView courseCover;

  @d.o0_2
  public final TextView courseAmount;

  @d.o0_2
  public final TextView finishedRelearn;

  @d.o0_2
  public final TextView finishedTest;

  @d.o0_2
  public final TextView courseProgress;

  @d.o0_2
  public final TextView courseTitle;

  @d.o0_2
  public final TextView itemCourseTitle;

  public StudyPlanFinishedItemBinding(@d.o0_2 ConstraintLayout root,
      @d.o0_2 ConstraintLayout itemLayout, @d.o0_2 ShapeableImageView courseCover,
      @d.o0_2 TextView courseAmount, @d.o0_2 TextView finishedRelearn,
      @d.o0_2 TextView finishedTest, @d.o0_2 TextView courseProgress,
      @d.o0_2 TextView courseTitle, @d.o0_2 TextView itemCourseTitle) {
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
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static StudyPlanFinishedItemBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static StudyPlanFinishedItemBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what gets bound. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_study_plan_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static StudyPlanFinishedItemBinding bind(@d.o0_2 View rootView) {
    int id;
    missingId: {
      // itemLayout is the root view itself, not a lookup, so it can never be reported missing. If
      // the root is not a ConstraintLayout, the cast throws ClassCastException before any id is
      // recorded.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_cover;
      ShapeableImageView courseCover = (ShapeableImageView) w7.c_2.a(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView courseAmount = (TextView) w7.c_2.a(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_finished_relearn;
      TextView finishedRelearn = (TextView) w7.c_2.a(rootView, id);
      if (finishedRelearn == null) {
        break missingId;
      }

      id = R.id.tv_course_finished_test;
      TextView finishedTest = (TextView) w7.c_2.a(rootView, id);
      if (finishedTest == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView courseProgress = (TextView) w7.c_2.a(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = (TextView) w7.c_2.a(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_course_title;
      TextView itemCourseTitle = (TextView) w7.c_2.a(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // The same root is passed twice, which keeps root and itemLayout identical.
      return new StudyPlanFinishedItemBinding((ConstraintLayout) rootView, itemLayout, courseCover,
          courseAmount, finishedRelearn, finishedTest, courseProgress, courseTitle, itemCourseTitle);
    }
    // id is always set here, because the first possible break follows the iv_course_cover lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
