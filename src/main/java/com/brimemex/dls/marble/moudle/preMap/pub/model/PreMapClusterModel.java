/*
 * Groups TimeMap entries into map clusters and loads entry intros and timemap node data as RxJava
 * streams through the MarbleApiService interfaces. clusterTimeMaps wraps each TimeMap in a
 * TimeMapClusterItem and feeds them to a fresh ClusterAlgorithm. It turns each resulting Cluster
 * into a MapClusterNode and remembers the node holding the list's first entry in firstMapNode. The
 * TimeMap-to-item map is rebuilt on each clustering call, while the node-to-AnnotationItem map is
 * only handed out through its getter. Each network call goes through mRepositoryManager, inherited
 * from TimeMapDataSource, and passes its response through the error-resume, unwrap and scheduler
 * transformers.
 */
package com.brimemex.dls.marble.moudle.preMap.pub.model;

import app.util.CollectionUtils;
import app.util.StringUtils;

import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapKgs;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMapClusterItem;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapRect;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import app.annotation.AnnotationItem;

import cluster.Cluster;

import clusteralgorithm.ClusterAlgorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import app.premap.contract.PreMapContracts;

import io.reactivex.functions.Function;

import app.api2.MarbleApiService;

import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

public class PreMapClusterModel extends TimeMapDataSource implements PreMapContracts.PreMapView {

    /**
     * Replaced on each clusterTimeMaps call, so items from an earlier call never mix into the next
     * clustering.
     */
    private ClusterAlgorithm<TimeMapClusterItem> clusterAlgorithm = null;

    /**
     * Set by clusterTimeMaps to the node whose cluster contains timeMaps.get(0); if no cluster
     * matches, or the input is empty, it keeps whatever value it held before.
     */
    public MapClusterNode firstMapNode = null;

    private final HashMap<TimeMap, TimeMapClusterItem> timeMap_SingleClusterItem_Mapping = new HashMap<>();
    /**
     * Never written in this class; the getter returns this same instance, so callers store and
     * read marker data per node through it.
     */
    private final HashMap<MapClusterNode, AnnotationItem> mapNode_MarkerInfo_Mapping = new HashMap<>();

    public PreMapClusterModel() {
        this.clusterAlgorithm = new ClusterAlgorithm<>();
    }

    @Override
    public List<MapClusterNode> clusterTimeMaps(List<TimeMap> timeMaps) {
        // 释放缓存
        timeMap_SingleClusterItem_Mapping.clear();
        // Resetting before the empty check means even an empty call discards the items of the
        // previous clustering.
        this.clusterAlgorithm = new ClusterAlgorithm<>();

        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (CollectionUtils.isCollectionEmpty(timeMaps)) {
            return null;
        }

        // 预处理数据
        for (TimeMap timeMap : timeMaps) {
            final TimeMapClusterItem item = new TimeMapClusterItem(timeMap);
            this.clusterAlgorithm.addItem(item);
            // Keyed by TimeMap equality (id, itemId, timemapId), so a duplicate entry replaces the
            // earlier item in this map while both items still go into the algorithm.
            timeMap_SingleClusterItem_Mapping.put(timeMap, item);
        }

        List<MapClusterNode> clusterNodes = new ArrayList<>();

        // 记录包含第一个 TimeMap 的聚类节点
        boolean tag = true;

        // Once the first entry is found, tag turns false and later clusters are added without
        // scanning their items; the match uses TimeMap.equals, not identity.
        for (Cluster<TimeMapClusterItem> cluster : this.clusterAlgorithm.getClusters(14.0)) {
            final MapClusterNode node = new MapClusterNode(cluster);
            clusterNodes.add(node);

            if (tag) {
                for (TimeMapClusterItem item : cluster.getItems()) {
                    if (timeMaps.get(0).equals(item.getTimeMap())) {
                        firstMapNode = node;
                        tag = false;
                        break;
                    }
                }
            }
        }
        return clusterNodes;
    }

    @Override
    public Observable<EntryIntro> getIntro(String gid) {
        // The request passes a fixed "cn" argument; errors are handled before the payload is
        // unwrapped, and the scheduler transformer is applied last.
        return mRepositoryManager.getService(MarbleApiService.EntryIntroApi.class)
                .getEntryIntro("cn", gid)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MapKgs> getMapKgs(String id) {
        return mRepositoryManager.getService(MarbleApiService.TimemapNodeApi.class)
                .getTimemapNode("cn", id)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<MapKgs, MapKgs>() {
                    @Override
                    public MapKgs apply(MapKgs mapKgs) throws Exception {
                        // Each location entry is read with index 1 as latitude and index 0 as
                        // longitude, matching the MapPoint(latitude, longitude) order used in
                        // MapClusterNode.getPosition.
                        List<List<Double>> location = mapKgs.getLocation();
                        // special 时由 location 的两个角点生成边界和中心
                        if (mapKgs.isSpecial() && location != null && location.size() == 2) {
                            // The border lists the second corner before the first; a corner with
                            // fewer than two values throws here, and an exception inside map ends
                            // the stream with an error.
                            List<MapPoint> border = new ArrayList<>();
                            border.add(new MapPoint(location.get(1).get(1), location.get(1).get(0)));
                            border.add(new MapPoint(location.get(0).get(1), location.get(0).get(0)));
                            mapKgs.setBorder(border);

                            MapRect rect = new MapRect(location.get(1).get(0), location.get(1).get(1), location.get(0).get(0), location.get(0).get(1));
                            MapPoint center = rect.getCenter();
                            mapKgs.setSpecCenter(center);
                        }

                        // Each entry is cleaned inside its own try, so a missing node or location
                        // only stops that entry: if getLocation() is null, the title is already
                        // cleaned but the node description is left as it was, and the loop moves
                        // on.
                        for (TimeMap timeMap : mapKgs.getTimeMap()) {
                            try {
                                timeMap.getNode().setTitle(StringUtils.formatText(StringUtils.cleanText(timeMap.getNode().getTitle())));
                                timeMap.getNode().getLocation().setDesc(StringUtils.formatText(StringUtils.cleanText(timeMap.getNode().getLocation().getDesc())));
                                timeMap.getNode().setDesc(StringUtils.formatText(StringUtils.cleanDescription(timeMap.getNode().getDesc())));
                            } catch (Exception e) {
                            }
                        }
                        return mapKgs;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public HashMap<MapClusterNode, AnnotationItem> getMapNode_MarkerInfo_Mapping() {
        return mapNode_MarkerInfo_Mapping;
    }

    @Override
    public HashMap<TimeMap, TimeMapClusterItem> getTimeMap_SingleClusterItem_Mapping() {
        return timeMap_SingleClusterItem_Mapping;
    }
}
