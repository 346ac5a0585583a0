/*
 * Pairs an EsGeometry with a long number. BigMapResultNode holds one of these under the key
 * territory.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class Territory implements Serializable {
    @JSONField(name = "esGeometry")
    private EsGeometry esGeometry;
    /**
     * number is a primitive long and reads 0 when its key is absent.
     */
    @JSONField(name = "number")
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
