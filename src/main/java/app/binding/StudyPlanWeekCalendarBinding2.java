/*
 * Binds a week calendar made of seven day-of-week labels, seven plan-day marker views, their row
 * container and a ViewPager2. Here inflate takes a required parent and inflates the layout
 * straight into it, so the parent becomes the binding's root and bind searches beneath that
 * parent. bind fails with a NullPointerException naming the first absent id in its fixed lookup
 * order. The numbered fields run from 1 to 7 for both the labels and the markers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanWeekCalendarBinding2 implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received; when created through inflate,
   * that is the parent ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView dayOfWeek1Text;

  @NonNull
  public final TextView dayOfWeek2Text;

  @NonNull
  public final TextView dayOfWeek3Text;

  @NonNull
  public final TextView dayOfWeek4Text;

  @NonNull
  public final TextView dayOfWeek5Text;

  @NonNull
  public final TextView dayOfWeek6Text;

  @NonNull
  public final TextView dayOfWeek7Text;

  @NonNull
  public final View planDayPoint1;

  @NonNull
  public final View planDayPoint2;

  @NonNull
  public final View planDayPoint3;

  @NonNull
  public final View planDayPoint4;

  @NonNull
  public final View planDayPoint5;

  @NonNull
  public final View planDayPoint6;

  @NonNull
  public final View planDayPoint7;

  @NonNull
  public final LinearLayout weekDayLayout;

  @NonNull
  public final ViewPager2 weekCalendarPager;

  /**
   * weekDayLayout comes before the day labels here, unlike in the field order, so code building an
   * instance by hand must follow this parameter list.
   */
  public StudyPlanWeekCalendarBinding2(@NonNull View rootView,
      @NonNull LinearLayout weekDayLayout, @NonNull TextView dayOfWeek1Text,
      @NonNull TextView dayOfWeek2Text, @NonNull TextView dayOfWeek3Text,
      @NonNull TextView dayOfWeek4Text, @NonNull TextView dayOfWeek5Text,
      @NonNull TextView dayOfWeek6Text, @NonNull TextView dayOfWeek7Text,
      @NonNull View planDayPoint1, @NonNull View planDayPoint2, @NonNull View planDayPoint3,
      @NonNull View planDayPoint4, @NonNull View planDayPoint5, @NonNull View planDayPoint6,
      @NonNull View planDayPoint7, @NonNull ViewPager2 weekCalendarPager) {
    this.rootView = rootView;
    this.weekDayLayout = weekDayLayout;
    this.dayOfWeek1Text = dayOfWeek1Text;
    this.dayOfWeek2Text = dayOfWeek2Text;
    this.dayOfWeek3Text = dayOfWeek3Text;
    this.dayOfWeek4Text = dayOfWeek4Text;
    this.dayOfWeek5Text = dayOfWeek5Text;
    this.dayOfWeek6Text = dayOfWeek6Text;
    this.dayOfWeek7Text = dayOfWeek7Text;
    this.planDayPoint1 = planDayPoint1;
    this.planDayPoint2 = planDayPoint2;
    this.planDayPoint3 = planDayPoint3;
    this.planDayPoint4 = planDayPoint4;
    this.planDayPoint5 = planDayPoint5;
    this.planDayPoint6 = planDayPoint6;
    this.planDayPoint7 = planDayPoint7;
    this.weekCalendarPager = weekCalendarPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanWeekCalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this check fails with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into the parent, which then serves as the binding's root.
    inflater.inflate(R.layout.widget_study_plan_week_calendar_land, parent);
    // bind gets the whole parent, so its lookups cover all the parent's children, including views
    // it held before this inflation. The first child subtree that contains a matching id supplies
    // the view.
    return bind(parent);
  }

  @NonNull
  public static StudyPlanWeekCalendarBinding2 bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the labeled block can report which
    // one failed.
    int id;
    missingId: {
      // The result is assigned to a LinearLayout, so the view carrying this id must be a
      // LinearLayout or the assignment throws ClassCastException.
      id = R.id.cl_week_day;
      LinearLayout weekDayLayout = ViewBindings.findChildViewById(rootView, R.id.cl_week_day);
      if (weekDayLayout == null) {
        break missingId;
      }

      // The label lookups run from tv_day_of_week1 to tv_day_of_week7. If labels 3 and 5 were both
      // absent, the message would name tv_day_of_week3.
      id = R.id.tv_day_of_week1;
      TextView dayOfWeek1Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week1);
      if (dayOfWeek1Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week2;
      TextView dayOfWeek2Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week2);
      if (dayOfWeek2Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week3;
      TextView dayOfWeek3Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week3);
      if (dayOfWeek3Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week4;
      TextView dayOfWeek4Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week4);
      if (dayOfWeek4Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week5;
      TextView dayOfWeek5Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week5);
      if (dayOfWeek5Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week6;
      TextView dayOfWeek6Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week6);
      if (dayOfWeek6Text == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week7;
      TextView dayOfWeek7Text = ViewBindings.findChildViewById(rootView, R.id.tv_day_of_week7);
      if (dayOfWeek7Text == null) {
        break missingId;
      }

      // The markers are typed as plain Views, so a view of any class with these ids satisfies the
      // lookup.
      id = R.id.v_plan_day_point1;
      View planDayPoint1 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point1);
      if (planDayPoint1 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point2;
      View planDayPoint2 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point2);
      if (planDayPoint2 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point3;
      View planDayPoint3 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point3);
      if (planDayPoint3 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point4;
      View planDayPoint4 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point4);
      if (planDayPoint4 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point5;
      View planDayPoint5 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point5);
      if (planDayPoint5 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point6;
      View planDayPoint6 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point6);
      if (planDayPoint6 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point7;
      View planDayPoint7 = ViewBindings.findChildViewById(rootView, R.id.v_plan_day_point7);
      if (planDayPoint7 == null) {
        break missingId;
      }

      // The pager is looked up last, so a missing vp_week_calendar is reported only when every
      // label and marker is present.
      id = R.id.vp_week_calendar;
      ViewPager2 weekCalendarPager = ViewBindings.findChildViewById(rootView, R.id.vp_week_calendar);
      if (weekCalendarPager == null) {
        break missingId;
      }

      // rootView is passed on uncast, so bind accepts a root of any View type, as long as
      // findChildViewById can search beneath it.
      return new StudyPlanWeekCalendarBinding2(rootView, weekDayLayout, dayOfWeek1Text,
          dayOfWeek2Text, dayOfWeek3Text, dayOfWeek4Text, dayOfWeek5Text, dayOfWeek6Text,
          dayOfWeek7Text, planDayPoint1, planDayPoint2, planDayPoint3, planDayPoint4,
          planDayPoint5, planDayPoint6, planDayPoint7, weekCalendarPager);
    }
    // getResourceName maps the numeric id back to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
