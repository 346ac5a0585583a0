package app.religion.model;

import app.card.BaseCardBean;
import com.brimemex.dls.marble.moudle.religion.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of the religion feed as the list call returns it: the inherited id, title and summary,
 * its time text, its images, the cell type that picks its renderer, and its detail (the entry it
 * opens, level icon and whether it has children).
 */
public class FeedEntry extends BaseCardBean {

    private String time;
    private String cellType;
    private List<Image> images = new ArrayList<>();
    private Detail data = new Detail();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getCellType() {
        return cellType;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    @Override
    public List<Image> getImages() {
        return images;
    }

    @Override
    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    public static class Detail {
        private String entryID;
        private Image levelIcon;
        private boolean hasChildren;

        /** The entry the card's detail screen opens. */
        public String getEntryID() {
            return entryID;
        }

        public void setEntryID(String entryID) {
            this.entryID = entryID;
        }

        public Image getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(Image levelIcon) {
            this.levelIcon = levelIcon;
        }

        public boolean isHasChildren() {
            return hasChildren;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }
    }
}
