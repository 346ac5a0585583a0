package app.search.overall;

/**
 * An article in the search results: its ids, how it opens (contentType 1 opens the native
 * article screen, other values the web page), its texts with their highlight ranges, and the
 * search it came from.
 */
public class ArticleBean extends BaseCard {
    private String id;
    private String itemId;
    private int contentType;
    private String title;
    private String summary;
    private String image;
    private HighlightMap hightMap;
    private String searchId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
