/*
 * Converts the app's map data into annotation items for markers and into GeoJSON feature
 * collections built through FeatureBuilder. The inputs are recommendation nodes, events, clusters,
 * list items, text labels and typed geometries. All methods are static and keep no state, but
 * several feed each other: toItems dispatches by exact class to eventToItems or toRecommendItems,
 * toRecommendItems depends on recommendNodeToItem having set the node's position, and
 * featureToPoints reuses geometryToPoints before falling back to the feature's own GeoJSON
 * geometry. The two merge methods change their inputs: mergeById removes entries from its first
 * list, and mergeTypeMaps rewrites type values on objects held by its first map.
 */
package app.timemap.feature;

import app.annotation.AnnotationItem;
import app.annotation.MapItem;
import app.geojson.FeatureBuilder;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.text.TextUtils;

import bigmap.MapListItem;

import com.alibaba.fastjson.JSON;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.TextPoint;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapClusterNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMapClusterItem;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry.GeometryType;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.OidGisTypeInfo;

import geometry.GeometryContainer;

import cluster.Cluster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 时代地图要素集合
 */
public class TimeMapFeatures {

    /**
     * Returns null for a null node but an empty list for a node that cannot be placed.
     * recommendNodeToItem is called only when no position is set yet; its item is discarded and
     * only its side effect of setting the position is used. The item returned here uses data type
     * 7 and carries just a label, with no image or icon.
     */
    public static List<AnnotationItem> toRecommendItems(TimeMapRecommendNode recommendNode, boolean selected) {
        if (recommendNode == null) {
            return null;
        }
        // A served node carries its location only: its position is set from it.
        if (recommendNode.getPosition() == null && recommendNodeToItem(recommendNode) == null) {
            return Collections.emptyList();
        }
        // The returned list is immutable and holds one item (none for a node with no place).
        return Collections.singletonList(new AnnotationItem.Builder(recommendNode, 7, recommendNode.getPosition(), selected).
                setLabel(recommendNode.getItemName()).build());
    }

    /**
     * Builds a marker for a recommendation node and, as a side effect, overwrites the node's
     * position. The location list is in longitude, latitude order, while MapPoint takes latitude
     * first. For example, location [116.4, 39.9] gives MapPoint(39.9, 116.4). A location with
     * fewer than two entries throws at get(1).
     */
    public static AnnotationItem recommendNodeToItem(TimeMapRecommendNode node) {
        if (node == null) {
            return null;
        }
        List<Double> location = node.getLocation();
        if (CollectionUtils.isCollectionEmpty(location)) {
            return null;
        }
        node.setPosition(new MapPoint(location.get(1), location.get(0)));
        return new AnnotationItem.Builder(node, 1,
            node.getPosition(), node.isSelected()).
            setLabel(node.getItemName()).
            setImageKey(node.getImgUrl()).
            setIconResource(R.drawable.placeholder_timemap_single).build();
    }

