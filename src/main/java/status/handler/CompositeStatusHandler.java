/*
 * Fans each status change out to a fixed array of child handlers, after updating its own status
 * and listeners.
 */
package status.handler;

/**
 * 复合多个{@link StatusHandler}
 * 状态改变时同步切换所有handler的状态
 *
 * @see SimpleStatusHandler
 * @see StatusHandler
 */
public class CompositeStatusHandler extends SimpleStatusHandler {

    public final StatusHandler[] handlers;

    /**
     * Fewer than two handlers is rejected; the array is kept exactly as passed, not copied.
     */
    public CompositeStatusHandler(StatusHandler... handlers) {
        if (handlers.length <= 1) {
            throw new IllegalArgumentException("必须有多于1个handler");
        }
        this.handlers = handlers;
    }

    @Override
    public void changeStatus(int oldStatus, int newStatus) {
        // The composite's own status and listeners change first, whether or not each child then
        // accepts the matching show call, so the composite can report a state that some children
        // refused.
        super.changeStatus(oldStatus, newStatus);
        if (oldStatus == newStatus) {
            return;
        }
        switch (newStatus) {
            case STATUS_CONTENT:
                for (StatusHandler handler : handlers) {
                    handler.showContent();
                }
                break;
            case STATUS_ERROR:
                for (StatusHandler handler : handlers) {
                    handler.showError();
                }
                break;
            case STATUS_EMPTY:
                for (StatusHandler handler : handlers) {
                    handler.showEmpty();
                }
                break;
            case STATUS_LOADING:
                for (StatusHandler handler : handlers) {
                    handler.showLoading();
                }
                break;
            default:
                break;
        }
    }
}
