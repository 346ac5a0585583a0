package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean;

import java.io.Serializable;
import java.util.List;

/** A continent and its countries. The constants number the continents 1-based, custom browsing last. */
public class Continent implements Serializable {

    public static final int ASIA = 1;
    public static final int EROUPE = 2;
    public static final int AFRICA = 3;
    public static final int NORTH_AMERICA = 4;
    public static final int SOUTH_AMERICA = 5;
    public static final int OCEANIA = 6;
    public static final int CUSTUM_BROWING = 7;

    /** The colour of each continent by its constant (index 0 unused), custom browsing in grey. */
    private static final int[] COLORS = {0xFF888888, 0xFFE2574C, 0xFF4A7BD0, 0xFFE0A03A, 0xFF4CAF7A,
            0xFF9B6BD3, 0xFF3AB0C0, 0xFF888888};

    private static int colorOf(int which) {
        return which > 0 && which < COLORS.length ? COLORS[which] : COLORS[0];
    }

    /** The border of a selected continent: its full colour; unselected: the same at 40% alpha. */
    public static int getBoardSelectedColor(int which) {
        return colorOf(which);
    }

    public static int getBoardUnselectColor(int which) {
        return (colorOf(which) & 0x00FFFFFF) | 0x66000000;
    }

    /** The fill of a selected continent: its colour at 20% alpha; unselected: white. */
    public static int getSolidSelectedColor(int which) {
        return (colorOf(which) & 0x00FFFFFF) | 0x33000000;
    }

    public static int getSolidUnselectColor(int which) {
        return 0xFFFFFFFF;
    }

    private int continentId;
    private String continent;
    private List<CountryBean> allCountry;

    public int getContinentId() {
        return continentId;
    }

    public void setContinentId(int continentId) {
        this.continentId = continentId;
    }

    public int getBoardUnselectColor() {
        return getBoardUnselectColor(continentId);
    }

    public int getSolidUnselectColor() {
        return getSolidUnselectColor(continentId);
    }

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

    public static class CountryBean implements Serializable {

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
