package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean;

import app.annotations2.SerializedName2;

/**
 * Bean for one painting period. Only id has a declared JSON key, attribute_id.
 */
public class PaintingPeriod {
    private String name;

    private String vague;

    @SerializedName2(name = "attribute_id")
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
