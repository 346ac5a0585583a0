/*
 * Keeps listeners through weak references, so registering a listener does not by itself keep it
 * alive. It blocks duplicate registration by equals and removes entries by equals.
 */
package install.listeners;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class WeakListenerList<T> {

    /**
     * Public and mutable. Neither method here prunes entries whose referent has been collected.
     */
    public LinkedList<WeakReference<T>> listeners = new LinkedList<>();

    public void addListener(T listener)
    {
        // Any live entry that equals the new listener makes the call a no-op, so each listener is
        // stored at most once.
        for (WeakReference<T> thisListener : listeners)
        {
            T value = thisListener.get();
            if (value != null && value.equals(listener))
            {
                return;
            }
        }

        WeakReference<T> listenerReference = new WeakReference<>(listener);

        listeners.add(listenerReference);
    }

    public void removeListener(T listener)
    {
        // Only the first equal live entry is removed, which is enough because addListener never
        // stores duplicates.
        Iterator<WeakReference<T>> iterator = listeners.iterator();
        while (iterator.hasNext())
        {
            WeakReference<T> listenerReference = iterator.next();
            T weakListener = listenerReference.get();
            if (weakListener != null && weakListener.equals(listener))
            {
                iterator.remove();
                break;
            }
        }
    }

}
