package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of the homepage feed: its cards and whether it is the last page. */
public class FeedPage {
    private List<HomeCard> content = new ArrayList<>();
    private boolean last;

    public List<HomeCard> getContent() {
        return content;
    }

    public void setContent(List<HomeCard> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
