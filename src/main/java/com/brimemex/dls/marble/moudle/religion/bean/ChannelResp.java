/*
 * Wraps a channel listing response: a title, the Channel list and a list of strings.
 */
package com.brimemex.dls.marble.moudle.religion.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ChannelResp {
    private String title;
    private List<Channel> channels;
    /**
     * Filled from the JSON key teplist, so the field name cardList does not appear in the JSON.
     */
    @JSONField(name = "teplist")
    private List<String> cardList;

    public List<String> getCardList() {
        return cardList;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public String getTitle() {
        return title;
    }

    public void setCardList(List<String> cardList) {
        this.cardList = cardList;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
