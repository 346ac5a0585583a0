/*
 * Holds an entry's id, name and image strings, set together by the only constructor, plus a
 * levelOneType with its own setter. Being Serializable, instances can travel through Java
 * serialization, for example inside an Android Bundle.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import java.io.Serializable;

public class ItemInputInfo implements Serializable {
    private String entryId;
    private String entryName;

    private String image;

    public String getLevelOneType() {
        return levelOneType;
    }

    public void setLevelOneType(String levelOneType) {
        this.levelOneType = levelOneType;
    }

    /**
     * Not set by the constructor, so it stays null until setLevelOneType is called.
     */
    private String levelOneType ;



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public ItemInputInfo(String entryId , String entryName , String image){
        this.entryId = entryId ;
        this.entryName = entryName ;
        this.image = image ;
    }
}
