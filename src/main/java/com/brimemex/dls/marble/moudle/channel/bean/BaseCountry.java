/*
 * Holds one country entry that fastjson reads from or writes to JSON: name, countryId and selected
 * map to keys of the same names, while canDelete stays local to the app.
 */
package com.brimemex.dls.marble.moudle.channel.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseCountry {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "countryId")
    private String countryId;
    @JSONField(name = "selected")
    private boolean selected;
    /**
     * Left out of JSON output and true by default, so every instance counts as deletable until
     * setCanDelete(false) is called.
     */
    @JSONField(serialize = false)
    private boolean canDelete = true;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
