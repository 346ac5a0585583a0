/*
 * Describes one timemap item that fastjson deserializes and that is drawn on the map as a MapItem
 * and GeometryContainer. Identity is the string id + itemId + timemapId, shared by equals and
 * hashCode so TimeMaps work as HashMap keys in the cluster model, while getUniqueId uses id alone.
 * Geometry comes from the node's location and is null whenever any link in that chain is missing.
 * Images are held as ImageUrl objects of the nested class.
 */
package com.brimemex.dls.marble.moudle.preMap.single.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.annotation.MapItem;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.TimeLoc;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import geometry.GeometryContainer;

import java.io.Serializable;
import java.util.List;

public class TimeMap extends MapItem implements Serializable, GeometryContainer {

    /**
     * Starts at -26995 and carries no JSONField name; within this class only setCustomColor
     * changes it.
     */
    private int customColor = -26995;

    public int getCustomColor() {
        return customColor;
    }

    @JSONField(name = "active")
    private boolean active;

    @JSONField(name = "iconImageResponse")
    private String iconImageResponse;

    @JSONField(name = "id")
    private String id;

    @JSONField(name = "images")
    private List<ImageUrl> images;

    @JSONField(name = "itemId")
    private String itemId;

    @JSONField(name = "lastEditTime")
    private String lastEditTime;

    /**
     * Supplies the title, descriptions and location; getGeometryList and the cluster model's text
     * cleaning both reach through it.
     */
    @JSONField(name = "node")
    private TimeLoc node;

    @JSONField(name = "order")
    private String order;

    @JSONField(name = "source")
    private String source;

    @JSONField(name = "timemapId")
    private String timemapId;

    @Override
    public boolean equals(Object o) {
        // Java concatenation turns null fields into "null", so id "7", itemId null and timemapId
        // "3" compare as "7null3"; anything that is not a TimeMap falls back to MapItem's equals.
        if (o instanceof TimeMap) {
            TimeMap t = (TimeMap) o;
            return (this.id + this.itemId + this.timemapId).equals(t.getId() + t.getItemId() + t.getTimemapId());
        }
        return super.equals(o);
    }

    @Override
    public List<Geometry> getGeometryList() {
        // A null node or location throws inside the try and yields null instead of an exception,
        // as does any exception from getGeometry itself.
        try {
            return node.getLocation().getGeometry();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MapPoint getPositionDirect() {
        return null;
    }

    public String getIconImageResponse() {
        return iconImageResponse;
    }

    public String getId() {
        return id;
    }

    public List<ImageUrl> getImages() {
        return images;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public TimeLoc getNode() {
        return node;
    }

    public String getOrder() {
        return order;
    }

    public String getSource() {
        return source;
    }

    public String getTimemapId() {
        return timemapId;
    }

    @Override
    public String getUniqueId() {
        // Only id, so two TimeMaps that differ in itemId or timemapId are unequal yet share this
        // id.
        return id;
    }

    @Override
    public int hashCode() {
        // Built from the same concatenated string as equals, so equal TimeMaps always hash alike.
        return (id + itemId + timemapId).hashCode();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustomColor(int customColor) {
        this.customColor = customColor;
    }

    public void setIconImageResponse(String iconImageResponse) {
        this.iconImageResponse = iconImageResponse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<ImageUrl> images) {
        this.images = images;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setNode(TimeLoc node) {
        this.node = node;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimemapId(String timemapId) {
        this.timemapId = timemapId;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing TimeMap; height and width
     * carry no JSONField name.
     */
    public class ImageUrl implements Serializable {

        @JSONField(name = "desc")
        private String desc;

        private int height;

        @JSONField(name = "originalUrl")
        private String originalUrl;

        @JSONField(name = "title")
        private String title;

        private int width;

        public String getDesc() {
            return desc;
        }

        public int getHeight() {
            return height;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
