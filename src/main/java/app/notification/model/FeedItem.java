/*
 * Mutable data object for one feed entry, extending BaseBean with author, content and link fields
 * plus optional nested AudioInfo2 and VideoInfo payloads. State lives only in private fields
 * reached through paired getters and setters, with no validation or derived values, so whatever is
 * written is returned unchanged.
 */
package app.notification.model;

import bean.BaseBean;

public class FeedItem extends BaseBean {
    /**
     * Labels for the five kinds of feed item, shared by all instances as static fields; nothing in
     * this class assigns them or checks its own fields against them.
     */
    public static String TYPE_ARTICLE = "article";
    public static String TYPE_VIDEO = "video";
    public static String TYPE_AUDIO = "audio";
    public static String TYPE_TIME = "time";
    public static String TYPE_VIDEO_LIST = "videoPlaylist";

    /**
     * Without a constructor, booleans start false, numbers 0, and every reference, including the
     * nested audio and video items, stays null until its setter runs.
     */
    private boolean belongCircle;
    private int articleCategory;
    private String channel;
    private String cover;
    private String avatar;
    /**
     * 头像框
     */
    private String avatarFrame;
    private int grade;
    private String id;
    private String resourceId;
    /**
     * resourceType and styleType are free-form strings; no setter limits them to the TYPE_ labels
     * above.
     */
    private String resourceType;
    private String moduleName;
    private String title;
    private String styleType;
    /**
     * userId is a primitive long, so a missing value reads as 0 rather than null, unlike the
     * string fields.
     */
    private long userId;
    private String userName;
    private String summary;
    private String viewTime;
    private boolean belongTopic;
    private String linkUrl;
    /**
     * The nested payloads are stored by reference, so changes made through getAudioItem() or
     * getVideoItem() also show up in this item.
     */
    private AudioInfo2 audioItem;
    private VideoInfo videoItem;

    /**
     * Boolean getters use the is prefix, so JavaBeans tools see these properties as belongCircle
     * and belongTopic.
     */
    public boolean isBelongCircle() {
        return belongCircle;
    }

    public void setBelongCircle(boolean belongCircle) {
        this.belongCircle = belongCircle;
    }

    public int getArticleCategory() {
        return articleCategory;
    }

    public void setArticleCategory(int articleCategory) {
        this.articleCategory = articleCategory;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public boolean isBelongTopic() {
        return belongTopic;
    }

    public void setBelongTopic(boolean belongTopic) {
        this.belongTopic = belongTopic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public AudioInfo2 getAudioItem() {
        return audioItem;
    }

    public void setAudioItem(AudioInfo2 audioItem) {
        this.audioItem = audioItem;
    }

    public VideoInfo getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(VideoInfo videoItem) {
        this.videoItem = videoItem;
    }
}
