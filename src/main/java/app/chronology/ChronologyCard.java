/*
 * Holds one chronology card for overall search results: a card-type string, a title and a list of
 * ChronologyItem entries. The static DATA_TYPE tags it with the CHRONOLOGY overall data type, and
 * all other state goes through plain getters and setters.
 */
package app.chronology;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

import app.search.overall.BaseCard;

public class ChronologyCard extends BaseCard {
    public static final OverallDataType DATA_TYPE = OverallDataType.CHRONOLOGY;
    private String cardType;
    private String title;
    /**
     * Null until setList is called; the setter stores the caller's list reference without copying
     * it.
     */
    private List<ChronologyItem> list;

    public String getCardType() {
        return cardType;
    }

    public List<ChronologyItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setList(List<ChronologyItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
