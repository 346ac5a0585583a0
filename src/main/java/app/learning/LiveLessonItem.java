/*
 * Describes one lesson entry: Long ids, a status number, strings for cover, title, teacher name,
 * start and end times, link and replay addresses, and a nested VideoInfo. Every property is
 * nullable and passes through a plain getter and setter that stores it unchecked.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LiveLessonItem {
    public static final int $stable = 8;

    @Nullable
    private String cover;
    /**
     * Start and end times stay plain strings with no parsing here, so any ordering or comparison
     * of them happens in the code that reads them.
     */
    @Nullable
    private String endTime;
    @Nullable
    private Long id;
    /**
     * Kept as a raw Integer; this class defines no named values for it.
     */
    @Nullable
    private Integer lessonStatus;
    @Nullable
    private String linkUrl;
    @Nullable
    private Long productId;
    @Nullable
    private String replayUrl;
    @Nullable
    private Long roomId;
    @Nullable
    private String startTime;
    @Nullable
    private Long teacherId;
    @Nullable
    private String teacherName;
    @Nullable
    private String title;
    @Nullable
    private VideoInfo video;

    /**
     * Only the four Long ids and lessonStatus get defaults of 0; every String and video start
     * null, so display code must guard each of them.
     */
    public LiveLessonItem() {
        id = 0L;
        lessonStatus = 0;
        teacherId = 0L;
        productId = 0L;
        roomId = 0L;
    }

    public final @Nullable String getCover() {
        return cover;
    }

    public final @Nullable String getEndTime() {
        return endTime;
    }

    public final @Nullable Long getId() {
        return id;
    }

    public final @Nullable Integer getLessonStatus() {
        return lessonStatus;
    }

    public final @Nullable String getLinkUrl() {
        return linkUrl;
    }

    public final @Nullable Long getProductId() {
        return productId;
    }

    public final @Nullable String getReplayUrl() {
        return replayUrl;
    }

    public final @Nullable Long getRoomId() {
        return roomId;
    }

    public final @Nullable String getStartTime() {
        return startTime;
    }

    public final @Nullable Long getTeacherId() {
        return teacherId;
    }

    public final @Nullable String getTeacherName() {
        return teacherName;
    }

    public final @Nullable String getTitle() {
        return title;
    }

    /**
     * Returns the nested VideoInfo reference itself, or null when setVideo has not run or was
     * given null.
     */
    public final @Nullable VideoInfo getVideo() {
        return video;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLessonStatus(@Nullable Integer lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setProductId(@Nullable Long productId) {
        this.productId = productId;
    }

    public final void setReplayUrl(@Nullable String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public final void setRoomId(@Nullable Long roomId) {
        this.roomId = roomId;
    }

    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    public final void setTeacherId(@Nullable Long teacherId) {
        this.teacherId = teacherId;
    }

    public final void setTeacherName(@Nullable String teacherName) {
        this.teacherName = teacherName;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVideo(@Nullable VideoInfo videoInfo) {
        video = videoInfo;
    }
}
