package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

/**
 * A painting in the search results, alone or inside a painting aggregate card: its id, image and
 * size, titles and painter, and the card type it is reported under.
 */
public class PaintingItem extends BaseCard {
    private String id;
    private String title;
    private String showTitle;
    private String painter;
    private String imageUrl;
    private double width;
    private double height;
    private OverallDataType dataType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getPainter() {
        return painter;
    }

    public void setPainter(String painter) {
        this.painter = painter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public OverallDataType getDataType() {
        return dataType;
    }

    public void setDataType(OverallDataType dataType) {
        this.dataType = dataType;
    }
}
