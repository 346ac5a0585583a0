/*
 * Binds the dialog_ladder_learn_plan layout, whose root is a SimpleOutlineLayout, to two text
 * views, txtGotIt and txtLearnPlan. inflate builds the tree and delegates to bind, which looks up
 * both children and fails fast if either is absent. The binding then only exposes those
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLadderLearnPlanBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final TextView txtGotIt;

  @NonNull
  public final TextView txtLearnPlan;

  public DialogLadderLearnPlanBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull TextView txtGotIt, @NonNull TextView txtLearnPlan) {
    this.rootView = rootView;
    this.txtGotIt = txtGotIt;
    this.txtLearnPlan = txtLearnPlan;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLadderLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLadderLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below when requested, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_ladder_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLadderLearnPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // txt_got_it is checked first, so if both ids are absent only txt_got_it appears in the
    // exception.
    missingId: {
      id = R.id.txt_got_it;
      TextView txtGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGotIt == null) {
        break missingId;
      }

      id = R.id.txt_learn_plan;
      TextView txtLearnPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLearnPlan == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root isn't a SimpleOutlineLayout
      // fails here with ClassCastException, after both children were found.
      return new DialogLadderLearnPlanBinding((SimpleOutlineLayout) rootView, txtGotIt,
          txtLearnPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
