/*
 * Binds R.layout.item_study_plan_progress, exposing three LinearLayout groups, a
 * ProgressBarWithIcon and twelve TextViews under a ConstraintLayout root. Inflating passes the new
 * root to bind, which resolves the sixteen children one by one in a fixed order. The first lookup
 * that comes back null ends the sequence, and the method throws a NullPointerException naming that
 * resource. Otherwise every field is filled and the instance is returned; it holds view references
 * and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.studyplan.ui.ProgressBarWithIcon;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field order follows the constructor's parameter order, which is also the order in which bind
 * checks the ids.
 */
public final class ItemStudyPlanProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llHour;

  @NonNull
  public final LinearLayout llMinute;

  /**
   * bind casts this child to ProgressBarWithIcon, so the layout must declare that class or a
   * subclass.
   */
  @NonNull
  public final ProgressBarWithIcon progressStudyPlan;

  @NonNull
  public final TextView tvMyProgressTitle;

  @NonNull
  public final TextView tvMyProgressTotalTitle;

  @NonNull
  public final TextView tvProgressDay;

  @NonNull
  public final TextView tvProgressDayTitle;

  @NonNull
  public final TextView tvProgressHour;

  @NonNull
  public final TextView tvProgressHourTitle;

  @NonNull
  public final TextView tvProgressMinute;

  @NonNull
  public final TextView tvProgressMinuteTitle;

  @NonNull
  public final TextView tvProgressTotal;

  @NonNull
  public final TextView tvStudyDay;

  @NonNull
  public final TextView tvStudyHour;

  @NonNull
  public final TextView tvTodayMinute;

  /**
   * Takes all seventeen references by position, including the root. Twelve of them are TextView,
   * so swapping two of those arguments would still compile, and the order must match bind's call.
   */
  public ItemStudyPlanProgressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llHour, @NonNull LinearLayout llMinute,
      @NonNull ProgressBarWithIcon progressStudyPlan, @NonNull TextView tvMyProgressTitle,
      @NonNull TextView tvMyProgressTotalTitle, @NonNull TextView tvProgressDay,
      @NonNull TextView tvProgressDayTitle, @NonNull TextView tvProgressHour,
      @NonNull TextView tvProgressHourTitle, @NonNull TextView tvProgressMinute,
      @NonNull TextView tvProgressMinuteTitle, @NonNull TextView tvProgressTotal,
      @NonNull TextView tvStudyDay, @NonNull TextView tvStudyHour, @NonNull TextView tvTodayMinute) {
    this.rootLayout = rootLayout;
    this.llDay = llDay;
    this.llHour = llHour;
    this.llMinute = llMinute;
    this.progressStudyPlan = progressStudyPlan;
    this.tvMyProgressTitle = tvMyProgressTitle;
    this.tvMyProgressTotalTitle = tvMyProgressTotalTitle;
    this.tvProgressDay = tvProgressDay;
    this.tvProgressDayTitle = tvProgressDayTitle;
    this.tvProgressHour = tvProgressHour;
    this.tvProgressHourTitle = tvProgressHourTitle;
    this.tvProgressMinute = tvProgressMinute;
    this.tvProgressMinuteTitle = tvProgressMinuteTitle;
    this.tvProgressTotal = tvProgressTotal;
    this.tvStudyDay = tvStudyDay;
    this.tvStudyHour = tvStudyHour;
    this.tvTodayMinute = tvTodayMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its root view.
    return rootLayout;
  }

  @NonNull
  public static ItemStudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root, not parent. The root is attached only below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanProgressBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if tv_progress_hour were absent, the
      // break would leave id equal to R.id.tv_progress_hour, and the message would name that
      // resource and no other.
      id = R.id.ll_day;
      LinearLayout llDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_hour;
      LinearLayout llHour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHour == null) {
        break missingId;
      }

      id = R.id.ll_minute;
      LinearLayout llMinute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMinute == null) {
        break missingId;
      }

      // The cast runs before the null check. A null result passes the cast and is caught by the
      // check, while a view of another class throws ClassCastException here instead.
      id = R.id.progress_study_plan;
      ProgressBarWithIcon progressStudyPlan = (ProgressBarWithIcon) ViewBindings.findChildViewById(rootView, id);
      if (progressStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_my_progress_title;
      TextView tvMyProgressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_progress_total_title;
      TextView tvMyProgressTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProgressTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_day;
      TextView tvProgressDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDay == null) {
        break missingId;
      }

      id = R.id.tv_progress_day_title;
      TextView tvProgressDayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_hour;
      TextView tvProgressHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHour == null) {
        break missingId;
      }

      id = R.id.tv_progress_hour_title;
      TextView tvProgressHourTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_minute;
      TextView tvProgressMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMinute == null) {
        break missingId;
      }

      id = R.id.tv_progress_minute_title;
      TextView tvProgressMinuteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMinuteTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_study_day;
      TextView tvStudyDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDay == null) {
        break missingId;
      }

      id = R.id.tv_study_hour;
      TextView tvStudyHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudyHour == null) {
        break missingId;
      }

      // This is the last of the sixteen lookups; getting past it means no field of the new
      // instance can be null.
      id = R.id.tv_today_minute;
      TextView tvTodayMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMinute == null) {
        break missingId;
      }

      // The root is cast only now, after the children were found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemStudyPlanProgressBinding((ConstraintLayout) rootView, llDay, llHour, llMinute,
          progressStudyPlan, tvMyProgressTitle, tvMyProgressTotalTitle, tvProgressDay,
          tvProgressDayTitle, tvProgressHour, tvProgressHourTitle, tvProgressMinute,
          tvProgressMinuteTitle, tvProgressTotal, tvStudyDay, tvStudyHour, tvTodayMinute);
    }
    // Reached only through one of the breaks, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
