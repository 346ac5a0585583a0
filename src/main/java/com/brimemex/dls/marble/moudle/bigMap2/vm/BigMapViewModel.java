/*
 * Holds the big map's state. Static helpers persist the last year, zoom and centre in preferences,
 * while each instance loads recommendation nodes for a year and map area and publishes them as
 * annotation items. A loaded result has six slots of node lists; each page takes one node from
 * each slot, cycling by pageIndex, adds the selected node (except in nextPage), and posts the
 * annotations through recommendListLiveData. selectNode and clearSelectedNode keep a single
 * selected node and report changes on their own event streams, and requestEntryIntro moves
 * entryIntroState through loading, success, empty or error.
 */
package com.brimemex.dls.marble.moudle.bigMap2.vm;

import androidx.lifecycle.ViewModel;

import app.annotation.AnnotationItem;
import app.livedata.MutableEventData;
import app.livedata.ViewState;
import app.loading.LoadingDialogManager;
import app.netrx.BaseObserver;
import app.timemap.feature.TimeMapFeatures;
import app.timemap2.TimeMapRecommendations;
import app.util.CollectionUtils;
import app.util.PrefsUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import disposable.DisposableManager;

import timemap.TerritoryRecord;

import timemap2.TimeMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class BigMapViewModel extends ViewModel {

    public static final String BIGMAP_SP_NAME = "BIGMAP";

    public static final int MIN_YEAR = -3000;
    public static final int MAX_YEAR = 1500;

    /**
     * Returns the saved centre, or built-in defaults when nothing is saved; latitude and longitude
     * are read separately, so each falls back on its own.
     */
    public static synchronized MapPoint loadLastCentroid() {
        float lastLat = PrefsUtils.getFloat(LAST_MAP_FILE, CENTROID_LAT_KEY, 35.586575F);
        float lastLng = PrefsUtils.getFloat(LAST_MAP_FILE, CENTROID_LNG_KEY, 116.998375F);
        return new MapPoint(lastLat, lastLng);
    }

    /**
     * True once saveYear has run; saveZoom and saveCentroid do not set it.
     */
    public static synchronized boolean isNativeInfoSaved() {
        return PrefsUtils.getBoolean(LAST_MAP_FILE, HAVE_SAVE_NATIVE_KEY, false);
    }

    /**
     * The saved year, or -551 before any save.
     */
    public static synchronized int loadLastYear() {
        return PrefsUtils.getInt(LAST_MAP_FILE, YEAR_KEY, -551);
    }

    /**
     * The zoom is stored as a float, so a value given to saveZoom comes back rounded to float
     * precision; the default is 5.
     */
    public static synchronized double loadLastZoom() {
        return PrefsUtils.getFloat(LAST_MAP_FILE, ZOOM_KEY, 5F);
    }


    public static final String LAST_MAP_FILE = "LAST_MAP_INFO_FILE";

    public static final String YEAR_KEY = "LAST_MAP_INFO_YEAR_KEY";
    public static final String ZOOM_KEY = "LAST_MAP_INFO_ZOOM_KEY";
    public static final String CENTROID_LAT_KEY = "LAST_MAP_INFO_CENTROID_LAT_KEY";
    public static final String CENTROID_LNG_KEY = "LAST_MAP_INFO_CENTROID_LNG_KEY";
    public static final String HAVE_SAVE_NATIVE_KEY = "HAVE_SAVE_NATIVE_INFO_KEY";

    /**
     * Static, so every instance and every caller shares these two streams.
     */
    public static MutableEventData<Integer> yearLiveData = new MutableEventData<>();
    public static MutableEventData<Integer> intLiveData = new MutableEventData<>();

    /**
     * The selected node or null, compared with equals in selectNode and markSelected.
     */
    public TimeMapRecommendNode selectedNode;


    public synchronized static void saveZoom(double zoom) {
        PrefsUtils.putFloat(LAST_MAP_FILE, ZOOM_KEY, (float) zoom);
    }

    public synchronized static void saveYear(int year) {
        PrefsUtils.putInt(LAST_MAP_FILE, YEAR_KEY, year);
        PrefsUtils.putBoolean(LAST_MAP_FILE, HAVE_SAVE_NATIVE_KEY, true);
    }

    public synchronized static void saveCentroid(MapPoint point) {
        PrefsUtils.putFloat(LAST_MAP_FILE, CENTROID_LAT_KEY, (float) point.getLatitude());
        PrefsUtils.putFloat(LAST_MAP_FILE, CENTROID_LNG_KEY, (float) point.getLongitude());
    }

    public final TimeMapPresenter requestHelper = new TimeMapPresenter();
    public final ViewState<TerritoryRecord> entryIntroState = new ViewState<>();
    public final MutableEventData<List<AnnotationItem>> recommendListLiveData = new MutableEventData<>();

    public final MutableEventData<TimeMapRecommendNode> selectedNodeLiveData = new MutableEventData<>();
    public final MutableEventData<TimeMapRecommendNode> clearedNodeLiveData = new MutableEventData<>();
    public final MutableEventData<Boolean> multiNodeLiveData = new MutableEventData<>();
    /**
     * The last successful result; it is null before the first response and after reset, and then
     * refreshAll and nextPage do nothing.
     */
    public TimeMapRecommendations recommendResult;

    /**
     * Page counter for addWrappedNode, reset to 0 by each new result and advanced by nextPage.
     */
    public int pageIndex = 0;

    /**
     * Year and bounds of the last recommend request, repeated by refreshArea; none before the
     * first request.
     */
    public float[] lastArea;
    public int lastYear;

    public MutableEventData<List<AnnotationItem>> getRecommendListLiveData() {
        return recommendListLiveData;
    }

    /**
     * Year 0 is skipped without storing anything. The area is stored before the request, so
     * refreshArea can repeat it even if this request fails.
     */
    public void requestRecommendNodes(int year, float left, float top, float right, float bottom) {
        if (year == 0) {
            return;
        }
        lastYear = year;
        lastArea = new float[]{left, top, right, bottom};
        // A new request drops the one still running under the same tag.
        DisposableManager.getInstance().remove("getRecommendNode");
        requestHelper.loadRecommendNodes(year, left, top, right, bottom).subscribe(new BaseObserver<TimeMapRecommendations>("getRecommendNode") {
            @Override
            public void onNext(@NonNull TimeMapRecommendations result) {
                // A new result restarts at page 0 and posts whether paging would show other nodes.
                recommendResult = result;
                multiNodeLiveData.postValue(hasMultipleNodes(result));

                pageIndex = 0;
                List<TimeMapRecommendNode> nodes = buildRecommendList(pageIndex);
                markSelected(nodes);
                postNodeList(nodes);
            }
        });
    }

    /**
     * Requests the recommend nodes of the last requested year and map area again.
     */
    public void refreshArea() {
        if (lastArea == null) {
            return;
        }
        requestRecommendNodes(lastYear, lastArea[0], lastArea[1], lastArea[2], lastArea[3]);
    }

    /**
     * Posts the loaded result's current page again, with the selected node marked.
     */
    public void refreshAll() {
        if (recommendResult == null) {
            return;
        }
        multiNodeLiveData.postValue(hasMultipleNodes(recommendResult));
        List<TimeMapRecommendNode> nodes = buildRecommendList(pageIndex);
        markSelected(nodes);
        postNodeList(nodes);
    }

    public MutableEventData<TimeMapRecommendNode> getClearedNodeLiveData() {
        return clearedNodeLiveData;
    }

    public MutableEventData<TimeMapRecommendNode> getSelectedNodeLiveData() {
        return selectedNodeLiveData;
    }

    public void requestEntryIntro(String territoryName, String regime) {
        LoadingDialogManager.show();
        requestHelper.loadEntry(territoryName, regime)
                .doOnSubscribe(this::resetEntryIntroState)
                .subscribe(new BaseObserver<TerritoryRecord>() {

                    @Override
                    public void onNext(TerritoryRecord o) {
                        if (o == null) {
                            // A null record goes through onError with a fixed message, which
                            // onError below maps to the empty state.
                            onError(new NetworkException(0, "entryIntro isNull", null, null));
                            return;
                        }
                        entryIntroState.hideLoading();
                        entryIntroState.setSuccess(o);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        // These three response codes show the empty state instead of the error
                        // state.
                        if (e.getResponseCode() == 609 || e.getResponseCode() == 700 || e.getResponseCode() == 742) {
                            entryIntroState.hideLoading();
                            entryIntroState.setEmpty();
                        } else {
                            entryIntroState.hideLoading();
                            if ("entryIntro isNull".equals(e.getMessage())) {
                                entryIntroState.setEmpty();
                            } else {
                                entryIntroState.setError();
                            }
                        }

                    }
                });
    }

    /**
     * Runs on subscribe, before any result, so the state shows loading at the start of every
     * request.
     */
    public final void resetEntryIntroState(Disposable event) throws Exception {
        entryIntroState.showLoading();
    }

    public ViewState<TerritoryRecord> getEntryIntroState() {
        return entryIntroState;
    }

    /**
     * Only the result and the selection are dropped; pageIndex, lastArea and the event streams
     * stay as they are.
     */
    public void reset() {
        recommendResult = null;
        selectedNode = null;
    }

    /**
     * Selecting the node that is already selected clears it. Otherwise the old node's flag is
     * cleared and the new node is stored and posted. The new node's own flag is set later by
     * markSelected, when requestRecommendNodes or refreshAll next builds a list.
     */
    public void selectNode(TimeMapRecommendNode node) {
        if (node.equals(selectedNode)) {
            clearSelectedNode();
        } else {
            if (selectedNode != null) {
                selectedNode.setSelected(false);
            }
            selectedNode = node;
            selectedNodeLiveData.postValue(node);
        }
    }

    /**
     * Takes at most one node from each of the six slots, from left1 to left3 and then right1 to
     * right3; with no result loaded, the list comes back empty.
     */
    public final List<TimeMapRecommendNode> buildRecommendList(int pageIndex) {
        List<TimeMapRecommendNode> nodes = new ArrayList<>();
        if (recommendResult != null) {
            addWrappedNode(recommendResult.getLeft1(), nodes, pageIndex);
            addWrappedNode(recommendResult.getLeft2(), nodes, pageIndex);
            addWrappedNode(recommendResult.getLeft3(), nodes, pageIndex);
            addWrappedNode(recommendResult.getRight1(), nodes, pageIndex);
            addWrappedNode(recommendResult.getRight2(), nodes, pageIndex);
            addWrappedNode(recommendResult.getRight3(), nodes, pageIndex);
        }
        return nodes;
    }

    /**
     * Picks the node at pageIndex modulo the slot size, so pages cycle through a slot; with 3
     * nodes, page 4 gives index 1. Null or empty slots and null entries add nothing.
     */
    public final void addWrappedNode(List<TimeMapRecommendNode> nodes, List<TimeMapRecommendNode> list, int pageIndex) {
        if (nodes == null || nodes.size() <= 0) {
            return;
        }
        TimeMapRecommendNode wrappedNode = nodes.get(pageIndex % nodes.size());
        if (wrappedNode != null) {
            list.add(wrappedNode);
        }
    }

    /**
     * Posts the old selection before dropping it, so observers learn which node to unmark; with
     * nothing selected, null is posted.
     */
    public void clearSelectedNode() {
        clearedNodeLiveData.postValue(selectedNode);
        if (selectedNode != null) {
            selectedNode.setSelected(false);
        }
        selectedNode = null;
    }

    /**
     * Advances the page without markSelected, so a selected node that is not on the new page is
     * left out of the posted list.
     */
    public void nextPage() {
        if (recommendResult == null) {
            return;
        }
        List<TimeMapRecommendNode> nodes = buildRecommendList(++pageIndex);
        postNodeList(nodes);
    }

    /**
     * True when any slot holds more than one node, which is when nextPage would show a different
     * node somewhere.
     */
    public final boolean hasMultipleNodes(TimeMapRecommendations result) {
        if (result.getLeft1() != null && result.getLeft1().size() > 1) {
            return true;
        }

        if (result.getLeft2() != null && result.getLeft2().size() > 1) {
            return true;
        }

        if (result.getLeft3() != null && result.getLeft3().size() > 1) {
            return true;
        }

        if (result.getRight1() != null && result.getRight1().size() > 1) {
            return true;
        }

        if (result.getRight2() != null && result.getRight2().size() > 1) {
            return true;
        }

        return result.getRight3() != null && result.getRight3().size() > 1;


    }

    /**
     * Keeps the selected node on the map: it is appended with its flag set when this page lacks
     * it; otherwise the equal entry in the list gets the flag.
     */
    public final void markSelected(List<TimeMapRecommendNode> nodes) {
        if (selectedNode == null) {
            return;
        }
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        if (!nodes.contains(selectedNode)) {
            selectedNode.setSelected(true);
            nodes.add(selectedNode);
        } else {
            nodes.get(nodes.indexOf(selectedNode)).setSelected(true);
        }
    }

    /**
     * An empty list posts nothing, so observers keep the previous annotations. Each node may
     * expand into several items, drawn according to its selected flag.
     */
    public final void postNodeList(List<TimeMapRecommendNode> nodes) {
        if (CollectionUtils.isCollectionEmpty(nodes)) {
            return;
        }
        List<AnnotationItem> annotations = new ArrayList<>();
        for (TimeMapRecommendNode node : nodes) {
            annotations.addAll(TimeMapFeatures.toRecommendItems(node, node.isSelected()));
        }

        recommendListLiveData.postValue(annotations);
    }

    public MutableEventData<Boolean> getMultiNodeLiveData() {
        return multiNodeLiveData;
    }

    /**
     * Reading the flag also clears it, so only the first call ever returns true; the four methods
     * below work the same way, each under its own key.
     */
    public boolean isFirstSelectTerritory() {
        boolean _isFirst = PrefsUtils.getBoolean(BIGMAP_SP_NAME, "isFirstSelectTerritory", true);
        if (_isFirst) {
            PrefsUtils.putBoolean(BIGMAP_SP_NAME, "isFirstSelectTerritory", false);
        }
        return _isFirst;
    }

    public boolean isFirstHideRecommend() {
        boolean _isFirst = PrefsUtils.getBoolean(BIGMAP_SP_NAME, "isFirstHideRecommend", true);
        if (_isFirst) {
            PrefsUtils.putBoolean(BIGMAP_SP_NAME, "isFirstHideRecommend", false);
        }
        return _isFirst;
    }

    public boolean isFirstShowTerritoryInfoPanel() {
        boolean _isFirst = PrefsUtils.getBoolean(BIGMAP_SP_NAME, "isFirstShowTerritoryInfoPanel", true);
        if (_isFirst) {
            PrefsUtils.putBoolean(BIGMAP_SP_NAME, "isFirstShowTerritoryInfoPanel", false);
        }
        return _isFirst;
    }

    public boolean isFirstSwitchTimeRuler() {
        boolean _isFirst = PrefsUtils.getBoolean(BIGMAP_SP_NAME, "isFirstSwitchTimeRuler", true);
        if (_isFirst) {
            PrefsUtils.putBoolean(BIGMAP_SP_NAME, "isFirstSwitchTimeRuler", false);
        }
        return _isFirst;
    }

    public boolean isFirstChangeRecommend() {
        boolean _isFirst = PrefsUtils.getBoolean(BIGMAP_SP_NAME, "isFirstChangeRecommend", true);
        if (_isFirst) {
            PrefsUtils.putBoolean(BIGMAP_SP_NAME, "isFirstChangeRecommend", false);
        }
        return _isFirst;
    }

}
