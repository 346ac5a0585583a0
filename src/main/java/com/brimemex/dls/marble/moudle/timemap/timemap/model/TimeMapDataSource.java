/*
 * Requests time-map data through the GisApi service and reshapes the responses for the map view:
 * fill and line layer ids per oid, map objects for oids, water layer ids, and the list of
 * territory years. Every network chain passes through ErrorResumeTransformer and
 * DataUnwrapTransformer before its own mapping. Territory years are fetched, expanded from single
 * years and ranges into a sorted distinct list, and stored in a static list by getTerritoryYear,
 * so later calls to getAllTerritoryYears skip the network. The year fetch also writes tile and
 * snapshot URLs, default map settings and two LiveData values. getTerritoryYear and
 * getClosestTerritoryYear map a date period onto that year list to pick a span of years and a
 * current year.
 */
package com.brimemex.dls.marble.moudle.timemap.timemap.model;

import app.api2.MarbleApiService;

import com.alibaba.fastjson.JSONArray;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.bigMap2.vm.BigMapViewModel;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.GetMapObjectParam;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapTimeLine;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.bean.LayerInfo;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.bean.OidLayerInfo;

import app.core.MapUrlConfig;

import app.map2.MapContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import app.layer.LayerInfo2;

import selector.MarkerInfo;

import io.reactivex.annotations.NonNull;

import app.map.ClusterPresenter;

import response.ResultTransformer;

import io.reactivex.functions.Function;

import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import app.util.CollectionUtils;

public class TimeMapDataSource extends ClusterPresenter implements MapContract.MapDataView {
    /**
     * Static, so it is shared by every instance; only getTerritoryYear fills it, and only while it
     * is empty, and getAllTerritoryYears returns it instead of fetching once it has entries.
     */
    private static final List<Integer> TERRITORY_YEARS = new ArrayList<>();

