package app.country.screen;

import java.util.List;

/** The body of the period screening: the language and the ids of the chosen countries. */
public class PeriodScreenRequest {
    private String language;
    private List<String> countryList;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<String> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }
}
