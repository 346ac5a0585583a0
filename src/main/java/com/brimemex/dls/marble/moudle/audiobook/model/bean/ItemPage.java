/*
 * Holds one page of AudioBookResult.Items together with totalElements. totalElements is a count
 * kept apart from the list's own size, and neither field carries a JSONField annotation.
 */
package com.brimemex.dls.marble.moudle.audiobook.model.bean;

import java.util.List;

public class ItemPage {
    private List<AudioBookResult.Items> list;
    private int totalElements;

    public List<AudioBookResult.Items> getList() {
        return list;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setList(List<AudioBookResult.Items> list) {
        this.list = list;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
