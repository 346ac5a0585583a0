/*
 * Marks a topic mention inside a post's text by its start offset and length. It carries the
 * topic's id and name, and converts itself into a LinkItem spanning those characters. It
 * implements Serializable, so it can be passed wherever a Serializable object is expected.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;

import java.io.Serializable;

public class PostTagBean implements Serializable {
    private int paramOffset;
    private String topicId;
    private String topicName;
    private int wordLength;


    /**
     * Takes the name before the id, and stores startIndex in paramOffset. Mixing up the two String
     * arguments is not caught.
     */
    public PostTagBean(String topicName, String topicId, int startIndex, int wordLength) {
        this.topicName = topicName;
        this.topicId = topicId;
        this.paramOffset = startIndex;
        this.wordLength = wordLength;
    }

    public int getParamOffset() {
        return paramOffset;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getWordLength() {
        return wordLength;
    }

    public void setParamOffset(int paramOffset) {
        this.paramOffset = paramOffset;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    /**
     * Copies id and name, then converts the offset-plus-length span into inclusive start and end
     * positions. For example, offset 5 with length 3 gives start 5 and end 5 − 1 + 3 = 7, covering
     * characters 5, 6 and 7. A length of zero gives an end one before the start.
     */
    public LinkItem toLinkItem() {
        LinkItem itemI = new LinkItem();
        itemI.setId(topicId);
        itemI.setName(topicName);
        itemI.setPositionStart(paramOffset);
        int endIndex = paramOffset - 1 + wordLength;
        itemI.setPositionEnd(endIndex);
        return itemI;
    }

    /**
     * No-argument form, with all fields left null or zero for the setters to fill.
     */
    public PostTagBean() {
    }
}
