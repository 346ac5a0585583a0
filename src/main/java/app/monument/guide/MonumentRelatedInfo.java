package app.monument.guide;

import java.util.List;

/**
 * One stop of a monument guide as the guide page shows it: its title, text, pictures, 3D model
 * link, and the stop that comes next (none on the last stop).
 */
public class MonumentRelatedInfo {
    private String guideId;
    private String title;
    private String content;
    private List<String> imgList;
    private String url3D;
    private String nextId;
    private String nextTitle;

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getUrl3D() {
        return url3D;
    }

    public void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }
}
