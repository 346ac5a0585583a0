package com.brimemex.dls.marble.moudle.music.zalreVio.bean;

import java.util.List;

/**
 * A period of music history with the articles bound to it, in the order they are listed under the
 * period's header.
 */
public class ZalreVioPeriod {
    private String itemId;
    private String itemName;
    private String itemDesc;
    private List<BindId> bindIds;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getItemDesc() { return itemDesc; }
    public void setItemDesc(String itemDesc) { this.itemDesc = itemDesc; }
    public List<BindId> getBindIds() { return bindIds; }
    public void setBindIds(List<BindId> bindIds) { this.bindIds = bindIds; }

    /** An article bound to the period: its row id, level (1 for the top article) and article id. */
    public static class BindId {
        private int id;
        private int level;
        private String articleId;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
        public String getArticleId() { return articleId; }
        public void setArticleId(String articleId) { this.articleId = articleId; }
    }
}
