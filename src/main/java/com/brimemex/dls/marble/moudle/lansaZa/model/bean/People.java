/*
 * Describes one person entry parsed by fastjson: an id, a name, the itemAvata string, and birth
 * and death Time values, each bound to the JSON key named in its JSONField annotation, which here
 * equals the field name.
 */
package com.brimemex.dls.marble.moudle.lansaZa.model.bean;

import com.brimemex.dls.marble.moudle.entry.model.bean.Time;

import com.alibaba.fastjson.annotation.JSONField;

public class People {
    /**
     * Either Time stays null when the JSON omits its key; no default is filled in here.
     */
    @JSONField(name = "birthTime")
    private Time birthTime;
    @JSONField(name = "deathTime")
    private Time deathTime;
    @JSONField(name = "itemAvata")
    private String itemAvata;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "itemName")
    private String itemName;

    public Time getBirthTime() {
        return birthTime;
    }

    public Time getDeathTime() {
        return deathTime;
    }

    public String getItemAvata() {
        return itemAvata;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setBirthTime(Time birthTime) {
        this.birthTime = birthTime;
    }

    public void setDeathTime(Time deathTime) {
        this.deathTime = deathTime;
    }

    public void setItemAvata(String itemAvata) {
        this.itemAvata = itemAvata;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
