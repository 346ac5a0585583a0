/*
 * Binds the study plan adjust layout. Three of its children are themselves bound through
 * StudyPlanCheckedItemBinding, and there is also a divider view and a TopbarLayout under a
 * ConstraintLayout root. bind finds each child in order, wraps the three nested subtrees in their
 * own bindings, and throws on the first missing id. Callers reach the nested views through the
 * nested binding objects rather than through plain view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanAdjustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This and the next two fields hold nested bindings, not views; their views are reached through
   * each binding's getRoot and fields.
   */
  @NonNull
  public final StudyPlanCheckedItemBinding layoutDailyNum;

  @NonNull
  public final StudyPlanCheckedItemBinding layoutDailyTime;

  @NonNull
  public final StudyPlanCheckedItemBinding layoutDailyUnSet;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TopbarLayout topbarPlanAdjust;

  public StudyPlanAdjustBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull StudyPlanCheckedItemBinding layoutDailyNum,
                                 @NonNull StudyPlanCheckedItemBinding layoutDailyTime,
                                 @NonNull StudyPlanCheckedItemBinding layoutDailyUnSet,
                                 @NonNull View topDivider, @NonNull TopbarLayout topbarPlanAdjust) {
    this.rootLayout = rootView;
    this.layoutDailyNum = layoutDailyNum;
    this.layoutDailyTime = layoutDailyTime;
    this.layoutDailyUnSet = layoutDailyUnSet;
    this.topDivider = topDivider;
    this.topbarPlanAdjust = topbarPlanAdjust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyPlanAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params only, and a true attachToParent
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_study_plan_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so breaking out leaves the missing id ready for the message
    // at the end.
    missingId:
    {
        id = R.id.layout_daily_num;
        View layoutDailyNum = ViewBindings.findChildViewById(rootView, id);
        if (layoutDailyNum == null) {
          break missingId;
        }
        // Delegates to the nested binding's own bind on the found subtree. Any exception it raises
        // propagates unchanged and does not pass through the missing-id path below.
        StudyPlanCheckedItemBinding viewBindingLayoutDailyNum = StudyPlanCheckedItemBinding.bind(layoutDailyNum);

        id = R.id.layout_daily_time;
        View layoutDailyTime = ViewBindings.findChildViewById(rootView, id);
        if (layoutDailyTime == null) {
          break missingId;
        }
        // Each nested binding is created right after its own lookup, so a missing later view such
        // as top_divider is reported only after all three nested binds have run.
        StudyPlanCheckedItemBinding viewBindingLayoutDailyTime = StudyPlanCheckedItemBinding.bind(layoutDailyTime);

        id = R.id.layout_daily_un_set;
        View layoutDailyUnSet = ViewBindings.findChildViewById(rootView, id);
        if (layoutDailyUnSet == null) {
          break missingId;
        }
        StudyPlanCheckedItemBinding viewBindingLayoutDailyUnSet = StudyPlanCheckedItemBinding.bind(layoutDailyUnSet);

        id = R.id.top_divider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
          break missingId;
        }

        id = R.id.topbar_plan_adjust;
        TopbarLayout topbarPlanAdjust = ViewBindings.findChildViewById(rootView, id);
        if (topbarPlanAdjust == null) {
          break missingId;
        }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StudyPlanAdjustBinding((ConstraintLayout) rootView, viewBindingLayoutDailyNum,
          viewBindingLayoutDailyTime, viewBindingLayoutDailyUnSet, topDivider, topbarPlanAdjust);
    }
    // For example, if the three nested layouts are found but top_divider is absent, id holds
    // R.id.top_divider and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
