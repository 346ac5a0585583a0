/*
 * Gives typed access to the close icon, weekday list and ready text of the
 * dialog_custom_plan_learn_week_days layout. inflate builds the view tree and bind collects the
 * three children by id, so a caller that gets a binding back can use every field without null
 * checks. A missing child stops bind with a NullPointerException whose message names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DialogCustomPlanLearnWeekDaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView weekdays;

  @NonNull
  public final TextView readyText;

  public DialogCustomPlanLearnWeekDaysBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull RecyclerView weekdays, @NonNull TextView readyText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.weekdays = weekdays;
    this.readyText = readyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCustomPlanLearnWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPlanLearnWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so this call returns the layout root, not parent;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_custom_plan_learn_week_days, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPlanLearnWeekDaysBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block has a single exit for the error path: every null result breaks to the code
    // after it with id naming the lookup that failed.
    missingId: {
      id = R.id.icon_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_weekdays;
      RecyclerView weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView readyText = ViewBindings.findChildViewById(rootView, id);
      if (readyText == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a ConstraintLayout.
      return new DialogCustomPlanLearnWeekDaysBinding((ConstraintLayout) rootView, closeIcon,
          weekdays, readyText);
    }
    // Reached only through a break; id is the first of close icon, weekdays, ready text that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
