/*
 * Holds a CentroId, a dlsOid string and two int times, sTime and eTime. Territory holds one of
 * these under the key esGeometry.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class EsGeometry implements Serializable {
    @JSONField(name = "centroId")
    private CentroId centroId;
    @JSONField(name = "dlsOid")
    private String dlsOid;
    /**
     * Both times are ints, so a missing one reads 0.
     */
    @JSONField(name = "eTime")
    private int eTime;
    @JSONField(name = "sTime")
    private int sTime;

    public CentroId getCentroId() {
        return this.centroId;
    }

    public String getDlsOid() {
        return this.dlsOid;
    }

    /**
     * The accessor names differ in case, getETime and setETime against getsTime and setsTime, so
     * callers must use them exactly as written.
     */
    public int getETime() {
        return this.eTime;
    }

    public int getsTime() {
        return this.sTime;
    }

    public void setCentroId(CentroId centroId) {
        this.centroId = centroId;
    }

    public void setDlsOid(String dlsOid) {
        this.dlsOid = dlsOid;
    }

    public void setETime(int eTime) {
        this.eTime = eTime;
    }

    public void setsTime(int sTime) {
        this.sTime = sTime;
    }
}
