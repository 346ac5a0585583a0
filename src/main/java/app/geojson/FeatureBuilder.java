/*
 * Collects an id, a type string, a geometry and a JSON object of properties, then turns them into
 * a Mapbox Feature. addProperty picks a Gson adder by the runtime type of each value. toFeature
 * first makes sure a polygon's coordinates have their ring nesting. It then serializes the
 * geometry to text with fastjson and parses that text with Mapbox's GeometryGeoJson.
 */
package app.geojson;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.gson.GeometryGeoJson;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;

public class FeatureBuilder {
    private String id;
    private String type = "Feature";
    private com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry geometry;
    private JsonObject properties = new JsonObject();

    /**
     * Empty or null keys and null values are silently skipped; a repeated key replaces the earlier
     * entry.
     */
    public void addProperty(String property, Object value) {
        if (!TextUtils.isEmpty(property) && value != null) {
            if (value instanceof Number) {
                this.properties.addProperty(property, (Number) value);
            } else if (value instanceof Boolean) {
                this.properties.addProperty(property, (Boolean) value);
            } else if (value instanceof Character) {
                this.properties.addProperty(property, (Character) value);
            } else if (value instanceof String) {
                this.properties.addProperty(property, (String) value);
            } else if (value instanceof JsonElement) {
                this.properties.add(property, (JsonElement) value);
            } else {
                // Any other object, such as a list or bean, is turned into a JSON tree by a fresh
                // Gson instance using its default reflection.
                JsonElement elementObj = new Gson().toJsonTree(value);
                this.properties.add(property, elementObj);
            }
        }
    }

    public com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry getGeometry() {
        return this.geometry;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public void setGeometry(com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Geometry must be set beforehand, or the type check throws NullPointerException.
     */
    public Feature toFeature() {
        // 确保坐标层级正确：POLYGON 的坐标若只有一层环（二维数组），需要在其外面再套上一层
        if (MapGeometry.GeometryType.POLYGON.getTypeName().equals(geometry.getType())) {
            JSONArray coordinates = geometry.getCoordinates();
            // For [[x,y],[x,y]], the first element is [x,y] and its first element is the number x,
            // so wrapping happens. For [[[x,y],...]] it is the array [x,y], so nothing changes.
            // Empty coordinates throw.
            Object firstArray = coordinates.getJSONArray(0).get(0);
            if (!(firstArray instanceof JSONArray)) {
                JSONArray newCoordinates = new JSONArray();
                newCoordinates.add(geometry.getCoordinates());
                // The stored geometry is changed in place, so later calls see the nested form and
                // skip wrapping.
                geometry.setCoordinates(newCoordinates);
            }
        }
        return Feature.fromGeometry(
                GeometryGeoJson.fromJson(JSON.toJSONString(geometry)), properties, id);
    }
}
