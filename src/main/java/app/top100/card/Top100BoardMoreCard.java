/*
 * Card bean for the board "more" cell in a top 100 list. It holds a BoardMoreData payload, an
 * image list and the Top100Item handed in through fillTop100. getCellType reports the cell type of
 * AllCardType.CardBoardMore.
 */
package app.top100.card;

import app.annotation2.NonNull;
import app.card.BaseCardBean;
import app.top100.Top100Fillable;
import com.brimemex.dls.marble.moudle.religion.AllCardType;
import com.brimemex.dls.marble.moudle.religion.bean.Image;
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item;

import java.util.List;

public class Top100BoardMoreCard extends BaseCardBean implements Top100Fillable {

    private BoardMoreData data;
    private List<Image> images;
    private Top100Item top100Item;

    /**
     * Keeps the given item by reference and replaces any item stored before; getTop100Item returns
     * null until this is called.
     */
    @Override
    public void fillTop100(@NonNull Top100Item top100Item) {
        this.top100Item = top100Item;
    }

    @Override
    public String getCellType() {
        return AllCardType.CardBoardMore.getCellType();
    }

    public BoardMoreData getData() {
        return data;
    }

    @Override
    public List<Image> getImages() {
        return images;
    }

    public Top100Item getTop100Item() {
        return top100Item;
    }

    public void setData(BoardMoreData data) {
        this.data = data;
    }

    @Override
    public void setImages(List<Image> images) {
        this.images = images;
    }

    /**
     * Plain holder for the board's element count, type and timestamps; the times are kept as
     * strings and never parsed here.
     */
    public static class BoardMoreData {

        private String createTime;
        private int elementNum;
        private String type;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getElementNum() {
            return elementNum;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setElementNum(int elementNum) {
            this.elementNum = elementNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
