package article.bean;

/**
 * Body of an insight post on a resource: either the id of a chosen suggestion or typed content,
 * with an optional uploaded image and its size.
 */
public class InsightPostParams {
    private int category;
    private String resourceId;
    private int essenceResourceType;
    private String id;
    private String content;
    private String image;
    private int imageWidth;
    private int imageHeight;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getEssenceResourceType() {
        return essenceResourceType;
    }

    public void setEssenceResourceType(int essenceResourceType) {
        this.essenceResourceType = essenceResourceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
