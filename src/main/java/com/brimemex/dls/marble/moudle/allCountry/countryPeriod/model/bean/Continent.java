package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean;

import java.util.List;

/** A continent and its countries. The constants number the continents 1-based, custom browsing last. */
public class Continent {

    public static final int ASIA = 1;
    public static final int EROUPE = 2;
    public static final int AFRICA = 3;
    public static final int NORTH_AMERICA = 4;
    public static final int SOUTH_AMERICA = 5;
    public static final int OCEANIA = 6;
    public static final int CUSTUM_BROWING = 7;

    private String continent;
    private List<CountryBean> allCountry;

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public List<CountryBean> getAllCountry() {
        return allCountry;
    }

    public void setAllCountry(List<CountryBean> allCountry) {
        this.allCountry = allCountry;
    }

    public static class CountryBean {

        private String countryId;
        private String name;

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
