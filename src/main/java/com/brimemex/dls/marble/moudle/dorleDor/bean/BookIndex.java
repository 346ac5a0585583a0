/*
 * Describes one volume entry (name, status, page total and volume id) whose identity is its
 * volumnId alone. equals and hashCode both look only at that field, so two entries with the same
 * id but different names or page counts count as equal, for example as keys in a HashSet.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.io.Serializable;

public class BookIndex implements Serializable {

    @com.alibaba.fastjson.annotation.JSONField(name = "name")
    private String name;
    @com.alibaba.fastjson.annotation.JSONField(name = "status")
    private String status;
    @com.alibaba.fastjson.annotation.JSONField(name = "totalPages")
    private int totalPages;
    @com.alibaba.fastjson.annotation.JSONField(name = "abstractVolumnId")
    private String volumnId;

    /**
     * Two entries that both have a null volumnId are equal, and a null id never equals a non-null
     * one.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BookIndex)) {
            return false;
        }
        BookIndex bookIndex = (BookIndex) obj;
        if (this.volumnId != null) {
            return this.volumnId.equals(bookIndex.volumnId);
        }
        return bookIndex.volumnId == null;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public String getVolumnId() {
        return this.volumnId;
    }

    /**
     * A null id hashes to 0, which matches equals treating all null ids as equal.
     */
    @Override
    public int hashCode() {
        if (this.volumnId != null) {
            return this.volumnId.hashCode();
        }
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }
}
