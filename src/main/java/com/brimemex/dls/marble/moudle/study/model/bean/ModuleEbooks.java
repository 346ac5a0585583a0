/*
 * Adds a list of ItemBean ebooks to the fields inherited from ModuleBase; the list is null until
 * setEbooks is called.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import java.util.List;

public class ModuleEbooks extends ModuleBase {
    private List<ItemBean> ebooks;

    public List<ItemBean> getEbooks() {
        return ebooks;
    }

    public void setEbooks(List<ItemBean> ebooks) {
        this.ebooks = ebooks;
    }
}
