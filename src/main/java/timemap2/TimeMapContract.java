package timemap2;

import app.map2.MapContract;
import app.timemap2.TimeMapPreferences;
import app.timemap2.TimeMapRecommendations;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.model.bean.TimeRulerFilter;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.map.YearGIS;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;

import bigmap.MapListItem;
import bigmap.MapResult;
import timemap.TerritoryRecord;

import java.util.List;

import io.reactivex.Observable;

/**
 * 时光图的View层和Model层的接口
 *
 */
public class TimeMapContract {

    /**
     * Data side of the time map. Each request method returns a Observable of its result type. In
     * TimeMapPresenter the results come back in a form the map layer can use directly, with HTML
     * already stripped from summaries.
     */
    public interface TimeMapModel extends MapContract.MapDataView {

        /**
         * 加载时光图的配置 {@link TimeMapPreferences}
         */
        Observable<TimeMapPreferences> loadConfig();

        /**
         * Longitude comes before latitude. The implementation sends them as X and Y, so swapping
         * the arguments moves the search.
         */
        Observable<MultiPage<TimeMapRecommendNode>> searchRecommendNodesByLocation(double longitude, double latitude, int page, int pageCount);

        /**
         * 获取指定区域的信息
         *
         * @param oid           区域的oid
         * @param territoryName 区域名称
         * @return 区域信息
         */
        Observable<TerritoryRecord> loadEntry(String oid, String territoryName);

        /**
         * 获取词条信息
         *
         * @param oid
         */
        Observable<MapObject> loadMapObject(String oid);

        /**
         * 根据筛选条件筛选
         *
         * @param filters
         * @param page
         * @param pageCount
         */
        Observable<MultiPage<TimeMapRecommendNode>> searchRecommendNodesByFilter(
                List<TimeRulerFilter> filters, int page, int pageCount);

        /**
         * 加载指定年份的区域GIS数据
         *
         * @param name
         * @param years
         */
        Observable<List<YearGIS>> loadYearGis(String name, String... years);


        /**
         * 标记进入过时光图
         */
        Observable<NetBaseBean<Void>> markTimeMapEntered();

        /**
         * 加载推荐节点数据
         *
         * @param number 起始位置
         * @param x1     区域坐标
         * @param y1     区域坐标
         * @param x2     区域坐标
         * @param y2     区域坐标
         */
        Observable<TimeMapRecommendations> loadRecommendNodes(int number, float x1, float y1, float x2, float y2);

        /**
         * 根据关键词搜索地图
         *
         * @param keyword   关键词
         * @param page      页码
         * @param pageCount 每页条目数
         */
        Observable<MapResult> searchItems(String keyword, int page, int pageCount);


        /**
         * Returns only the items that have no geographic position, as a flat list with no group
         * header.
         */
        Observable<List<MapListItem>> searchGroupedItems(String keyword, int page, int pageCount);

    }

    /**
     * 页面的数据回调主要是指绘制点集合的地图图层的View层
     */
    public interface TimeMapView extends MapContract.MapPresenter {


        /**
         * 时光图不可用时的回调
         */
        void onTimeMapUnavailable();

        void onDataRefreshed();

        void resetMap();

        /**
         * The shown code does not restrict state; it is whatever value the caller passes.
         */
        void updateState(int state);

        /**
         * Receives the clicked position on the map.
         */
        void onMapClick(LatLng latLng);

        /**
         * 显示推荐节点
         *
         * @param recommendNode
         */
        void showRecommendNode(TimeMapRecommendNode recommendNode);

        /**
         * 显示区域词条
         *
         * @param territory
         */
        void showEntry(TerritoryRecord territory);

    }
}
