package loadmore;

/**
 * A header at the start of a horizontal list that the user drags open to load more: it follows the
 * drag, says on release whether to load, and closes again once the load has started.
 */
public interface LoadMoreHeader {
    /** The width past which a release starts loading. */
    int getRefreshThresholdWidth();

    /** The width of the header at rest. */
    int getOriginWidth();

    /** Follows a drag by offset pixels. */
    void move(float offset);

    /** Ends a drag; true when loading should start. */
    boolean release();

    void startRefresh();
}
