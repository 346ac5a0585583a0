/*
 * Plain data holder for a timeline entry: a cover image URL, a title, a description, an id and an
 * importance number, each reached through a getter and a setter that do no checks.
 */
package app.timeline3;

/**
 * 时间轴
 */
public class TimelineItem {
    private String coverImageUrl;
    /**
     * Defaults to 0, and the string fields stay null until they are set.
     */
    private int importance;
    private String timeAxisDes;
    private String timeAxisId;
    private String title;

    public String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public int getImportance() {
        return this.importance;
    }

    public String getTimeAxisDes() {
        return this.timeAxisDes;
    }

    public String getTimeAxisId() {
        return this.timeAxisId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setTimeAxisDes(String timeAxisDes) {
        this.timeAxisDes = timeAxisDes;
    }

    public void setTimeAxisId(String timeAxisId) {
        this.timeAxisId = timeAxisId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
