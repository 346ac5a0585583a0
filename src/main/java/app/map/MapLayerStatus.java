/*
 * Holds which base map (one of four int codes) and which history layer settings a map shows, and
 * caches one mutable instance per map type in a static map. getMapLayerStatus builds defaults for
 * the three known map types on first request; later calls return the same object, so changes made
 * through its setters persist for that map type.
 */
package app.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class MapLayerStatus {
    public static final int BASEMAP_SIMPLE  = 0;
    public static final int BASEMAP_SATELLITE = 1;
    public static final int BASEMAP_TERRAIN = 2;
    public static final int BASEMAP_STREET = 3;
    private  int baseMapLayer;
    private  boolean isHistoryLayerChecked;
    private  boolean isHistoryLayerEnable;

    /**
     * 默认 简约底图 - 显示历史底图
     */
    public MapLayerStatus() {
        baseMapLayer = BASEMAP_SIMPLE;
        isHistoryLayerChecked = true;
    }

    public MapLayerStatus(@BaseMapType int baseMapLayer, boolean isHistoryLayerChecked, boolean isHistoryLayerEnable) {
        this.baseMapLayer = baseMapLayer;
        this.isHistoryLayerChecked = isHistoryLayerChecked;
        this.isHistoryLayerEnable = isHistoryLayerEnable;
    }

    /**
     * Keyed by map type code; filled lazily by getMapLayerStatus and never cleared in this class.
     */
    private static final Map<Integer, MapLayerStatus> MAP_LAYER_STATUS = new HashMap<>();

    /**
     * 根据地图类型获取地图图层状态
     *
     * @param mapType MapType.COUNTRY|MapType.HISTORY_MAP|MapType.BIG_MAP
     * @return 查询不到时，已知类型返回默认值，其他类型返回null
     */
    public static MapLayerStatus getMapLayerStatus(@MapType.MapTypeDef int mapType) {
        MapLayerStatus mapLayerStatus = MAP_LAYER_STATUS.get(mapType);
        if (mapLayerStatus != null)
            return mapLayerStatus;

        // An unknown type matches no case, so null is cached and returned; the next call finds
        // null in the map and goes through the switch again.
        switch (mapType) {
            // 返回默认值
            case MapType.COUNTRY:
            case MapType.HISTORY_MAP:
            case MapType.BIG_MAP:
                mapLayerStatus = new MapLayerStatus(BASEMAP_SIMPLE, true, true);
                break;
        }
        MAP_LAYER_STATUS.put(mapType, mapLayerStatus);
        return mapLayerStatus;
    }

    public int getBaseMapLayer() {
        return baseMapLayer;
    }

    public boolean isHistoryLayerChecked() {
        return isHistoryLayerChecked;
    }

    public boolean isHistoryLayerEnable() {
        return isHistoryLayerEnable;
    }

    public void setBaseMapLayer(@BaseMapType int baseMapLayer) {
        this.baseMapLayer = baseMapLayer;
    }

    public void setHistoryLayerChecked(boolean historyLayerChecked) {
        isHistoryLayerChecked = historyLayerChecked;
    }

    public void setHistoryLayerEnable(boolean historyLayerEnable) {
        isHistoryLayerEnable = historyLayerEnable;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BaseMapType {
    }
}
