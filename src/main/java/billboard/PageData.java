package billboard;

import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;
import java.util.List;

/** A billboard and its ranked entries. */
public class PageData<T> {

    private BoardBean board;
    private List<T> items;

    public BoardBean getBoard() {
        return board;
    }

    public void setBoard(BoardBean board) {
        this.board = board;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
