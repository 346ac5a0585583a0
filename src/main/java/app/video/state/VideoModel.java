/*
 * A plain data model for a video: id, video and cover urls, title, summary, size, live flag and
 * index, all mutable through setters. Identity rests on the id alone, which equals and hashCode
 * both use. Two models with the same id but different urls are therefore equal, and
 * VideoDataHolder and VideoDataHolderCache key their state on this.
 */
package app.video.state;

/**
 * 封装的视频的数据模型.
 */
public class VideoModel {
    /**
     * This is one shared instance, so a setter called on it changes it for every caller of
     * getEmpty.
     */
    public static final VideoModel EMPTY = new VideoModel("-", "", "");
    
    public String id;
    public String videoUrl;
    public String coverUrl;
    public String title;
    public String summary;
    public int width;
    public int height;
    public boolean live;
    public int index;

    public static final VideoModel getEmpty() {
        return EMPTY;
    }

    /**
     * Title and summary stay null, and width, height and index stay 0 until set; live stays false.
     */
    public VideoModel(String id, String videoUrl, String coverUrl) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }
    
    public VideoModel(boolean live, String id, String videoUrl, String coverUrl) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.live = live;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    
    public int getIndex() {
        return index;
    }

    public boolean isLive() {
        return live;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Changing the id changes equals and hashCode, so a model already used as a HashMap key, as in
     * VideoDataHolderCache, would no longer be found under it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoModel)) return false;

        VideoModel that = (VideoModel) o;

        // Only ids are compared. A null id on this object throws NullPointerException, while a
        // null id on the other object simply gives false.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Width, height, summary, live and index are left out of the string.
        return "VideoModel{" +
                "id='" + id + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}
