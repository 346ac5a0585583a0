package com.brimemex.dls.marble.moudle.dorleDor.bean;

/** A version badge of an ancient book; highlighted badges mark the notable versions. */
public class BookVersionInfo {
    private String value;
    private boolean highlight;

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isHighlight() { return highlight; }
    public void setHighlight(boolean highlight) { this.highlight = highlight; }
}
