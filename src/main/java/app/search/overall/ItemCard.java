/*
 * Card tagged ITEM that is itself an EntryItemModel, so one object carries both paging data from
 * BaseCard and the entry fields that EntryItemView reads. Summary serves as the description, image
 * as the icon and hightMap as the highlight map; aliaseHit and searchId are kept only for their
 * own getters.
 */
package app.search.overall;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;

public class ItemCard extends BaseCard implements EntryItemView.EntryItemModel {
    private String id;
    private String name;
    private String disambiguation;
    private String image;
    private String summary;
    /**
     * Holds title and summary ranges; null until setHightMap.
     */
    private HighlightMap hightMap;
    private boolean aliaseHit;
    private String showName;
    private String searchId;

    public static final OverallDataType DATA_TYPE = OverallDataType.ITEM;

    public String getDisambiguation() {
        return disambiguation;
    }

    @Nullable
    @Override
    public String getEntryDesc() {
        return summary;
    }

    @Nullable
    @Override
    public String getEntryDisambiguation() {
        return disambiguation;
    }

    @Nullable
    @Override
    public String getEntryIcon() {
        return image;
    }

    /**
     * The id and name fields start null, so setId and setName must run first to keep the non-null
     * annotations true.
     */
    @NotNull
    @Override
    public String getEntryId() {
        return id;
    }

    @NotNull
    @Override
    public String getEntryName() {
        return name;
    }

    /**
     * Same field as getHightMap; both names return the one HighlightMap, so setting it through
     * setHightMap changes both.
     */
    @Nullable
    @Override
    public HighlightMap getHighmap() {
        return hightMap;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * Returns the showName field, which is set apart from name, unlike InferEntry where both come
     * from name.
     */
    @Override
    public String getShowName() {
        return showName;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isAliaseHit() {
        return aliaseHit;
    }

    public void setAliaseHit(boolean aliaseHit) {
        this.aliaseHit = aliaseHit;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
