package app.media;

/**
 * A page of the media (pictures, videos) of an item: the item's id, the media type code and the
 * page wanted.
 */
public class MediaSearchRequest {
    private String itemId;
    private int mediaType;
    private int page = 1;
    private int size = 20;

    public MediaSearchRequest() {
    }

    public MediaSearchRequest(String itemId, int mediaType, int page, int size) {
        this.itemId = itemId;
        this.mediaType = mediaType;
        this.page = page;
        this.size = size;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
