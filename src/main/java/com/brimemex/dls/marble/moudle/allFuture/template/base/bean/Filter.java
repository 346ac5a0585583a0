/*
 * Describes one filter: a field name, a title, its options, a checked position and a banner flag.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {

    /**
     * Any int is stored and none is checked against the size of options, so a caller that indexes
     * options with it must handle negative and out-of-range values.
     */
    public int checkedPos;
    public String field;
    public List<FilterOption> options;
    /**
     * Independent of the showBanner flag on each FilterOption; nothing here combines the two.
     */
    public boolean showBanner;
    public String title;

    public int getCheckedPos() {
        return checkedPos;
    }

    public String getField() {
        return field;
    }

    public List<FilterOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
