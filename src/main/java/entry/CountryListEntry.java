package entry;

import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.SingleCountryInfo;

/**
 * One row of the country list: a type header (item type 0, with its type name) or a country (item
 * type 1).
 */
public class CountryListEntry {

    private final int itemType;
    private String typeName;
    private SingleCountryInfo country;

    public CountryListEntry(String typeName) {
        this.itemType = 0;
        this.typeName = typeName;
    }

    public CountryListEntry(SingleCountryInfo country) {
        this.itemType = 1;
        this.country = country;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTypeName() {
        return typeName;
    }

    public SingleCountryInfo getCountry() {
        return country;
    }
}
