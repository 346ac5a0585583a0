package selector;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Keeps the map's year (with its MarkerInfo of years), base map layer and history layer switch,
 * and reports changes to a weakly held callback; once the callback is collected, no calls are made.
 */
public class MapEventHelper {
    public static final int NO_ID = 0;

    public final WeakReference<MapBaseCallback> listener;
    public boolean enabled = true;
    public int getIndex;
    public MarkerInfo group;
    /**
     * NO_ID (0) means no current marker; updateYear ignores 0, so current cannot be reset to 0
     * through it.
     */
    public int current = NO_ID;

    public MapEventHelper(MapBaseCallback mapCallback) {
        listener = new WeakReference<>(mapCallback);
    }

    public boolean isHistoryLayerChecked() {
        return enabled;
    }

    public int getBaseMapLayer() {
        return getIndex;
    }

    @Deprecated
    public MarkerInfo getYearInfo() {
        return group;
    }

    public int getYear() {
        return current;
    }

    /**
     * Selects a year of the current MarkerInfo; years outside it are ignored.
     */
    public void showYear(int markerId, boolean updateMap) {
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
            updateYear(markerId);
        }
    }

    public void setBaseMapLayer(int index) {
        getIndex = index;
        if (listener.get() != null) {
            listener.get().onMapTypeChanged(index);
        }
    }

    public void setHistoryLayerChecked(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        // Re-enabling replays the current id, because setYear stores years while unchecked
        // without reporting them.
        if (enabled) {
            if (current != NO_ID && listener.get() != null) {
                listener.get().onYearSelected(current);
            }
        } else {
            if (listener.get() != null) {
                listener.get().onResetYear();
            }
        }
    }

    /**
     * Replaces the MarkerInfo with one holding only that year, selected.
     */
    public void setYear(int markerId, boolean updateMap) {
        group = new MarkerInfo(markerId);
        if (updateMap) {
            updateYear(group.getValue());
        }
    }

    /**
     * markerInfo must be non-null when updateMap is true, because its value is read.
     */
    public void showMarker(MarkerInfo markerInfo, boolean updateMap) {
        group = markerInfo;
        if (updateMap) {
            updateYear(markerInfo.getValue());
        }
    }

    /**
     * Only a real change is stored and reported; while unchecked the year is still stored.
     */
    public final void updateYear(int markerId) {
        if (markerId == NO_ID || markerId == current) {
            return;
        }
        current = markerId;
        if (listener.get() != null && enabled) {
            listener.get().onYearSelected(markerId);
        }
    }

}
