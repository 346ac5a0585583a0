package app.domainhistory;

import java.util.List;

import image.ImageInfo;

/** One item of a domain history; index is its 1-based position in the history. */
public class HistoryItem {

    /** The detail page prefix of the domain history being shown. */
    public static String prefix;

    private String id;
    private String url;
    private String title;
    private int index;
    /** The areas the item belongs to, its time text, picture and summary, as a history list row shows them. */
    private List<String> area;
    private String time;
    private ImageInfo image;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ImageInfo getImage() {
        return image;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
