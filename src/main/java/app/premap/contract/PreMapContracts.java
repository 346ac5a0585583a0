/*
 * Groups the interfaces of the pre-map screen. A data view clusters time maps, exposes marker
 * mappings and returns observables for intro and KGS data, and a presenter callback handles
 * selection, load results and loading states. There is also a generic cluster view callback and a
 * one-method index listener.
 */
package app.premap.contract;

import android.view.View;

import app.annotation.AnnotationItem;
import app.map2.MapContract;

import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapKgs;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMapClusterItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreMapContracts {
    /**
     * MapData层 相关接口
     */
    public interface PreMapView extends MapContract.MapDataView {
        //Marker点

        List<MapClusterNode> clusterTimeMaps(List<TimeMap> timeMapList);

        // Marker 存储 与 地图节点元素 Mapping 映射
        HashMap<MapClusterNode, AnnotationItem> getMapNode_MarkerInfo_Mapping();

        /**
         * Returns a HashMap keyed by TimeMap, so lookups depend on TimeMap's equals and hashCode.
         */
        HashMap<TimeMap, TimeMapClusterItem> getTimeMap_SingleClusterItem_Mapping();

        Observable<EntryIntro> getIntro(String intro);

        Observable<MapKgs> getMapKgs(String id);
    }

    /**
     * MapPresenter层接口
     */
    public interface PreMapViewCallback extends MapContract.MapPresenter {
        /**
         * 滑动到第index个item
         */
        void onIndexSelectedAt(int index);

        void onItemChanged(int index);

        void onClustersLoaded(List<MapClusterNode> result);

        void onShowError();

        void onShowEmpty();

        void onFinish();

        void onHideLoading();

        /**
         * Takes an ArrayList, while onTimeMapsReady accepts any List.
         */
        void onTimeMapsLoaded(ArrayList<TimeMap> result);

        void onTimeMapsReady(List<TimeMap> timeMapList);
    }

    /**
     * T is bounded by View, so bindView receives a typed view for the item at index.
     */
    public interface ClusterViewCallback<T extends View> {
        /**
         * 显示第index个Item
         */
        void bindView(int index, T viewPager);

        /**
         * 显示加载框
         */
        void onShowLoading2();

        /**
         * 隐藏Cluster
         */
        void onHide();

        void onDismiss();

    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    public interface IndexListener {
        void onIndexChanged(int index);
    }

}
