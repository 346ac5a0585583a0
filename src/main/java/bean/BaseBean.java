package bean;

import java.io.Serializable;

/**
 * Common base of the app's data beans, so one list can hold beans of several kinds; selection
 * lists mark a bean as selected here.
 */
public class BaseBean implements Serializable {

    /** Whether the row is checked in a list's selection (edit) mode. */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
