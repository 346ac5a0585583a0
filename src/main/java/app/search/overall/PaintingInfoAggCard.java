/*
 * Card tagged PAINTING_AGG_INFO holding a list of PaintingItem values with a total count, a common
 * id, a shown name and a contentFull flag. Its fields match PaintingAuthorAggCard's, and only the
 * tag differs. Accessors pass values through unchanged.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class PaintingInfoAggCard extends BaseCard {
    /**
     * An int set apart from cardContent, so it need not equal the list size; zero until set.
     */
    private int allNum;
    private List<PaintingItem> cardContent;
    private String commonId;
    private String showName;
    private boolean contentFull;

    public static final OverallDataType DATA_TYPE = OverallDataType.PAINTING_AGG_INFO;

    public int getAllNum() {
        return allNum;
    }

    public List<PaintingItem> getCardContent() {
        return cardContent;
    }

    public String getCommonId() {
        return commonId;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCardContent(List<PaintingItem> cardContent) {
        this.cardContent = cardContent;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
