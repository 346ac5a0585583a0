package app.top100;

/**
 * Body of the request for one page of the cards of a religion board.
 */
public class BoardDetailRequest {
    private int boardId;
    private int page = 1;
    private int size = 20;

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
