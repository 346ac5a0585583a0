/*
 * Carries a list of ShowCountry entries with a language that defaults to "cn". The only
 * constructor takes the list, and the fields have package access, so code in this package can set
 * them directly.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

public class CountrySelection {
    List<CountryGroups.ShowCountry> countryList;
    String language = "cn";

    public CountrySelection(List<CountryGroups.ShowCountry> countryList) {
        this.countryList = countryList;
    }

    public List<CountryGroups.ShowCountry> getCountryList() {
        return this.countryList;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setCountryList(List<CountryGroups.ShowCountry> countryList) {
        this.countryList = countryList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
