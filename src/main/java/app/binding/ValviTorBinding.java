/*
 * Binds the activity_today_inhistory layout to eight typed children: a FrameLayout, an ImageView,
 * a CalendarDialog, a CustomRecyclerView, a TopbarLayout and three TextViews. Both inflate
 * overloads end in bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * the children in field order and returns a binding only when none is missing. Otherwise it throws
 * a NullPointerException naming the first missing id. The root must be a ConstraintLayout, since
 * bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.ui.CalendarDialog;
import com.brimemex.dls.marble.moudle.valvitor.ui.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ValviTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBackgound;

  /**
   * Found by id through findChildViewById, whose type bound requires CalendarDialog to be a View
   * subclass.
   */
  @NonNull
  public final CalendarDialog rlCalendyDialog;

  @NonNull
  public final CustomRecyclerView rvTodayHistroy;

  @NonNull
  public final TopbarLayout topbarTodayHistory;

  @NonNull
  public final TextView tvCalenyDay;

  @NonNull
  public final TextView tvCalenyMonth;

  @NonNull
  public final TextView tvCalenyYear;

  /**
   * Plain assignment of all nine views; validation happens only in bind.
   */
  public ValviTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBackgound,
      @NonNull CalendarDialog rlCalendyDialog, @NonNull CustomRecyclerView rvTodayHistroy,
      @NonNull TopbarLayout topbarTodayHistory, @NonNull TextView tvCalenyDay,
      @NonNull TextView tvCalenyMonth, @NonNull TextView tvCalenyYear) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBackgound = ivBackgound;
    this.rlCalendyDialog = rlCalendyDialog;
    this.rvTodayHistroy = rvTodayHistroy;
    this.topbarTodayHistory = topbarTodayHistory;
    this.tvCalenyDay = tvCalenyDay;
    this.tvCalenyMonth = tvCalenyMonth;
    this.tvCalenyYear = tvCalenyYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ValviTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false so the addView below is the only place the root joins parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ValviTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_inhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValviTorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_backgound;
      ImageView ivBackgound = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgound == null) {
        break missingId;
      }

      id = R.id.rl_calendy_dialog;
      CalendarDialog rlCalendyDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendyDialog == null) {
        break missingId;
      }

      id = R.id.rv_today_histroy;
      CustomRecyclerView rvTodayHistroy = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayHistroy == null) {
        break missingId;
      }

      id = R.id.topbar_today_history;
      TopbarLayout topbarTodayHistory = ViewBindings.findChildViewById(rootView, id);
      if (topbarTodayHistory == null) {
        break missingId;
      }

      // Field and id names differ here: tvCalenyDay is read from R.id.tv_calenday_day, and the
      // month and year views below follow the same pattern, so a rename on either side must keep
      // the two in step.
      id = R.id.tv_calenday_day;
      TextView tvCalenyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalenyDay == null) {
        break missingId;
      }

      id = R.id.tv_calenday_month;
      TextView tvCalenyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalenyMonth == null) {
        break missingId;
      }

      id = R.id.tv_calenday_year;
      // Last lookup: if only this view is absent, id ends as R.id.tv_calenday_year and the other
      // seven were all found.
      TextView tvCalenyYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCalenyYear == null) {
        break missingId;
      }

      // Built only when every lookup passed; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ValviTorBinding((ConstraintLayout) rootView, flContainer, ivBackgound,
          rlCalendyDialog, rvTodayHistroy, topbarTodayHistory, tvCalenyDay, tvCalenyMonth,
          tvCalenyYear);
    }
    // getResourceName throws instead if id is not defined in these Resources, so the message below
    // is not produced in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
