package selector;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Keeps a marker group and the current marker id, and reports changes to a weakly held callback;
 * once the callback is collected, no calls are made.
 */
public class MapEventHelper {
    public static final int NO_ID = 0;

    public final WeakReference<MapBaseCallback> listener;
    public boolean enabled = true;
    public int getIndex;
    public MarkerInfo group;
    /**
     * NO_ID (0) means no current marker; updateCurrent ignores 0, so current cannot be reset to 0
     * through it.
     */
    public int current = NO_ID;

    public MapEventHelper(MapBaseCallback mapCallback) {
        listener = new WeakReference<>(mapCallback);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return getIndex;
    }

    @Deprecated
    public MarkerInfo getGroup() {
        return group;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Selects markerId in the current group; ids outside the group are ignored.
     */
    public void switchTo(int markerId, boolean updateMap) {
        if (group == null) {
            return;
        }
        // Reselecting the id that is already selected leaves both the group and the map untouched.
        if (group.getValue() == markerId) {
            return;
        }
        List<Integer> markers = group.getIds();
        if (markers == null || !markers.contains(markerId)) {
            return;
        }
        group.setValue(markerId);
        if (updateMap) {
            updateCurrent(markerId);
        }
    }

    public void setIndex(int index) {
        getIndex = index;
        if (listener.get() != null) {
            listener.get().onIndexChanged(index);
        }
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        // Re-enabling replays the current id, because updateCurrent stores ids while disabled
        // without reporting them.
        if (enabled) {
            if (current != NO_ID && listener.get() != null) {
                listener.get().onCurrentChanged(current);
            }
        } else {
            if (listener.get() != null) {
                listener.get().onDisabled();
            }
        }
    }

    /**
     * Replaces the group with a one-marker group that has that marker selected.
     */
    public void replaceGroup(int markerId, boolean updateMap) {
        group = new MarkerInfo(markerId);
        if (updateMap) {
            updateCurrent(group.getValue());
        }
    }

    /**
     * markerInfo must be non-null when updateMap is true, because its value is read.
     */
    public void setGroup(MarkerInfo markerInfo, boolean updateMap) {
        group = markerInfo;
        if (updateMap) {
            updateCurrent(markerInfo.getValue());
        }
    }

    /**
     * Only a real change is stored and reported; while disabled the id is still stored.
     */
    public final void updateCurrent(int markerId) {
        if (markerId == NO_ID || markerId == current) {
            return;
        }
        current = markerId;
        if (listener.get() != null && enabled) {
            listener.get().onCurrentChanged(markerId);
        }
    }

}
