/*
 * Drives a country's period map screen. It loads the country name and its periods, then, by mode,
 * either an overview of the chosen period (mode 0) or that period's events (mode 1), and draws
 * territories, event shapes and year markers through inherited map helpers. State is shared across
 * calls: currentPeriod is the focus of every load, periodList is the source for previous and next
 * lookups, and mode gates each response so results arriving after a mode switch are dropped.
 * Event-bus handlers feed period selection and event highlighting into the same paths, and each
 * request's tag is queued in pendingTasks so setMode can release them together.
 */
package country.period;

import app.country.CountryTimelineData;
import app.country.PeriodEnv;
import io.reactivex.functions.Consumer;
import app.map.CameraUpdate2;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.scheduler.AndroidSchedulers;
import app.timemap.feature.TimeMapFeatures;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.text.TextUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.mapbox.geojson.Feature;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.event.EventHolders;
import com.brimemex.dls.marble.moudle.country.main.model.CountryModel;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodContent;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Territory;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;

import country.CountryContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.trello.rxlifecycle3.LifecycleProvider;

import mapfeatures.MapFeatureFlags;

import selector.MarkerInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import disposable.DisposableManager;

public class CountryPeriodPresenter extends MapFeatureFlags<CountryContract.CountryDataSource, CountryContract.CountryMapView> {
    public final String countryId;
    public String countryName;
    public Period currentPeriod;
    /**
     * Subscription of the latest events request, kept so the next loadPeriodEvents can dispose it
     * before starting another.
     */
    public Disposable disposable;
    public Event highlightedEvent;
    /**
     * Request tags handed to each load's BaseObserver; releasePendingTasks removes them from
     * DisposableManager.
     */
    public List<Object> pendingTasks;
    public final List<Period> periodList;
    /**
     * Year last pinned on a year marker; 0 until something sets it.
     */
    public int year;
    /**
     * -1 until setMode first runs; 0 shows period overviews, 1 shows period events, and any other
     * value makes selectPeriod load nothing.
     */
    public int mode = -1;
    /**
     * Period id to preselect when loadPeriods returns; an empty id selects the first entry.
     */
    public String selectedPeriodId;
    /**
     * Subscription of the latest overview request, disposed by loadPeriodOverview before it starts
     * another.
     */
    private Disposable overviewDisposable;

    public CountryPeriodPresenter(String countryId, String countryName, String selectedPeriodId, CountryContract.CountryMapView view) {
        super(view);
        this.periodList = new ArrayList();
        this.pendingTasks = new ArrayList();
        this.year = 0;
        this.model = new CountryModel();
        this.countryId = countryId;
        this.countryName = countryName;
        this.selectedPeriodId = selectedPeriodId;
    }

    /**
     * Runs inside the events request's map step, pairing the fetched events with the period's
     * place in periodList (neighbours, main and sub positions); the checked Exception is allowed
     * there because the Rx mapping function may throw.
     */
    public final CountryTimelineData createPeriodBundle(String periodId, List<Event> events) throws Exception {
        CountryTimelineData data = new CountryTimelineData();
        PeriodEnv periodEnvInList = this.model.getPeriodEnvInList(this.periodList, periodId);
        data.setEvents(events);
        data.setPeriodEnvInList(periodEnvInList);
        return data;
    }

    /**
     * Reacts only to a new event instance, compared by reference. It moves the time view to the
     * event's date first, records the event as highlighted, redraws its shapes, then replaces the
     * selected marker with this event's marker.
     */
    private void onEventHighlighted(Event event) {
        if (event != null && this.highlightedEvent != event) {
            showPeriod(AHDatePeriod.with(event.getEventDetail().getTime()));
            this.highlightedEvent = event;
            showEventGeometry(event);
            clearSelection();
            selectMarker(event, true);
        }
    }

    /**
     * A tapped feature with no attached Event is ignored. Unlike an event-bus highlight, this does
     * not move the time view or redraw shapes; it only marks and shows the event.
     */
    public void onFeatureSelected(Feature selected) {
        Event eventHolder = getFeatureData(selected, Event.class);
        if (eventHolder != null) {
            selectMarker(eventHolder, true);
            this.highlightedEvent = eventHolder;
            this.view.showEvent(eventHolder);
        }
    }

