/*
 * Card tagged ITEM_MUSIC with the same fields as MusicCard: a MusicItem list, a common id, a type
 * string, a shown name, a long total, highlight ranges and the person, completeHit and contentFull
 * flags. The two classes share no code, so a change to one is not picked up by the other.
 * Accessors pass fields through unchanged, with page and order from BaseCard.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class MusicItemCard extends BaseCard {
    private List<MusicItem> cardContent;
    private String commonId;
    private String type;
    private String showName;
    /**
     * Kept as a long and set apart from cardContent, so it need not match the list size and may
     * exceed Integer.MAX_VALUE.
     */
    private long allNum;
    /**
     * Null until setHightMap; its title and summary lists can be passed to
     * HighlightMap.buildHighLightString.
     */
    private HighlightMap hightMap;
    private boolean person;
    private boolean completeHit;
    private boolean contentFull;

    public static final OverallDataType DATA_TYPE = OverallDataType.ITEM_MUSIC;

    public long getAllNum() {
        return allNum;
    }

    public List<MusicItem> getCardContent() {
        return cardContent;
    }

    public String getCommonId() {
        return commonId;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public String getShowName() {
        return showName;
    }

    public String getType() {
        return type;
    }

    public boolean isCompleteHit() {
        return completeHit;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public boolean isPerson() {
        return person;
    }

    public void setAllNum(long allNum) {
        this.allNum = allNum;
    }

    public void setCardContent(List<MusicItem> cardContent) {
        this.cardContent = cardContent;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setCompleteHit(boolean completeHit) {
        this.completeHit = completeHit;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setPerson(boolean person) {
        this.person = person;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
