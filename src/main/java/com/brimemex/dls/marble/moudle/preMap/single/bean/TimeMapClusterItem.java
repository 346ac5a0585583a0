/*
 * Adapts a TimeMap to the cluster library's ClusterItem so ClusterAlgorithm can group it by
 * position, with equality delegated to the wrapped TimeMap and a selected flag that
 * MapClusterNode.getSelectedItem reads.
 */
package com.brimemex.dls.marble.moudle.preMap.single.bean;

import com.mapbox.mapboxsdk.geometry.LatLng;

import cluster.ClusterItem;

public class TimeMapClusterItem implements ClusterItem {

    private boolean isSelected = false;

    private TimeMap timeMap;

    public TimeMapClusterItem(TimeMap timeMap) {
        this.timeMap = timeMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && this.timeMap != null) {
            if (this == o) {
                return true;
            } else if (o instanceof TimeMapClusterItem) {
                return this.timeMap.equals(((TimeMapClusterItem) o).getTimeMap());
            }
        }
        return false;
    }

    @Override
    public LatLng getPosition() {
        if (this.timeMap == null) {
            // A missing TimeMap yields a default LatLng rather than an exception; otherwise the
            // TimeMap's position is copied into a new Mapbox LatLng on each call.
            return new LatLng();
        } else {
            return new LatLng(this.timeMap.getPosition().getLatitude(), this.timeMap.getPosition().getLongitude());
        }
    }

    public TimeMap getTimeMap() {
        return timeMap;
    }

    @Override
    public int hashCode() {
        // Offset by 29 like MapClusterNode and derived from TimeMap.hashCode, so items that are
        // equal through their TimeMaps hash alike.
        return this.timeMap == null ? 0 : (29 + this.timeMap.hashCode());
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
