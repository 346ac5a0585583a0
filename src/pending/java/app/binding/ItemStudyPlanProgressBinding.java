package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.studyplan.ui.ProgressBarWithIcon;
import w7.b_2;
import w7.c_2;

/**
 * All sixteen child views are required, and bind throws on the first one it cannot find.
 */
public final class ItemStudyPlanProgressBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final LinearLayout llDay;

  @o0_2
  public final LinearLayout llHour;

  @o0_2
  public final LinearLayout llMinute;

  @o0_2
  public final ProgressBarWithIcon progressStudyPlan;

  @o0_2
  public final TextView tvMyProgressTitle;

  @o0_2
  public final TextView tvMyProgressTotalTitle;

  @o0_2
  public final TextView tvProgressDay;

  @o0_2
  public final TextView tvProgressDayTitle;

  @o0_2
  public final TextView tvProgressHour;

  @o0_2
  public final TextView tvProgressHourTitle;

  @o0_2
  public final TextView tvProgressMinute;

  @o0_2
  public final TextView tvProgressMinuteTitle;

  @o0_2
  public final TextView tvProgressTotal;

  @o0_2
  public final TextView tvStudyDay;

  @o0_2
  public final TextView tvStudyHour;

  @o0_2
  public final TextView tvTodayMinute;

  /**
   * Twelve of the parameters are TextViews, so swapping two arguments still compiles and binds the
   * wrong views silently. Keep this order in step with the call in bind.
   */
  public ItemStudyPlanProgressBinding(@o0_2 ConstraintLayout rootLayout,
      @o0_2 LinearLayout llDay, @o0_2 LinearLayout llHour, @o0_2 LinearLayout llMinute,
      @o0_2 ProgressBarWithIcon progressStudyPlan, @o0_2 TextView tvMyProgressTitle,
      @o0_2 TextView tvMyProgressTotalTitle, @o0_2 TextView tvProgressDay,
      @o0_2 TextView tvProgressDayTitle, @o0_2 TextView tvProgressHour,
      @o0_2 TextView tvProgressHourTitle, @o0_2 TextView tvProgressMinute,
      @o0_2 TextView tvProgressMinuteTitle, @o0_2 TextView tvProgressTotal,
      @o0_2 TextView tvStudyDay, @o0_2 TextView tvStudyHour, @o0_2 TextView tvTodayMinute) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static ItemStudyPlanProgressBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemStudyPlanProgressBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result instead of the parent. The parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_study_plan_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemStudyPlanProgressBinding bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // If a layout lacks both ll_hour and tv_today_minute, only ll_hour is reported, because
    // checking stops at the first miss.
    missingId: {
      id = R.id.ll_day;
      LinearLayout llDay = (LinearLayout) c_2.a(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_hour;
      LinearLayout llHour = (LinearLayout) c_2.a(rootView, id);
      if (llHour == null) {
        break missingId;
      }

      id = R.id.ll_minute;
      LinearLayout llMinute = (LinearLayout) c_2.a(rootView, id);
      if (llMinute == null) {
        break missingId;
      }

      id = R.id.progress_study_plan;
      // The layout must declare this view as a ProgressBarWithIcon or a subclass of it, otherwise
      // the cast throws ClassCastException.
      ProgressBarWithIcon progressStudyPlan = (ProgressBarWithIcon) c_2.a(rootView, id);
      if (progressStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_my_progress_title;
      TextView tvMyProgressTitle = (TextView) c_2.a(rootView, id);
      if (tvMyProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_progress_total_title;
      TextView tvMyProgressTotalTitle = (TextView) c_2.a(rootView, id);
      if (tvMyProgressTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_day;
      TextView tvProgressDay = (TextView) c_2.a(rootView, id);
      if (tvProgressDay == null) {
        break missingId;
      }

      id = R.id.tv_progress_day_title;
      TextView tvProgressDayTitle = (TextView) c_2.a(rootView, id);
      if (tvProgressDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_hour;
      TextView tvProgressHour = (TextView) c_2.a(rootView, id);
      if (tvProgressHour == null) {
        break missingId;
      }

      id = R.id.tv_progress_hour_title;
      TextView tvProgressHourTitle = (TextView) c_2.a(rootView, id);
      if (tvProgressHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_minute;
      TextView tvProgressMinute = (TextView) c_2.a(rootView, id);
      if (tvProgressMinute == null) {
        break missingId;
      }

      id = R.id.tv_progress_minute_title;
      TextView tvProgressMinuteTitle = (TextView) c_2.a(rootView, id);
      if (tvProgressMinuteTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = (TextView) c_2.a(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_study_day;
      TextView tvStudyDay = (TextView) c_2.a(rootView, id);
      if (tvStudyDay == null) {
        break missingId;
      }

      id = R.id.tv_study_hour;
      TextView tvStudyHour = (TextView) c_2.a(rootView, id);
      if (tvStudyHour == null) {
        break missingId;
      }

      id = R.id.tv_today_minute;
      TextView tvTodayMinute = (TextView) c_2.a(rootView, id);
      if (tvTodayMinute == null) {
        break missingId;
      }

      // The argument order mirrors the constructor exactly. Casting rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStudyPlanProgressBinding((ConstraintLayout) rootView, llDay, llHour, llMinute,
          progressStudyPlan, tvMyProgressTitle, tvMyProgressTotalTitle, tvProgressDay,
          tvProgressDayTitle, tvProgressHour, tvProgressHourTitle, tvProgressMinute,
          tvProgressMinuteTitle, tvProgressTotal, tvStudyDay, tvStudyHour, tvTodayMinute);
    }
    // An id the resources cannot resolve makes getResourceName throw Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
