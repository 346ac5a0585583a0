/*
 * Acts as a single TbsInstallListener that forwards each download or install callback to every
 * registered listener still reachable. The listeners are held weakly in the inherited list. Each
 * callback walks a copy of that list and skips entries whose referent has been collected.
 */
package install.listeners;

import com.tencent.tcic.tbs.listener.TbsInstallListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class InstallListenerBroadcaster extends WeakListenerList<TbsInstallListener> implements TbsInstallListener {

    @Override
    public void onDownloadFinish() {

        // Iterating a copy means a listener that adds or removes listeners inside its callback
        // does not alter the list being walked. Cleared references are skipped but left in the
        // list.
        for (WeakReference<TbsInstallListener> listenerReference : new LinkedList<>(listeners))
        {
            TbsInstallListener listener = listenerReference.get();
            if (listener != null) {
                listener.onDownloadFinish();
            }
        }

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        // The error code and message are passed to each listener unchanged, in registration order.
        for (WeakReference<TbsInstallListener> listenerReference : new LinkedList<>(listeners))
        {
            TbsInstallListener listener = listenerReference.get();
            if (listener != null) {
                listener.onError(errorCode, errorMessage);
            }
        }

    }

    @Override
    public void onInstallFinish() {

        for (WeakReference<TbsInstallListener> listenerReference : new LinkedList<>(listeners))
        {
            TbsInstallListener listener = listenerReference.get();
            if (listener != null) {
                listener.onInstallFinish();
            }
        }

    }

    @Override
    public void onProgress(int completedSize, int totalSize) {

        // Progress values are forwarded as received, with no check that completedSize is at most
        // totalSize.
        for (WeakReference<TbsInstallListener> listenerReference : new LinkedList<>(listeners))
        {
            TbsInstallListener listener = listenerReference.get();
            if (listener != null) {
                listener.onProgress(completedSize, totalSize);
            }
        }

    }
}
