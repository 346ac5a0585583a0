/*
 * Mutable notification record extending BaseBean, with string fields for cover, link, type, sender
 * and resource, a boxed message time, and a list of nested NotificationVideo entries. The
 * constructor and field initializers swap nulls for empty strings, zero and an empty list, so a
 * fresh object returns no nulls, yet every setter accepts null and overwrites those defaults.
 * NotificationVideo follows the same pattern for one video's size, duration, text and urls.
 */
package app.notification.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import app.annotation2.Nullable;
import bean.BaseBean;

/**
 *      消息通知bean类
 */
@StabilityInferred(parameters = 0)
public final class NotificationMessage extends BaseBean{

    public static final int $stable = 8;

    // 封面
    @Nullable
    private String coverImage;

    //消息id
    @Nullable
    private String id;

    //大理跳转连接
    @Nullable
    private String marbleLink;

    // 通知类型
    @Nullable
    private String modModule;

    //消息时间
    @Nullable
    private Long msgTime;

    //通知人头像
    @Nullable
    private String notificationAvatar;

    //通知人名称
    @Nullable
    private String notificationName;

    //资源类型
    @Nullable
    private String resourceType;

    //资源id
    @Nullable
    private String resourceId;

    // 标题
    @Nullable
    private String title;

    /**
     * Starts as an empty ArrayList rather than null, so a fresh message can have videos appended
     * straight away through getVideos().
     */
    @Nullable
    private List<NotificationVideo> videos = new ArrayList<>();

    /**
     * Sets all nine string fields to "" and msgTime to 0L, so a new message shows empty values;
     * the video list is already set by its own initializer.
     */
    public NotificationMessage(){
        coverImage = "";
        id = "";
        marbleLink = "";
        modModule = "";
        // msgTime is a boxed Long: new NotificationMessage().getMsgTime() yields 0L, but after
        // setMsgTime(null), assigning the getter's result to a long throws NullPointerException.
        msgTime =0L;
        notificationAvatar = "";
        notificationName = "";
        resourceType = "";
        resourceId = "";
        title = "";
    }

    @Nullable
    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(@Nullable String coverImage) {
        this.coverImage = coverImage;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getMarbleLink() {
        return this.marbleLink;
    }

    public void setMarbleLink(@Nullable String marbleLink) {
        this.marbleLink = marbleLink;
    }

    @Nullable
    public String getModModule() {
        return this.modModule;
    }

    public void setModModule(@Nullable String modModule) {
        this.modModule = modModule;
    }

    @Nullable
    public Long getMsgTime() {
        return this.msgTime;
    }

    public void setMsgTime(@Nullable Long msgTime) {
        this.msgTime = msgTime;
    }

    @Nullable
    public String getNotificationAvatar() {
        return this.notificationAvatar;
    }

    public void setNotificationAvatar(@Nullable String notificationAvatar) {
        this.notificationAvatar = notificationAvatar;
    }

    @Nullable
    public String getNotificationName() {
        return this.notificationName;
    }

    public void setNotificationName(@Nullable String notificationName) {
        this.notificationName = notificationName;
    }

    @Nullable
    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }

    @Nullable
    public String getResourceType() {
        return this.resourceType;
    }

    public void setResourceType(@Nullable String resourceType) {
        this.resourceType = resourceType;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * message; after setVideos(null) it returns null.
     */
    @Nullable
    public List<NotificationVideo> getVideos() {
        return this.videos;
    }

    /**
     * Replaces the whole list reference; the previous list is no longer held by this message.
     */
    public void setVideos(@Nullable List<NotificationVideo> videos) {
        this.videos = videos;
    }


    /**
     * Nested value type for one attached video; Integer fields start at 0 and string fields at "",
     * and each becomes null once its setter is passed null.
     */
    @StabilityInferred(parameters = 0)
    public static final class NotificationVideo {

        public static final int $stable = 8;

        // 视频时长
        @Nullable
        private Integer duration = 0;

        // 文件大小
        @Nullable
        private Integer fileSize = 0;

        // 视频高度
        @Nullable
        private Integer height = 0;

        // 视频简介
        @Nullable
        private String summary = "";

        // 封面图
        @Nullable
        private String thumbnailUrl = "";

        // 视频高清地址
        @Nullable
        private String videoHighUrl = "";

        // 视频地址
        @Nullable
        private String videoUrl = "";

        // 视频宽度
        @Nullable
        private Integer width = 0;

        /**
         * Boxed getters such as getDuration, getWidth and getHeight can return null after a null
         * setter call, so unboxing them to int needs a check first.
         */
        @Nullable
        public Integer getDuration() {
            return this.duration;
        }

        public void setDuration(@Nullable Integer duration) {
            this.duration = duration;
        }

        @Nullable
        public Integer getFileSize() {
            return this.fileSize;
        }

        public void setFileSize(@Nullable Integer fileSize) {
            this.fileSize = fileSize;
        }

        @Nullable
        public Integer getHeight() {
            return this.height;
        }

        public void setHeight(@Nullable Integer height) {
            this.height = height;
        }

        @Nullable
        public String getSummary() {
            return this.summary;
        }

        public void setSummary(@Nullable String summary) {
            this.summary = summary;
        }

        @Nullable
        public String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

        public void setThumbnailUrl(@Nullable String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        /**
         * videoHighUrl and videoUrl are kept separately with no fallback between them; an unset
         * one reads as an empty string, not null.
         */
        @Nullable
        public String getVideoHighUrl() {
            return this.videoHighUrl;
        }

        public void setVideoHighUrl(@Nullable String videoHighUrl) {
            this.videoHighUrl = videoHighUrl;
        }

        @Nullable
        public String getVideoUrl() {
            return this.videoUrl;
        }

        public void setVideoUrl(@Nullable String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Nullable
        public Integer getWidth() {
            return this.width;
        }

        public void setWidth(@Nullable Integer width) {
            this.width = width;
        }
    }

}
