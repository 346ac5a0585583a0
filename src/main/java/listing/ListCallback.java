package listing;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Hands the changes of a paged list from a view model to the screens observing it. Each change
 * goes at once to every observer whose owner is not destroyed; an owner's observers are dropped
 * when it is destroyed.
 */
public class ListCallback<E> {

    public interface ListObserver<E> {
        /** The list was loaded again from its first page; total counts all its items. */
        void onListRefresh(List<E> list, int total);

        /** A further page was added at the end. */
        void onListIncrease(List<E> increase);

        /** These items were taken out. */
        void onListDecrease(Set<E> decrease);
    }

    private final List<ListObserver<E>> observers = new ArrayList<>();

    public void observe(@NonNull LifecycleOwner owner, @NonNull final ListObserver<E> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.add(observer);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(observer);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void onListRefresh(List<E> list, int total) {
        for (ListObserver<E> observer : new ArrayList<>(observers)) {
            observer.onListRefresh(list, total);
        }
    }

    public void onListIncrease(List<E> increase) {
        for (ListObserver<E> observer : new ArrayList<>(observers)) {
            observer.onListIncrease(increase);
        }
    }

    public void onListDecrease(Set<E> decrease) {
        for (ListObserver<E> observer : new ArrayList<>(observers)) {
            observer.onListDecrease(decrease);
        }
    }
}
