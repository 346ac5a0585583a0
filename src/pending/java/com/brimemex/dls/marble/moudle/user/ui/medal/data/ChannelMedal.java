/*
 * Holds one channel's medal data (numeric id, display name and list of Medal objects) as public
 * fields with plain getters and setters, and @Keep stops code shrinking from removing the class or
 * its members.
 */
package com.brimemex.dls.marble.moudle.user.ui.medal.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ChannelMedal {
    public int channelId;
    public List<Medal> medalList;
    public String channelName;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public List<Medal> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<Medal> medalList) {
        this.medalList = medalList;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
