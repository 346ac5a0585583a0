/*
 * Declares the calendar screen's two contracts: CalendarView receives cards, day events and the
 * calendar bean, with a dateAmount count passed alongside cards and events, while Model fetches
 * date strings by page and cards by year as RxJava Observables.
 */
package app.history2;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

import calendar.DayItem;
import io.reactivex.Observable;

/**
 * Groups the calendar screen's view callbacks with its data source, which returns Observable
 * streams.
 */
public class CalendarContract {

    public interface CalendarView extends MvpView {
        void showCards(List<CardBean> cards, int dateAmount);

        void showEvents(ArrayList<DayItem> days, int dateAmount);

        void showCalendar(CalendyBean dateList);
    }

    public interface Model extends Presenter {
        Observable<ArrayList<String>> getDateList(int page);

        Observable<ArrayList<CardBean>> getCardList(String year);
    }
}
