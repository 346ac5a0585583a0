/*
 * Holds typed references to the views of the activity_custom_study_plan layout, so callers reach
 * them without doing their own lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or from bind directly on a root that is already inflated.
 * bind looks up fifteen child views by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Because of that check, a returned instance never has a null
 * field, and its root must be a ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLearnWeekDays;

  @NonNull
  public final ConstraintLayout clPlanType;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final View dividerWenshi;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvLadders;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView txtReady;

  @NonNull
  public final TextView txtWenshi;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that makes sure each
   * one is present before calling this.
   */
  public ActivityCustomStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLearnWeekDays, @NonNull ConstraintLayout clPlanType,
      @NonNull ConstraintLayout clStartDate, @NonNull ConstraintLayout clTask,
      @NonNull View dividerWenshi, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvLadders, @NonNull TopbarLayout topbar, @NonNull TextView tvAdd,
      @NonNull TextView tvDays, @NonNull TextView tvPlanType, @NonNull TextView tvStartDate,
      @NonNull TextView tvTask, @NonNull TextView txtReady, @NonNull TextView txtWenshi) {
    this.rootView = rootView;
    this.clLearnWeekDays = clLearnWeekDays;
    this.clPlanType = clPlanType;
    this.clStartDate = clStartDate;
    this.clTask = clTask;
    this.dividerWenshi = dividerWenshi;
    this.llBottom = llBottom;
    this.rvLadders = rvLadders;
    this.topbar = topbar;
    this.tvAdd = tvAdd;
    this.tvDays = tvDays;
    this.tvPlanType = tvPlanType;
    this.tvStartDate = tvStartDate;
    this.tvTask = tvTask;
    this.txtReady = txtReady;
    this.txtWenshi = txtWenshi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_study_plan, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStudyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break the variable names exactly
      // the view that failed; for example, if cl_plan_type is absent, id still holds
      // R.id.cl_plan_type when control reaches the throw.
      id = R.id.cl_learn_week_days;
      ConstraintLayout clLearnWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (clLearnWeekDays == null) {
        break missingId;
      }

      id = R.id.cl_plan_type;
      ConstraintLayout clPlanType = ViewBindings.findChildViewById(rootView, id);
      if (clPlanType == null) {
        break missingId;
      }

      id = R.id.cl_start_date;
      ConstraintLayout clStartDate = ViewBindings.findChildViewById(rootView, id);
      if (clStartDate == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.divider_wenshi;
      View dividerWenshi = ViewBindings.findChildViewById(rootView, id);
      if (dividerWenshi == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_ladders;
      RecyclerView rvLadders = ViewBindings.findChildViewById(rootView, id);
      if (rvLadders == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      id = R.id.txt_wenshi;
      TextView txtWenshi = ViewBindings.findChildViewById(rootView, id);
      if (txtWenshi == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityCustomStudyPlanBinding((ConstraintLayout) rootView, clLearnWeekDays,
          clPlanType, clStartDate, clTask, dividerWenshi, llBottom, rvLadders, topbar, tvAdd, tvDays,
          tvPlanType, tvStartDate, tvTask, txtReady, txtWenshi);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
