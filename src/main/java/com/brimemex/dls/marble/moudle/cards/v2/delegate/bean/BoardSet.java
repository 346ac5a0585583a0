/*
 * Leaderboard card data: a list of BoardSection entries plus showRowSize, an int that starts at 0
 * and that this class stores without applying it to the items.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import java.util.List;

/**
 * 功能描述：排行榜card数据
 */
public class BoardSet {

    private List<BoardSection> items;
    private int showRowSize;

    public List<BoardSection> getItems() {
        return items;
    }

    public int getShowRowSize() {
        return showRowSize;
    }

    public void setItems(List<BoardSection> items) {
        this.items = items;
    }

    public void setShowRowSize(int showRowSize) {
        this.showRowSize = showRowSize;
    }
}
