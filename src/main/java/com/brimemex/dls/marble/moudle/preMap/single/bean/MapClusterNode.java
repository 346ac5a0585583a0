/*
 * Wraps one Cluster of TimeMapClusterItems as a MapItem so it can be placed on the map, taking its
 * position from the cluster and its identity from the cluster's own equality. A node keeps its own
 * selected flag, separate from the per-item flags that getSelectedItem searches.
 */
package com.brimemex.dls.marble.moudle.preMap.single.bean;

import app.annotation.MapItem;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import cluster.Cluster;

import java.util.List;

public class MapClusterNode extends MapItem {

    private boolean isSelected = false;

    private Cluster<TimeMapClusterItem> cluster;

    public MapClusterNode(Cluster<TimeMapClusterItem> cluster) {
        this.cluster = cluster;
    }

    @Override
    public boolean equals(Object o) {
        // Two distinct nodes are equal when their clusters are equal; hashCode below likewise
        // builds on the cluster's hash, which matters because the model uses nodes as HashMap
        // keys.
        if (o != null && this.cluster != null) {
            if (this == o) {
                return true;
            } else if (o instanceof MapClusterNode) {
                return this.cluster.equals(((MapClusterNode) o).getCluster());
            }
        }
        return false;
    }

    public Cluster<TimeMapClusterItem> getCluster() {
        return cluster;
    }

    @Override
    public List<Geometry> getGeometryList() {
        return null;
    }

    @Override
    public MapPoint getPosition() {
        // Builds a new MapPoint on each call from the cluster's latitude and longitude.
        return new MapPoint(this.cluster.getPosition().getLatitude(), this.cluster.getPosition().getLongitude());
    }

    @Override
    public MapPoint getPositionDirect() {
        return null;
    }

    public TimeMapClusterItem getSelectedItem() {
        // Returns the first item, in cluster order, whose selected flag is set, or null when none
        // is.
        for (TimeMapClusterItem item : this.cluster.getItems()) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String getUniqueId() {
        if (this.cluster == null) {
            return null;
        }

        // Concatenates each item's toString in cluster order, so the id changes whenever the items
        // or their order change.
        StringBuffer sb = new StringBuffer();
        for (TimeMapClusterItem item : this.cluster.getItems()) {
            sb.append(item.toString());
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return this.cluster == null ? 0 : (29 + this.cluster.hashCode());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
