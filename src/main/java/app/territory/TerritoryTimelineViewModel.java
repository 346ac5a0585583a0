/*
 * Turns period data into a flat, index-addressed timeline of events, and fetches territory data
 * for a small window around the selected event. loadPeriodEvents flattens every period's events
 * into eventItems and reports loading, success, empty or error on periodEventsData. selectEvent
 * records currentIndex and either posts the cached previous and current items at once or starts a
 * REQUEST_CURRENT fetch. requestTerritories merges each response into eventItems and, for a
 * current fetch, posts that pair and then starts a REQUEST_PRELOAD fetch. selectEvent indexes into
 * eventItems, so it needs a finished loadPeriodEvents with at least one event.
 */
package app.territory;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.netrx.BaseObserver;
import app.netrx.SchedulersTransformer;
import io.reactivex.disposables.Disposable;
import evolution.TerritoryRelatedBean;
import evolution.TerritoryRelatedParam;
import app.util.CollectionUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.common.base.BaseViewModel;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodTerritoryBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.TerritoryDataBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.model.TerritoryEvolutionModel;

import java.util.ArrayList;
import java.util.List;

import app.annotation2.NonNull;

public class TerritoryTimelineViewModel extends BaseViewModel {
    public TerritoryEvolutionModel repository;
    /**
     * Subscriptions of the latest preload and current territory fetches, kept by trackDisposable
     * so disposeRequests can cancel both before a new current fetch.
     */
    public Disposable preloadDisposable;
    public Disposable territoryDisposable;
    /**
     * Set only by selectEvent, after clamping to the eventItems range.
     */
    public int currentIndex;

    public MutableLiveData<DataChangeStatus<List<PeriodEventInfoBean>>> periodEventsData;
    public MutableLiveData<DataChangeStatus<List<PeriodTerritoryBean>>> eventItemsData;
    /**
     * One entry per event with a non-empty id, in period order; mergeTerritoryResponse replaces
     * entries in place. buildEventItems appends to this list and to eventListBeans, and neither
     * list is cleared in this class.
     */
    public List<PeriodTerritoryBean> eventItems = new ArrayList<>();

    public List<PeriodEventInfoBean> periodEvents = new ArrayList<>();
    public List<PeriodEventInfoBean.EventListBean> eventListBeans = new ArrayList<>();

    /**
     * Tags passed as state through requestTerritories, trackDisposable and postStatusIfRequested,
     * to tell the window fetch apart from the follow-up preload.
     */
    public static final int REQUEST_CURRENT = 0xAB0001;
    public static final int REQUEST_PRELOAD = 0xAB0002;

