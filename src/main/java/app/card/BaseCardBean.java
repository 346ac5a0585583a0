package app.card;

import com.brimemex.dls.marble.moudle.religion.bean.Image;

import java.util.List;

/**
 * A card of a card list: its cell type picks the cell that shows it, and it carries the images
 * that cell shows.
 */
public abstract class BaseCardBean {

    public abstract String getCellType();

    public abstract List<Image> getImages();

    public abstract void setImages(List<Image> images);
}
