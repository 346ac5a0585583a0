/*
 * Binds the navigation plan layout: a ConstraintLayout root with a step bar, a tips section, a
 * RecyclerView and a next-step text view. The tips section is not kept as a plain view; bind finds
 * it by ID and wraps it in its own binding type, so callers reach its children through a nested
 * binding. inflate builds the tree and defers to bind, which resolves the four children in order
 * and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class UserNavigationPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNextOrPreStep;

  /**
   * Holds a nested binding object, not a view; its own fields expose the views inside the tips
   * section.
   */
  @NonNull
  public final NavigationSelectTitleBinding2 llSelectTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNextStep;

  public UserNavigationPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNextOrPreStep, @NonNull NavigationSelectTitleBinding2 llSelectTips,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.llNextOrPreStep = llNextOrPreStep;
    this.llSelectTips = llSelectTips;
    this.recyclerView = recyclerView;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached; when attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_navigation_plan_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationPlanBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id follows each lookup in turn, so a break reports the exact ID that was absent, for example
    // R.id.recyclerView if only the list is missing.
    missingId: {
      id = R.id.ll_next_or_pre_step;
      LinearLayout llNextOrPreStep = ViewBindings.findChildViewById(rootView, R.id.ll_next_or_pre_step);
      if (llNextOrPreStep == null) {
        break missingId;
      }

      id = R.id.ll_select_tips;
      // Found as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      View llSelectTips = ViewBindings.findChildViewById(rootView, R.id.ll_select_tips);
      if (llSelectTips == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it raises passes straight
      // out, since this block reacts only to null lookup results.
      NavigationSelectTitleBinding2 binding_llSelectTips = NavigationSelectTitleBinding2.bind(llSelectTips);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, R.id.tv_next_step);
      if (tvNextStep == null) {
        break missingId;
      }

      // All four children are resolved here; the cast requires the root to be a ConstraintLayout.
      return new UserNavigationPlanBinding((ConstraintLayout) rootView, llNextOrPreStep,
          binding_llSelectTips, recyclerView, tvNextStep);
    }
    // The message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
