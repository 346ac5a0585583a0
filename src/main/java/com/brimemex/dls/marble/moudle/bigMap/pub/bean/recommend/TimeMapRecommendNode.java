package com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend;

import app.annotation.MapItem;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** A recommended node on the time map; location is longitude then latitude, position is set from it on the map. */
public class TimeMapRecommendNode extends MapItem implements Serializable {

    private String id;
    private String itemId;
    private String itemName;
    private String uniqueId;
    private String title;
    private String address;
    private String year;
    private String desc;
    private String imgUrl;
    private List<Double> location;
    private MapPoint position;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<Double> getLocation() {
        return location;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public MapPoint getPosition() {
        return position;
    }

    public void setPosition(MapPoint position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A recommended node is a point: it has no geometry. */
    @Override
    public List<Geometry> getGeometryList() {
        return Collections.emptyList();
    }

    @Override
    public MapPoint getPositionDirect() {
        return position;
    }
}
