package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import java.io.Serializable;

import app.annotations2.SerializedName2;

/**
 * number is a long and reads 0 when never set. esGeometry is null until set.
 */
public class Territory implements Serializable {
    @SerializedName2(name = "esGeometry")
    private EsGeometry esGeometry;
    @SerializedName2(name = "number")
    private long number;

    public EsGeometry getEsGeometry() {
        return this.esGeometry;
    }

    public long getNumber() {
        return this.number;
    }

    public void setEsGeometry(EsGeometry esGeometry) {
        this.esGeometry = esGeometry;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
