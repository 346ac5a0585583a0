package app.domainhistory;

/** One item of a domain history; index is its 1-based position in the history. */
public class HistoryItem {

    /** The detail page prefix of the domain history being shown. */
    public static String prefix;

    private String id;
    private String url;
    private String title;
    private int index;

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
}
