package status.handler;

/**
 * Called before the handler updates its own status, so getStatus() still returns oldStatus inside
 * this callback.
 */
public interface StatusChangeListener {

    /**
     * 状态改变时的回调
     *
     * @param oldStatus {@link StatusHandler#STATUS_LOADING}, {@link StatusHandler#STATUS_CONTENT}，{@link StatusHandler#STATUS_ERROR}，{@link StatusHandler#STATUS_EMPTY}，中的一种
     * @param newStatus {@link StatusHandler#STATUS_LOADING}, {@link StatusHandler#STATUS_CONTENT}，{@link StatusHandler#STATUS_ERROR}，{@link StatusHandler#STATUS_EMPTY}，中的一种
     */
    void onStatusChanged(@StatusHandler.StatusDef int oldStatus, @StatusHandler.StatusDef int newStatus);
}
