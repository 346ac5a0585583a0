/*
 * Collects filter conditions for JSON under the keys time, relation and category: one time value
 * plus a set of relation names and a list of category names.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于json的筛选条件
 */
public class FilterJson {

    @JSONField(name = "time")
    private Time time;

    /**
     * Being a set, a relation name added twice is kept once, while category keeps order and
     * duplicates. Both start empty rather than null, whereas time starts null.
     */
    @JSONField(name = "relation")
    private Set<String> relation = new HashSet<String>() {};

    @JSONField(name = "category")
    private List<String> category = new ArrayList<>();

    public List<String> getCategory() {
        return category;
    }

    public Set<String> getRelation() {
        return relation;
    }

    public Time getTime() {
        return time;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setRelation(Set<String> relation) {
        this.relation = relation;
    }

    public void setTime(Time time) {
        this.time = time;
    }
}
