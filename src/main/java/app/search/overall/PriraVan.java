/*
 * Card tagged PILLAR_ITEM that holds a card type string, a title, a long id and a list of
 * PillarEntry values, with page and order from BaseCard; accessors pass values through unchanged.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class PriraVan extends BaseCard {
    private String cardType;
    private String title;
    /**
     * A long, unlike the String ids of the other cards shown; zero until set.
     */
    private long id;
    private List<PillarEntry> list;

    public static final OverallDataType DATA_TYPE = OverallDataType.PILLAR_ITEM;

    public String getCardType() {
        return cardType;
    }

    public long getId() {
        return id;
    }

    public List<PillarEntry> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setList(List<PillarEntry> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
