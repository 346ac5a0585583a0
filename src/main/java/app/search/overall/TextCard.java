/*
 * Card holding a card type string, an id, a title, content text, an icon string, an ImageInfo
 * image and highlight ranges, with page and order from BaseCard. Unlike the other card classes
 * shown, it declares no DATA_TYPE tag. Accessors pass values through unchanged.
 */
package app.search.overall;

import image.ImageInfo;

public class TextCard extends BaseCard {
    private String cardType;

    private String id;
    private String title;
    private String content;
    private String icon;
    private ImageInfo image;
    /**
     * Null until setHightMap; its title and summary lists can be passed to
     * HighlightMap.buildHighLightString.
     */
    private HighlightMap hightMap;

    public String getCardType() {
        return cardType;
    }

    public String getContent() {
        return content;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public ImageInfo getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
