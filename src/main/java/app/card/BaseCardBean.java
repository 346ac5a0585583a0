package app.card;

import com.brimemex.dls.marble.moudle.religion.bean.Image;

import java.util.List;

/**
 * A card of a card list: its id, title and summary, the cell type that picks the cell showing it,
 * and the images that cell shows.
 */
public abstract class BaseCardBean {

    private String id;
    private String title;
    private String summary;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public abstract String getCellType();

    public abstract List<Image> getImages();

    public abstract void setImages(List<Image> images);
}
