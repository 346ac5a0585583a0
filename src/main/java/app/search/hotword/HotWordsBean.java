package app.search.hotword;

import java.util.List;

/** The hot search words of a search domain. */
public class HotWordsBean {
    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
