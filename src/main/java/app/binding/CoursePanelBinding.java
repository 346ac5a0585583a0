/*
 * Holds typed references to the views of the course panel layout, whose root is a
 * ConstraintLayout. The views are a blur background, an exam region, a scroll-back image, three
 * number areas with their texts, a number list area, a recycler view, and title and point-count
 * texts. Both inflate overloads end in bind, which can also be called on an existing root; bind
 * checks each required child in a fixed order and throws on the first one missing. The constraint
 * field is the root itself, not a child found by id, so it and rootView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;

public final class CoursePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurBackgroundLayout blurArea;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout examRegion;

  @NonNull
  public final ImageView imgScrollBack;

  @NonNull
  public final ConstraintLayout numberArea1;

  @NonNull
  public final ConstraintLayout numberArea2;

  @NonNull
  public final ConstraintLayout numberArea3;

  @NonNull
  public final LinearLayout numberListArea;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView txtClimb;

  @NonNull
  public final TextView txtLearnedPointNum;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalPointNum;

  /**
   * Arguments arrive in the same order as the fields, and bind passes them in this order. The
   * constraint argument is expected to be the root view.
   */
  public CoursePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurBackgroundLayout blurArea, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout examRegion, @NonNull ImageView imgScrollBack,
      @NonNull ConstraintLayout numberArea1, @NonNull ConstraintLayout numberArea2,
      @NonNull ConstraintLayout numberArea3, @NonNull LinearLayout numberListArea,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvNumber3, @NonNull TextView txtClimb,
      @NonNull TextView txtLearnedPointNum, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalPointNum) {
    this.rootView = rootView;
    this.blurArea = blurArea;
    this.constraint = constraint;
    this.examRegion = examRegion;
    this.imgScrollBack = imgScrollBack;
    this.numberArea1 = numberArea1;
    this.numberArea2 = numberArea2;
    this.numberArea3 = numberArea3;
    this.numberListArea = numberListArea;
    this.recyclerview = recyclerview;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.txtClimb = txtClimb;
    this.txtLearnedPointNum = txtLearnedPointNum;
    this.txtTitle = txtTitle;
    this.txtTotalPointNum = txtTotalPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only supplies layout params; the view is added below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so at a break it holds the id that failed. The constraint
    // step leaves id untouched, so with blurArea present but exam_region missing, the message
    // names exam_region.
    missingId: {
      id = R.id.blurArea;
      BlurBackgroundLayout blurArea = ViewBindings.findChildViewById(rootView, id);
      if (blurArea == null) {
        break missingId;
      }

      // The root is reused as the constraint view without any lookup, so this step can never break
      // out of the block. It fails with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.exam_region;
      ConstraintLayout examRegion = ViewBindings.findChildViewById(rootView, id);
      if (examRegion == null) {
        break missingId;
      }

      id = R.id.img_scroll_back;
      ImageView imgScrollBack = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollBack == null) {
        break missingId;
      }

      // Each number area and its text is checked separately, so a layout missing only the third
      // area or tv_number3 still fails the whole bind.
      id = R.id.number_area_1;
      ConstraintLayout numberArea1 = ViewBindings.findChildViewById(rootView, id);
      if (numberArea1 == null) {
        break missingId;
      }

      id = R.id.number_area_2;
      ConstraintLayout numberArea2 = ViewBindings.findChildViewById(rootView, id);
      if (numberArea2 == null) {
        break missingId;
      }

      id = R.id.number_area_3;
      ConstraintLayout numberArea3 = ViewBindings.findChildViewById(rootView, id);
      if (numberArea3 == null) {
        break missingId;
      }

      id = R.id.number_list_area;
      LinearLayout numberListArea = ViewBindings.findChildViewById(rootView, id);
      if (numberListArea == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.txt_climb;
      TextView txtClimb = ViewBindings.findChildViewById(rootView, id);
      if (txtClimb == null) {
        break missingId;
      }

      id = R.id.txt_learned_point_num;
      TextView txtLearnedPointNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnedPointNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_point_num;
      TextView txtTotalPointNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPointNum == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so both fields end up holding the same
      // object.
      return new CoursePanelBinding((ConstraintLayout) rootView, blurArea, constraint, examRegion,
          imgScrollBack, numberArea1, numberArea2, numberArea3, numberListArea, recyclerview,
          tvNumber1, tvNumber2, tvNumber3, txtClimb, txtLearnedPointNum, txtTitle, txtTotalPointNum);
    }
    // Only reached after a break; getResourceName turns the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