    /**
     * The content is shown and the period stored before the mode check; in any mode other than 0
     * or 1 nothing is loaded for it.
     */
    public final void selectPeriod(Period period) {
        setCurrentPeriod(period);
        this.view.showContent2();
        int currentMode = this.mode;
        if (currentMode == 0) {
            loadPeriodOverview(period);
        } else if (currentMode == 1) {
            loadPeriodEvents(period, 0, false);
        }
    }

    /**
     * Null is ignored, so currentPeriod keeps its last non-null value; an equal period leaves the
     * stored instance in place.
     */
    public final void setCurrentPeriod(Period period) {
        if (period != null && !period.equals(this.currentPeriod)) {
            this.currentPeriod = period;
        }
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Clears earlier highlights first. It then draws the event's polygon and multipolygon
     * geometries with arguments 0, 1 and its line geometries with 1, 1, so areas and lines pass
     * through drawGeometry separately.
     */
    public final void showEventGeometry(Event event) {
        clearHighlight();
        drawGeometry(TimeMapFeatures.filterGeometries(event, MapGeometry.GeometryType.POLYGON, MapGeometry.GeometryType.MULTIPOLYGON), 0, 1);
        drawGeometry(TimeMapFeatures.filterGeometries(event, MapGeometry.GeometryType.LINE), 1, 1);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Hands each request tag to DisposableManager.remove, then empties the list so no tag is removed
     * twice.
     */
    public final void releasePendingTasks() {
        DisposableManager tracker = DisposableManager.getInstance();
        for (Object task : this.pendingTasks) {
            tracker.remove(task);
        }
        this.pendingTasks.clear();
    }

    public final boolean isMode(int mode) {
        return this.mode == mode;
    }

    /**
     * Requires currentPeriod to be set. A period without a time gets a year marker taken straight
     * from its territory year. A timed period is shown through its date range, pinned to the
     * territory year when that parses to a non-zero number. For example, territory year "1200" on
     * a timed period calls showTimePeriodAtYear(range, 1200), while an unparsable year or "0"
     * falls back to showPeriod.
     */
    public final void loadCurrentPeriod() {
        clearSelection();
        if (this.currentPeriod.getTime() == null) {
            // An unparsable territory year is silently ignored
            try {
                int year = Integer.valueOf(this.currentPeriod.getTerritory().getYear()).intValue();
                MarkerInfo markerInfo = new MarkerInfo(year);
                this.view.addOverlay(markerInfo);
                setYear(year);
            } catch (Exception ignored) {
            }
        } else {
            // 0 serves as the no-usable-year value, so a parse failure and a literal 0 take the
            // same branch.
            int territoryYear = 0;
            try {
                territoryYear = Integer.valueOf(this.currentPeriod.getTerritory().getYear()).intValue();
            } catch (Exception ignored) {
            }
            if (territoryYear != 0) {
                showTimePeriodAtYear(AHDatePeriod.with(this.currentPeriod.getTime()), territoryYear);
            } else {
                showPeriod(AHDatePeriod.with(this.currentPeriod.getTime()));
            }
        }
        // Runs after both branches: the territory is drawn with types 0, 0, and its map points
        // pass through normalizeDateline before being shown.
        Territory territory = this.currentPeriod.getTerritory();
        if (territory != null) {
            showTerritory(territory.getOid(), 0, 0);
            this.view.showMapPoints(TimeMapFeatures.normalizeDateline(territory.getMapPointList()));
        }
    }

    /**
     * A cached name is shown without a request. Otherwise the name is fetched by id; with neither
     * a name nor an id there is nothing to show.
     */
    public void loadCountryName() {
        if (!TextUtils.isEmpty(this.countryName)) {
            this.view.showSelectedCountry(this.countryName);
        } else if (!TextUtils.isEmpty(this.countryId)) {
            this.model.getCountryName(this.countryId).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) this.view)).doOnNext(new Consumer<String>() {

                public void accept(String content) throws Exception {
                    CountryPeriodPresenter.this.countryName = content;
                }
            }).subscribe(new BaseObserver<String>() {

                public void onNext(String content) {
                    CountryPeriodPresenter.this.view.showSelectedCountry(content);
                }

                // Only errors with a positive response code reach the view; others are dropped
                // silently.
                public void onError(NetworkException e) {
                    if (e.getResponseCode() > 0) {
                        CountryPeriodPresenter.this.view.onError(e);
                    }
                }
            });
        }
    }

    public void loadPeriods() {
        this.model.getAllPeriods(this.countryId).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) this.view)).subscribe(new BaseObserver<List<Period>>() {
            // Codes -1 and -2 go to the view's error handler, and 609, 700 and 742 show the empty
            // state; any other code leaves the view unchanged.
            public void onError(NetworkException e) {
                if (e.getResponseCode() == -1 || e.getResponseCode() == -2) {
                    CountryPeriodPresenter.this.view.onError(e);
                } else if (e.getResponseCode() == 609 || e.getResponseCode() == 700 || e.getResponseCode() == 742) {
                    CountryPeriodPresenter.this.view.showEmpty();
                }
            }


            // The content state is shown even for an empty list, but periodList is replaced and
            // leaders are shown only when periods exist.
            public void onNext(List<Period> periods) {
                int index = 0;
                CountryPeriodPresenter.this.view.showContent();
                if (!CollectionUtils.isCollectionEmpty(periods)) {
                    boolean selectFirst = TextUtils.isEmpty(CountryPeriodPresenter.this.selectedPeriodId);
                    int parentIndex = -1;
                    int subIndex = -1;

                    // Find the selected period, either as a main period or as a sub period
                    while (true) {
                        // Ends at the list end, or at once when no id is preselected; index then
                        // takes parentIndex, which stays -1 unless a sub period matched. For
                        // example, with [A having subs a1, a2; B] and id a2, A is expanded,
                        // parentIndex 0 and subIndex 1 are recorded, the scan runs past B, and
                        // showLeaders gets (0, 1).
                        if (index >= periods.size() || selectFirst) {
                            index = parentIndex;
                            break;
                        }
                        Period period = periods.get(index);
                        if (period.getId().equals(CountryPeriodPresenter.this.selectedPeriodId)) {
                            // A main-period match ends the scan with index at that period and no
                            // sub selection, dropping any sub match recorded earlier.
                            subIndex = -1;
                            break;
                        }
                        if (!CollectionUtils.isCollectionEmpty(period.getSubPeriods())) {
                            for (int sub = 0; sub < period.getSubPeriods().size(); sub++) {
                                if (period.getSubPeriods().get(sub).getId().equals(CountryPeriodPresenter.this.selectedPeriodId)) {
                                    period.setExpended(true);
                                    parentIndex = index;
                                    subIndex = sub;
                                    break;
                                }
                            }
                        }
                        index++;
                    }

                    CountryPeriodPresenter.this.periodList.clear();
                    CountryPeriodPresenter.this.periodList.addAll(periods);
                    // No match and no preselected id both give -1 here, so the first period is
                    // selected.
                    int selectIndex = index != -1 ? index : 0;
                    CountryPeriodPresenter.this.view.showLeaders(CountryPeriodPresenter.this.periodList, selectIndex, subIndex);
                }
            }
        });
    }

    /**
     * Does nothing when no period is current. The title is the period name, followed by a space
     * and the time text when that text is non-empty: name N with time T gives "N T", and with no
     * time just "N".
     */
    public void loadPeriodContent() {
        if (this.currentPeriod != null) {
            this.model.getContentByPeriodId(this.currentPeriod.getId()).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) this.view)).subscribe(new BaseObserver<PeriodContent>(System.currentTimeMillis()) {

                public void onNext(PeriodContent content) {
                    String time = CountryPeriodPresenter.this.getCurrentPeriodTimeText();
                    StringBuilder title = new StringBuilder();
                    title.append(CountryPeriodPresenter.this.currentPeriod.getName());
                    title.append(!TextUtils.isEmpty(time) ? " " + time : "");
                    CountryPeriodPresenter.this.view.showEventHeader(ResUtils.getString(R.string.nationalpage_outline_brief), title.toString(), content.getSummary());
                }

                public void onError(NetworkException e) {
                    CountryPeriodPresenter.this.view.onError(e);
                }
            });
        }
    }

    public String getCountryId() {
        return this.countryId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHighLighted(EventHolders.SingleEvent event) {
        Event highlighted = event.getEvent();
        if (highlighted != null) {
            onEventHighlighted(highlighted);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriodSelected(EventHolders.ItemEvent event) {
        Period period = event.getItem();
        if (period != null && !TextUtils.isEmpty(period.getId())) {
            selectPeriod(period);
        }
    }

    /**
     * Never returns null: a missing name becomes the empty string.
     */
    public String getCountryNameOrEmpty() {
        String name = this.countryName;
        return name == null ? "" : name;
    }

    public int getMode() {
        return this.mode;
    }

    public Period getPeriod() {
        return this.currentPeriod;
    }

    /**
     * Unlike getCurrentPeriodName, this requires currentPeriod to be set.
     */
    public String getCurrentPeriodId() {
        return this.currentPeriod.getId();
    }

    public String getCurrentPeriodName() {
        Period period = getPeriod();
        if (period != null) {
            return period.getName();
        }
        return null;
    }

    /**
     * Null when no period is current; otherwise the period's time formatted by
     * AHDatePeriod.formatYearPeriod(true, false).
     */
    public String getCurrentPeriodTimeText() {
        Period period = getPeriod();
        if (period != null) {
            return AHDatePeriod.with(period.getTime()).formatYearPeriod(true, false);
        }
        return null;
    }

    /**
     * Starts from the given period and, by direction, moves to its neighbour in periodList. A null
     * period, an empty id or a missing neighbour ends without a request. When the period is
     * non-null, the previous request is still disposed and the selection and map are cleared.
     * selectPeriod also asks the view to zoom to the period's main and sub positions.
     */
    public void loadPeriodEvents(Period currentPeriod, int direction, boolean selectPeriod) {
        String periodId;
        if (currentPeriod != null) {
            Disposable previous = this.disposable;
            if (previous != null && !previous.isDisposed()) {
                this.disposable.dispose();
            }
            String originId = currentPeriod.getId();
            clearSelection();
            clearMap();
            if (!TextUtils.isEmpty(originId)) {
                // -1 loads the previous period, 1 the next one, 0 the given one
                if (direction == -1) {
                    PeriodEnv periodEnvInList = this.model.getPeriodEnvInList(this.periodList, originId);
                    Period prevPeriod = null;
                    if (periodEnvInList != null) {
                        prevPeriod = periodEnvInList.getPrePeriod();

                    }
                    currentPeriod = prevPeriod;
                } else if (direction != 0) {
                    if (direction != 1) {
                        currentPeriod = null;
                    } else {
                        PeriodEnv nextEnvInList = this.model.getPeriodEnvInList(this.periodList, originId);
                        Period nextPeriod = null;
                        if (nextEnvInList != null) {
                            nextPeriod = nextEnvInList.getNextPeriod();
                        }
                        currentPeriod = nextPeriod;
                    }
                }

                if (currentPeriod != null) {
                    setCurrentPeriod(currentPeriod);
                    periodId = currentPeriod.getId();
                    // Tag made of the current time in milliseconds plus a fixed suffix, queued so
                    // setMode can release it.
                    String tag = System.currentTimeMillis() + "事件";
                    this.pendingTasks.add(tag);

                    // subscribeOn moves the request to the io scheduler and observeOn returns to
                    // the main thread, so the view calls in onNext and onError run there; the map
                    // step builds the bundle before that switch.
                    this.model.getEvents(periodId).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) this.view)).subscribeOn(Schedulers.io()).map(events -> this.createPeriodBundle(periodId, events)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver< CountryTimelineData >(tag) {
                        @Override
                        public void onSubscribe(Disposable subscription) {
                            super.onSubscribe(subscription);
                            // Stored so the next call can cancel this request if it is still
                            // running.
                            CountryPeriodPresenter.this.disposable = subscription;
                        }

                        @Override
                        public void onNext(CountryTimelineData bundle) {
                            // Results are dropped if the mode changed away from events while the
                            // request ran.
                            if (CountryPeriodPresenter.this.isMode(1)) {
                                PeriodEnv periodEnvInList = bundle.getPeriodEnvInList();
                                if (selectPeriod) {
                                    CountryPeriodPresenter.this.view.showZoomState(periodEnvInList.getMainPosition(), periodEnvInList.getSubPosition(), true);
                                }
                                CountryPeriodPresenter.this.view.showEventsForPeriod(periodEnvInList.getPeriod(), bundle.getEvents(), direction, periodEnvInList.getPrePeriod(), periodEnvInList.getNextPeriod(), periodEnvInList.isStart(), periodEnvInList.isEnd());
                                // With an event highlighted, the map camera is centred on its
                                // position.
                                if (CountryPeriodPresenter.this.highlightedEvent != null) {
                                    CountryPeriodPresenter.this.view.setMapListener(new CameraUpdate2.CameraUpdateBuilder().center(CountryPeriodPresenter.this.highlightedEvent.getPosition()).build());
                                }
                            }
                        }

                        @Override
                        public void onError(NetworkException throwable) {
                            if (CountryPeriodPresenter.this.isMode(1)) {
                                // No bundle exists on failure, so the period's place is looked up
                                // again by id and the period is shown with null events.
                                PeriodEnv periodEnvInList = CountryPeriodPresenter.this.model.getPeriodEnvInList(CountryPeriodPresenter.this.periodList, periodId);
                                CountryPeriodPresenter.this.view.showEventsForPeriod(periodEnvInList.getPeriod(), null, direction, periodEnvInList.getPrePeriod(), periodEnvInList.getNextPeriod(), periodEnvInList.isStart(), periodEnvInList.isEnd());
                                if (selectPeriod) {
                                    CountryPeriodPresenter.this.view.showZoomState(periodEnvInList.getMainPosition(), periodEnvInList.getSubPosition(), true);
                                }
                                CountryPeriodPresenter.this.clearSelection();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Null is ignored. A still-running overview request is disposed, the map cleared and the
     * period made current before the fetch. The response is shown only if mode is still 0, and
     * loadCurrentPeriod then draws the period's year and territory.
     */
    public void loadPeriodOverview(Period period) {
        if (period == null) {
            return;
        }
        if (this.overviewDisposable != null && !this.overviewDisposable.isDisposed()) {
            this.overviewDisposable.dispose();
        }
        clearMap();
        setCurrentPeriod(period);
        String tag = System.currentTimeMillis() + "概要";
        this.pendingTasks.add(tag);
        this.model.getPeriodById(period.getId()).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) this.view)).subscribe(new BaseObserver<CountryInfo2>(tag) {
            @Override
            public void onSubscribe(Disposable subscription) {
                super.onSubscribe(subscription);
                CountryPeriodPresenter.this.overviewDisposable = subscription;
            }


            public void onNext(CountryInfo2 countryInfo) {
                countryInfo.getPeriod().getTerritory();
                if (CountryPeriodPresenter.this.isMode(0)) {
                    CountryPeriodPresenter.this.view.showPeriodInfo(countryInfo);
                    CountryPeriodPresenter.this.loadCurrentPeriod();
                }
            }

            public void onError(NetworkException throwable) {
                // Only codes -1 and -2 reach the view, as null period info; other failures are not
                // shown.
                if (throwable.getResponseCode() == -1 || throwable.getResponseCode() == -2) {
                    CountryPeriodPresenter.this.view.showPeriodInfo(null);
                }
            }
        });
    }

    /**
     * The first call from -1 only stores the mode. A later change clears the selection, releases
     * queued request tags and shows the loading state for the new mode. Setting the same mode
     * again does nothing.
     */
    public void setMode(int mode) {
        int currentMode = this.mode;
        if (currentMode == -1) {
            this.mode = mode;
        } else if (currentMode != mode) {
            clearSelection();
            releasePendingTasks();
            this.mode = mode;
            this.view.showLoadingCount(mode);
        }
    }

    public int getYear2() {
        return this.year;
    }

    /**
     * Requires currentPeriod to be set; a period without a territory draws nothing.
     */
    public void showCurrentTerritory() {
        if (this.currentPeriod.getTerritory() != null) {
            showTerritory(this.currentPeriod.getTerritory().getOid(), 0, 0);
        }
    }

    /**
     * Only clears highlights; the selected marker is left to clearSelection.
     */
    public void clearMap() {
        clearHighlight();
    }

    /** Unselects the selected event's marker; the drawn shapes stay. */
    public void clearSelection() {
        if (selectedItem != null) {
            selectedItem.setPrimarySelected(false);
            selectedItem = null;
        }
    }

    /** Draws the territory of the oids on the map, by the geo and ui types of GisLayerManager.dispatchFeatures. */
    public void showTerritory(List<String> oids, int geoType, int uiType) {
        view.getMapOptions().loadLayerInfo(oids, geoType, uiType);
    }

    /** Like showPeriod, with the period's territory marker pinned to the given year. */
    public void showTimePeriodAtYear(AHDatePeriod period, int year) {
        // The given year is written onto the marker returned for the period before the marker is
        // added, and the same year is stored through setYear.
        view.getMapOptions().dataSource.getTerritoryYear(period)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MarkerInfo>() {
                    @Override
                    public void onNext(MarkerInfo markerInfo) {
                        markerInfo.setValue(year);
                        view.addOverlay(markerInfo);
                        setYear(year);
                    }
                });
    }
}
