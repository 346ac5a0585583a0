/*
 * Holds a list of HotChannel entries with an int pos; the list is stored by reference, and pos
 * defaults to 0 with no check that it indexes the list.
 */
package app.home.channel;

import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel;

import java.util.List;

public class ChannelList {

    /**
     * channels : []
     * pos : 0
     */

    private int pos;
    private List<HotChannel> channels;

    public List<HotChannel> getChannels() {
        return channels;
    }

    public int getPos() {
        return pos;
    }

    public void setChannels(List<HotChannel> channels) {
        this.channels = channels;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
