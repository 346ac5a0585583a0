/*
 * Card tagged BOOK_AGG holding a list of BookBean items, a shown name and a contentFull flag, with
 * page and order from BaseCard; accessors pass fields through unchanged, with no copying.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean;

import java.util.List;

public class BookAggCard extends BaseCard {
    private List<BookBean> cardContent;
    private String showName;
    /**
     * Defaults to false until setContentFull is called.
     */
    private boolean contentFull;

    public static final OverallDataType DATA_TYPE = OverallDataType.BOOK_AGG;

    public List<BookBean> getCardContent() {
        return cardContent;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public void setCardContent(List<BookBean> cardContent) {
        this.cardContent = cardContent;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
