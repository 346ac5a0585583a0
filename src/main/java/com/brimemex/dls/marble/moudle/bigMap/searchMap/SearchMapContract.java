/*
 * Declares the calls SearchMapPresenter makes on the search screen. The view extends the shared
 * map contract, so the same object also receives map calls such as setMapListener.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import bigmap.MapListItem;

import java.util.List;

import app.map2.MapContract;

public interface SearchMapContract {
    interface SearchMapView extends MapContract.MapPresenter {
        void clearResults();
        void appendResults(List<MapListItem> items, int pageSize);
        void onEntrySelected(MapListItem item);
        void collapsePanel();
        void onGarteRoChanged(int year);
        void showLoadMoreError();
        void hideLoading();
        void showSpatioResults(int spatioCount, List<MapListItem> items);
        void appendNoSpatioResults(List<MapListItem> items, int pageSize);
        void showEmptyResult();
    }
}
