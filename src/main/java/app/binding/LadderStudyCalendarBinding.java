/*
 * Holds the views of the layout_ladder_study_calendar layout: a ConstraintLayout root with twenty
 * children. The children are image buttons, date and status texts, a RecyclerView, a custom week
 * calendar, plain cover and divider views, and two ConstraintLayout helpers. The inflate overloads
 * and direct callers all go through bind. bind checks every child in a fixed order and fails on
 * the first missing id, so the holder exists only when all twenty were found. The fields are final
 * and set once, so callers can read them freely after binding without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.view.StudyPlanWeekCalendar;

public final class LadderStudyCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it; changing its class in the
   * layout needs no change here.
   */
  @NonNull
  public final View backTop;

  /**
   * A Barrier draws nothing; it sits at the outer edge of the views it references. Other views in
   * the layout can be constrained to it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * A Group draws nothing; changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupReport;

  @NonNull
  public final View iconCalendar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivStudyReport;

  @NonNull
  public final RecyclerView studyRecyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManagementPlan;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvOpenAccessReport;

  @NonNull
  public final TextView tvOpenOrClose;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPlanCover;

  @NonNull
  public final View vReportCover;

  /**
   * A custom view class; the view carrying week_calendar in the layout must be this class or a
   * subclass.
   */
  @NonNull
  public final StudyPlanWeekCalendar weekCalendar;

  @NonNull
  public final View layoutWechatBanner;

  @NonNull
  public final TextView tvFollowWechat;

  /**
   * bind passes the views by position in this order. Many parameters share the View or TextView
   * type, so a reordering would still compile but would put views into the wrong fields.
   */
  public LadderStudyCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View backTop,
      @NonNull Barrier bottomBarrier, @NonNull Group groupReport, @NonNull View iconCalendar,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull ImageView ivStudyReport,
      @NonNull RecyclerView studyRecyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvManagementPlan, @NonNull TextView tvNoPlan,
      @NonNull TextView tvOpenAccessReport, @NonNull TextView tvOpenOrClose,
      @NonNull TextView tvToday, @NonNull View vLine, @NonNull View vPlanCover,
      @NonNull View vReportCover, @NonNull StudyPlanWeekCalendar weekCalendar,
      @NonNull View layoutWechatBanner, @NonNull TextView tvFollowWechat) {
    this.rootView = rootView;
    this.backTop = backTop;
    this.bottomBarrier = bottomBarrier;
    this.groupReport = groupReport;
    this.iconCalendar = iconCalendar;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivStudyReport = ivStudyReport;
    this.studyRecyclerView = studyRecyclerView;
    this.tvDate = tvDate;
    this.tvManagementPlan = tvManagementPlan;
    this.tvNoPlan = tvNoPlan;
    this.tvOpenAccessReport = tvOpenAccessReport;
    this.tvOpenOrClose = tvOpenOrClose;
    this.tvToday = tvToday;
    this.vLine = vLine;
    this.vPlanCover = vPlanCover;
    this.vReportCover = vReportCover;
    this.weekCalendar = weekCalendar;
    this.layoutWechatBanner = layoutWechatBanner;
    this.tvFollowWechat = tvFollowWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderStudyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStudyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_ladder_study_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStudyCalendarBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor order. The first id that returns null leaves the block, and
      // later ids are never checked.
      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.group_report;
      Group groupReport = ViewBindings.findChildViewById(rootView, id);
      if (groupReport == null) {
        break missingId;
      }

      id = R.id.icon_calendar;
      View iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_study_report;
      ImageView ivStudyReport = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReport == null) {
        break missingId;
      }

      id = R.id.study_recycler_view;
      RecyclerView studyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_management_plan;
      TextView tvManagementPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementPlan == null) {
        break missingId;
      }

      id = R.id.tv_no_plan;
      TextView tvNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlan == null) {
        break missingId;
      }

      id = R.id.tv_open_access_report;
      TextView tvOpenAccessReport = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccessReport == null) {
        break missingId;
      }

      id = R.id.tv_open_or_close;
      TextView tvOpenOrClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrClose == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_plan_cover;
      View vPlanCover = ViewBindings.findChildViewById(rootView, id);
      if (vPlanCover == null) {
        break missingId;
      }

      id = R.id.v_report_cover;
      View vReportCover = ViewBindings.findChildViewById(rootView, id);
      if (vReportCover == null) {
        break missingId;
      }

      // findChildViewById casts its result to the assigned type. A view with this id but another
      // class throws ClassCastException here instead of leading to the missing-view exception.
      id = R.id.week_calendar;
      StudyPlanWeekCalendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.layout_wechat_banner;
      View layoutWechatBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatBanner == null) {
        break missingId;
      }

      id = R.id.tv_follow_wechat;
      TextView tvFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWechat == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even after all twenty
      // lookups succeeded.
      return new LadderStudyCalendarBinding((ConstraintLayout) rootView, backTop, bottomBarrier,
          groupReport, iconCalendar, ivNext, ivPre, ivStudyReport, studyRecyclerView, tvDate,
          tvManagementPlan, tvNoPlan, tvOpenAccessReport, tvOpenOrClose, tvToday, vLine,
          vPlanCover, vReportCover, weekCalendar, layoutWechatBanner, tvFollowWechat);
    }
    // This line is reached only by a break; id is the first view not found, and getResourceName
    // resolves it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
