/*
 * Compose stage that wraps the upstream in a HoldUntilObservable together with a second source.
 * The element type T passes through unchanged; U is the type of the other source, which is only
 * handed to HoldUntilObservable.
 */
package app.netrx;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import app.rx.HoldUntilObservable;

public class ResumeWithTransformer<T, U> implements ObservableTransformer<T, T> {

    /**
     * Public and mutable; apply reads it on each call, so reassigning it affects only streams
     * composed afterwards.
     */
    public ObservableSource<U> other;

    public ResumeWithTransformer(ObservableSource<U> other) {
        this.other = other;
    }

    public static <T, U> ResumeWithTransformer<T, U> of(ObservableSource<U> other) {
        return new ResumeWithTransformer<T, U>(other);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return new HoldUntilObservable<>(upstream, other);
    }
}
