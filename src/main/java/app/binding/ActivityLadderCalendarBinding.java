/*
 * Binds the activity_ladder_calendar layout. The inflate methods create the view tree, and bind
 * collects the ConstraintLayout root plus thirteen more references from it. Twelve of those
 * references are looked up by id in a fixed order, and the first one missing stops binding with an
 * exception naming that id. The content reference is not looked up at all: bind reuses the root
 * for it, so rootView and content point at the same object in every binding bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ActivityLadderCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivNextMonth;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View llItemStatus;

  @NonNull
  public final LinearLayout llWeekDay;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvBigBag;

  @NonNull
  public final TextView tvDateAndStatus;

  @NonNull
  public final TextView tvPreMonth;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvYearAndMonth;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given; bind passes the same root object for both rootView and
   * content.
   */
  public ActivityLadderCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendar, @NonNull ConstraintLayout content,
      @NonNull ImageView ivNextMonth, @NonNull View llItemStatus, @NonNull LinearLayout llWeekDay,
      @NonNull TopbarLayout topbar, @NonNull TextView tvBigBag, @NonNull TextView tvDateAndStatus,
      @NonNull TextView tvPreMonth, @NonNull TextView tvProgress, @NonNull TextView tvText,
      @NonNull TextView tvYearAndMonth, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.content = content;
    this.ivNextMonth = ivNextMonth;
    this.llItemStatus = llItemStatus;
    this.llWeekDay = llWeekDay;
    this.topbar = topbar;
    this.tvBigBag = tvBigBag;
    this.tvDateAndStatus = tvDateAndStatus;
    this.tvPreMonth = tvPreMonth;
    this.tvProgress = tvProgress;
    this.tvText = tvText;
    this.tvYearAndMonth = tvYearAndMonth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLadderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLadderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_ladder_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLadderCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // This is the only lookup that runs before the root is cast for content. A missing calendar
      // is therefore reported as a missing view even when the root is not a ConstraintLayout.
      id = R.id.calender;
      ConstraintLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The root view itself doubles as the content container.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ll_item_status;
      View llItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (llItemStatus == null) {
        break missingId;
      }

      id = R.id.ll_week_day;
      LinearLayout llWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (llWeekDay == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The view with this id must be a TopbarLayout or a subclass. Any other type throws
      // ClassCastException on this assignment instead of taking the missing-view path.
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_big_bag;
      TextView tvBigBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBag == null) {
        break missingId;
      }

      id = R.id.tv_date_and_status;
      TextView tvDateAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndStatus == null) {
        break missingId;
      }

      id = R.id.tv_pre_month;
      TextView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMonth == null) {
        break missingId;
      }

      // This id and tv_text below come from another module's resource class, so the layout must
      // declare those exact ids.
      id = com.folioreader.R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_year_and_month;
      TextView tvYearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearAndMonth == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      // Last lookup; a null here still goes through the same error path, with id left at
      // R.id.viewpager2.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as content. By this point the earlier cast for
      // content has already proven it is a ConstraintLayout, so this cast cannot fail.
      return new ActivityLadderCalendarBinding((ConstraintLayout) rootView, calendar, content,
          ivNextMonth, llItemStatus, llWeekDay, topbar, tvBigBag, tvDateAndStatus, tvPreMonth,
          tvProgress, tvText, tvYearAndMonth, viewPager);
    }
    // For example, if only the pager is missing, all earlier lookups succeed and the message ends
    // with a name of the form package:id/viewpager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
