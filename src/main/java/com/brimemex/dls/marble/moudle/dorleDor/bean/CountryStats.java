/*
 * Holds a count for one country id along with a language, a timestamp and a from value. These are
 * plain fields with matching getters and setters and no validation, so numbers are 0 and strings
 * are null until set.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

public class CountryStats {
    private int count;
    private String countryId;
    private int from;
    private String language;
    private long timestamp;

    public int getCount() {
        return this.count;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public int getFrom() {
        return this.from;
    }

    public String getLanguage() {
        return this.language;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
