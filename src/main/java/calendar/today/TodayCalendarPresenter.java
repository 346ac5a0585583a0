/*
 * Fetches date strings from the model and feeds the view. A non-empty list becomes a twelve-month
 * grid that marks event days and today, plus a list of day items with a starting index; an empty
 * list shows the empty state, and a network error shows the error state. Each date string holds
 * the month in its first two characters and the day in the next two, so "0315" is 15 March. Day
 * timestamps and today are both moved to the year 2000, so they compare by month and day only.
 * loadCards separately fetches cards for an id and passes them on with the caller's index.
 */
package calendar.today;

import app.annotation2.NonNull;
import app.history2.CalendarContract;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import calendar.CalendarDay;
import calendar.DayItem;
import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;
import valvitor.presenter.ValviTorPresenter;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;
import java.util.Calendar;

public class TodayCalendarPresenter extends BasePresenter<CalendarContract.Model, CalendarContract.CalendarView> {
    public static final int DEFAULT_PAGE = 1;
    /**
     * Scratch Calendar shared by toDayItems and todayMillis. Each call overwrites its fields, so
     * the two must not run interleaved.
     */
    private final Calendar calendar = Calendar.getInstance();

    public TodayCalendarPresenter(CalendarContract.CalendarView view) {
        super(view);
        model = new ValviTorPresenter();
    }

    public void loadDates() {
        // The view is cast to LifecycleProvider, so a view that does not implement it throws
        // ClassCastException here.
        model.getDateList(DEFAULT_PAGE)
                .compose(RxViewUtils.<ArrayList<String>>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<ArrayList<String>>() {
                    @Override
                    public void onNext(@NonNull ArrayList<String> dates) {
                        if (dates.size() > 0) {
                            CalendyBean calendyBean = buildCalendar(dates);
                            view.showCalendar(calendyBean);
                            ArrayList<DayItem> dayItems = toDayItems(dates);
                            // The index is the last item in list order whose date is on or before
                            // today's month and day.
                            int todayIndex = findTodayIndex(dayItems);
                            view.showEvents(dayItems, todayIndex);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Turns each "MMDD" string into a DayItem with its month, day and local-midnight timestamp in
     * 2000. For example, "0229" gives zero-based month 1 and day 29, which is valid because 2000
     * is a leap year. A string shorter than four characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private ArrayList<DayItem> toDayItems(ArrayList<String> dates) {
        ArrayList<DayItem> dayItems = new ArrayList<>();
        for (String date : dates) {
            DayItem dayItem = new DayItem();
            dayItem.setDate(date);
            String month = date.substring(0, 2);
            String day = date.substring(2, 4);
            dayItem.setMonth(month);
            dayItem.setDay(day);
            int m = Integer.parseInt(month) - 1;
            int d = Integer.parseInt(day);
            calendar.set(2000, m, d, 0, 0, 0);
            // set(...) keeps the milliseconds of the calendar's earlier time, so they are cleared
            // to make equal dates produce equal timestamps.
            calendar.set(Calendar.MILLISECOND, 0);
            dayItem.setTime(calendar.getTimeInMillis());
            dayItems.add(dayItem);
        }
        return dayItems;
    }

    /**
     * Returns local midnight of today, moved to 2000 to match the timestamps from toDayItems.
     * Because 2000 is a leap year, 29 February survives the year change.
     */
    private long todayMillis() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.YEAR, 2000);
        return calendar.getTimeInMillis();
    }

    /**
     * Scans backwards and returns the first match. For example, with items 0101, 0601 and 1201 and
     * today 15 August, it returns 1. If every item is after today it returns 0, and for an empty
     * list it returns -1.
     */
    private int findTodayIndex(ArrayList<DayItem> dayItems) {
        final long today = todayMillis();
        for (int i = dayItems.size() - 1; i >= 0; i--) {
            if (dayItems.get(i).getTime() <= today) {
                return i;
            }
        }
        return dayItems.isEmpty() ? -1 : 0;
    }

    /**
     * Builds one list per month with one CalendarDay for each day of 2000, so February has 29
     * entries. A day is flagged as an event when its zero-padded "MMDD" key, such as "0307", is in
     * dates, and as today when it matches the device's current month and day.
     */
    private CalendyBean buildCalendar(ArrayList<String> dates) {
        ArrayList<ArrayList<CalendarDay>> dayList = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int todayMonth = now.get(Calendar.MONTH) + 1;
        int todayDay = now.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= 12; i++) {
            int daysInMonth = daysInMonth(2000, i);
            ArrayList<CalendarDay> daysList = new ArrayList<>();
            for (int d = 1; d <= daysInMonth; d++) {
                // contains is a linear search, so the grid costs 366 scans of the date list.
                boolean event = dates.contains(
                        (i < 10 ? "0" + i : "" + i) + (d < 10 ? "0" + d : "" + d));
                boolean today = i == todayMonth && d == todayDay;
                daysList.add(new CalendarDay(i, d, event, today));
            }
            dayList.add(daysList);
        }

        return new CalendyBean(12, -1, -1, dayList, dates);
    }

    /**
     * month is one-based here, while Calendar months are zero-based, so set(year, month, 0) means
     * day 0 of the following month. The lenient Calendar rolls that back to the last day of the
     * intended month: daysInMonth(2000, 2) sets March 0, which becomes 29 February and returns 29.
     * A fresh Calendar is used, so the shared field is left alone.
     */
    public int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only onNext is overridden, so errors fall to BaseObserver's own handling. The index is
     * passed through to showCards unchanged.
     */
    public void loadCards(final String id, final int index) {
        model.getCardList(id)
                .compose(RxViewUtils.<ArrayList<CardBean>>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<ArrayList<CardBean>>() {
                    @Override
                    public void onNext(@NonNull ArrayList<CardBean> cardBeans) {
                        view.showCards(cardBeans, index);
                    }
                });
    }
}
