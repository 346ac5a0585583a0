// Stand-in for room-rxjava2 (androidx.room), which no registry serves at a version that fits room 2.6 (Central has
// only 2.0.0, without RxRoom.createSingle, and 2.8.x): only the members this app calls.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
