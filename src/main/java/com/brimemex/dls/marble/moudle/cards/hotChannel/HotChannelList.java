/*
 * Serializable wrapper holding the list of hot channels for a card; the list is null until set.
 */
package com.brimemex.dls.marble.moudle.cards.hotChannel;

import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HotChannelList implements Serializable {
    private List<HotChannel> channels;

    public List<HotChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<HotChannel> channels) {
        this.channels = channels;
    }
}
