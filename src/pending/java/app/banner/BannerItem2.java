package app.banner;

import java.io.Serializable;

/**
 * One top image of the home/study page: its id, picture and the link opened on click.
 */
public class BannerItem2 implements Serializable {
    private String id;
    private String image;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
