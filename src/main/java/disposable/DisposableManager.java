package disposable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions that observers register under a tag, grouped by that tag, until the tag
 * is removed.
 */
public class DisposableManager {
    private static final DisposableManager INSTANCE = new DisposableManager();

    private final Map<Object, CompositeDisposable> disposables = new HashMap<>();

    public static DisposableManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        CompositeDisposable group = disposables.get(tag);
        if (group == null || group.isDisposed()) {
            group = new CompositeDisposable();
            disposables.put(tag, group);
        }
        group.add(disposable);
    }

    /** Disposes the subscriptions registered under the tag and forgets the tag. */
    public synchronized void remove(Object tag) {
        CompositeDisposable group = disposables.remove(tag);
        if (group != null) {
            group.dispose();
        }
    }
}
