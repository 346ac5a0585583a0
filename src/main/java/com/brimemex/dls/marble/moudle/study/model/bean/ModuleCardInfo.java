package com.brimemex.dls.marble.moudle.study.model.bean;

import java.util.List;

/** A study-page module shown as a row of item cards under its title. */
public class ModuleCardInfo extends ModuleBase {
    private List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }
}
