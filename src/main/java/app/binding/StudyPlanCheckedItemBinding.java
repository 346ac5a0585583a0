/*
 * Binds the item_study_plan_checked_layout layout to typed fields. The ConstraintLayout root holds
 * a Group, a Guideline, three ImageViews and three TextViews. The root is kept twice, as rootView
 * and as root. inflate creates the tree and passes its root to bind. bind looks up each child by
 * id in order, takes root directly from its argument, and builds the binding only when all eight
 * lookups succeed. Otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanCheckedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Group and Guideline are ConstraintLayout helpers: a Group sets the visibility of the views it
   * references, and a Guideline positions them. bind still requires both to be found by id.
   */
  @NonNull
  public final Group groupEnd;

  @NonNull
  public final Guideline guideLineCenter;

  /**
   * This is the same object as rootView, because bind fills both fields from the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivDailyNumAdd;

  @NonNull
  public final ImageView ivDailyNumChecked;

  @NonNull
  public final ImageView ivDailyNumMinus;

  @NonNull
  public final TextView tvDailyNum;

  @NonNull
  public final TextView tvDailyUnit;

  @NonNull
  public final TextView tvTitleTxt;

  public StudyPlanCheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEnd, @NonNull Guideline guideLineCenter, @NonNull ConstraintLayout root,
      @NonNull ImageView ivDailyNumAdd, @NonNull ImageView ivDailyNumChecked,
      @NonNull ImageView ivDailyNumMinus, @NonNull TextView tvDailyNum,
      @NonNull TextView tvDailyUnit, @NonNull TextView tvTitleTxt) {
    this.rootView = rootView;
    this.groupEnd = groupEnd;
    this.guideLineCenter = guideLineCenter;
    this.root = root;
    this.ivDailyNumAdd = ivDailyNumAdd;
    this.ivDailyNumChecked = ivDailyNumChecked;
    this.ivDailyNumMinus = ivDailyNumMinus;
    this.tvDailyNum = tvDailyNum;
    this.tvDailyUnit = tvDailyUnit;
    this.tvTitleTxt = tvTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, which bind then casts. The root is attached to
    // parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_plan_checked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanCheckedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_end;
      Group groupEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_center;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      // root is taken straight from the argument rather than searched for, so this step never
      // breaks out of the block. It throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Six lookups remain. For example, a missing iv_daily_num_add leaves id at that value and
      // skips the five lookups after it.
      id = R.id.iv_daily_num_add;
      ImageView ivDailyNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNumAdd == null) {
        break missingId;
      }

      id = R.id.iv_daily_num_checked;
      ImageView ivDailyNumChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNumChecked == null) {
        break missingId;
      }

      id = R.id.iv_daily_num_minus;
      ImageView ivDailyNumMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNumMinus == null) {
        break missingId;
      }

      id = R.id.tv_daily_num;
      TextView tvDailyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNum == null) {
        break missingId;
      }

      id = R.id.tv_daily_unit;
      TextView tvDailyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_txt;
      TextView tvTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxt == null) {
        break missingId;
      }

      // rootView is cast again here and passed in both the rootView and root positions.
      return new StudyPlanCheckedItemBinding((ConstraintLayout) rootView, groupEnd, guideLineCenter,
          root, ivDailyNumAdd, ivDailyNumChecked, ivDailyNumMinus, tvDailyNum, tvDailyUnit,
          tvTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
