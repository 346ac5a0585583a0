/*
 * Holds one time-map card of the search overview: a list of entries, a highlight map and a display
 * name, filled through setters and read back through getters. The nested TimeMapEntry type carries
 * each entry's dynasty name, oid and year as plain strings, and cardContent holds a list of those
 * entries.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

/**
 * 搜索总覽--實體卡--時空地圖
 */
public class TimeMapSection extends BaseCard {

    /**
     * Static, so the TIMEMAP type can be read from the class without an instance; UserAggSection
     * keeps a field of the same name for USER_AGG.
     */
    public static final OverallDataType DATA_TYPE = OverallDataType.TIMEMAP;
    /**
     * 展示内容
     */
    private List<TimeMapEntry> cardContent;

    /**
     * 地图高亮区域和指引线
     */
    private HighlightMap hightMap;

    /**
     * 展示内容名称
     */
    private String showName;

    public List<TimeMapEntry> getCardContent() {
        return cardContent;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public String getShowName() {
        return showName;
    }

    public void setCardContent(List<TimeMapEntry> cardContent) {
        this.cardContent = cardContent;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Static nested, so entries are built without a TimeMapSection instance; the year is kept as
     * text, not as a number.
     */
    public static class TimeMapEntry {

        private String dynastyName;

        private String oid;
        /**
         * 年代
         */
        private String year;

        public String getDynastyName() {
            return dynastyName;
        }

        public String getOid() {
            return oid;
        }

        public String getYear() {
            return year;
        }

        public void setDynastyName(String dynastyName) {
            this.dynastyName = dynastyName;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

}
