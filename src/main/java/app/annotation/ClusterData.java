/*
 * Mutable holder for two GeoJSON FeatureCollections, one for clusters and one for points, and two
 * lists of AnnotationItem. Its fields are public and stay null until set. The setters store the
 * given references as they are, so later changes to a passed list show through the getters.
 */
package app.annotation;

import com.mapbox.geojson.FeatureCollection;

import java.util.List;

public class ClusterData {
    public FeatureCollection clusterCollection;
    public FeatureCollection pointCollection;
    public List<AnnotationItem> clusterFeatures;
    public List<AnnotationItem> pointFeatures;

    public FeatureCollection getClusterCollection() {
        return clusterCollection;
    }

    public List<AnnotationItem> getClusterFeatures() {
        return clusterFeatures;
    }

    public FeatureCollection getPointCollection() {
        return pointCollection;
    }

    public List<AnnotationItem> getPointFeatures() {
        return pointFeatures;
    }
    public void setClusterCollection(FeatureCollection featureCollection) {
        this.clusterCollection = featureCollection;
    }

    public void setClusterFeatures(List<AnnotationItem> list) {
        this.clusterFeatures = list;
    }

    public void setPointCollection(FeatureCollection featureCollection) {
        this.pointCollection = featureCollection;
    }

    public void setPointFeatures(List<AnnotationItem> list) {
        this.pointFeatures = list;
    }
}
