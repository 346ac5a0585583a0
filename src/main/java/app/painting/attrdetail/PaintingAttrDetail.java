package app.painting.attrdetail;

import java.util.List;

import model.CategoryIndex;
import model.CategoryItem;

/**
 * The categories of one painting attribute: the popular ones, and all of them filed by index key.
 */
public class PaintingAttrDetail {
    private List<CategoryItem> recommend;
    private List<CategoryIndex> index;

    public List<CategoryItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<CategoryItem> recommend) {
        this.recommend = recommend;
    }

    public List<CategoryIndex> getIndex() {
        return index;
    }

    public void setIndex(List<CategoryIndex> index) {
        this.index = index;
    }
}
