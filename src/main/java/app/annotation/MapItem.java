/*
 * Base for map items whose anchor point is derived lazily and cached. getPosition computes the
 * point once through computePosition, from the direct position or else the first geometry's
 * anchor, and setPosition overrides the cache. Equality and hashing both follow getUniqueId, so
 * items with the same id are interchangeable as set members and map keys.
 */
package app.annotation;

import app.util.CollectionUtils;

import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

/**
 * 类描述:MapItem。
 */

public abstract class MapItem {
    private String id;
    /**
     * 多边形列表
     * @return
     */
    public abstract List<Geometry> getGeometryList();

    public abstract MapPoint getPositionDirect();

    /**
     * 自动计算位置
     * @return
     */
    public final MapPoint computePosition() {
        // A direct position takes priority over geometry; getPositionDirect is called twice here,
        // once to test and once to return.
        if (getPositionDirect() != null) {
            return getPositionDirect();
        } else if (CollectionUtils.isCollectionEmpty(getGeometryList())) {
            return null;
        } else {
            //TODO 可能由多个几何图形组成的，暂时只考虑单一几何
            MapGeometry mapGeometry = MapGeometry.fromGeometry(getGeometryList().get(0));
            if (mapGeometry != null) {
                return mapGeometry.getAnchorPoint();
            } else {
                return null;
            }
        }
    }

    /**
     * Set once a position is known or computed, so a null result is cached too and computePosition
     * is not retried; only setPosition changes the position afterwards.
     */
    private boolean haveCompute = false;

    public void setPosition(MapPoint position) {
        this.position = position;
        haveCompute = true;
    }

    private MapPoint position;

    /**
     * 锚点位置
     * @return
     */
    public MapPoint getPosition() {
        if (haveCompute) return this.position;
        this.position = computePosition();
        haveCompute = true;
        return this.position;
    }


    /**
     * 获取图标地址
     * @return
     */
    public String getIconUrl() {
        return "";
    }

    public abstract String getUniqueId();

    @Override
    public int hashCode() {
        if (getUniqueId() != null) {
            return getUniqueId().hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MapItem)) return false;
        MapItem tmp = (MapItem) obj;
        // Two items with null ids are equal, which matches hashCode returning 0 for a null id.
        if (getUniqueId() != null) {
            return getUniqueId().equals(tmp.getUniqueId());
        } else {
            return tmp.getUniqueId() == null;
        }

    }
}
