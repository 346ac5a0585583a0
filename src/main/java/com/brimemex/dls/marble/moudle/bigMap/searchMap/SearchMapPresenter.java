/*
 * Runs the keyword searches for the search map screen and pushes the results into SearchMapView.
 * loadSpatioPage fetches page 1, fills the panel, draws markers for up to ten mappable items,
 * centres the camera on the first marker and sets the year from the first mappable entry.
 * loadMoreResults and loadMoreNoSpatio fetch the following pages of the general and grouped lists.
 * Each request is bound to the view's lifecycle, so the view must also be a LifecycleProvider.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import app.annotation.AnnotationItem;

import bigmap.MapListItem;
import bigmap.MapResult;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.mapbox.geojson.Feature;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import androidx.annotation.NonNull;

import app.timemap.feature.TimeMapFeatures;

import java.util.ArrayList;
import java.util.List;

import app.map.CameraUpdate2;

import mapfeatures.MapFeatureFlags;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import io.reactivex.disposables.Disposable;

import timemap2.TimeMapContract;
import timemap2.TimeMapPresenter;

import app.util.CollectionUtils;

import com.trello.rxlifecycle3.LifecycleProvider;

public class SearchMapPresenter extends MapFeatureFlags<TimeMapContract.TimeMapModel, SearchMapContract.SearchMapView> {
    private final String keyword;
    /**
     * Sent with every request and passed to the view with each appended page.
     */
    private final int pageSize = 30;
    /**
     * Each loadMore call requests counter plus one and increments the counter only on success, so
     * a failed request is retried with the same page.
     */
    private int page = 1, noSpatioPage = 1;
    /**
     * Markers from the last first-page search, kept so that showResultsIfAny can redraw them after
     * the non-spatial list cleared the map.
     */
    private final List<AnnotationItem> results = new ArrayList<>();

    public SearchMapPresenter(SearchMapContract.SearchMapView view, String keyword) {
        super(view);
        model = new TimeMapPresenter();
        this.keyword = keyword;
    }

    public void loadSpatioPage() {
        model.searchItems(keyword, 1, pageSize)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .doOnSubscribe(this::showLoading)
                .subscribe(new BaseObserver<MapResult>() {
                    @Override
                    public void onNext(@NonNull MapResult bigMapSearchResult) {
                        // Resets paging so the next loadMoreResults asks for page 2.
                        page = 1;
                        // An empty result list shows the no-result state and skips the markers,
                        // camera and year.
                        if (CollectionUtils.isCollectionEmpty(bigMapSearchResult.getResultItems())) {
                            view.showEmptyResult();
                            return;
                        }
                        view.showSpatioResults(bigMapSearchResult.getSpatioItemSum(), bigMapSearchResult.getResultItems());
                        view.hideLoading();
                        results.clear();
                        BigMapResultNode entry = null;
                        // Example: with 25 results where the 2nd cannot be mapped, the loop adds
                        // items 1 and 3 through 11 and stops at ten markers, and entry is item 1.
                        // Only mappable items advance counter.
                        int max = 10, counter = 0;
                        for (MapListItem entity : bigMapSearchResult.getResultItems()) {
                            final AnnotationItem item = TimeMapFeatures.toMapItem(entity);
                            if (item == null)
                                continue;
                            results.add(item);
                            if (counter++ == 0)
                                entry = entity.getItem();
                            if (counter == max)
                                break;
                        }
                        if (!CollectionUtils.isCollectionEmpty(results)) {
                            showMapItems(results);
                            // The camera centres on the first marker at zoom 2.0.
                            final CameraUpdate2 camera = new CameraUpdate2.CameraUpdateBuilder()
                                    .center(results.get(0).getPoint()).zoom(2.0).build();
                            view.setMapListener(camera);
                        }

                        // The year comes from the period of the first mappable entry, not from the
                        // first result.
                        final int year = AHDatePeriod.getGarteRo(TimeMapPresenter.getPeriod(entry));
                        view.onGarteRoChanged(year);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        // A failure on the first page shows the same empty state as no results.
                        view.showEmptyResult();
                    }
                });
    }

    public void resetNoSpatioPage() {
        noSpatioPage = 1;
    }

    /**
     * Declared with throws Exception so it fits doOnSubscribe's consumer type; the subscription
     * itself is unused.
     */
    private void showLoading(Disposable subscription) throws Exception {
        view.collapsePanel();
    }

    public void loadMoreResults() {
        model.searchItems(keyword, page + 1, pageSize)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<MapResult>() {
                    @Override
                    public void onNext(@NonNull MapResult bigMapSearchResult) {
                        page++;

                        view.appendResults(bigMapSearchResult.getResultItems(), pageSize);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showLoadMoreError();
                    }
                });
    }

    public void loadMoreNoSpatio() {
        model.searchGroupedItems(keyword, noSpatioPage + 1, pageSize)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<List<MapListItem>>() {
                    @Override
                    public void onError(NetworkException e) {
                        view.showLoadMoreError();
                    }

                    @Override
                    public void onNext(@NonNull List<MapListItem> data) {
                        noSpatioPage++;
                        view.appendNoSpatioResults(data, pageSize);
                    }
                });
    }

    public void onFeatureSelected(Feature feature) {
        final MapListItem item = getFeatureData(feature, MapListItem.class);
        // Features that carry no MapListItem are ignored.
        if (item == null)
            return;

        view.onEntrySelected(item);
    }

    public void showResultsIfAny() {
        // Markers are redrawn only if the last first-page search produced some.
        if (!CollectionUtils.isCollectionEmpty(results))
            showMapItems(results);
    }
}
