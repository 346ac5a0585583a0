/*
 * Binds the item_study_plan_course_details layout: a cover image and three texts for title,
 * finished state and video play, inside a ConstraintLayout root. The root is also exposed as
 * contentLayout. inflate loads the layout, and bind resolves the four children in order, throwing
 * on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanCourseDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView finishedStateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoPlayText;

  /**
   * When built by bind, rootView and contentLayout are the same object. The constructor itself
   * does not check or enforce this.
   */
  public StudyPlanCourseDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView coverImage,
      @NonNull TextView finishedStateText, @NonNull TextView titleText,
      @NonNull TextView videoPlayText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.finishedStateText = finishedStateText;
    this.titleText = titleText;
    this.videoPlayText = videoPlayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a parent only sets layout parameters. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanCourseDetailsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // first. Every break below follows an assignment to id, which is what lets id count as
      // definitely assigned at the throw.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_cover_detail;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Each lookup sets id just before its check. For example, if the cover is found but this
      // text is missing, the message names tv_course_detail_finished_state.
      id = R.id.tv_course_detail_finished_state;
      TextView finishedStateText = ViewBindings.findChildViewById(rootView, id);
      if (finishedStateText == null) {
        break missingId;
      }

      id = R.id.tv_course_detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      TextView videoPlayText = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayText == null) {
        break missingId;
      }

      return new StudyPlanCourseDetailsItemBinding((ConstraintLayout) rootView, contentLayout,
          coverImage, finishedStateText, titleText, videoPlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
