package com.brimemex.dls.marble.moudle.channel.bean;

import app.annotations2.SerializedName2;

/**
 * Country entry with a selected flag. Only canDelete stays out of serialization and starts true.
 */
public class BaseCountry {
    @SerializedName2(name = "name")
    private String name;
    @SerializedName2(name = "countryId")
    private String countryId;
    @SerializedName2(name = "selected")
    private boolean selected;
    /**
     * Not serialized, so after parsing it keeps its initial true until setCanDelete changes it.
     */
    @SerializedName2(serialize = false)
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
