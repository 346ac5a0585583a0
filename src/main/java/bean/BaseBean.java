package bean;

import java.io.Serializable;

/**
 * Common base of the app's data beans, so one list can hold beans of several kinds; selection
 * lists mark a bean as selected here.
 */
public class BaseBean implements Serializable {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
