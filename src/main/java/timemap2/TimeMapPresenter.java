/*
 * Builds the time-map data requests and turns their responses into types the map layer can use.
 * Each request method fills a request object, calls a service from mRepositoryManager, and passes
 * the response through the error-resume, data-unwrap and scheduler transformers. Static helpers do
 * the mapping: they classify result nodes, pick positions and periods, strip HTML from summaries
 * and descriptions, and split search results into located items and a group of items without
 * location. loadEntry chains the most work: it fetches a GIS object and builds a TerritoryRecord.
 * It then zips an entry-preview request with a yearly GIS request, and the GIS request in turn
 * chains a dynasty request. Many helpers change and return the objects they are given instead of
 * making copies.
 */
package timemap2;

import app.util.CollectionUtils;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.model.bean.TimeRulerFilter;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2.DynastyInfo;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2.DynastyInfoParam;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.map.GIS;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.map.SearchGISResult;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.map.YearGIS;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.BigMapSearchParams;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.BigMapSearchResult;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.NoSpatioItemsResponse;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.SpatioItemsResponse;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.CentroId;
import com.brimemex.dls.marble.moudle.bigMap2.bean.BigmapHotWord;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewRequest;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.GetMapObjectParam;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import bigmap.MapListItem;
import bigmap.MapResult;
import timemap.TerritoryRecord;
import timemap.YearArea;

import app.timemap2.TimeMapNodeRequest;
import app.timemap2.TimeMapPreferences;
import app.timemap2.TimeMapRecommendations;

import app.api2.MarbleApiService.CountryPeriodApi;
import app.api2.MarbleApiService.GisApi;
import app.api2.MarbleApiService.SearchApi;
import app.api2.MarbleApiService.TimemapApi;
import app.api2.MarbleApiService.TimemapNodeApi;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import recommend.RecommendSearchRequest;
import response.ResultTransformer;
import app.timemap.feature.TimeMapFeatures;

/**
 * 时光图相关的Presenter层
 */
public class TimeMapPresenter extends TimeMapDataSource implements TimeMapContract.TimeMapModel {
    // 0:词条 1:区域 2:画作 3:书籍 4:词条和区域
    public static int typeCodeOf(BigMapResultNode node) {
        int typeCode = 0;
        // Matching is case-insensitive, so "Territory" gives 1. Any unknown type falls through to
        // 0, the same code as "item". A null type throws, and callers catch that.
        switch (node.getType().toLowerCase()) {
            case "item":
                typeCode = 0;
                break;
            case "territory":
                typeCode = 1;
                break;
            case "painting":
                typeCode = 2;
                break;
            case "book":
                typeCode = 3;
                break;
            case "itemandterritory":
                typeCode = 4;
                break;
            default:
                break;
        }
        return typeCode;
    }