    /**
     * Copied from eventItems.size() when period data arrives; getEventIdAt clamps against it.
     */
    public int itemCount;
    /**
     * EMPTY, SUCCESS, LOADING and ERROR are modes for periodEventsData; HAS_TERRITORY,
     * NO_TERRITORY, LOADING and ERROR are modes for eventItemsData.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_HAS_TERRITORY = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_NO_TERRITORY = 4;
    public static final int STATE_ERROR = -1;

    public TerritoryTimelineViewModel() {
        periodEventsData = new MutableLiveData<>();
        eventItemsData = new MutableLiveData<>();
        repository = new TerritoryEvolutionModel();
    }

    /**
     * Linear scan by event id; an empty id and a failed match both give 0, so an unknown id
     * selects the first item.
     */
    public int indexOfEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return 0;
        }
        for (int i = 0; i < eventItems.size(); i++) {
            PeriodTerritoryBean territoryBean = eventItems.get(i);
            if (eventId.equals(territoryBean.getEventListBean().getId())) {
                return i;
            }
        }
        return 0;
    }

    public MutableLiveData<DataChangeStatus<List<PeriodTerritoryBean>>> getEventItemsData() {
        return eventItemsData;
    }

    /**
     * Clamped against itemCount, so with itemCount 5 an index of 9 reads item 4, and an index of
     * -2 reads item 0.
     */
    public String getEventIdAt(int index) {
        index = clampIndex(index, itemCount);
        if (eventItems == null || index < 0 || eventItems.get(index) == null) {
            return "";
        } else {
            return eventItems.get(index).getEventListBean().getId();
        }
    }

    public List<PeriodEventInfoBean.EventListBean> getEventListBeans() {
        return eventListBeans;
    }

    public List<PeriodEventInfoBean> getPeriodEvents() {
        return periodEvents;
    }

    public void loadPeriodEvents(String fromId) {
        // Flattening runs in map, before SchedulersTransformer is applied, so eventItems is filled
        // by the time onNext reads its size; doOnSubscribe publishes STATE_LOADING first.
        repository.getPeriodEventList(fromId)
                .map(unused -> buildEventItems(unused))
                .compose(SchedulersTransformer.getInstance())
                .doOnSubscribe(disposable -> markPeriodEventsLoading(disposable))
                .subscribe(new BaseObserver<List<PeriodEventInfoBean>>() {
                    @Override
                    public void onNext(List<PeriodEventInfoBean> data) {
                        itemCount = eventItems.size();

                        DataChangeStatus<List<PeriodEventInfoBean>> status = new DataChangeStatus<>();

                        // An empty result carries no value and leaves periodEvents as it was.
                        if (CollectionUtils.isCollectionEmpty(data)) {
                            status.setMode(STATE_EMPTY);
                        } else {
                            periodEvents = data;
                            status.setMode(STATE_SUCCESS);
                            status.setValue(data);
                        }

                        periodEventsData.setValue(status);

                    }

                    @Override
                    public void onError(NetworkException error) {
                        DataChangeStatus<List<PeriodEventInfoBean>> status = new DataChangeStatus<>();
                        status.setMode(STATE_ERROR);
                        periodEventsData.setValue(status);
                    }
                });
    }

    public MutableLiveData<DataChangeStatus<List<PeriodEventInfoBean>>> getPeriodEventsData() {
        return periodEventsData;
    }

    /**
     * Pulls index into 0..period-1: with period 4, -1 gives 0, 7 gives 3 and 2 stays 2. With
     * period 0, a non-negative index becomes -1.
     */
    private int clampIndex(int index, int period) {
        if (index < 0) {
            index = 0;
        } else if (index >= period) {
            index = period - 1;
        }
        return index;
    }

    public void requestTerritories(List<String> eventIds, int state) {
        TerritoryRelatedParam param = new TerritoryRelatedParam();
        // Only the event ids change between calls; the other parameters are fixed.
        param.setH(3);
        param.setEvent_ids(eventIds);
        param.setSimplify(0.02);
        param.setLanguage("cn");
        // Merging happens in map, so eventItems and the requested flags are updated before onNext
        // posts the pair.
        repository.getTerritoryRelated(param).map(response -> {
            return mergeTerritoryResponse(param, response);
        }).compose(SchedulersTransformer.getInstance()).doOnSubscribe(disposable -> trackDisposable(state, disposable)).subscribe(new BaseObserver<TerritoryRelatedBean>() {
            @Override
            public void onNext(TerritoryRelatedBean data) {
                // Only a current fetch posts the pair and starts a preload; a preload's only
                // effect is the merge above. The preload collects the same window again, so it
                // asks only for ids the merge did not mark.
                if (REQUEST_CURRENT == state) {
                    postEventPair(currentIndex);

                    requestPreloadTerritories();
                }
            }

            @Override
            public void onError(@NonNull NetworkException error) {
                // Errors from preload fetches are not reported.
                postStatusIfRequested(state, STATE_ERROR);
            }
        });
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Flattens periods into eventItems and returns the input list unchanged. Each event with a
     * non-empty id gets a bean with its period's name, video URL, start and end years, and the
     * neighbouring period names; the first period has no previous name and the last has no next.
     * For period A with two events and period B with one, the items are A0, A1, B0, and B0's
     * previous period name is A.
     */
    public final List<PeriodEventInfoBean> buildEventItems(List<PeriodEventInfoBean> unused) throws Exception {
        for (int i = 0; i < unused.size(); i++) {
            for (int j = 0; j < unused.get(i).getEventList().size(); j++) {
                PeriodEventInfoBean.EventListBean eventListBean = unused.get(i).getEventList().get(j);
                if (eventListBean == null || TextUtils.isEmpty(eventListBean.getId())) {
                    continue;
                }

                eventListBeans.add(eventListBean);
                PeriodTerritoryBean startEnd = new PeriodTerritoryBean();
                startEnd.setEventListBean(eventListBean);
                startEnd.setPeriodName(unused.get(i).getPeriodName());
                startEnd.setVideoUrl(unused.get(i).getVideoUrl());
                startEnd.setStartYear(AHDate.with(unused.get(i).getTime().getStartTime()).getYear());
                startEnd.setEndYear(AHDate.with(unused.get(i).getTime().getEndTime()).getYear());
                // j and the period's event count both include entries skipped above, so if A's
                // first event has no id, the kept event is index 1 of count 2.
                startEnd.setIndexInPeriod(j);
                startEnd.setPeriodEventCount(unused.get(i).getEventList().size());

                if (i > 0) {
                    startEnd.setPrePeriodName(unused.get(i - 1).getPeriodName());
                }
                if (i < unused.size() - 1) {
                    startEnd.setNextPeriodName(unused.get(i + 1).getPeriodName());
                }
                try {
                    eventItems.add(startEnd);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        return unused;
    }

    /**
     * The disposable argument is not used; this only publishes STATE_LOADING.
     */
    public final void markPeriodEventsLoading(Disposable disposable) throws Exception {
        DataChangeStatus<List<PeriodEventInfoBean>> status = new DataChangeStatus<>();
        status.setMode(STATE_LOADING);
        periodEventsData.setValue(status);
    }

    /**
     * For each timeline item, takes the first response entry with the same event id and replaces
     * the item with a new bean. The bean copies the item's fields and adds the response's
     * envelope, plus its territories, population and area when those are non-empty. Then every
     * item whose id is among the requested ids is marked as requested from the net.
     */
    public final TerritoryRelatedBean mergeTerritoryResponse(TerritoryRelatedParam requestParams, TerritoryRelatedBean response) throws Exception {
        // An empty response returns before any marking, so those ids stay eligible for the next
        // collectPreloadIds.
        if (CollectionUtils.isCollectionEmpty(response.getList())) {
            return response;
        }
        for (int i = 0; i < eventItems.size(); i++) {
            PeriodTerritoryBean periodTerritoryBean = eventItems.get(i);
            for (int k = 0; k < response.getList().size(); k++) {
                if (!TextUtils.isEmpty(response.getList().get(k).getEvent_id()) &&
                        !TextUtils.isEmpty(eventItems.get(i).getEventListBean().getId()) &&
                        eventItems.get(i).getEventListBean().getId().equals(response.getList().get(k).getEvent_id())) {
                    List<TerritoryDataBean.TerritoryItemBean> territoryBeans = response.getList().get(k).getTerritories();
                    PeriodTerritoryBean locationBean = new PeriodTerritoryBean();
                    locationBean.setEventListBean(periodTerritoryBean.getEventListBean());
                    locationBean.setPeriodName(periodTerritoryBean.getPeriodName());
                    locationBean.setNextPeriodName(periodTerritoryBean.getNextPeriodName());
                    locationBean.setPrePeriodName(periodTerritoryBean.getPrePeriodName());
                    locationBean.setStartYear(periodTerritoryBean.getStartYear());
                    locationBean.setEndYear(periodTerritoryBean.getEndYear());
                    locationBean.setVideoUrl(periodTerritoryBean.getVideoUrl());
                    locationBean.setIndexInPeriod(periodTerritoryBean.getIndexInPeriod());
                    locationBean.setPeriodEventCount(periodTerritoryBean.getPeriodEventCount());
                    if (!CollectionUtils.isCollectionEmpty(territoryBeans)) {
                        locationBean.setTerritories(territoryBeans);
                    }
                    locationBean.setEnvelope(response.getList().get(k).getEnvelope());
                    if (!TextUtils.isEmpty(response.getList().get(k).getPopulation()))
                        locationBean.setPopulation(response.getList().get(k).getPopulation());
                    if (!TextUtils.isEmpty(response.getList().get(k).getArea()))
                        locationBean.setArea(response.getList().get(k).getArea());

                    // The new bean starts without the requested flag, and without territories if
                    // the response had none, even if the old bean had some. The loop below sets
                    // the flag again when this id was part of the request.
                    eventItems.set(i, locationBean);
                    break;
                }
            }

            for (String eventId : requestParams.getEvent_ids()) {
                if (!TextUtils.isEmpty(eventId) && eventId.equals(eventItems.get(i).getEventListBean().getId())) {
                    eventItems.get(i).setRequestedFromNet(true);
                }
            }
        }

        return response;
    }

    /**
     * Posts STATE_LOADING for a current fetch and keeps the disposable in the field that matches
     * the tag; any other tag keeps nothing.
     */
    public final void trackDisposable(int state, Disposable disposable) throws Exception {
        postStatusIfRequested(state, STATE_LOADING);
        switch (state) {

            case TerritoryTimelineViewModel.REQUEST_CURRENT:
                territoryDisposable = disposable;
                break;

            case TerritoryTimelineViewModel.REQUEST_PRELOAD:
                preloadDisposable = disposable;
                break;

            default:
                break;
        }
    }

    public final boolean isEventListEmpty() {
        return eventItems == null || eventItems.size() <= 0;
    }

    /**
     * Returns the ids from index-2 to index+1, each clamped into range, skipping duplicates and
     * items already requested from the net. With five items, index 0 clamps to items 0, 0, 0 and
     * 1; index 4 gives items 2, 3, 4 and 4. An empty timeline gives an empty list.
     */
    public final List<String> collectPreloadIds(int index) {
        if (isEventListEmpty()) {
            return new ArrayList<>();
        }
        List<String> preloadIds = new ArrayList<>();
        index = clampIndex(index, eventItems.size());
        int preIndex = clampIndex(index - 1, eventItems.size());
        int prepreIndex = clampIndex(preIndex - 1, eventItems.size());
        int nextIndex = clampIndex(index + 1, eventItems.size());

        // Add <pre - 1, pre, current, next> to preload array
        if (!eventItems.get(prepreIndex).isRequestedFromNet()) {
            preloadIds.add(eventItems.get(prepreIndex).getEventListBean().getId());
        }
        if (!preloadIds.contains(eventItems.get(preIndex).getEventListBean().getId())
                && !eventItems.get(preIndex).isRequestedFromNet()) {
            preloadIds.add(eventItems.get(preIndex).getEventListBean().getId());
        }

        if (!preloadIds.contains(eventItems.get(index).getEventListBean().getId())
                && !eventItems.get(index).isRequestedFromNet()) {
            preloadIds.add(eventItems.get(index).getEventListBean().getId());
        }
        if (!preloadIds.contains(eventItems.get(nextIndex).getEventListBean().getId())
                && !eventItems.get(nextIndex).isRequestedFromNet()) {
            preloadIds.add(eventItems.get(nextIndex).getEventListBean().getId());
        }

        return preloadIds;
    }

    /**
     * Cancels both in-flight fetches first; unlike requestPreloadTerritories, it sends the request
     * even if the id list is empty.
     */
    public final void requestCurrentTerritories() {
        disposeRequests();

        // Request <pre-1, pre, current, next>
        requestTerritories(collectPreloadIds(currentIndex), TerritoryTimelineViewModel.REQUEST_CURRENT);
    }

    public final void requestPreloadTerritories() {
        List<String> preloadIds = collectPreloadIds(currentIndex);
        if (CollectionUtils.isCollectionEmpty(preloadIds)) {
            return;
        }

        requestTerritories(preloadIds, TerritoryTimelineViewModel.REQUEST_PRELOAD);
    }

    /**
     * The mode depends only on the current item's territories. The value is the previous and
     * current items; at index 0, both slots hold item 0.
     */
    public final void postEventPair(int index) {
        DataChangeStatus<List<PeriodTerritoryBean>> status = new DataChangeStatus<>();

        if (CollectionUtils.isCollectionEmpty(eventItems.get(index).getTerritories())) {
            status.setMode(STATE_NO_TERRITORY);
        } else {
            status.setMode(STATE_HAS_TERRITORY);
        }

        List<PeriodTerritoryBean> data = new ArrayList<>();
        int preIndex = clampIndex(index - 1, eventItems.size());

        data.add(eventItems.get(preIndex));
        data.add(eventItems.get(index));

        status.setValue(data);
        eventItemsData.setValue(status);
    }

    /**
     * Keeps preload fetches silent on eventItemsData.
     */
    public final void postStatusIfRequested(int state, int status) {
        if (state == REQUEST_CURRENT) {
            DataChangeStatus<List<PeriodTerritoryBean>> statusAlter = new DataChangeStatus<>();
            statusAlter.setMode(status);
            eventItemsData.setValue(statusAlter);
        }
    }

    /**
     * If both the previous and current items were already fetched, posts them from the timeline
     * and preloads. Otherwise it cancels in-flight fetches and fetches the window as a current
     * request. At index 0, the previous item is the current one.
     */
    public void selectEvent(int index) {
        index = clampIndex(index, eventItems.size());
        int preIndex = clampIndex(index - 1, eventItems.size());
        currentIndex = index;

        if (eventItems.get(preIndex).isRequestedFromNet() && eventItems.get(index).isRequestedFromNet()) {
            postEventPair(index);
            requestPreloadTerritories();
        } else {
            requestCurrentTerritories();
        }
    }

    public final void disposeRequests() {
        if (preloadDisposable != null) {
            preloadDisposable.dispose();
        }
        if (territoryDisposable != null) {
            territoryDisposable.dispose();
        }
    }
}
