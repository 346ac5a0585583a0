/*
 * Holds the UP-host aggregate card of the search overview: a list of SearchUserItem results, their
 * total count, a display name and a full-width flag, all set and read through plain accessors.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

import app.search.user.SearchUserItem;

/**
 * 搜索总览内容--UP主
 */
public class UserAggSection extends BaseCard {

    /**
     * Static constant giving USER_AGG as this section's data type, readable without an instance.
     */
    public static final OverallDataType DATA_TYPE = OverallDataType.USER_AGG;

    /**
     * UP主内容
     */
    private List<SearchUserItem> cardContent;

    /**
     * 内容总数
     */
    private long allNum;

    /**
     * 展示名称
     */
    private String showName;

    /**
     * 内容是否满幅显示
     */
    private boolean contentFull;

    /**
     * allNum is set on its own and is not computed from cardContent, so it need not match the
     * list's size.
     */
    public long getAllNum() {
        return allNum;
    }

    public List<SearchUserItem> getCardContent() {
        return cardContent;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public void setAllNum(long allNum) {
        this.allNum = allNum;
    }

    public void setCardContent(List<SearchUserItem> cardContent) {
        this.cardContent = cardContent;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
