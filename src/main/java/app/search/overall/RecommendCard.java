/*
 * Card tagged ITEM_RECOMMEND that holds RecommendGroup values, each pairing a reason string with a
 * list of RecommendEntry items (id, name, image URL), under a shown name and a contentFull flag.
 * Besides the data, each group keeps an isExpand flag that starts false and changes only through
 * setExpand, so it is state held on the bean beside the data. Page and order come from BaseCard.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class RecommendCard extends BaseCard {
    private List<RecommendGroup> cardContent;

    private String showName;
    private boolean contentFull;

    public static final OverallDataType DATA_TYPE = OverallDataType.ITEM_RECOMMEND;

    public List<RecommendGroup> getCardContent() {
        return cardContent;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isContentFull() {
        return contentFull;
    }

    public void setCardContent(List<RecommendGroup> cardContent) {
        this.cardContent = cardContent;
    }

    public void setContentFull(boolean contentFull) {
        this.contentFull = contentFull;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public static class RecommendGroup {
        private String reason;
        private List<RecommendEntry> entry;
        /**
         * Starts false for each new group; isExpand and setExpand read and write this field, and
         * nothing else here changes it.
         */
        private boolean isExpand = false;

        public List<RecommendEntry> getEntry() {
            return entry;
        }

        public String getReason() {
            return reason;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setEntry(List<RecommendEntry> entry) {
            this.entry = entry;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Plain holder whose fields stay null until set.
     */
    public static class RecommendEntry {
        private String id;
        private String name;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
