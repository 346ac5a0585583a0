/*
 * Holds one travel route as plain strings: a description, a dynasty and an overall image, plus a
 * name, a point and an image for each of the start, a passing stop and the end. It has no
 * JSONField annotations, so any bean mapper works from the getter and setter names, and renaming
 * getEndNama or setEndNama, for example, changes the property it sees.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

public class TravelRoute {

    private String desc;
    private String dynasty;
    private String endImage;
    private String endNama;
    /**
     * Points are kept as strings and are not parsed or checked in this class.
     */
    private String endPoint;
    private String imageUrl;
    private String passImage;
    /**
     * Each pass field is a single string rather than a list.
     */
    private String passName;
    private String passPoint;
    private String startImage;
    private String startName;
    private String startPoint;

    public String getDesc() {
        return desc;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getEndImage() {
        return endImage;
    }

    public String getEndNama() {
        return endNama;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPassImage() {
        return passImage;
    }

    public String getPassName() {
        return passName;
    }

    public String getPassPoint() {
        return passPoint;
    }

    public String getStartImage() {
        return startImage;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setEndImage(String endImage) {
        this.endImage = endImage;
    }

    public void setEndNama(String endNama) {
        this.endNama = endNama;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPassImage(String passImage) {
        this.passImage = passImage;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public void setPassPoint(String passPoint) {
        this.passPoint = passPoint;
    }

    public void setStartImage(String startImage) {
        this.startImage = startImage;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }
}
