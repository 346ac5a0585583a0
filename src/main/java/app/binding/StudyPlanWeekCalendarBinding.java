/*
 * Binds the widget_study_plan_week_calendar layout: a LinearLayout of weekdays, seven day-of-week
 * TextViews, seven per-day marker Views and a ViewPager2. Unlike the other bindings, inflate
 * requires a non-null parent and has no attach flag, and bind is then given that parent. bind runs
 * sixteen lookups in field order and either returns the binding or throws an exception naming the
 * first id it cannot find. The root is never cast, so a parent of any ViewGroup type is accepted.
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

/**
 * The layout is inflated straight into the parent, which then serves as the root.
 */
public final class StudyPlanWeekCalendarBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds the caller's parent, whose class this binding does not
   * depend on.
   */
  @NonNull
  public final View rootView;

  /**
   * cl_week_day must resolve to a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout clWeekDay;

  /**
   * tvDayOfWeek1 to tvDayOfWeek7 map one to one onto tv_day_of_week1 to tv_day_of_week7, and each
   * is cast to TextView.
   */
  @NonNull
  public final TextView tvDayOfWeek1;

  @NonNull
  public final TextView tvDayOfWeek2;

  @NonNull
  public final TextView tvDayOfWeek3;

  @NonNull
  public final TextView tvDayOfWeek4;

  @NonNull
  public final TextView tvDayOfWeek5;

  @NonNull
  public final TextView tvDayOfWeek6;

  @NonNull
  public final TextView tvDayOfWeek7;

  /**
   * The seven vPlanDayPoint fields are plain Views, so their lookups can fail only because a view
   * is absent, never because of a cast.
   */
  @NonNull
  public final View vPlanDayPoint1;

  @NonNull
  public final View vPlanDayPoint2;

  @NonNull
  public final View vPlanDayPoint3;

  @NonNull
  public final View vPlanDayPoint4;

  @NonNull
  public final View vPlanDayPoint5;

  @NonNull
  public final View vPlanDayPoint6;

  @NonNull
  public final View vPlanDayPoint7;

  /**
   * Looked up last, so the ViewPager2 is checked only after every weekday label and marker has
   * been found.
   */
  @NonNull
  public final ViewPager2 vpWeekCalendar;

  /**
   * The constructor checks nothing; bind is the path that ensures all sixteen children and the
   * root are non-null.
   */
  public StudyPlanWeekCalendarBinding(@NonNull View rootView, @NonNull LinearLayout clWeekDay,
      @NonNull TextView tvDayOfWeek1, @NonNull TextView tvDayOfWeek2,
      @NonNull TextView tvDayOfWeek3, @NonNull TextView tvDayOfWeek4,
      @NonNull TextView tvDayOfWeek5, @NonNull TextView tvDayOfWeek6,
      @NonNull TextView tvDayOfWeek7, @NonNull View vPlanDayPoint1, @NonNull View vPlanDayPoint2,
      @NonNull View vPlanDayPoint3, @NonNull View vPlanDayPoint4, @NonNull View vPlanDayPoint5,
      @NonNull View vPlanDayPoint6, @NonNull View vPlanDayPoint7,
      @NonNull ViewPager2 vpWeekCalendar) {
    this.rootView = rootView;
    this.clWeekDay = clWeekDay;
    this.tvDayOfWeek1 = tvDayOfWeek1;
    this.tvDayOfWeek2 = tvDayOfWeek2;
    this.tvDayOfWeek3 = tvDayOfWeek3;
    this.tvDayOfWeek4 = tvDayOfWeek4;
    this.tvDayOfWeek5 = tvDayOfWeek5;
    this.tvDayOfWeek6 = tvDayOfWeek6;
    this.tvDayOfWeek7 = tvDayOfWeek7;
    this.vPlanDayPoint1 = vPlanDayPoint1;
    this.vPlanDayPoint2 = vPlanDayPoint2;
    this.vPlanDayPoint3 = vPlanDayPoint3;
    this.vPlanDayPoint4 = vPlanDayPoint4;
    this.vPlanDayPoint5 = vPlanDayPoint5;
    this.vPlanDayPoint6 = vPlanDayPoint6;
    this.vPlanDayPoint7 = vPlanDayPoint7;
    this.vpWeekCalendar = vpWeekCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException that names "parent" before the inflater
    // runs, because a parent is required to hold the inflated children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout to parent. Its return
    // value is parent itself, so it is dropped and parent goes straight to bind.
    inflater.inflate(R.layout.widget_study_plan_week_calendar, parent);
    // Every lookup searches beneath parent. Views that parent already held sit in the same tree as
    // the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static StudyPlanWeekCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If v_plan_day_point3 is absent, the container, the seven day labels and the first two
    // markers resolve. The eleventh lookup then breaks out with id at v_plan_day_point3, and the
    // thrown message names that id.
    missingId: {
      id = R.id.cl_week_day;
      LinearLayout clWeekDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week1;
      TextView tvDayOfWeek1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week2;
      TextView tvDayOfWeek2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week3;
      TextView tvDayOfWeek3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week4;
      TextView tvDayOfWeek4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week5;
      TextView tvDayOfWeek5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week6;
      TextView tvDayOfWeek6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week7;
      TextView tvDayOfWeek7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek7 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point1;
      View vPlanDayPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint1 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point2;
      View vPlanDayPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint2 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point3;
      View vPlanDayPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint3 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point4;
      View vPlanDayPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint4 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point5;
      View vPlanDayPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint5 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point6;
      View vPlanDayPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint6 == null) {
        break missingId;
      }

      id = R.id.v_plan_day_point7;
      View vPlanDayPoint7 = ViewBindings.findChildViewById(rootView, id);
      if (vPlanDayPoint7 == null) {
        break missingId;
      }

      id = R.id.vp_week_calendar;
      ViewPager2 vpWeekCalendar = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpWeekCalendar == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View field.
      return new StudyPlanWeekCalendarBinding(rootView, clWeekDay, tvDayOfWeek1, tvDayOfWeek2,
          tvDayOfWeek3, tvDayOfWeek4, tvDayOfWeek5, tvDayOfWeek6, tvDayOfWeek7, vPlanDayPoint1,
          vPlanDayPoint2, vPlanDayPoint3, vPlanDayPoint4, vPlanDayPoint5, vPlanDayPoint6,
          vPlanDayPoint7, vpWeekCalendar);
    }
    // id holds the lookup that returned null, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