    /**
     * Any exception, including one from a null mapListItem, yields null rather than propagating.
     * Data types 1 and 4 get the location placeholder icon. Other types get the item's image URL
     * and the single placeholder only when an item is attached; without one, the item is built
     * with neither.
     */
    public static AnnotationItem toMapItem(MapListItem mapListItem) {
        try {
            MapPoint position = mapListItem.getPosition();
            if (position == null) {
                return null;
            }
            AnnotationItem.Builder builder = new AnnotationItem.Builder(mapListItem, 1, position, false);

            int data = mapListItem.getDataType();
            switch (data) {
                case 1:
                case 4:
                    builder.setIconResource(R.drawable.placeholder_bigmap_location);
                    break;
                default:
                    if (mapListItem.getItem() != null) {
                        builder.setImageKey(mapListItem.getItem().getImageUrl());
                        builder.setIconResource(R.drawable.placeholder_timemap_single);
                    }
                    break;
            }
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps each geometry whose type string equals the type name of any requested GeometryType,
     * preserving input order. The break stops a geometry from being added twice when the same type
     * is passed more than once. Passing no types yields an empty list.
     */
    public static List<FeatureBuilder> filterGeometries(GeometryContainer geometryContainer, GeometryType... geometryTypes) {
        if (geometryContainer == null) {
            return Collections.emptyList();
        }

        List<FeatureBuilder> features = new ArrayList<>();
        List<Geometry> geometries = geometryContainer.getGeometryList();
        for (Geometry geometry : geometries) {
            for (GeometryType type : geometryTypes) {
                if (type.getTypeName().equals(geometry.getType())) {
                    FeatureBuilder builder = new FeatureBuilder();
                    builder.setGeometry(geometry);
                    features.add(builder);
                    break;
                }
            }
        }

        return features;
    }

    /**
     * Produces one marker per point geometry of the event and skips every other geometry type. The
     * event and its geometry list must be non-null.
     */
    public static List<AnnotationItem> eventToItems(Event event, boolean selected) {
        List<Geometry> geometrys = event.getGeometryList();

        List<AnnotationItem> items = new ArrayList<>();
        String key = null;
        List<SingleImageInfo> images = event.getImages();
        // All markers of the event share one image key, taken from the first image's original URL;
        // with no images the key stays null.
        if (!CollectionUtils.isCollectionEmpty(images)) {
            key = images.get(0).getOriginalUrl();
        }

        List<List<MapPoint>> rings;
        MapGeometry mapGeometry ;
        for (Geometry geometry : geometrys) {
            if (GeometryType.POINT.getTypeName().equals(geometry.getType())) {
                mapGeometry = MapGeometry.fromGeometry(geometry);
                rings = mapGeometry.getRings();
                // Only the first point of the first ring is used, so a point geometry with an
                // empty ring would throw here.
                List<MapPoint> points =rings.get(0);
                MapPoint point = points.get(0);
                // setIconResId is given a color value from ResUtils.getColor, not a drawable id.
                AnnotationItem.Builder builder = new AnnotationItem.Builder(event, 0, point, selected).
                    setImageKey(key).
                    setIconResId(ResUtils.getColor(R.color.mapMarkerColor_lightGreen)).
                    setIconResource(R.drawable.placeholder_timemap_single);
                items.add(builder.build());
            }
        }


        return items;
    }

    /**
     * First tries the JSON envelope stored in the "way_json_envelope" property and converts it
     * with geometryToPoints. For a four-point polygon this yields its two corners. Any parse or
     * conversion exception is swallowed, which leaves the empty list and triggers the fallback
     * below.
     */
    public static List<MapPoint> featureToPoints(Feature feature) {
        List<MapPoint> points = new ArrayList<>();
        try {
            String json = feature.getStringProperty("way_json_envelope");
            Geometry geometry = JSON.parseObject(json, Geometry.class);
            points = geometryToPoints(geometry);
        } catch (Exception e) {
        }

        if (CollectionUtils.isCollectionEmpty(points)) {
            // The fallback flattens the feature's own geometry into polygon, ring and point
            // nesting so one triple loop can read all of them. A Polygon is wrapped once, a
            // LineString becomes a single ring, and a Point becomes a single ring of one point.
            // Any other geometry type leaves the list empty.
            com.mapbox.geojson.Geometry featureGeometry = feature.geometry();
           List<List<List<Point>>> list = new ArrayList<>();
            if (featureGeometry instanceof MultiPolygon) {
                MultiPolygon multiPolygon = (MultiPolygon) featureGeometry;
                // The library's coordinate list replaces the local list, so nothing is added to it
                // afterwards; it is only read.
                list = multiPolygon.coordinates();
            } else if (featureGeometry instanceof Polygon) {
                Polygon polygon = (Polygon) featureGeometry;
                list.add(polygon.coordinates());
            } else if (featureGeometry instanceof LineString) {
                LineString lineString = (LineString) featureGeometry;
                List<List<Point>> polygon = new ArrayList<>();
                polygon.add(lineString.coordinates());
                list.add(polygon);
            } else if (featureGeometry instanceof Point) {
                Point point = (Point) featureGeometry;
                List<List<Point>> polygon = new ArrayList<>();
                List<Point> pointsPolygon = new ArrayList<>();
                pointsPolygon.add(point);
                polygon.add(pointsPolygon);
                list.add(polygon);
            }
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).size(); j++) {
                    for (int k = 0; k < list.get(i).get(j).size(); k++) {
                        // GeoJSON Points hold longitude first, so latitude() and longitude() are
                        // swapped into MapPoint's latitude-first order.
                        points.add(new MapPoint(list.get(i).get(j).get(k).latitude(), list.get(i).get(j).get(k).longitude()));
                    }
                }
            }
        }
        return points;
    }

    /**
     * Null or empty input gives an empty collection rather than null, and features keep the
     * builders' order.
     */
    public static FeatureCollection toFeatureCollection(List<FeatureBuilder> features) {
        if (CollectionUtils.isCollectionEmpty(features)) {
            return FeatureCollection.fromFeatures(Collections.emptyList());
        }

        List<Feature> list = new ArrayList<>();
        for (FeatureBuilder builder : features) {
            Feature feature = builder.toFeature();
            list.add(feature);
        }

        return FeatureCollection.fromFeatures(list);
    }

    /**
     * A null node or a node without a position gives null, and a node with a position must also
     * carry a cluster. A cluster of one item becomes data type 5, colored yellow, with the single
     * item's time-map icon URL as its image. A larger cluster becomes data type 6, with its sort
     * order set to the size, so a cluster of 3 sorts with value 3. A cluster of size 0 leaves the
     * builder null and returns null.
     */
    public static AnnotationItem clusterToItem(MapClusterNode clusterNode) {
        if (clusterNode == null || clusterNode.getPosition() == null) {
            return null;
        }
        Cluster<TimeMapClusterItem> cluster = clusterNode.getCluster();
        AnnotationItem.Builder builder = null;
        if (cluster.getSize() == 1) {
            builder = new AnnotationItem.Builder(clusterNode, 5, clusterNode.getPosition(), clusterNode.isSelected()).
                setIconResId(ResUtils.getColor(com.folioreader.R.color.yellow_mark));
            String iconUrl = cluster.getItems().iterator().next().getTimeMap().getIconImageResponse();
            builder.setImageKey(iconUrl).
            setIconResource(R.drawable.placeholder_timemap_single);
        } else if (cluster.getSize() > 1) {
            builder = new AnnotationItem.Builder(clusterNode, 6, clusterNode.getPosition(), clusterNode.isSelected()).
                    setSortOrder(cluster.getSize()).setIconResId(ResUtils.getColor(R.color.themecolor)).
                    setIconResource(R.drawable.placeholder_timemap_single);
        }
        return builder ==null?null:builder.build();
    }



    /**
     * The caller supplies the data type, which is passed through to the builder unchanged; a
     * missing item or position gives null.
     */
    public static AnnotationItem pointToItem(MapItem mapItem, int dataType) {
        MapPoint position = mapItem == null ? null : mapItem.getPosition();
        if (position == null) {
            return null;
        }

        AnnotationItem.Builder builder =
                new AnnotationItem.Builder(mapItem, dataType, position, false).
                setImageKey(mapItem.getIconUrl()).
                setIconResId(ResUtils.getColor(R.color.mapMarkerColor_lightGreen)).
                setIconResource(R.drawable.placeholder_circle);

        return builder.build();
    }

    /**
     * The check is on exact class equality, so subclasses of Event or TimeMapRecommendNode, like
     * any other MapItem, fall through to null.
     */
    public static List<AnnotationItem> toItems(MapItem item, boolean selected) {
        if (item == null) {
            return null;
        }

        Class<? extends MapItem> clazz = item.getClass();
        /*事件*/
        if (clazz.equals(Event.class)) {
            return eventToItems((Event) item, selected);
        }

        if (clazz.equals(TimeMapRecommendNode.class)) {
            return toRecommendItems((TimeMapRecommendNode) item, selected);
        }

        return null;
    }

    /**
     * Each object becomes a feature with its geometry plus "oid" and "year" properties. No feature
     * id is set, so mergeById keeps all of them rather than matching them by id.
     */
    public static List<FeatureBuilder> objectsToFeatures(List<MapObject> list) {
        if (CollectionUtils.isCollectionEmpty(list)) {
            return Collections.emptyList();
        }

        List<FeatureBuilder> builders = new ArrayList<>();
        for (MapObject object : list) {
            FeatureBuilder builder = new FeatureBuilder();
            builder.setGeometry(object.getGeometry());
            builder.addProperty("oid", object.getOid());
            builder.addProperty("year", object.getYear());
            builders.add(builder);
        }
        return builders;
    }

    /**
     * Wraps one marker as a single-feature collection: the item key goes into the "icon" property
     * and the feature id comes from the annotation's unique id. The item must have a non-null
     * annotation.
     */
    public static FeatureCollection itemToFeatureCollection(AnnotationItem item) {
        if (item == null) {
            return null;
        }

        if (item.getPoint() == null) {
            return null;
        }

        FeatureBuilder builder = new FeatureBuilder();
        builder.setGeometry(item.getPoint().toGeometry());
        builder.addProperty("icon", item.getKey());
        builder.addProperty("offset", item.getOffset());

        builder.setId(item.getAnnotation().getUniqueId());
        Feature feature = builder.toFeature();
        return FeatureCollection.fromFeature(feature);
    }

    /**
     * Null or empty input returns null, but a list whose items all lack a point returns an empty
     * collection. Items without a point are skipped, not failed.
     */
    public static FeatureCollection itemsToFeatureCollection(List<AnnotationItem> items) {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return null;
        }

        List<Feature> featureList = new ArrayList<>();
        for (AnnotationItem item : items) {
            if (item.getPoint() == null) {
                continue;
            }

            FeatureBuilder builder = new FeatureBuilder();
            builder.setGeometry(item.getPoint().toGeometry());
            builder.addProperty("icon", item.getKey());
            builder.addProperty("offset", item.getOffset());

            builder.setId(item.getAnnotation().getUniqueId());
            Feature feature= builder.toFeature();
            featureList.add(feature);
        }

        return FeatureCollection.fromFeatures(featureList);
    }

    /**
     * 根据id合并要素数据
     */
    public static final List<FeatureBuilder> mergeById(List<FeatureBuilder> otherCollectionBuilders,
            List<FeatureBuilder> collectionBuilders) {
        // Entries of collectionBuilders take precedence, so for each id the version already in the
        // result wins.
        List<FeatureBuilder> mergeBuilders = CollectionUtils.newArrayList(collectionBuilders);
        if (CollectionUtils.isCollectionEmpty(otherCollectionBuilders)) {
            return mergeBuilders;
        }

        // Matching entries are removed from otherCollectionBuilders through the iterator, so the
        // caller's list shrinks and must support removal. Builders with an empty id are never
        // matched and are always appended. Duplicates inside otherCollectionBuilders are not
        // checked against each other. For example, ids [a, b] merged with [b, c, ""] give [a, b,
        // c, ""], with b taken from the first list.
        Iterator<FeatureBuilder> iterator = otherCollectionBuilders.iterator();
        while (iterator.hasNext()) {
            FeatureBuilder otherBuilder = iterator.next();
            if (TextUtils.isEmpty(otherBuilder.getId())) {
                continue;
            }

            for (FeatureBuilder builder : mergeBuilders) {
                if (otherBuilder.getId().equals(builder.getId())) {
                    iterator.remove();
                    break;
                }
            }
        }

        if (!CollectionUtils.isCollectionEmpty(otherCollectionBuilders)) {
            mergeBuilders.addAll(otherCollectionBuilders);
        }

        return mergeBuilders;
    }

    /**
     * Starts from every entry of typeMaps; otherTypeMaps must be non-null. A key present only in
     * otherTypeMaps takes its list as is, and putAll shares the list objects rather than copying
     * them.
     */
    public static final Map<String, List<OidGisTypeInfo>> mergeTypeMaps(Map<String, List<OidGisTypeInfo>> typeMaps, Map<String, List<OidGisTypeInfo>> otherTypeMaps) {
        Map<String, List<OidGisTypeInfo>> gisTypeMap = new HashMap<>();
        if (typeMaps != null) {
            gisTypeMap.putAll(typeMaps);
        }

        for (Map.Entry<String, List<OidGisTypeInfo>> entry : otherTypeMaps.entrySet()) {
            List<OidGisTypeInfo> typeInfos = typeMaps == null ? null : typeMaps.get(entry.getKey());
            List<OidGisTypeInfo> otherTypeInfos = entry.getValue();
            if (typeInfos == null) {
                gisTypeMap.put(entry.getKey(), otherTypeInfos);
                continue;
            }

            // For a shared key, new oids come first, followed by all existing entries. Existing
            // entries with a matching oid have their GIS_UI_Type overwritten in place, which also
            // changes the objects inside typeMaps. For example, existing [A:1, B:2] merged with
            // [B:5, C:3] gives [C:3, A:1, B:5].
            List<OidGisTypeInfo> mergeTypeInfos = new ArrayList<>();
            // 已存在的oid只更新类型，新的oid加入结果
            outer:
            for (OidGisTypeInfo otherTypeInfo : otherTypeInfos) {
                for (OidGisTypeInfo typeInfo : typeInfos) {
                    if (typeInfo.getOid().equals(otherTypeInfo.getOid())) {
                        typeInfo.setGIS_UI_Type(otherTypeInfo.getGIS_UI_Type());
                        continue outer;
                    }
                }
                mergeTypeInfos.add(otherTypeInfo);
            }
            mergeTypeInfos.addAll(typeInfos);
            gisTypeMap.put(entry.getKey(), mergeTypeInfos);
        }
        return gisTypeMap;
    }

    /**
     * Builds a single label feature carrying oid, Chinese and English names, and year; a null
     * point gives null.
     */
    public static FeatureCollection textPointToFeatureCollection(TextPoint point) {
        if (point == null) {
            return null;
        }

        List<Feature> features = new ArrayList<>();
        FeatureBuilder builder = new FeatureBuilder();
        builder.setGeometry(point.getGeometry());
        builder.addProperty("oid", point.getOid());
        builder.addProperty("name_cn", point.getName_cn());
        builder.addProperty("name_en", point.getName_en());
        builder.addProperty("year", point.getYear());
        features.add(builder.toFeature());

        return FeatureCollection.fromFeatures(features);
    }

    /**
     * Same per-point properties as the single version; null or empty input returns null rather
     * than an empty collection.
     */
    public static FeatureCollection textPointsToFeatureCollection(List<TextPoint> points) {
        if (CollectionUtils.isCollectionEmpty(points)) {
            return null;
        }

        List<Feature> features = new ArrayList<>();
        for (TextPoint point : points) {
            FeatureBuilder builder = new FeatureBuilder();
            builder.setGeometry(point.getGeometry());
            builder.addProperty("oid", point.getOid());
            builder.addProperty("name_cn", point.getName_cn());
            builder.addProperty("name_en", point.getName_en());
            builder.addProperty("year", point.getYear());

            features.add(builder.toFeature());
        }

        return FeatureCollection.fromFeatures(features);
    }

    /**
     * A polygon with exactly four points is read as an envelope. Point 0 gives the west longitude
     * and north latitude, point 1 the south latitude, and point 2 the east longitude. The list
     * from MapGeometry is cleared and refilled in place, so it ends with two corners: north-west
     * first, then south-east. Other geometry types and point counts are returned unchanged.
     */
    public static List<MapPoint> geometryToPoints(Geometry geometry) {
        MapGeometry mapGeometry = MapGeometry.fromGeometry(geometry);
        List<MapPoint> points = mapGeometry.getPoints();

        if (mapGeometry.getGeometryType().equals(GeometryType.POLYGON)) {
            if (points.size() == 4) {
                double minX = points.get(0).getLongitude();
                double maxX = points.get(2).getLongitude();
                double minY = points.get(1).getLatitude();
                double maxY = points.get(0).getLatitude();

                // 右侧经度小于左侧经度时，右侧经度加360
                if (maxX < minX) {
                    // For example, west 170 and east -170 become 170 and 190, a 20-degree box
                    // crossing the antimeridian.
                    maxX += 360;
                }

                points.clear();
                // 图形类型为多边形，只需要左上和右下两个点
                points.add(new MapPoint(maxY, minX));
                points.add(new MapPoint(minY, maxX));
            }
        }
        return points;
    }

    /**
     * Changes the list in place and also returns it, so the list must be mutable. It applies only
     * to exactly two points whose second longitude is smaller than the first.
     */
    public static List<MapPoint> normalizeDateline(List<MapPoint> points) {
        // 第二个点的经度小于第一个点时，将第二个点的经度加360
        if (!CollectionUtils.isCollectionEmpty(points) && points.size() == 2 && points.get(1).getLongitude() < points.get(0).getLongitude()) {
            // The shifted copy is inserted at index 1, which pushes the old second point to index
            // 2, where it is then removed. For example, (10, 170) and (-5, -170) become (10, 170)
            // and (-5, 190).
            points.add(1, new MapPoint(points.get(1).getLatitude(), points.get(1).getLongitude() + 360));
            points.remove(2);
        }
        return points;
    }
}
