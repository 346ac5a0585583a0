/*
 * Nests eight interfaces that connect the country screens. CountryDataSource returns RxJava
 * Observables for periods, leaders, events, attachments, content and names. The view and listener
 * interfaces are implemented by screens that display those results or report period selections.
 * Several of them extend MapPresenter, MapDataView, MvpView or Presenter, so an implementer must
 * also supply the inherited methods. The class itself holds no state and enforces no order of
 * calls.
 */
package country;

import app.country.PeriodEnv;
import app.country.TimelineItem;
import app.map2.MapContract.MapDataView;
import app.map2.MapContract.MapPresenter;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodChannelInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachGroup;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodContent;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodSummary;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import selector.MarkerInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * 封装国家数据、及其他数据
 * 分封装为不同的组件提供数据的接口和对应的ui显示接口
 * **/
public class CountryContract {

    /**
     * Data side of the country screen: each query returns an Observable stream, and the type also
     * takes the MapDataView callbacks.
     */
    public interface CountryDataSource extends MapDataView{

        /**
         * Looks up one period by id and emits it as a CountryInfo2.
         */
        Observable<CountryInfo2> getPeriodById(String periodId);

        /**
         * Emits every period of the country named by countryKey as one list.
         */
        Observable<List<Period>> getAllPeriods(String countryKey);

        /**
         * Takes a period id and a separate index string, and emits the attachment groups as one
         * list.
         */
        Observable<List<ItemAttachGroup>> getItemAttach(String index, String periodId);

        Observable<List<Period>> getLeadersByPeriodId(String periodId);

        /**
         * Events are requested per country rather than per period, so they arrive as one list for
         * the whole country.
         */
        Observable<List<Event>> getEvents(String countryKey);

        Observable<PeriodContent> getContentByPeriodId(String periodId);

        Observable<String> getCountryName(String countryKey);

        /**
         * 获得当前一阶段和上一阶段和下一阶段
         */
        PeriodEnv getPeriodEnvInList(List<Period> periods, String periodId);

    }

    /**
     * The map screen's display side. Because it extends MapPresenter, the same object both shows
     * period, leader, event and zoom state and carries the map presenter methods.
     */
    public interface CountryMapView extends MapPresenter{
        void showPeriodSummary(PeriodSummary period, boolean existBookmark);
        void onError(Throwable e);
        void showLeaders(List<Period> data, int currentIndex, int timeFrom);
        void showEventHeader(String selectedEventDate, String eventCount, String eventDate);
        void showChannels(PeriodChannelInfo channelsItems);
        /**
         * The previous and next periods and the isFirst and isLast flags come with the call. The
         * view can therefore show neighbours and list ends without holding a period list of its
         * own.
         */
        void showEventsForPeriod(Period period, List<Event> events,
                                 int listIndex, Period previousPeriod,
                                 Period nextPeriod, boolean isLast,
                                 boolean isFirst);

        void showEvent(Event event);

        /**
         * The animation flag decides whether the zoom-range change is shown animated.
         */
        void showZoomState(int minZoom, int maxZoom, boolean animation);

        /**
         * Receives a loading count as a plain int; no range is declared here.
         */
        void showLoadingCount(int count);

        void showPeriodInfo(CountryInfo2 countryInfo);

        void showSelectedCountry(String countryCode);

        void showMapPoints(List<MapPoint> totalMapPoints);

        /**
         * Redeclares MapPresenter's addOverlay, so one implementation serves both the presenter
         * and this view.
         */
        @Override
        void addOverlay(MarkerInfo marker);
    }

    /**
     * Extends no base interface, so implementers need supply only these four methods.
     */
    public interface CountryLoadView {
        void showNameAndCode(String lable, String mapCode);
        void showPeriodDetail(Period period, int index);



        void reload();

        void showMessage(String message);

    }

    /**
     * The timeline list view, which also carries the MapPresenter methods.
     */
    public interface PeriodsView extends MapPresenter{
        public void showPeriodList(List<TimelineItem> data);
    }

    /**
     * Callbacks raised from the period timeline. Per the Javadoc below, a null item in
     * onPeriodSelected means the selection is cleared.
     */
    public interface PeriodSelectListener{
        /**
         * 点击选择
         * @param item 返回选中的item的数据，如果数据为空，视为清空选择
         */
        void onPeriodSelected(TimelineItem item);

        /**
         * 清空所有的选择
         */
        void onClearSelection();

        void onRetry();

        /**
         * Lets the listener be told the selected position directly, rather than through an item.
         */
        void setSelectedIndex(int index);
    }


    /**
     * onError takes no argument, unlike CountryMapView.onError, so the cause of the failure is not
     * passed to this view.
     */
    public interface CountryDetailView extends MvpView{
        void showPeriods(List<TimelineItem> periods);

        void onError();
    }

    /**
     * The all-countries list screen: gets the loaded countries with their recommendations.
     */
    public interface View2 extends MvpView {
        /**
         * Receives the whole loaded CountryInfo at once, not page by page.
         */
        void onCountriesLoaded(CountryInfo info);
    }

    /**
     * Loads the all-countries list.
     */
    public interface Model extends Presenter {
        /**
         * Extends Presenter yet also returns data, so one object acts as both the presenter and
         * the loader.
         */
        Observable<CountryInfo> getAllCountries();
    }
}
