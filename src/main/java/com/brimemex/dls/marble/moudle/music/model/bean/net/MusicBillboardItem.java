/*
 * Describes one billboard entry on top of the Top100Container it extends. It adds a title, type,
 * description, id, image, tag list, rank flag, edit time and element count, each with plain
 * accessors. The three TYPE_ string constants name type values, but the class itself never reads
 * type.
 */
package com.brimemex.dls.marble.moudle.music.model.bean.net;

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container;

import java.util.List;

public class MusicBillboardItem extends Top100Container {
    /**
     * setType accepts any string and nothing here checks it against these constants, so callers
     * comparing getType() must use equals; a null or unknown type matches none of them.
     */
    public static final String TYPE_TOP100 = "TOP";
    public static final String TYPE_MUSICIAN = "MUSICIAN";
    public static final String TYPE_MUSIC = "MUSIC";

    /**
     * setTag stores the caller's list reference, so later changes to that list show through
     * getTag.
     */
    private List<String> tag;
    private String title;
    private String type;
    private String boardDesc;
    private String id;
    private String imageUrl;
    /**
     * Primitive fields: when never set, strongRank reads false and elementNum reads 0, so a count
     * of 0 cannot be told apart from a missing count.
     */
    private boolean strongRank;
    private String editTime;
    private int elementNum;

    public String getBoardDesc() {
        return boardDesc;
    }

    public String getEditTime() {
        return editTime;
    }

    public int getElementNum() {
        return elementNum;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isStrongRank() {
        return strongRank;
    }

    public void setBoardDesc(String boardDesc) {
        this.boardDesc = boardDesc;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setElementNum(int elementNum) {
        this.elementNum = elementNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStrongRank(boolean strongRank) {
        this.strongRank = strongRank;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
