package com.brimemex.dls.marble.moudle.bigMap2.bean;

import java.util.List;

/** Map suggestions for a keyword; match tells whether the keyword matched exactly. */
public class BigMapSug2 {

    private List<Sug> list;
    private boolean match;

    public List<Sug> getList() {
        return list;
    }

    public void setList(List<Sug> list) {
        this.list = list;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }
}
