package com.brimemex.dls.marble.moudle.net.bean;

import java.util.List;

/** A GIS service answer: its items under "list", as the other dlsgis answers carry them. */
public class MapList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
