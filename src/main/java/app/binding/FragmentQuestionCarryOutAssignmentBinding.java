/*
 * Binds the views of the fragment_question_carry_out_assignment layout to typed fields: a list, a
 * top bar, three text views and a divider under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order. bind either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuestionCarryOutAssignmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvAssignmentResult;

  @NonNull
  public final TopbarLayout topbarCarryOutAssignment;

  @NonNull
  public final TextView tvQuestionCardTitle;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvQuestionSubmit;

  @NonNull
  public final View viewTopDivider;

  /**
   * Stores the arguments without null checks; instances from bind always have every field set.
   */
  public FragmentQuestionCarryOutAssignmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvAssignmentResult, @NonNull TopbarLayout topbarCarryOutAssignment,
      @NonNull TextView tvQuestionCardTitle, @NonNull TextView tvQuestionHint,
      @NonNull TextView tvQuestionSubmit, @NonNull View viewTopDivider) {
    this.root = root;
    this.rvAssignmentResult = rvAssignmentResult;
    this.topbarCarryOutAssignment = topbarCarryOutAssignment;
    this.tvQuestionCardTitle = tvQuestionCardTitle;
    this.tvQuestionHint = tvQuestionHint;
    this.tvQuestionSubmit = tvQuestionSubmit;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuestionCarryOutAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionCarryOutAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_question_carry_out_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionCarryOutAssignmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was missing.
    missingId: {
      id = R.id.rv_assignment_result;
      // The variable's declared type sets the generic cast, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view report.
      RecyclerView rvAssignmentResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentResult == null) {
        break missingId;
      }

      id = R.id.topbar_carry_out_assignment;
      TopbarLayout topbarCarryOutAssignment = ViewBindings.findChildViewById(rootView, id);
      if (topbarCarryOutAssignment == null) {
        break missingId;
      }

      id = R.id.tv_question_card_title;
      TextView tvQuestionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_hint;
      TextView tvQuestionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHint == null) {
        break missingId;
      }

      id = R.id.tv_question_submit;
      TextView tvQuestionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSubmit == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // All six child lookups have succeeded by this point.
      return new FragmentQuestionCarryOutAssignmentBinding((ConstraintLayout) rootView,
          rvAssignmentResult, topbarCarryOutAssignment, tvQuestionCardTitle, tvQuestionHint,
          tvQuestionSubmit, viewTopDivider);
    }
    // Example: with tv_question_submit absent, the first four lookups pass, id stays at
    // R.id.tv_question_submit, and the message ends with id/tv_question_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
