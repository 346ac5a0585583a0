/*
 * Card tagged ARTICLE_AGG holding a list of ArticleBean items, a shown name and a contentFull
 * flag, with page and order from BaseCard; accessors pass fields through unchanged.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class ArticleAggCard extends BaseCard {
    private List<ArticleBean> cardContent;
    private String showName;
    /**
     * Defaults to false until setContentFull is called.
     */
    private boolean contentFull;

    public static final OverallDataType DATA_TYPE = OverallDataType.ARTICLE_AGG;

    public List<ArticleBean> getCardContent() {
        return cardContent;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public void setCardContent(List<ArticleBean> cardContent) {
        this.cardContent = cardContent;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
