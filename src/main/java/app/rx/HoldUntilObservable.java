/*
 * Holds back values from source until other emits or completes, then sends the newest held value
 * and passes every later source value straight downstream. While held, each new source value
 * replaces the previous one, so only the latest is released. The two observers share one
 * SerializedObserver and one two-slot disposable: slot 0 for source, slot 1 for other. The
 * gateOpen flag on HeldValueObserver is the state they hand over. An error from either side
 * disposes both and is forwarded. Completion of source ends the stream and drops any held value.
 */
package app.rx;

import com.bratelor.dls.marble.basesdk.common.rx.notifyTransformer.ArrayCompositeDisposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.SerializedObserver;

/**
 * 监听other发射，否则持有value
 */
public final class HoldUntilObservable<T, U> extends Observable<T> {

    public final ObservableSource<T> source;

    public final ObservableSource<U> other;

    public HoldUntilObservable(ObservableSource<T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Serializing is needed because both observers can signal downstream, possibly from
        // different threads.
        SerializedObserver<T> s = new SerializedObserver<>(observer);

        ArrayCompositeDisposable onDisposeArray = new ArrayCompositeDisposable(2);
        // Downstream receives the combined disposable, so disposing it cancels both source and
        // other.
        s.onSubscribe(onDisposeArray);

        HeldValueObserver<T> aos = new HeldValueObserver<>(s, onDisposeArray);
        // Other is subscribed before source. If other signals synchronously, the gate is already
        // closed when source sends its first value, and nothing is held.
        other.subscribe(new OtherObserver(onDisposeArray, aos, s));

        source.subscribe(aos);
    }

    public final class OtherObserver implements Observer<U> {

        public final ArrayCompositeDisposable onDisposeArray;

        public final HeldValueObserver<T> sourceOnDispose;

        public final SerializedObserver<T> s;

        public Disposable onDisposeOth;

        public OtherObserver(ArrayCompositeDisposable onDisposeArray, HeldValueObserver<T> sourceOnDispose, SerializedObserver<T> s) {
            this.onDisposeArray = onDisposeArray;
            this.sourceOnDispose = sourceOnDispose;
            this.s = s;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(onDisposeOth, d)) {
                onDisposeOth = d;
                onDisposeArray.setResource(1, d);
            }
        }

        @Override
        public void onNext(U value) {
            // Only the first value from other matters, so the subscription to other is dropped
            // right away.
            onDisposeOth.dispose();
            if (sourceOnDispose.gateOpen) {
                sourceOnDispose.gateOpen = false;
                // The gate is closed before emitHeldValue. Its call to onNext therefore forwards
                // the value instead of storing it again. Example: source sends 1, 2, 3, then other
                // emits; downstream gets 3 and then each later value.
                sourceOnDispose.emitHeldValue();
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error from other ends the whole stream, so source is cancelled too.
            onDisposeArray.dispose();
            s.onError(e);
        }

        @Override
        public void onComplete() {
            // An other that completes without emitting still releases the held value, so the
            // stream does not stay held forever.
            if (sourceOnDispose.gateOpen) {
                sourceOnDispose.gateOpen = false;
                sourceOnDispose.emitHeldValue();
            }
        }
    }

    public static final class HeldValueObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final ArrayCompositeDisposable onDisposeArray;

        public Disposable onDispose;

        /**
         * While true, incoming values are held instead of passed downstream.
         */
        public volatile boolean gateOpen = true;

        public T value;

        public HeldValueObserver(Observer<? super T> actual, ArrayCompositeDisposable onDisposeArray) {
            this.downstream = actual;
            this.onDisposeArray = onDisposeArray;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(onDispose, d)) {
                onDispose = d;
                onDisposeArray.setResource(0, d);
            }
        }

        @Override
        public void onNext(T t) {
            // While the gate is open, the value is stored and replaces any earlier one; nothing
            // reaches downstream.
            if (gateOpen) {
                value = t;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Clearing the value keeps a later signal from other from emitting it after the stream
            // has ended.
            value = null;
            onDisposeArray.dispose();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            value = null;
            onDisposeArray.dispose();
            downstream.onComplete();
        }

        /**
         * The value is not cleared here. Callers must set gateOpen to false first, or the value is
         * only stored again. If nothing was held, nothing is emitted.
         */
        public void emitHeldValue() {
            T v = value;
            if (v != null) {
                onNext(v);
            }
        }
    }
}
