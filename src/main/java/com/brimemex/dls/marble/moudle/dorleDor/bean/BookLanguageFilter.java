package com.brimemex.dls.marble.moudle.dorleDor.bean;

/** A language filter for a country's ancient books: type is the code sent back ("ALL" for all). */
public class BookLanguageFilter {
    private String type;
    private String value;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
