package app.monument.detail;

import java.util.List;
import java.util.Map;

/** The detail of a monument: names, images, basic information rows, summary, and whether it has a guide or a 3D view. */
public class MonumentDetail {

    private String monumentId;
    private String name;
    private List<String> aliases;
    private List<ImageInfo> imgInfoList;
    private List<BasicInfoItem> infos;
    private String summary;
    private boolean like;
    private boolean hasGuide;
    private String guideId;
    private String url3D;
    /** Related entrances: entrance name to its count; those above zero are shown. */
    private Map<String, Integer> modList;

    public String getMonumentId() {
        return monumentId;
    }

    public void setMonumentId(String monumentId) {
        this.monumentId = monumentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public List<ImageInfo> getImgInfoList() {
        return imgInfoList;
    }

    public void setImgInfoList(List<ImageInfo> imgInfoList) {
        this.imgInfoList = imgInfoList;
    }

    public List<BasicInfoItem> getInfos() {
        return infos;
    }

    public void setInfos(List<BasicInfoItem> infos) {
        this.infos = infos;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isHasGuide() {
        return hasGuide;
    }

    public void setHasGuide(boolean hasGuide) {
        this.hasGuide = hasGuide;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getUrl3D() {
        return url3D;
    }

    public void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    public Map<String, Integer> getModList() {
        return modList;
    }

    public void setModList(Map<String, Integer> modList) {
        this.modList = modList;
    }

    /** One head image. */
    public static class ImageInfo {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /** One basic information row: its label and its (linked) text. */
    public static class BasicInfoItem {

        private String key;
        private String text;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
