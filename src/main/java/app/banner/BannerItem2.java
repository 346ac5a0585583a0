package app.banner;

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData;

import java.io.Serializable;

/**
 * One top image of the home/study page: its id, picture and the link opened on click.
 */
public class BannerItem2 implements IImageBannerData, Serializable {
    private String id;
    private String image;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImageUrl() {
        return image;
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
