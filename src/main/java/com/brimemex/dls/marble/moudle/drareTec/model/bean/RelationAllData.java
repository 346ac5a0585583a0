/*
 * Holds a whole relation network as fastjson reads it: the main entity under entry, the relations
 * under links and the related entities under nodes. It also carries the year bounds of the data
 * and a map from string keys to TypeDetail.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import java.util.Map;

public class RelationAllData {

    /** 主体实体信息 */
    @JSONField(name = "entry")
    private EntityDetail entry;

    /** 当前关系内所有关系 */
    @JSONField(name = "links")
    private List<RelationDetail> links;

    /** 所有关系参体信息 */
    @JSONField(name = "nodes")
    private List<EntityDetail> nodes;

    /** 最大/小时间 */
    @JSONField(name = "maxYear")
    private int maxYear;
    /**
     * As an int, minYear reads 0 when the JSON leaves it out, and so does maxYear, so a real 0
     * cannot be told apart from a missing value.
     */
    @JSONField(name = "minYear")
    private int minYear;

    /** 表型号关系表 */
    @JSONField(name = "types")
    private Map<String, TypeDetail> types;

    public EntityDetail getEntry() {
        return entry;
    }

    public List<RelationDetail> getLinks() {
        return links;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public List<EntityDetail> getNodes() {
        return nodes;
    }

    /**
     * Keys are the member names of the JSON object under types, and each TypeDetail gives the
     * count and ids for its key.
     */
    public Map<String, TypeDetail> getTypes() {
        return types;
    }

    public void setEntry(EntityDetail entry) {
        this.entry = entry;
    }

    public void setLinks(List<RelationDetail> links) {
        this.links = links;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public void setNodes(List<EntityDetail> nodes) {
        this.nodes = nodes;
    }

    public void setTypes(Map<String, TypeDetail> types) {
        this.types = types;
    }
}
