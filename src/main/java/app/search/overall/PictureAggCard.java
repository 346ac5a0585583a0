/*
 * Card tagged PICTURE_AGG holding a list of SearchImageInfo values, a shown name, highlight
 * ranges, a contentFull flag and an int total count, with page and order from BaseCard. Accessors
 * pass values through unchanged, with no copying or checks.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class PictureAggCard extends BaseCard {
    private List<SearchImageInfo> cardContent;
    private String showName;
    /**
     * Null until setHightMap; its title and summary lists can be fed to
     * HighlightMap.buildHighLightString.
     */
    private HighlightMap hightMap;
    private boolean contentFull;
    /**
     * Independent of the list size; zero until set.
     */
    private int allNum;

    public static final OverallDataType DATA_TYPE = OverallDataType.PICTURE_AGG;

    public int getAllNum() {
        return allNum;
    }

    public List<SearchImageInfo> getCardContent() {
        return cardContent;
    }

    public HighlightMap getHightMap() {
        return hightMap;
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

    public void setCardContent(List<SearchImageInfo> cardContent) {
        this.cardContent = cardContent;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
