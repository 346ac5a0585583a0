/*
 * Holds one timemap node response as fastjson deserializes it under the JSONField names, plus two
 * derived fields. border and specCenter carry no JSONField name; PreMapClusterModel.getMapKgs
 * fills them from location when special is true and location holds exactly two entries.
 */
package com.brimemex.dls.marble.moudle.preMap.single.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import java.io.Serializable;
import java.util.List;

public class MapKgs implements Serializable {

    /**
     * A list of coordinate pairs; in the special case each pair is read with longitude at index 0
     * and latitude at index 1.
     */
    @JSONField(name = "location")
    private List<List<Double>> location;

    // summary
    @JSONField(name = "summary")
    private String summary;

    @JSONField(name = "imageResponse")
    private String imageResponse;

    @JSONField(name = "special")
    private boolean special;

    /**
     * Two MapPoints, with the second location entry first; getMapKgs sets it only in the special
     * case and leaves it null otherwise.
     */
    private List<MapPoint> border;

    /**
     * Centre of the MapRect built from the two location corners; null when the special branch did
     * not run.
     */
    private MapPoint specCenter;

    /**
     * getMapKgs cleans each entry's node title and descriptions before the response reaches
     * subscribers.
     */
    @JSONField(name = "timeMap")
    private List<TimeMap> timeMap;

    @JSONField(name = "name")
    private String name;

    public List<MapPoint> getBorder() {
        return border;
    }

    public String getImageResponse() {
        return imageResponse;
    }

    public List<List<Double>> getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public MapPoint getSpecCenter() {
        return specCenter;
    }

    public String getSummary() {
        return summary;
    }

    public List<TimeMap> getTimeMap() {
        return timeMap;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setBorder(List<MapPoint> border) {
        this.border = border;
    }

    public void setImageResponse(String imageResponse) {
        this.imageResponse = imageResponse;
    }

    public void setLocation(List<List<Double>> location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecCenter(MapPoint specCenter) {
        this.specCenter = specCenter;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeMap(List<TimeMap> timeMap) {
        this.timeMap = timeMap;
    }
}
