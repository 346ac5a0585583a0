package selector;

/**
 * Host of a MapEventHelper: told when the base map layer, the year or the marker changes.
 * onResetYear fires only when the history layer goes from checked to unchecked.
 */
public interface MapBaseCallback {
    /**
     * base map layer change
     */
    void onMapTypeChanged(int type);

    /**
     * marker change
     */
    void onMarkerClicked(MarkerInfo markerInfo);

    void onResetYear();

    /**
     * year change
     */
    void onYearSelected(int year);
}
