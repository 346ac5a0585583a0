package com.brimemex.dls.marble.moudle.net.bean;

import java.util.List;

/** The GIS server's list answer. */
public class MapList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
