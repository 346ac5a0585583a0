/*
 * Plain data holder for country lists in two shapes: countries grouped by continent, and a flat
 * list of country items. The generic ContinentGroup lets a group hold any BaseCountry subtype,
 * here ContinentCountry, which adds an image URL. Setters keep the given lists by reference and
 * getters return them as stored, so changes made by either side are seen by both. Lists that were
 * never set read as null.
 */
package app.country.model;

import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry;

import java.util.List;

public class ContinentCountryIndex {
    /**
     * Grouped form, with one entry per continent and each entry holding its own country list.
     */
    private List<ContinentGroup<ContinentGroup.ContinentCountry>> allCountryList;
    private List<CountryItem> countryList;

    public List<ContinentGroup<ContinentGroup.ContinentCountry>> getAllCountryList() {
        return allCountryList;
    }

    public List<CountryItem> getCountryList() {
        return countryList;
    }

    public void setAllCountryList(List<ContinentGroup<ContinentGroup.ContinentCountry>> allCountryList) {
        this.allCountryList = allCountryList;
    }

    public void setCountryList(List<CountryItem> countryList) {
        this.countryList = countryList;
    }

    /**
     * T is bounded by BaseCountry so a group can hold any country subtype that shares that base.
     */
    public static class ContinentGroup<T extends BaseCountry> {
        private List<T> allCountry;
        private String continent;
        private String continentId;

        public List<T> getAllCountry() {
            return allCountry;
        }

        public String getContinent() {
            return continent;
        }

        public String getContinentId() {
            return continentId;
        }

        public void setAllCountry(List<T> allCountry) {
            this.allCountry = allCountry;
        }

        public void setContinent(String continent) {
            this.continent = continent;
        }

        public void setContinentId(String continentId) {
            this.continentId = continentId;
        }

        public static class ContinentCountry extends BaseCountry{
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
    /**
     * Element of the flat list; unlike ContinentCountry it also carries an item id.
     */
    public static class CountryItem extends BaseCountry {
        private String imgUrl;
        private String itemId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getItemId() {
            return itemId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}
