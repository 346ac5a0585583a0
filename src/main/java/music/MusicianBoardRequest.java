/*
 * Holds the query for a musician board, with language defaulting to "cn" and order defaulting to
 * the ORDER_HOT value of MusicianOrderType.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicianOrderType;

public class MusicianBoardRequest {
    /**
     * Offered for setType; type has no default and stays null until a setter assigns it.
     */
    public static final String TYPE_MUSICIAN = "MUSICIAN";
    private String boardId;
    private String type;
    private String language = "cn";
    private String order = MusicianOrderType.ORDER_HOT.orderType;

    public String getBoardId() {
        return boardId;
    }

    public String getLanguage() {
        return language;
    }

    public String getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }
}
