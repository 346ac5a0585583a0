/*
 * Card tagged RELATION that holds a list of RelationEntry values with a shown name, highlight
 * ranges and a common id. Each RelationEntry keeps direction, disambiguation, id, image URL, name
 * and relation as plain strings, with no parsing or checks of their values. Accessors pass values
 * through unchanged, with page and order from BaseCard.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class RelationCard extends BaseCard {

    private List<RelationEntry> cardContent;

    private String showName;
    /**
     * Null until setHightMap; its title and summary lists can be passed to
     * HighlightMap.buildHighLightString to color text.
     */
    private HighlightMap hightMap;
    private String commonId;

    public static final OverallDataType DATA_TYPE = OverallDataType.RELATION;

    public List<RelationEntry> getCardContent() {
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

    public void setCardContent(List<RelationEntry> cardContent) {
        this.cardContent = cardContent;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public static class RelationEntry {
        /**
         * Any string is accepted, since the class defines no fixed set of values, so readers must
         * handle whatever the data supplies.
         */
        private String direction;
        private String disambiguation;
        private String id;
        private String imageUrl;
        private String name;
        /**
         * Stored next to direction as a separate string; the two are not checked against each
         * other.
         */
        private String relation;

        public String getDirection() {
            return direction;
        }

        public String getDisambiguation() {
            return disambiguation;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getRelation() {
            return relation;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setDisambiguation(String disambiguation) {
            this.disambiguation = disambiguation;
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

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
