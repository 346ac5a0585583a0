package app.audio.card;

import app.search.overall.HighlightMap;

/**
 * One audio entry inside a search card. Plain holder with no checks: String fields stay null and
 * numbers stay 0 until set.
 */
public class AudioItem {


    private String audioId;
    /**
     * A primitive long, so an unset id reads 0 rather than null, unlike audioId.
     */
    private long audioItemId;
    private String audioItemTitle;
    private String audioTitle;
    private String cover;
    /**
     * The accessors follow this spelling: getHightMap and setHightMap.
     */
    private HighlightMap hightMap;
    private String itemType;
    private String linkUrl;
    /**
     * An int, so an unset serial number reads 0.
     */
    private int serialNum;
    private String summary;

    public String getAudioId() {
        return this.audioId;
    }

    public long getAudioItemId() {
        return this.audioItemId;
    }

    public String getAudioItemTitle() {
        return this.audioItemTitle;
    }

    public String getAudioTitle() {
        return this.audioTitle;
    }

    public String getCover() {
        return this.cover;
    }

    public HighlightMap getHightMap() {
        return this.hightMap;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public int getSerialNum() {
        return this.serialNum;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setAudioItemId(long audioItemId) {
        this.audioItemId = audioItemId;
    }

    public void setAudioItemTitle(String audioItemTitle) {
        this.audioItemTitle = audioItemTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
