/*
 * Card tagged INFER that holds a list of InferEntry values with a shown name, a common id, a total
 * count and a contentFull flag. Each InferEntry stores id, name, summary, gender, birth and an
 * image URL, and serves them to EntryItemView through the EntryItemModel methods, mapping summary
 * to the description, imageUrl to the icon and name to both the entry name and the shown name.
 * Page and order numbers come from BaseCard.
 */
package app.search.overall;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;

import java.util.List;

public class InferCard extends BaseCard {
    private List<InferEntry> cardContent;

    private boolean contentFull;
    private String showName;
    private String commonId;
    /**
     * Set separately from cardContent, so it need not equal the list size.
     */
    private int allNum;

    public static final OverallDataType DATA_TYPE = OverallDataType.INFER;

    public int getAllNum() {
        return allNum;
    }

    public List<InferEntry> getCardContent() {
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

    public void setCardContent(List<InferEntry> cardContent) {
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

    /**
     * Gender and birth are reachable only through their own getters; the EntryItemModel methods
     * never return them.
     */
    public static class InferEntry implements EntryItemView.EntryItemModel{
        private String id;
        private String name;
        private String summary;
        private String gender;
        private String birth;
        private String imageUrl;

        public String getBirth() {
            return birth;
        }

        @Override
        @Nullable
        public String getEntryDesc() {
            return summary;
        }

        /**
         * Always null: an InferEntry carries no disambiguation text.
         */
        @Override
        @Nullable
        public String getEntryDisambiguation() {
            return null;
        }

        @Override
        @Nullable
        public String getEntryIcon() {
            return imageUrl;
        }

        /**
         * Returns id as is; the field starts null, so setId must run before this is read to keep
         * the non-null annotation true.
         */
        @Override
        @NotNull
        public String getEntryId() {
            return id;
        }

        @Override
        @NotNull
        public String getEntryName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Always null, so entries carry no highlight ranges.
         */
        @Override
        @Nullable
        public HighlightMap getHighmap() {
            return null;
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

        /**
         * Returns name, the same value as getEntryName, not a separate shown-name field.
         */
        @NotNull
        @Override
        public String getShowName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setGender(String gender) {
            this.gender = gender;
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

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
