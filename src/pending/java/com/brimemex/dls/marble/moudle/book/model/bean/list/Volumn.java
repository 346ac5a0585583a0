package com.brimemex.dls.marble.moudle.book.model.bean.list;

import java.io.Serializable;
import java.util.List;

import app.annotations2.SerializedName2;

/**
 * One element of BookInfo.volumns, with its own list of Index entries. totalPages is a primitive
 * int and reads 0 until set, while Index.pageNum stays a String.
 */
public class Volumn implements Serializable {

    @SerializedName2(name = "index")
    private List<Index> index;

    @SerializedName2(name = "name")
    private String name;

    @SerializedName2(name = "totalPages")
    private int totalPages;

    @SerializedName2(name = "volumnId")
    private String volumnId;

    public List<Index> getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getVolumnId() {
        return volumnId;
    }

    public void setIndex(List<Index> index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

}
