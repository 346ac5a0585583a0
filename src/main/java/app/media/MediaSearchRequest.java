package app.media;

/**
 * Body of the media search of an item: one page of its media of the given type.
 */
public class MediaSearchRequest {
    private String itemId;
    private int mediaType;
    private int page = 1;
    private int size = 20;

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
