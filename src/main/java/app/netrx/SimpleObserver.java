package app.netrx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer that needs only onNext; subscribe, error and completion are ignored unless overridden. */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
