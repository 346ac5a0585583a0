/*
 * Marks a linked word inside a title by its start offset and length, with the linked item's id and
 * a type string. toLinkItem turns it into a LinkItem whose href points to that item. It is
 * Serializable so it can be passed as a Serializable object.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;

import java.io.Serializable;

public class TitleInnerLink implements Serializable {

    private String itemId;

    private int paramOffset;

    /**
     * Stored and returned unchanged, and not used by toLinkItem.
     */
    private String type;

    private String word;

    private int wordLength;

    public String getItemId() {
        return itemId;
    }

    public int getParamOffset() {
        return paramOffset;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public int getWordLength() {
        return wordLength;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setParamOffset(int paramOffset) {
        this.paramOffset = paramOffset;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    /**
     * Builds the href by appending itemId to a fixed prefix, so a null itemId yields a link ending
     * in "null". As in PostTagBean, the end position is inclusive: offset 2 with length 4 gives
     * end 2 − 1 + 4 = 5.
     */
    public LinkItem toLinkItem() {
        LinkItem itemI = new LinkItem();
        itemI.setId(itemId);
        itemI.setHref("https://www.chronicle.example/detail/" + itemId);
        itemI.setName(word);
        itemI.setPositionStart(paramOffset);
        int endIndex = paramOffset - 1 + wordLength;
        itemI.setPositionEnd(endIndex);
        return itemI;
    }
}
