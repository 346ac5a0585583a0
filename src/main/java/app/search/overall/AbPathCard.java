/*
 * Holds a card tagged ABPATH that lists pairs of entities under a shown name. Each pair carries an
 * id, a name, a hit string and an image for side A and for side B. Page and order numbers come
 * from BaseCard. Every accessor stores or returns its field as is, with no copying or checks, so a
 * list passed to setCardContent stays shared with the caller, and fields read null until set.
 */
package app.search.overall;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.List;

public class AbPathCard extends BaseCard {

    private List<EntityPairItem> cardContent;

    private String showName;

    /**
     * Shared type tag for this card class, one value for all instances rather than a value stored
     * per object.
     */
    public static final OverallDataType DATA_TYPE = OverallDataType.ABPATH;

    public List<EntityPairItem> getCardContent() {
        return cardContent;
    }

    public String getShowName() {
        return showName;
    }

    public void setCardContent(List<EntityPairItem> cardContent) {
        this.cardContent = cardContent;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * One pair, whose A fields and B fields are independent, so one side may be filled while the
     * other reads null.
     */
    public static class EntityPairItem {

        private String entityAHit;
        private String entityAId;
        private String entityAName;
        private String entityBHit;
        private String entityBId;
        private String entityBName;
        private String imageA;
        private String imageB;

        public String getEntityAHit() {
            return entityAHit;
        }

        public String getEntityAId() {
            return entityAId;
        }

        public String getEntityAName() {
            return entityAName;
        }

        public String getEntityBHit() {
            return entityBHit;
        }

        public String getEntityBId() {
            return entityBId;
        }

        public String getEntityBName() {
            return entityBName;
        }

        public String getImageA() {
            return imageA;
        }

        public String getImageB() {
            return imageB;
        }

        public void setEntityAHit(String entityAHit) {
            this.entityAHit = entityAHit;
        }

        public void setEntityAId(String entityAId) {
            this.entityAId = entityAId;
        }

        public void setEntityAName(String entityAName) {
            this.entityAName = entityAName;
        }

        public void setEntityBHit(String entityBHit) {
            this.entityBHit = entityBHit;
        }

        public void setEntityBId(String entityBId) {
            this.entityBId = entityBId;
        }

        public void setEntityBName(String entityBName) {
            this.entityBName = entityBName;
        }

        public void setImageA(String imageA) {
            this.imageA = imageA;
        }

        public void setImageB(String imageB) {
            this.imageB = imageB;
        }
    }
}
