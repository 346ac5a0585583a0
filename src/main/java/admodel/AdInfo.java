package admodel;

/**
 * An advert recommended for a page: shown only when the switch is on, with its cover, summary and
 * text; appInfo carries the app/ad details the ad id is read from.
 */
public class AdInfo {
    private String id;
    private boolean advertiseSwitch;
    private String coverUrl;
    private String appSummary;
    private String advertiseContent;
    private String appInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAdvertiseSwitch() {
        return advertiseSwitch;
    }

    public void setAdvertiseSwitch(boolean advertiseSwitch) {
        this.advertiseSwitch = advertiseSwitch;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAppSummary() {
        return appSummary;
    }

    public void setAppSummary(String appSummary) {
        this.appSummary = appSummary;
    }

    public String getAdvertiseContent() {
        return advertiseContent;
    }

    public void setAdvertiseContent(String advertiseContent) {
        this.advertiseContent = advertiseContent;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
}
