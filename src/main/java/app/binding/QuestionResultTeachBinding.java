/*
 * Holds typed references to the views of the activity_question_result_teach layout: a
 * ConstraintLayout root with a RecyclerView, a TopbarLayout, two text views and a divider view.
 * inflate creates the layout and passes its root to bind. bind resolves the five children by id
 * and either builds the holder or throws a NullPointerException naming the first view it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionResultTeachBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TopbarLayout topbarQuestionTeachResult;

  @NonNull
  public final TextView tvCheckAllAnls;

  @NonNull
  public final TextView tvContinuePractice;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor performs no checks of its own. Going through bind is what ensures every
   * argument was actually found in the layout.
   */
  public QuestionResultTeachBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvResult, @NonNull TopbarLayout topbarQuestionTeachResult,
      @NonNull TextView tvCheckAllAnls, @NonNull TextView tvContinuePractice,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvResult = rvResult;
    this.topbarQuestionTeachResult = topbarQuestionTeachResult;
    this.tvCheckAllAnls = tvCheckAllAnls;
    this.tvContinuePractice = tvContinuePractice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionResultTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionResultTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_question_result_teach, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionResultTeachBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run as rv_result, topbar_question_teach_result, tv_check_all_anls,
    // tv_continue_practice, view_divider. For example, if tv_continue_practice is missing, the
    // chain stops at the fourth step with id holding that value, and view_divider is never
    // searched.
    missingId: {
      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.topbar_question_teach_result;
      TopbarLayout topbarQuestionTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (topbarQuestionTeachResult == null) {
        break missingId;
      }

      id = R.id.tv_check_all_anls;
      TextView tvCheckAllAnls = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAllAnls == null) {
        break missingId;
      }

      id = R.id.tv_continue_practice;
      TextView tvContinuePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePractice == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all five views were found.
      return new QuestionResultTeachBinding((ConstraintLayout) rootView, rvResult,
          topbarQuestionTeachResult, tvCheckAllAnls, tvContinuePractice, viewDivider);
    }
    // The message uses the full resource name from getResources, so it names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