    /**
     * 获取节点所在的位置信息
     * <br/>
     * 类型1、4:区域的位置，其余:词条的位置
     *
     * @param node
     */
    @SuppressLint("SwitchIntDef")
    public static MapPoint getRepresentPosition2(BigMapResultNode node) {
        try {
            // Codes 1 and 4 take their position from the territory geometry; every other code,
            // including unknown types, reads the timemap node.
            switch (typeCodeOf(node)) {
                case 1:
                case 4:
                    // A missing territory, geometry or centroid, or fewer than two coordinates,
                    // throws here; the catch below turns that into a null position.
                    CentroId centroId = node.getTerritory().getEsGeometry().getCentroId();
                    //lat和lng都是倒序的
                    return new MapPoint(centroId.getCoordinates().get(1), centroId.getCoordinates().get(0));
                default:
                    return node.getTimemapNode().getLocation().getRepresentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取节点的时间段
     *
     * @param node
     */
    @SuppressLint("SwitchIntDef")
    public static AHDatePeriod getPeriod(BigMapResultNode node) {
        try {
            AHDatePeriod period;
            switch (typeCodeOf(node)) {
                case 1:
                case 4:
                    // Territory types span from the geometry's start year to its end year, with
                    // the other two AHDate arguments set to 0. Other types use the node's own
                    // time.
                    period = AHDatePeriod.with(
                            new AHDate(node.getTerritory().getEsGeometry().getsTime(), 0, 0),
                            new AHDate(node.getTerritory().getEsGeometry().getETime(), 0, 0));
                    break;
                default:
                    period = AHDatePeriod.with(node.getTimemapNode().getTime());
                    break;
            }
            return period;
        } catch (Exception e) {
            // Any missing field in either branch gives a null period instead of an exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载时光图的配置
     */
    @Override
    public Observable<TimeMapPreferences> loadConfig() {
        // The first-enter check answers with the preferences object that the time map needs;
        // markTimeMapEntered writes it back.
        return mRepositoryManager.getService(TimemapApi.class).checkFirstEnter()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 根据地点获取麦粒子
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param page      页码
     * @param pageCount 每页条目数
     * @return MultiPage
     */

    @Override
    public Observable<MultiPage<TimeMapRecommendNode>> searchRecommendNodesByLocation(double longitude, double latitude, int page, int pageCount) {
        RecommendSearchRequest request = new RecommendSearchRequest();
        request.setPage(page);
        request.setPageSize(pageCount);
        request.setLanguage("cn");
        // Longitude goes in x and latitude in y.
        request.setX(longitude);
        request.setY(latitude);
        return mRepositoryManager.getService(TimemapApi.class)
                .listNearbyNodes(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<TerritoryRecord> loadEntry(String oid, String territoryName) {
        // loadMapObject builds the same parameter set, asking the GIS service for exactly one oid.
        GetMapObjectParam params = new GetMapObjectParam();

        List<String> oidList = new ArrayList<>();
        oidList.add(oid);
        params.setOids(oidList);
        params.setH(1);
        params.setOutput(1);
        params.setOut("gzip");
        params.setProj("longlat");
        // buildTerritoryRecord reads element 0 of the unwrapped list. An empty list throws inside
        // flatMap, and the error reaches the subscriber.
        return mRepositoryManager.getService(GisApi.class)
                .getTaskObjects(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(ResultTransformer.getInstance())
                .flatMap(mapObjects -> buildTerritoryRecord(oid, territoryName, mapObjects))
                .compose(SchedulersTransformer.getInstance());

    }

    @Override
    public Observable<MapObject> loadMapObject(String oid) {
        GetMapObjectParam params = new GetMapObjectParam();

        List<String> oidList = new ArrayList<>();
        oidList.add(oid);
        params.setOids(oidList);
        params.setH(1);
        params.setOutput(1);
        params.setOut("gzip");
        params.setProj("longlat");
        // firstMapObject gives null for an empty or null list. RxJava 2's map rejects null, so the
        // subscriber then gets onError instead of an item.
        return mRepositoryManager.getService(GisApi.class)
                .getTaskObjects(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(ResultTransformer.getInstance())
                .map(mapObjects -> firstMapObject(mapObjects))
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 根据条件筛选推荐节点
     *
     * @param filters
     * @param page
     * @param pageCount
     */
    @Override
    public Observable<MultiPage<TimeMapRecommendNode>> searchRecommendNodesByFilter(List<TimeRulerFilter> filters, int page, int pageCount) {
        RecommendSearchRequest request = new RecommendSearchRequest();
        request.setPage(page);
        request.setPageSize(pageCount);
        request.setLanguage("cn");
        request.setSearchItem(filters);
        return mRepositoryManager.getService(TimemapApi.class)
                .filterNodes(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<YearGIS>> loadYearGis(String name, String... years) {
        // The years are joined with Arrays.toString, so ("618", "907") is sent as "[618, 907]".
        return mRepositoryManager.getService(GisApi.class)
                .searchPhantasm(name, Arrays.toString(years))
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(SearchGISResult::getList)
                .compose(SchedulersTransformer.getInstance());
    }


    public Observable<ArrayList<SearchRelatedInfo>> loadHotWordSuggestions() {
        // Each hot word becomes a suggestion with the same fixed sug and search type codes. Any
        // error in the request or the mapping is replaced by an empty list, so subscribers see no
        // onError from this chain.
        return mRepositoryManager.getService(SearchApi.class).listTimemapHotWords()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(marbleHotWordResponse -> {
                    ArrayList<SearchRelatedInfo> searchRelatedInfos = new ArrayList<>();
                    for (BigmapHotWord bigmapHotWord : marbleHotWordResponse) {
                        SearchRelatedInfo searchRelatedInfo = new SearchRelatedInfo();
                        searchRelatedInfo.setSugType(9);
                        searchRelatedInfo.setSearchType(11);
                        searchRelatedInfo.setName(bigmapHotWord.getName());
                        searchRelatedInfo.setEntryId(bigmapHotWord.getOid());
                        searchRelatedInfo.setYear(bigmapHotWord.getYear());
                        searchRelatedInfos.add(searchRelatedInfo);
                    }
                    return searchRelatedInfos;
                })
                .onErrorReturn(throwable -> new ArrayList<>())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 根据搜索结果填充词条信息
     *
     * @param territory
     * @param response
     */
    public static TerritoryRecord fillEntryFromPreview(TerritoryRecord territory, LinkPreviewResponse response) throws Exception {
        // Writes into the given record and returns that same instance; the summary has its HTML
        // cleaned first.
        territory.setEntryName(response.getName());
        territory.setEntrySummary(StringUtils.cleanHtml(response.getSummary()));
        return territory;
    }


    /**
     * 词条描述忽略错误
     *
     * @param territory
     * @param throwable
     */

    public static TerritoryRecord ignoreEntryIntroError(TerritoryRecord territory, Throwable throwable) throws Exception {
        // Fallback for onErrorReturn: it drops the error and returns the record unchanged, so a
        // failed preview still yields the record.
        return territory;
    }


    /**
     * Same fallback for the dynasty request in buildYearAreas: the record keeps whatever year data
     * was already set.
     */
    public static TerritoryRecord ignoreEntryError(TerritoryRecord territory, Throwable throwable) throws Exception {
        return territory;
    }


    /**
     * 填充区域的简介
     *
     * @param territory
     */

    public final Observable<TerritoryRecord> fetchEntryPreview(TerritoryRecord territory) {
        // With no entry id this returns an error directly, which the onErrorReturn below never
        // sees. In buildTerritoryRecord this makes the zip, and with it loadEntry, fail.
        if (TextUtils.isEmpty(territory.getEntryId())) {
            return Observable.error(new Exception("entryIntro isNull"));
        }

        LinkPreviewRequest request = new LinkPreviewRequest();
        request.setObjId(territory.getEntryId());
        request.setType("ITEM");
        request.setLanguage("cn");
        // This chain has no scheduler transformer of its own; it runs inside loadEntry's flatMap.
        return mRepositoryManager.getService(CountryPeriodApi.class)
                .getLinkPreview(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(linkPreviewResponse -> fillEntryFromPreview(territory, linkPreviewResponse))
                .onErrorReturn(throwable -> ignoreEntryIntroError(territory, throwable));
    }


    /**
     * Changes the nodes' summaries in place and builds the list shown for a keyword search.
     */
    public static MapResult toSearchResult(BigMapSearchResult bigMapSearchResult) throws Exception {

        SpatioItemsResponse timemapSpatioResponse = bigMapSearchResult.getTimemapSpatioResponse();
        NoSpatioItemsResponse timemapNoSpatioResponse = bigMapSearchResult.getTimemapNoSpatioResponse();
        // HTML is stripped from both groups before any list items are built, so every item sees
        // the cleaned summary.
        if (timemapNoSpatioResponse != null) {
            for (BigMapResultNode bigMapResultNode : timemapNoSpatioResponse.getMapItemNodes()) {
                bigMapResultNode.setSummary(StringUtils.stripHtml(bigMapResultNode.getSummary()));
            }
        }
        if (timemapSpatioResponse != null) {
            for (BigMapResultNode bigMapResultNode : timemapSpatioResponse.getMapItemNodes()) {
                bigMapResultNode.setSummary(StringUtils.stripHtml(bigMapResultNode.getSummary()));
            }
        }

        List<MapListItem> list = new ArrayList<>();
        if (timemapSpatioResponse != null) {
            // Each located node becomes one item with a position from getRepresentPosition2. The
            // position is null when the node lacks the fields it needs.
            for (BigMapResultNode bigMapResultNode : timemapSpatioResponse.getMapItemNodes()) {
                MapListItem mapListItem = MapListItem.makeItem(bigMapResultNode, true);
                mapListItem.setPosition(getRepresentPosition2(mapListItem.getItem()));
                list.add(mapListItem);
            }
        }
        // All nodes without location go into one group entry, not into separate rows, and the
        // group carries the server's total count.
        if (timemapNoSpatioResponse != null && !CollectionUtils.isCollectionEmpty(timemapNoSpatioResponse.getMapItemNodes())) {
            MapListItem header = MapListItem.makeNoSpatioGroup(timemapNoSpatioResponse.getMapItemNodes(), timemapNoSpatioResponse.getTotalCount());
            // Example: with 3 located nodes and a keyword hit on the nodes without location, the
            // list is [group, a, b, c]; without that hit it is [a, b, c, group].
            if (bigMapSearchResult.isKeywordNoSpatio()) {
                //关键词命中，放到列表头部
                list.add(0, header);
            } else {
                list.add(header);
            }
        }

        MapResult mapSearchResult = new MapResult();
        //默认sum指地理搜索的总和

        mapSearchResult.setResultItems(list);
        // The sum counts only located results, and it is 0 when the located response is null.
        mapSearchResult.setSpatioItemSum(timemapSpatioResponse != null ? timemapSpatioResponse.getTotalCount() : 0);
        return mapSearchResult;
    }


    public static MapObject firstMapObject(List<MapObject> mapObjects) throws Exception {
        try {
            // A null or empty list is caught here and returned as null.
            return mapObjects.get(0);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 组装简介
     *
     * @param source
     * @param summary
     */
    public static TerritoryRecord copyEntryFields(TerritoryRecord source, TerritoryRecord summary) throws Exception {
        // Combiner for the zip in buildTerritoryRecord. There both arguments are the same record,
        // so the result carries the preview fields and the GIS and dynasty fields together.
        summary.setEntryName(source.getEntryName());
        summary.setEntrySummary(source.getEntrySummary());
        return summary;
    }


    public static TerritoryRecord applyTerritoryChange(TerritoryRecord territory, DynastyInfo dynastyInfo) throws Exception {
        // Sets only the territory-change flag from the dynasty info and returns the same record.
        territory.setTerritoryChange(dynastyInfo.isTerritoryChange());
        return territory;
    }

    public static List<MapListItem> toNoSpatioItems(BigMapSearchResult bigMapSearchResult) throws Exception {
        List<MapListItem> items = new ArrayList<>();
        // A null response gives an empty list; otherwise each node has its HTML stripped and is
        // added in server order.
        if (bigMapSearchResult.getTimemapNoSpatioResponse() != null) {
            for (BigMapResultNode bigMapResultNode : bigMapSearchResult.getTimemapNoSpatioResponse().getMapItemNodes()) {
                bigMapResultNode.setSummary(StringUtils.stripHtml(bigMapResultNode.getSummary()));
                items.add(MapListItem.makeItem(bigMapResultNode, false));
            }
        }
        return items;
    }

    public static TimeMapRecommendations sanitizeRecommendDescs(TimeMapRecommendations recommendations) throws Exception {
        // The six groups are each checked for null and cleaned in place; missing groups stay null.
        if (recommendations.getLeft1() != null) {
            for (TimeMapRecommendNode node : recommendations.getLeft1()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        if (recommendations.getLeft2() != null) {
            for (TimeMapRecommendNode node : recommendations.getLeft2()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        if (recommendations.getLeft3() != null) {
            for (TimeMapRecommendNode node : recommendations.getLeft3()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        if (recommendations.getRight1() != null) {
            for (TimeMapRecommendNode node : recommendations.getRight1()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        if (recommendations.getRight2() != null) {
            for (TimeMapRecommendNode node : recommendations.getRight2()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        if (recommendations.getRight3() != null) {
            for (TimeMapRecommendNode node : recommendations.getRight3()) {
                node.setDesc(StringUtils.cleanHtml(node.getDesc()));
            }
        }
        return recommendations;
    }

    /**
     * 加载推荐麦粒子
     *
     * @param number 起始位置
     * @param x1     区域坐标
     * @param y1     区域坐标
     * @param x2     区域坐标
     * @param y2     区域坐标
     */

    @Override
    public Observable<TimeMapRecommendations> loadRecommendNodes(int number, float x1, float y1, float x2, float y2) {
        TimeMapNodeRequest params = new TimeMapNodeRequest();
        params.setLanguage("cn");
        // number is the start offset; the four coordinates are passed through unchanged.
        params.setStart(number);
        params.setX1(x1);
        params.setY1(y1);
        params.setX2(x2);
        params.setY2(y2);
        return mRepositoryManager.getService(TimemapNodeApi.class).getTimemapNodeRecom(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(TimeMapPresenter::sanitizeRecommendDescs)
                .compose(SchedulersTransformer.getInstance());
    }

    public final Observable<TerritoryRecord> loadTerritoryGis(TerritoryRecord territory) {
        // The record's entry id is wrapped as the single year value, so the service receives it in
        // brackets, such as "[abc]", or "[null]" when the id is unset.
        String[] yearArray = new String[1];
        yearArray[0] = territory.getEntryId();
        String years = Arrays.toString(yearArray);
        // This chain has no error fallback, so a failed GIS search fails the zip in
        // buildTerritoryRecord.
        return mRepositoryManager.getService(GisApi.class).searchPhantasm(territory.getTerritoryName(), years)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .flatMap(searchGISResult -> buildYearAreas(territory, searchGISResult));
    }

    public final Observable<TerritoryRecord> loadTerritoryDynasty(TerritoryRecord territory, List<String> years) {
        DynastyInfoParam params = new DynastyInfoParam();
        params.setDynastyName(territory.getTerritoryName());
        params.setLanguage("cn");
        params.setOid(territory.getOid());
        params.setYearList(years);
        // Errors here are not handled inside this method; buildYearAreas adds the fallback that
        // keeps the record.
        return mRepositoryManager.getService(TimemapApi.class)
                .getDynastyInfo(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(dynastyInfo -> applyTerritoryChange(territory, dynastyInfo));

    }

    public final Observable<TerritoryRecord> buildYearAreas(TerritoryRecord territoryRecord, SearchGISResult searchGISResult) throws Exception {
        // areas, timeList and stringTime grow together, one entry for each year that is processed
        // without an exception.
        List<YearArea> areas = new ArrayList<>();
        List<Integer> timeList = new ArrayList<>();
        List<String> stringTime = new ArrayList<>();
        // These sentinels are written to the record only if at least one year survives, so
        // MAX_VALUE and MIN_VALUE never reach it.
        int startYear = Integer.MAX_VALUE;
        int endYear = Integer.MIN_VALUE;
        for (YearGIS yearGIS : searchGISResult.getList()) {
            try {
                // A year that is not numeric throws, and the whole YearGIS is skipped by the catch
                // below.
                int year = Integer.parseInt(yearGIS.getYear());
                long area = 0;
                // Adds up the areas of all geometries in the year as a long.
                for (GIS gis : yearGIS.getGISs()) {
                    area += gis.getArea();
                }
                YearArea yearArea = new YearArea(year, area);
                List<String> polygonOids = new ArrayList<>();
                List<String> lineOids = new ArrayList<>();
                List<MapPoint> envelope = new ArrayList<>();
                for (GIS gis : yearGIS.getGISs()) {
                    // 0、1:面，2、3:线，-1:未知类型
                    int typeId;
                    // Polygon and MultiPolygon oids are collected separately from LineString and
                    // MultiLineString oids. Other geotypes are in neither list, but their envelope
                    // points are still collected.
                    switch (gis.getGeotype()) {
                        case "Polygon":
                            typeId = 0;
                            break;
                        case "MultiPolygon":
                            typeId = 1;
                            break;
                        case "LineString":
                            typeId = 2;
                            break;
                        case "MultiLineString":
                            typeId = 3;
                            break;
                        default:
                            typeId = -1;
                            break;
                    }
                    switch (typeId) {
                        case 0:
                        case 1:
                            polygonOids.add(gis.getOid());
                            break;
                        case 2:
                        case 3:
                            lineOids.add(gis.getOid());
                            break;
                        default:
                    }
                    // Envelope points from every geometry of the year are joined into one list.
                    envelope.addAll(TimeMapFeatures.geometryToPoints(gis.getWay_json_envelope()));
                }
                yearArea.setPolygonOids(polygonOids);
                yearArea.setLineOids(lineOids);
                yearArea.setEnvelope(envelope);
                // The lists are only added to after the last call that can throw, so a failing
                // year leaves no partial entry.
                areas.add(yearArea);
                timeList.add(year);
                stringTime.add(String.valueOf(year));
                if (year < startYear) {
                    startYear = year;
                }
                if (year > endYear) {
                    endYear = year;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: surviving years 700, 618 and 907 give start 618 and end 907, and the years are
        // listed in server order.
        if (!CollectionUtils.isCollectionEmpty(areas)) {
            territoryRecord.setYearAndAreas(areas);
            territoryRecord.setStartYear(startYear);
            territoryRecord.setEndYear(endYear);
            territoryRecord.setYears(timeList);
        }
        // The dynasty request receives the surviving years as strings. If it fails, the record is
        // returned with the year data already set.
        return loadTerritoryDynasty(territoryRecord, stringTime)
                .onErrorReturn(throwable -> ignoreEntryError(territoryRecord, throwable));
    }

    public final Observable<TerritoryRecord> buildTerritoryRecord(String oid, String territoryName, List<MapObject> mapObjects) throws Exception {
        // Only the first map object is read, and an empty list throws here.
        MapObject mapObject = mapObjects.get(0);
        TerritoryRecord territoryRecord = new TerritoryRecord();
        territoryRecord.setOid(oid);
        // Takes the entry id from the first country item id; with none, the id stays unset and
        // fetchEntryPreview fails.
        if (!CollectionUtils.isCollectionEmpty(mapObject.getItemid_country())) {
            territoryRecord.setEntryId(mapObject.getItemid_country().get(0));
        }
        territoryRecord.setCountryId(mapObject.getCountryId());
        territoryRecord.setTerritoryName(territoryName);
        territoryRecord.setPeriodId(mapObject.getPeriodId());
        // zip waits for both requests, and an error from either one fails the combined result.
        return Observable.zip(fetchEntryPreview(territoryRecord),
                loadTerritoryGis(territoryRecord),
                TimeMapPresenter::copyEntryFields);
    }

    /**
     * 搜索历史地图
     */
    @Override
    public Observable<MapResult> searchItems(String keyword, int page, int pageCount) {
        BigMapSearchParams params = new BigMapSearchParams();
        params.setKeyword(keyword);
        params.setLanguage("cn");
        params.setPage(page);
        params.setSize(pageCount);
        // The first page uses a different query type than later pages; searchGroupedItems uses a
        // third one.
        params.setQueryType(page == 1 ? 3 : 1);
        return mRepositoryManager.getService(TimemapApi.class)
                .searchTimemap(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(TimeMapPresenter::toSearchResult)
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 根据关键词搜索无地理信息的ITEM
     *
     * @param keyword
     * @param page
     * @param pageCount
     */
    @Override
    public Observable<List<MapListItem>> searchGroupedItems(String keyword, int page, int pageCount) {
        BigMapSearchParams params = new BigMapSearchParams();
        params.setKeyword(keyword);
        params.setLanguage("cn");
        params.setPage(page);
        params.setSize(pageCount);
        params.setQueryType(2);
        return mRepositoryManager.getService(TimemapApi.class)
                .searchTimemap(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(TimeMapPresenter::toNoSpatioItems)
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 标记进入过时光图
     */
    @Override
    public Observable<NetBaseBean<Void>> markTimeMapEntered() {
        TimeMapPreferences preferences = new TimeMapPreferences();
        preferences.setFirstEnterTimeMap(false);
        // The response skips the data-unwrap step, so subscribers get the whole base bean.
        return mRepositoryManager.getService(TimemapApi.class)
                .saveFirstEnter(preferences)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

}
