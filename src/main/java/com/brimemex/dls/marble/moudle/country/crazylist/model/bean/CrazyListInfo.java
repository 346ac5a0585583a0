package com.brimemex.dls.marble.moudle.country.crazylist.model.bean;

import java.util.List;

/** One page of a country's list items. */
public class CrazyListInfo {

    private List<CrazyListItem> listItems;

    public List<CrazyListItem> getListItems() {
        return listItems;
    }

    public void setListItems(List<CrazyListItem> listItems) {
        this.listItems = listItems;
    }
}
