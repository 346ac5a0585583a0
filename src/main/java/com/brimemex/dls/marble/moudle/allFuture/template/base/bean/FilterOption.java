/*
 * One selectable option in a filter: a display label, an option value string and a banner flag,
 * each stored and returned as given with no checks.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

public class FilterOption implements Serializable {
    public String label;
    public String option;
    /**
     * Set per option, separately from Filter.showBanner.
     */
    public boolean showBanner;

    public String getLabel() {
        return label;
    }

    public String getOption() {
        return option;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
