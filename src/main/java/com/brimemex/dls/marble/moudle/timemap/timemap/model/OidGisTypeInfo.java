/*
 * Mutable holder pairing one oid with the two int GIS type codes passed to getLayerInfoByOids.
 * TimeMapDataSource builds one per oid that has layers and files it under each fill or line layer
 * id.
 */
package com.brimemex.dls.marble.moudle.timemap.timemap.model;

public class OidGisTypeInfo {
    private String oid;
    private int GIS_UI_Type;
    private int GIS_GEO_Type;

    public OidGisTypeInfo(String oid,int GIS_UI_Type,int GIS_GEO_Type){
        this.oid = oid;
        this.GIS_UI_Type = GIS_UI_Type;
        this.GIS_GEO_Type = GIS_GEO_Type;
    }

    public int getGIS_GEO_Type() {
        return GIS_GEO_Type;
    }

    public int getGIS_UI_Type() {
        return GIS_UI_Type;
    }

    public String getOid() {
        return oid;
    }

    public void setGIS_GEO_Type(int GIS_GEO_Type) {
        this.GIS_GEO_Type = GIS_GEO_Type;
    }

    public void setGIS_UI_Type(int GIS_UI_Type) {
        this.GIS_UI_Type = GIS_UI_Type;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
