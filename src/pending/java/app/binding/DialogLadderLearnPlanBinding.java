package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import w7.b_2;
import w7.c_2;

/**
 * Binding for dialog_ladder_learn_plan. The root must be a SimpleOutlineLayout holding txt_got_it
 * and txt_learn_plan.
 */
public final class DialogLadderLearnPlanBinding implements b_2 {
  @o0_2
  public final SimpleOutlineLayout rootView;

  @o0_2
  public final TextView txtGotIt;

  @o0_2
  public final TextView txtLearnPlan;

  public DialogLadderLearnPlanBinding(@o0_2 SimpleOutlineLayout rootView,
      @o0_2 TextView txtGotIt, @o0_2 TextView txtLearnPlan) {
    this.rootView = rootView;
    this.txtGotIt = txtGotIt;
    this.txtLearnPlan = txtLearnPlan;
  }

  @Override
  @o0_2
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogLadderLearnPlanBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogLadderLearnPlanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // False stops the inflater attaching, and parent only supplies layout params. addView below
    // attaches once and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ladder_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogLadderLearnPlanBinding bind(@o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // txtGotIt is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.txt_got_it;
      TextView txtGotIt = (TextView) c_2.a(rootView, id);
      if (txtGotIt == null) {
        break missingId;
      }

      id = R.id.txt_learn_plan;
      TextView txtLearnPlan = (TextView) c_2.a(rootView, id);
      if (txtLearnPlan == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SimpleOutlineLayout.
      return new DialogLadderLearnPlanBinding((SimpleOutlineLayout) rootView, txtGotIt,
          txtLearnPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
