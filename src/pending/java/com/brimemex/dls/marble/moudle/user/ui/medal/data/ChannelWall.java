/*
 * Wraps a single list of Medal objects in a kept class with plain accessors.
 */
package com.brimemex.dls.marble.moudle.user.ui.medal.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ChannelWall {
    public List<Medal> list;

    public List<Medal> getList() {
        return list;
    }

    public void setList(List<Medal> list) {
        this.list = list;
    }
}
