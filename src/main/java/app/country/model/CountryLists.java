/*
 * Generic holder for two country lists whose element types vary independently, both bounded by
 * BaseCountry.
 */
package app.country.model;

import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry;

import java.util.List;

/**
 * Note the parameter order: S types countryList and T types allCountryList.
 */
public class CountryLists<S extends BaseCountry,T extends BaseCountry> {
    private List<T> allCountryList;
    private List<S> countryList;

    public List<T> getAllCountryList() {
        return allCountryList;
    }

    public List<S> getCountryList() {
        return countryList;
    }

    public void setAllCountryList(List<T> allCountryList) {
        this.allCountryList = allCountryList;
    }

    public void setCountryList(List<S> countryList) {
        this.countryList = countryList;
    }
}
