package com.brimemex.dls.marble.moudle.book.model.bean;

import java.util.ArrayList;
import java.util.List;

/** One row of a book's basic information, such as its authors: the label and its values. */
public class BookBasicInfo {
    private String key;
    private List<String> value = new ArrayList<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public List<String> getValue() { return value; }
    public void setValue(List<String> value) { this.value = value; }
}
