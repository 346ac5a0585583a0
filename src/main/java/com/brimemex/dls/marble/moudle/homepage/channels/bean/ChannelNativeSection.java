/*
 * Groups ChannelNativeItem entries under a section name. Both fields can be set at construction or
 * through setters. The list reference is stored as passed, so later changes to that list show
 * through getList.
 */
package com.brimemex.dls.marble.moudle.homepage.channels.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelNativeSection implements Serializable {
    private String name;
    private List<ChannelNativeItem> list;

    /**
     * The no-arg constructor leaves both name and list null.
     */
    public ChannelNativeSection() {
    }

    public ChannelNativeSection(String name, List<ChannelNativeItem> list) {
        this.name = name;
        this.list = list;
    }

    public List<ChannelNativeItem> getList() {
        return list;
    }

    public void setList(List<ChannelNativeItem> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
