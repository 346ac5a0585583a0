/*
 * Describes one entity by id, name, summary, and birth and death times, mapped by fastjson to JSON
 * keys of the same names. RelationAllData uses it both for its main entity and for each of its
 * nodes.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.brimemex.dls.marble.moudle.entry.model.bean.Time;
import java.io.Serializable;

public class EntityDetail implements Serializable {

    /**
     * birth and death use the Time type imported from the entry module, not the Time of this
     * package that FilterJson refers to.
     */
    @JSONField(name = "birth")
    private Time birth;

    @JSONField(name = "death")
    private Time death;

    @JSONField(name = "id")
    private String id;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "summary")
    private String summary;

    public Time getBirth() {
        return birth;
    }

    public Time getDeath() {
        return death;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public void setBirth(Time birth) {
        this.birth = birth;
    }

    public void setDeath(Time death) {
        this.death = death;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