    @Override
    public Observable<LayerInfo2> getLayerInfoByOids(final List<String> oids, int GIS_UI_Type, int GIS_GEO_Type) {
        // Joins the oids unquoted inside brackets, e.g. ["12","7"] gives "[12,7]" and an empty
        // list gives "[]".
        final StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (int i = 0; i < oids.size(); i++) {
            String oid = oids.get(i);
            if (i == oids.size() - 1) {
                builder.append(oid);
            } else {
                builder.append(oid).append(',');
            }
        }
        builder.append(']');
        return mRepositoryManager.getService(MarbleApiService.GisApi.class)
                .getLayerInfoByOids(builder.toString())
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(ResultTransformer.getInstance())
                .map(new Function<List<OidLayerInfo>, LayerInfo2>() {
                    @Override
                    public LayerInfo2 apply(List<OidLayerInfo> oidLayerInfos) throws Exception {
                        final List<OidLayerInfo> filledOidLayerInfo = new ArrayList<>();
                        final List<String> noLayerOids = new ArrayList<>();
                       // Oids whose layer list is empty go to noLayerOids, and only the rest are
                       // grouped by layer below.
                       for (OidLayerInfo info : oidLayerInfos){
                           if (CollectionUtils.isCollectionEmpty(info.getLayerInfos())){
                               noLayerOids.add(info.getOid()) ;
                           }else {
                               filledOidLayerInfo.add(info);
                           }
                       }
                       LayerInfo2 layerInfo = new LayerInfo2();
                       layerInfo.setNoLayerOids(noLayerOids);
                       Map<String,List<OidGisTypeInfo>> lineLayerOidInfo = new HashMap<>();
                       Map<String,List<OidGisTypeInfo>> polygonLayerOidInfo = new HashMap<>();
                       for (OidLayerInfo info : filledOidLayerInfo){
                           // One holder per oid, and the same instance is added under every layer
                           // id that oid belongs to.
                           OidGisTypeInfo oidGisTypeInfo = new OidGisTypeInfo(info.getOid(),GIS_UI_Type,GIS_GEO_Type);
                           for (LayerInfo layer : info.getLayerInfos()){
                               // The type is matched case-insensitively, and layers of any type
                               // other than fill or line are skipped.
                               switch (layer.getType().toLowerCase()){
                                   case "fill":
                                       // Groups oids by layer id: if oids A and B both have fill
                                       // layer L1, the polygon map ends as {L1: [A, B]}; the first
                                       // oid for an id starts the list and later oids are appended
                                       // to that stored list.
                                       List<OidGisTypeInfo> oidLayerInfoList = polygonLayerOidInfo.get(layer.getId());
                                       if (oidLayerInfoList == null) {
                                           polygonLayerOidInfo.put(layer.getId(),CollectionUtils.singletonList(oidGisTypeInfo));
                                       } else {
                                           oidLayerInfoList.add(oidGisTypeInfo);
                                       }
                                       break;
                                   case "line":
                                       List<OidGisTypeInfo> lineLayerOidInfoList = lineLayerOidInfo.get(layer.getId());
                                       if (lineLayerOidInfoList == null) {
                                           lineLayerOidInfo.put(layer.getId(),CollectionUtils.singletonList(oidGisTypeInfo));
                                       } else {
                                           lineLayerOidInfoList.add(oidGisTypeInfo);
                                       }
                                       break;
                               }
                           }
                       }

                        layerInfo.setPolygonLayerOidInfo(polygonLayerOidInfo);
                       layerInfo.setLineLayerOidInfo(lineLayerOidInfo);
                       return layerInfo;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<MapObject>> getMapObjectListByOids(List<String> oids) {
        // Only the oids vary between requests; the h, output, out and proj options are fixed here.
        GetMapObjectParam param = new GetMapObjectParam();
        param.setOids(oids);
        param.setH(1);
        param.setOutput(0);
        param.setOut("gzip");
        param.setProj("longlat");
        return mRepositoryManager.getService(MarbleApiService.GisApi.class)
                .getMapObjectList(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(ResultTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    // 根据日期区间从全部年份中取出对应的年份区间及当前年份
    private MarkerInfo getTerritoryTimeInfo(List<Integer> allYears, AHDatePeriod datePeriod) {
        // A null period or an empty year list gives null.
        if (datePeriod == null || CollectionUtils.isCollectionEmpty(allYears)) {
            return null;
        }

        // Zero stands for a missing year; if a date or its year cannot be read, the exception is
        // printed and the value stays zero.
        int startYear = 0;
        int endYear = 0;
        try {
            startYear = datePeriod.getStartDate().getYear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            endYear = datePeriod.getEndDate().getYear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An open end marked "至今" takes the last entry of allYears, which is the latest year
            // because getAllTerritoryYears returns them sorted.
            if (endYear == 0 && "至今".equals(datePeriod.getEndDate().getNode())) {
                endYear = allYears.get(allYears.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开始和结束年份都没有
        if (startYear == 0 && endYear == 0) {
            return null;
        }

        // 时间为单个日期
        if (startYear == 0 || endYear == 0) {
            // With only one year known, both ends become that year, so the single-date path is
            // taken below.
            if (startYear == 0) {
                startYear = endYear;
            } else {
                endYear = startYear;
            }
        }

        boolean inSameYear = startYear == endYear;
        // Collects the indexes of the years closest to the start and to the end; every index tied
        // at the current minimum distance is kept.
        List<Integer> startYearTargetIndexes = new ArrayList<>();
        List<Integer> endYearTargetIndexes = new ArrayList<>();
        int startYearLastMinYear = Integer.MAX_VALUE;
        int endYearLastMinYear = Integer.MAX_VALUE;
        for (int i = 0; i < allYears.size(); i++) {
            int tempYear = allYears.get(i);
            int tempStartDiff = Math.abs(tempYear - startYear);
            // In single-date mode a new minimum is taken only from years not after the date, but a
            // tie is still added. With [1900,1910,1920] and 1915, 1900 is taken (distance 15),
            // 1910 replaces it (distance 5), and 1920 ties at 5, giving indexes [1,2].
            if (tempStartDiff < startYearLastMinYear) {
                // 单个日期时只取不晚于该年份的时间节点
                if (!inSameYear || tempYear <= startYear) {
                    startYearTargetIndexes.clear();
                    startYearTargetIndexes.add(i);
                    startYearLastMinYear = tempStartDiff;
                }
            } else if (tempStartDiff == startYearLastMinYear) {
                startYearTargetIndexes.add(i);
            }

            // The end side is only searched for a real range.
            if (!inSameYear) {
                int tempEndDiff = Math.abs(tempYear - endYear);
                if (tempEndDiff < endYearLastMinYear) {
                    endYearTargetIndexes.clear();
                    endYearTargetIndexes.add(i);
                    endYearLastMinYear = tempEndDiff;
                } else if (tempEndDiff == endYearLastMinYear) {
                    endYearTargetIndexes.add(i);
                }
            }
        }

        // 单个日期不晚于最早的年份，取第一个年份
        if (inSameYear && startYear <= allYears.get(0)) {
            startYearTargetIndexes.clear();
            startYearTargetIndexes.add(0);
        }

        if (startYear == endYear) {
            // Single date: the span runs over the tied indexes and the current year is its first.
            // With [1900,1910,1920] and 1915, the span is [1910,1920] and the current year is
            // 1910.
            List<Integer> targetList = allYears.subList(startYearTargetIndexes.get(0), startYearTargetIndexes.get(startYearTargetIndexes.size() - 1) + 1);
            return new MarkerInfo(targetList, targetList.get(0));
        } else {
            // Range: the span runs from the first index closest to the start to the last index
            // closest to the end.
            List<Integer> targetList = allYears.subList(startYearTargetIndexes.get(0), endYearTargetIndexes.get(endYearTargetIndexes.size() - 1) + 1);
            // Scans backwards for the latest year inside the period. With [1900,1910,1920,1930]
            // and 1905–1925, the span is all four years and 1920 is chosen; if none falls inside,
            // the last year of the span is used.
            for (int i = targetList.size() - 1; i >= 0; i--) {
                int year = targetList.get(i);
                if (year <= endYear && year >= startYear) {
                    return new MarkerInfo(targetList, year);
                }
            }
            return new MarkerInfo(targetList, targetList.get(targetList.size() - 1));
        }
    }

    @Override
    public Observable<MarkerInfo> getTerritoryYear(final AHDatePeriod datePeriod) {
        // Reuses the static cache when it has entries, otherwise fetches the years from the
        // server.
        return getAllTerritoryYears()
                .flatMap(new Function<List<Integer>, ObservableSource<MarkerInfo>>() {
                    @Override
                    public ObservableSource<MarkerInfo> apply(List<Integer> allYears) throws Exception {
                        // An empty year list is turned into an error instead of a result.
                        if(CollectionUtils.isCollectionEmpty(allYears)){
                            throw new Exception("Territory Years not got") ;
                        }
                        // Fills the shared cache on the first non-empty result so
                        // getAllTerritoryYears no longer fetches.
                        if(CollectionUtils.isCollectionEmpty(TERRITORY_YEARS)){
                            TERRITORY_YEARS.addAll(allYears);
                        }
                        return Observable.just(getTerritoryTimeInfo(allYears, datePeriod));
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<List<Integer>> getAllTerritoryYears() {
        final List<Integer> temp = TERRITORY_YEARS;
        // Returns the static list itself when it has entries; the fetch path below does not write
        // to it.
        if (!CollectionUtils.isCollectionEmpty(temp)) {
            return Observable.just(temp);
        } else {
            return mRepositoryManager.getService(MarbleApiService.GisApi.class)
                    .getMapTimeLine(1)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .map(new Function<MapTimeLine, List<Integer>>() {
                        @Override
                        public List<Integer> apply(MapTimeLine mapTimeLine) throws Exception {
                            // Stores the response's four WMS URLs in the MapUrlConfig singleton as
                            // a side effect of fetching the years.
                            MapUrlConfig.getInstance().setTileUrlYear(mapTimeLine.getWmsurl_year());
                            MapUrlConfig.getInstance().setTileUrlRelease(mapTimeLine.getWmsurl_release());
                            MapUrlConfig.getInstance().setSnapshotUrlYear(mapTimeLine.getWmsurl_snapshot_year());
                            MapUrlConfig.getInstance().setSnapshotUrlRelease(mapTimeLine.getWmsurl_snapshot_release());
                            // TreeSet sorts and removes duplicates. A bare integer is one year, a
                            // two-element array is an inclusive range, and a longer array is a
                            // list of single years, so [1900,[1905,1907],[1920,1921,1925]] gives
                            // 1900, 1905, 1906, 1907, 1920, 1921, 1925; a two-element array is
                            // always read as a range, and entries of any other type are skipped.
                            final TreeSet<Integer> temp = new TreeSet<>();
                            JSONArray tempArray = mapTimeLine.getTimeLine();
                            for (int i = 0; i < tempArray.size(); i++) {
                                if (tempArray.get(i) instanceof Integer) {
                                    temp.add(tempArray.getInteger(i));
                                } else if (tempArray.get(i) instanceof JSONArray) {
                                    JSONArray subArray = tempArray.getJSONArray(i);
                                    if (subArray.size() == 2) {
                                        int start = subArray.getInteger(0);
                                        int end = subArray.getInteger(1);
                                        for (int j = start; j <= end; j++) {
                                            temp.add(j);
                                        }
                                    } else {
                                        for (int j = 0; j < subArray.size(); j++) {
                                            if (subArray.get(j) instanceof Integer) {
                                                temp.add(subArray.getInteger(j));
                                            }
                                        }
                                    }
                                }
                            }
                            // The server's default year, zoom and centroid are saved only while
                            // BigMapViewModel reports none saved. The centroid's index 1 is passed
                            // to MapPoint before index 0. A failure while reading them is printed
                            // and leaves the remaining defaults unsaved.
                            if (!BigMapViewModel.isNativeInfoSaved()) {
                                try {
                                    BigMapViewModel.saveYear(Integer.valueOf(mapTimeLine.getDefault_year()));
                                    BigMapViewModel.saveZoom(mapTimeLine.getDefault_zoom());
                                    BigMapViewModel.saveCentroid(new MapPoint(mapTimeLine.getDefault_centroid().get(1), mapTimeLine.getDefault_centroid().get(0)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return new ArrayList<>(temp);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function<List<Integer>, List<Integer>>() {
                        @Override
                        public List<Integer> apply(@NonNull List<Integer> integers) throws Exception {
                            // Runs after the switch to the Android main thread, where
                            // LiveData.setValue must be called. yearLiveData receives the earliest
                            // year and intLiveData the latest.
                            if (!CollectionUtils.isCollectionEmpty(integers)) {
                                BigMapViewModel.yearLiveData.setValue(integers.get(0));
                                BigMapViewModel.intLiveData.setValue(integers.get(integers.size() - 1));
                            }
                            return integers;
                        }
                    });
        }
    }

    @Override
    public Observable<String[]> getRiverLayerInfo() {
        // Requests layers of type "water" and returns only their ids, in response order.
        return mRepositoryManager.getService(MarbleApiService.GisApi.class)
                .getLayerInfosByType("water")
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(ResultTransformer.getInstance())
                .map(new Function<List<LayerInfo>, String[]>() {
                    @Override
                    public String[] apply(List<LayerInfo> layerInfos) throws Exception {
                        // A null list gives an empty array instead of an error.
                        if (layerInfos == null) {
                            return new String[0];
                        }
                        String[] result = new String[layerInfos.size()];
                        for (int i = 0; i < layerInfos.size(); i++) {
                            result[i] = layerInfos.get(i).getId();
                        }
                        return result;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<Integer> getClosestTerritoryYear(int year) {
        // Builds a period from only a start date (month and day 0, no end date), then unwraps the
        // chosen year from the MarkerInfo's value.
        return getTerritoryYear(AHDatePeriod.with(new AHDate(year, 0, 0), null)).
                map(new Function<MarkerInfo, Integer>() {
                    @Override
                    public Integer apply(MarkerInfo markerInfo) throws Exception {
                        if (markerInfo == null) {
                            return null;
                        } else {
                            return markerInfo.getValue();
                        }
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }
}
