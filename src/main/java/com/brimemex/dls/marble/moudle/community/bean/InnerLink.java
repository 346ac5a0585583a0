/*
 * Stores one inner link's target item id, its offsets and the link word as a Serializable value,
 * and converts it into a LinkItem for display.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;

import java.io.Serializable;

public class InnerLink implements Serializable {
    private String itemId;          //内链item id
    private int    contentOffset;   //内链内容开始的偏移位置
    private int    paramOffset;     //内链参数开始的偏移位置
    private int    wordLength;      //内链参数长度
    private String word;            //内链参数内容

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getContentOffset() {
        return contentOffset;
    }

    public void setContentOffset(int contentOffset) {
        this.contentOffset = contentOffset;
    }

    public int getParamOffset() {
        return paramOffset;
    }

    public void setParamOffset(int paramOffset) {
        this.paramOffset = paramOffset;
    }

    public int getWordLength() {
        return wordLength;
    }

    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Builds the href by appending itemId to a fixed detail path and names the link after word.
     * The range starts at paramOffset and positionEnd is inclusive, so paramOffset 5 with
     * wordLength 3 gives 5 to 7. contentOffset takes no part in the result.
     */
    public LinkItem toLinkItem() {
        LinkItem linkItem = new LinkItem();
        linkItem.setId(itemId);
        linkItem.setHref("https://www.app.example/detail/" + itemId);
        linkItem.setName(word);
        linkItem.setPositionStart(paramOffset);
        linkItem.setPositionEnd(paramOffset + wordLength - 1);
        return linkItem;
    }
}
