/*
 * One search hit, usable wherever a MapItem is expected. It carries display text, an image URL
 * with width and height, type strings, an optional Territory and an optional TimeMapNode. The
 * place and time data declared in this class sit inside those nested beans. MapItem's geometry and
 * position overrides here both return null. getUniqueId returns the id field, so two nodes with
 * the same id share one unique id.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import app.annotation.MapItem;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BigMapResultNode extends MapItem implements Serializable {
    @JSONField(name = "authorList")
    private List<String> authorList;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "disambiguation")
    private String disambiguation;
    /**
     * height and width are ints and read 0 when the JSON omits them.
     */
    @JSONField(name = "height")
    private int height;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nameTerritory")
    private String nameTerritory;
    @JSONField(name = "summary")
    private String summary;
    @JSONField(name = "territory")
    private Territory territory;
    @JSONField(name = "timemapNode")
    private TimeMapNode timemapNode;
    /**
     * type is a single string and types is a list. They are filled separately, and nothing here
     * keeps them consistent.
     */
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "types")
    private List<String> types;
    @JSONField(name = "width")
    private int width;

    public List<String> getAuthorList() {
        return this.authorList;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDisambiguation() {
        return this.disambiguation;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getNameTerritory() {
        return this.nameTerritory;
    }

    public String getSummary() {
        return this.summary;
    }

    public Territory getTerritory() {
        return this.territory;
    }

    public TimeMapNode getTimemapNode() {
        return this.timemapNode;
    }

    public String getType() {
        return this.type;
    }

    public List<String> getTypes() {
        return this.types;
    }

    /**
     * Returns id unchanged. That is null when id was never set, and equal for any two nodes with
     * the same id.
     */
    @Override
    public String getUniqueId() {
        return this.id;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAuthorList(List<String> authorList) {
        this.authorList = authorList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTerritory(String nameTerritory) {
        this.nameTerritory = nameTerritory;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTerritory(Territory territory) {
        this.territory = territory;
    }

    public void setTimemapNode(TimeMapNode timemapNode) {
        this.timemapNode = timemapNode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Always returns null, so MapItem callers get no geometry list from this class and must handle
     * null.
     */
    @Override
    public List<Geometry> getGeometryList() {
        return null;
    }

    /**
     * Also always returns null. The position data declared in this class sits inside timemapNode's
     * location and territory's esGeometry.
     */
    @Override
    public MapPoint getPositionDirect() {
        return null;
    }
}
