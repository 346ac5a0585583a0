package app.search.overall;

/**
 * One entry of a time-space pillar result: a node (by id) or a year (by time), with its texts,
 * their highlight ranges and its content type.
 */
public class PillarEntry {
    private String id;
    private String time;
    private String title;
    private String summary;
    private String contentType;
    private HighlightMap highMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public HighlightMap getHighMap() {
        return highMap;
    }

    public void setHighMap(HighlightMap highMap) {
        this.highMap = highMap;
    }
}
