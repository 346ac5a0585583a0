// Stand-in for room-rxjava2 (androidx.room), which no registry serves at a version that fits room 2.6 (Central has
// only 2.0.0, without RxRoom.createSingle, and 2.8.x): only the members this app calls.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /** A Single that runs the query when subscribed; the query throws EmptyResultSetException when it finds nothing. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
