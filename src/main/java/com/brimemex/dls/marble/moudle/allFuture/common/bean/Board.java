package com.brimemex.dls.marble.moudle.allFuture.common.bean;

import java.io.Serializable;

/**
 * The leaderboard an item ranks on: its id, the item's rank and the board's title.
 */
public class Board implements Serializable {

    public long boardId;
    public int boardRanking;
    public String boardTitle;

    public long getBoardId() {
        return boardId;
    }

    public int getBoardRanking() {
        return boardRanking;
    }

    public String getBoardTitle() {
        return boardTitle;
    }
}
