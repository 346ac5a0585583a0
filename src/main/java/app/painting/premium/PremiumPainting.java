package app.painting.premium;

/**
 * A premium (boutique) painting of the painting channel's list: the painting it opens, its title,
 * author and picture.
 */
public class PremiumPainting {
    private String itemId;
    private String title;
    private String author;
    private String imageUrl;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
