package com.brimemex.dls.marble.moudle.allFuture.common.bean;

import java.io.Serializable;

/**
 * A city or area for the future-event filters. locale marks the city found by location.
 */
public class City implements Serializable {

    public int id;
    public String name;
    public boolean locale;
    public boolean wholeCountry;
    public boolean noWhere;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLocale() {
        return locale;
    }

    public void setLocale(boolean locale) {
        this.locale = locale;
    }

    public boolean isWholeCountry() {
        return wholeCountry;
    }

    public boolean isNoWhere() {
        return noWhere;
    }
}
