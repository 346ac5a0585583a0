/*
 * Mutable holder for one item's details: its countries, media flags, image address, description,
 * identifier, name and time text, each read and written through a plain getter and setter pair
 * with no checks.
 */
package app.board.data;

import java.util.List;

public class ItemDetail {
    //所属国家
    private List<String> countryList;
    /**
     * Kept as a String rather than a boolean, as is hasListen; nothing here parses it, so callers
     * interpret the value.
     */
    private String has3D;
    private String hasListen;
    private String imgUrl;
    //描述文字
    private String itemDesc;
    private String itemId;
    private String name;
    private String timeDesc;

    public List<String> getCountryList() {
        return countryList;
    }

    public String getHas3D() {
        return has3D;
    }

    public String getHasListen() {
        return hasListen;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getCountryList.
     */
    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }

    public void setHas3D(String has3D) {
        this.has3D = has3D;
    }

    public void setHasListen(String hasListen) {
        this.hasListen = hasListen;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
