package chronology;

import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem;

/**
 * A search result that is a chronology entry: besides the common fields it names its kind
 * (king, event or dynasty, see ChronologyItem.ItemTypes) and the country and regime it belongs to.
 */
public class ChronologySearchResultItem extends SearchResultItem {
    private String itemType;
    private String countryId;
    private String countryName;
    private String regimeId;
    private String regimeName;

    public String getItemType() { return itemType; }
    public void setItemType(String itemType) { this.itemType = itemType; }

    public String getCountryId() { return countryId; }
    public void setCountryId(String countryId) { this.countryId = countryId; }

    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }

    public String getRegimeId() { return regimeId; }
    public void setRegimeId(String regimeId) { this.regimeId = regimeId; }

    public String getRegimeName() { return regimeName; }
    public void setRegimeName(String regimeName) { this.regimeName = regimeName; }
}
