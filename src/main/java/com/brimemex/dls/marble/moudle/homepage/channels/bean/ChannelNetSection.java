/*
 * Holds a named list of NetChannelItem entries plus an int line value, set and read through plain
 * accessors. Until the setters run, name and list are null and line is 0. setList keeps the given
 * list reference rather than a copy.
 */
package com.brimemex.dls.marble.moudle.homepage.channels.bean;

import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem;

import java.io.Serializable;
import java.util.List;

public class ChannelNetSection implements Serializable {
    private List<NetChannelItem> list;
    private String name;
    private int line;

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public List<NetChannelItem> getList() {
        return list;
    }

    public void setList(List<NetChannelItem> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
