/*
 * Shows a full-screen calendar picker for a concert time filter: a fixed mode (all time, one week,
 * one month, weekend) or a single day. onCreate reads the current mode and date from the arguments
 * and starts loading festivals for the current year. setupViews then highlights that mode, scrolls
 * to the stored day and wires the calendar listeners. Festival data flows from the view model's
 * LiveData into two maps, which are pushed to the calendar on every change, and each year change
 * loads that year's festivals. Every choice dismisses the dialog and is written back to the
 * listener, which is cast to ConcertMainActivity.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarRvView;
import com.haibin.calendarview.CalendarView;
import com.brimemex.dls.marble.moudle.allFuture.concert.ConcertMainActivity;

import app.core.base.main.module.future.calendar.CalendarViewModel;
import app.core.base.main.module.future.common.dialog.BaseDialog;
import app.core.base.main.module.future.common.model.Festival;
import app.core.base.main.module.future.common.util.CalendarConverter;
import app.util.ResUtils;
import app.tools.ScreenUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Observer;

public class CalendarSelectDialog extends BaseDialog {
    @BindView(R.id.all_time)
    public TextView allTime;
    @BindView(R.id.calendar_rv)
    public CalendarRvView calendarRv;
    /**
     * Receives the result. It must be a ConcertMainActivity, because both the day listener and
     * onViewClicked cast it to that type. When it is null, a choice only dismisses the dialog.
     */
    public DateSelectListener dateListener;
    /**
     * Epoch milliseconds of the day chosen earlier, read from the arguments; getLong yields 0 when
     * the key is absent.
     */
    public long selectedDate;
    /**
     * Mode codes used here: 0 all time, 1 one week, 2 one month, 3 weekend, 4 a single day. It is
     * -1 when the arguments lack the key, so no label is highlighted, and it stays 0 when there
     * are no arguments at all.
     */
    public int selectedMode;
    /**
     * Created in onCreate; the year listener set in setupViews calls it.
     */
    public CalendarViewModel viewModel;
    @BindView(R.id.weekend)
    public TextView weekend;
    /**
     * Festival days keyed by Calendar.toString(). Entries accumulate across every loaded year, and
     * a repeated key replaces the earlier entry.
     */
    public Map<String, Calendar> schemeDates = new HashMap();
    /**
     * Descriptions of festivals whose date type is 4, under the same keys as schemeDates.
     */
    public Map<String, String> specialFestivals = new HashMap();
    @BindView(R.id.one_month)
    public TextView oneMonth;
    @BindView(R.id.one_week)
    public TextView oneWeek;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_future_calendar_select;
    }

    /**
     * Declares no methods; results reach the implementer only through the ConcertMainActivity
     * cast.
     */
    public interface DateSelectListener {
    }

    /**
     * Builds a Dialog on the host activity with a transparent window background, so only the
     * layout's own views are drawn.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void setupViews() {
        int color = ResUtils.getColor(R.color.color_3975f6);
        // Highlights the label of the current mode. Mode 4 and unknown codes such as -1 match no
        // case and leave every label unchanged.
        switch (this.selectedMode) {
            case 0:
                this.allTime.setTextColor(color);
                break;
            case 1:
                this.oneWeek.setTextColor(color);
                break;
            case 2:
                this.oneMonth.setTextColor(color);
                break;
            case 3:
                this.weekend.setTextColor(color);
                break;
        }
        // For single-day mode, scroll the calendar to the stored day, or to today when
        // selectedDate is Long.MIN_VALUE. A date of 0, as when the key was absent, is still
        // applied.
        if (this.selectedMode == 4) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            if (this.selectedDate > Long.MIN_VALUE) {
                c.setTimeInMillis(this.selectedDate);
            }
            this.calendarRv.scrollToCalendar(c.get(1), c.get(2) + 1, c.get(5));
        }
        // Picking a day dismisses the dialog first. It then switches the activity to mode 4, using
        // that day both as the filter label and as a one-day range, and reloads the concerts.
        this.calendarRv.setDateSelectListener(new CalendarRvView.CalendarRvViewDateSelectListener() {

            @Override
            public void onDateSelected(long date) {
                CalendarSelectDialog.this.dismissDialog();
                if (CalendarSelectDialog.this.dateListener != null) {
                    ConcertMainActivity activity = (ConcertMainActivity) CalendarSelectDialog.this.dateListener;
                    activity.selectedDate = date;
                    activity.timeMode = 4;
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTimeInMillis(date);
                    String text = String.format(activity.getString(R.string.date_format_short),
                            Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(5)));
                    activity.timeFilter.setText(text);
                    // The range array is created on first use and reused after that.
                    if (activity.dateRange == null) {
                        activity.dateRange = new long[2];
                    }
                    // A single selected day is both start and end of the range
                    long[] dateRange = activity.dateRange;
                    dateRange[0] = date;
                    dateRange[1] = date;
                    // Runs after the mode, label and range are all set, so the reload sees the new
                    // filter.
                    activity.refreshConcerts();
                }
            }
        });
        // Moving to another year loads that year's festivals. The festivals observer then merges
        // them into the maps and pushes the maps to the calendar.
        this.calendarRv.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {

            @Override
            public void onYearChange(int year) {
                CalendarSelectDialog.this.viewModel.loadFestivals(year);
            }
        });
        // Answers true for every day and does nothing on intercepted clicks.
        this.calendarRv.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {

            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return true;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
        this.calendarRv.setSelectDefaultDate(false);
    }

    /**
     * Every click dismisses the dialog first; without a listener nothing else happens. Each mode
     * label passes the same code that setupViews highlights, e.g. one_week gives 1. The top and
     * bottom areas only dismiss.
     */
    @OnClick
    public void onViewClicked(View view) {
        dismissDialog();
        if (this.dateListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_time:
                ((ConcertMainActivity) this.dateListener).selectTimeMode(0);
                return;
            case R.id.bottom:
            case R.id.top:
                dismissDialog();
                return;
            case R.id.one_month:
                ((ConcertMainActivity) this.dateListener).selectTimeMode(2);
                return;
            case R.id.one_week:
                ((ConcertMainActivity) this.dateListener).selectTimeMode(1);
                return;
            case R.id.weekend:
                ((ConcertMainActivity) this.dateListener).selectTimeMode(3);
                return;
            default:
                return;
        }
    }

    /**
     * Reads the mode and date before any view setup, then loads the current year's festivals and
     * observes the result for the dialog's lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.selectedMode = bundle.getInt("selectedMode", -1);
            this.selectedDate = bundle.getLong("selectedDate");
        }
        this.viewModel = r2.a.a.a.a.Y(this).a(CalendarViewModel.class);
        this.viewModel.loadFestivals(java.util.Calendar.getInstance().get(1));
        this.viewModel.festivals.observe(this, new Observer<List<Festival>>() {

            @Override
            public void onChanged(List<Festival> festivals) {
                // A null list changes nothing. Each festival is converted on its own, so one that
                // fails to parse is logged and skipped while the rest are still added.
                if (festivals != null) {
                    for (Festival festival : festivals) {
                        try {
                            Calendar calendar = CalendarConverter.toCalendar(festival);
                            if (festival.getDateType() != 4) {
                                CalendarSelectDialog.this.schemeDates.put(calendar.toString(), calendar);
                            } else {
                                CalendarSelectDialog.this.specialFestivals.put(calendar.toString(), festival.getDesc());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The whole accumulated maps are pushed after every update, not just the new
                    // entries.
                    CalendarSelectDialog.this.calendarRv.setSchemeDate(CalendarSelectDialog.this.schemeDates);
                    CalendarSelectDialog.this.calendarRv.setSpecialFestivalMap(CalendarSelectDialog.this.specialFestivals);
                }
            }
        });
    }

    /**
     * Adjusts the decor view, window flags, layout, offsets, background and dim of the dialog
     * window, then calls super.onStart. The status bar setup runs only when both the window and
     * its decor view exist.
     */
    @Override
    public void onStart() {
        Window window = dialog.getWindow();
        if (window != null && window.getDecorView() != null) {
            window.getDecorView().setSystemUiVisibility(1280);
            window.clearFlags(67108864);
            window.setLayout(-1, -1);
            window.addFlags(Integer.MIN_VALUE);
            ScreenUtils.setupStatusBar(window);
        }
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(51);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0.0f);
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        super.onStart();
    }
}
