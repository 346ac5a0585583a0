/*
 * Holds one painting period parsed by fastjson: a name, a vague text, and an id that is read from
 * the JSON key attribute_id rather than id.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PaintingPeriod {
    private String name;

    private String vague;

    @JSONField(name = "attribute_id")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVague() {
        return vague;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVague(String vague) {
        this.vague = vague;
    }
}
