package app.banner;

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData;

import java.io.Serializable;

/**
 * One banner of a feed page: its id, picture and the link opened on click.
 */
public class BannerItem implements IImageBannerData, Serializable {
    private String id;
    private String imageUrl;
    private String linkUrl;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
