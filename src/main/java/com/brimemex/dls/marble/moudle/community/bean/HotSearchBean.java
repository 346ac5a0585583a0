package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

/**
 * The hot search words recommended for a post's search box.
 */
public class HotSearchBean {
    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
