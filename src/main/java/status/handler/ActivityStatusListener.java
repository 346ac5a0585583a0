package status.handler;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.BaseFragment;

/**
 * Tells the page that owns a status handler when it becomes visible as content, error or empty,
 * through its pageShow hooks (used for page tracking). Hosts other than BaseActivity and
 * BaseFragment have no hooks and are left alone.
 */
public class ActivityStatusListener implements StatusChangeListener {
    private final Object host;

    public ActivityStatusListener(Object host) {
        this.host = host;
    }

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        if (host instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) host;
            if (newStatus == StatusHandler.STATUS_CONTENT) activity.pageShow();
            else if (newStatus == StatusHandler.STATUS_ERROR) activity.pageShowError();
            else if (newStatus == StatusHandler.STATUS_EMPTY) activity.pageShowEmpty();
        } else if (host instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) host;
            if (newStatus == StatusHandler.STATUS_CONTENT) fragment.pageShow();
            else if (newStatus == StatusHandler.STATUS_ERROR) fragment.pageShowError();
            else if (newStatus == StatusHandler.STATUS_EMPTY) fragment.pageShowEmpty();
        }
    }
}
