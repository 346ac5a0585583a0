package selector;

/**
 * onDisabled fires only when enabled goes from true to false.
 */
public interface MapBaseCallback {
    /**
     * index change
     */
    void onIndexChanged(int index);

    /**
     * group change
     */
    void onGroupChanged(MarkerInfo group);

    void onDisabled();

    /**
     * current change
     */
    void onCurrentChanged(int markerId);
}
