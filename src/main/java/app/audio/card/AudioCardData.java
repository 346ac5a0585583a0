package app.audio.card;

import java.util.List;

import app.search.overall.BaseCard;

/**
 * Search result card holding audio items. hasMore marks that further items exist beyond list.
 * getList returns the stored list itself, so changes made through it change the card.
 */
public class AudioCardData extends BaseCard {

    private String cardType;
    private String title;
    private boolean hasMore;
    private List<AudioItem> list;

    public String getCardType() {
        return this.cardType;
    }

    public List<AudioItem> getList() {
        return this.list;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<AudioItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
