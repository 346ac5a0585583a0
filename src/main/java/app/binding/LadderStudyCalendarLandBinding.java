/*
 * Binds a ConstraintLayout-rooted layout with thirteen required children. They include a nested
 * ConstraintLayout, two ConstraintLayout helpers, a RecyclerView and a custom week calendar view.
 * Inflation and direct binding both end in bind. bind resolves the ids in declaration order and
 * stops at the first missing one. A binding is built only when every lookup succeeds, and its
 * fields then stay fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.view.StudyPlanWeekCalendarLand;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderStudyCalendarLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is found by id like any view. It positions itself
   * from its referenced views and draws nothing.
   */
  @NonNull
  public final Barrier calendarBottomBarrier;

  @NonNull
  public final ConstraintLayout calendarLayout;

  /**
   * A Group is a helper, not a container. Changing its visibility applies to the views it
   * references, so there are no children to reach through it.
   */
  @NonNull
  public final Group groupReport;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivStudyReport;

  @NonNull
  public final RecyclerView studyRecyclerView;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvOpenAccessReport;

  @NonNull
  public final TextView tvOpenAccessReportContent;

  @NonNull
  public final View vPlanCover;

  @NonNull
  public final View vReportCover;

  @NonNull
  public final StudyPlanWeekCalendarLand weekCalendar;

  /**
   * Assigns the given views without checking them. bind is the path that guarantees each one came
   * from the same root.
   */
  public LadderStudyCalendarLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier calendarBottomBarrier, @NonNull ConstraintLayout calendarLayout,
      @NonNull Group groupReport, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivStudyReport, @NonNull RecyclerView studyRecyclerView,
      @NonNull TextView tvNoPlan, @NonNull TextView tvOpenAccessReport,
      @NonNull TextView tvOpenAccessReportContent, @NonNull View vPlanCover,
      @NonNull View vReportCover, @NonNull StudyPlanWeekCalendarLand weekCalendar) {
    this.rootView = rootView;
    this.calendarBottomBarrier = calendarBottomBarrier;
    this.calendarLayout = calendarLayout;
    this.groupReport = groupReport;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivStudyReport = ivStudyReport;
    this.studyRecyclerView = studyRecyclerView;
    this.tvNoPlan = tvNoPlan;
    this.tvOpenAccessReport = tvOpenAccessReport;
    this.tvOpenAccessReportContent = tvOpenAccessReportContent;
    this.vPlanCover = vPlanCover;
    this.vReportCover = vReportCover;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderStudyCalendarLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStudyCalendarLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. addView then attaches
    // manually, so attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_ladder_study_calendar_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStudyCalendarLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any missing view exits this block early, and the code after it reports the id captured just
    // before the failed lookup.
    missingId: {
      id = R.id.calendar_bottom_barrier;
      Barrier calendarBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (calendarBottomBarrier == null) {
        break missingId;
      }

      // The field calendarLayout is filled from id clt_calendar, so renaming either one in the
      // layout must follow the id, not the field name.
      id = R.id.clt_calendar;
      ConstraintLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.group_report;
      Group groupReport = ViewBindings.findChildViewById(rootView, id);
      if (groupReport == null) {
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

      id = R.id.tv_open_access_report_content;
      TextView tvOpenAccessReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccessReportContent == null) {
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

      id = R.id.week_calendar;
      // The generic lookup result is cast to the declared type at this assignment. A view of a
      // different class under week_calendar throws ClassCastException rather than reaching the
      // null check.
      StudyPlanWeekCalendarLand weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point. The arguments follow the constructor's
      // parameter order, and the root must be a ConstraintLayout for the cast to succeed.
      return new LadderStudyCalendarLandBinding((ConstraintLayout) rootView, calendarBottomBarrier,
          calendarLayout, groupReport, ivNext, ivPre, ivStudyReport, studyRecyclerView, tvNoPlan,
          tvOpenAccessReport, tvOpenAccessReportContent, vPlanCover, vReportCover, weekCalendar);
    }
    // Resolves the failing numeric id to its package:type/name string for the message. With only
    // iv_pre absent, the message ends in id/iv_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
