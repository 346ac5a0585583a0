/*
 * Stores six base address strings and builds three upload addresses by appending fixed paths to
 * the normal base. Instances can be duplicated with clone, which copies every field into a new
 * object.
 */
package com.brimemex.dls.marble.config;

import androidx.annotation.Keep;

@Keep
public class NetAppConfig implements Cloneable {
    private String normalBaseUrl;
    private String mobileSiteBaseUrl;
    private String mobileCDNBaseUrl;
    private String mobileFutureSiteBaseUrl;
    private String picBaseUrl;
    private String mapBaseUrl;

    public String getMapBaseUrl() {
        return mapBaseUrl;
    }

    public String getMobileCDNBaseUrl() {
        return mobileCDNBaseUrl;
    }

    public String getMobileFutureSiteBaseUrl() {
        return mobileFutureSiteBaseUrl;
    }

    public String getMobileSiteBaseUrl() {
        return mobileSiteBaseUrl;
    }

    public String getNormalBaseUrl() {
        return normalBaseUrl;
    }

    public String getPicBaseUrl() {
        return picBaseUrl;
    }

    public void setMapBaseUrl(String mapBaseUrl) {
        this.mapBaseUrl = mapBaseUrl;
    }

    public void setMobileCDNBaseUrl(String mobileCDNBaseUrl) {
        this.mobileCDNBaseUrl = mobileCDNBaseUrl;
    }

    public void setMobileFutureSiteBaseUrl(String mobileFutureSiteBaseUrl) {
        this.mobileFutureSiteBaseUrl = mobileFutureSiteBaseUrl;
    }

    public void setMobileSiteBaseUrl(String mobileSiteBaseUrl) {
        this.mobileSiteBaseUrl = mobileSiteBaseUrl;
    }

    public void setNormalBaseUrl(String normalBaseUrl) {
        this.normalBaseUrl = normalBaseUrl;
    }

    public void setPicBaseUrl(String picBaseUrl) {
        this.picBaseUrl = picBaseUrl;
    }

    /**
     * Object.clone makes a shallow field copy. Every field is an immutable String, so calling
     * setters on the copy never changes the original.
     */
    @Override
    public NetAppConfig clone() throws CloneNotSupportedException {
        return (NetAppConfig) super.clone();
    }

    /**
     * Concatenates at each call, so a later setNormalBaseUrl changes the result. A base of B gives
     * B/api/m/image/upload/v1, and a null base gives the text null before the path.
     */
    public String getCommunityUploadBaseUrl() {
        return getNormalBaseUrl() + "/api/m/image/upload/v1";
    }

    public String getCommunityVideoUploadBaseUrl() {
        return getNormalBaseUrl() + "/api/m/video/upload/v1";
    }

    /**
     * Follows the same pattern without the m and v1 segments: a base of B gives
     * B/api/image/upload.
     */
    public String getUploadBaseUrl() {
        return getNormalBaseUrl() + "/api/image/upload";
    }
}
