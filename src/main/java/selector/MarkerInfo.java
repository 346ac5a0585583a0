/*
 * Holds a group of marker ids with one selected id; clone gives a copy whose id list is separate
 * from the original's.
 */
package selector;

import java.util.ArrayList;
import java.util.List;

import logging.SkippedLogClass;

public class MarkerInfo implements Cloneable {

    /**
     * All marker ids of the group.
     */
    public List<Integer> ids;

    /**
     * The selected marker id.
     */
    public int value;

    public MarkerInfo(int value) {
        this.ids = new ArrayList<>();
        this.ids.add(value);
        this.value = value;
    }

    /**
     * The list is stored by reference, and value is not checked against it.
     */
    public MarkerInfo(List<Integer> ids, int value) {
        this.ids = ids;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public Object clone() {
        MarkerInfo markerInfo = null;
        try {
            // Cannot fail, since the class implements Cloneable; the catch only logs and returns
            // null.
            markerInfo = (MarkerInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            SkippedLogClass.logException(e);
            return null;
        }

        List<Integer> tmpList = markerInfo.getIds();
        // super.clone copies only the list reference, so the list is rebuilt to keep one copy's id
        // changes out of the other.
        markerInfo.setIds(new ArrayList<>(tmpList));

        return markerInfo;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
