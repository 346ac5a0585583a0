package app.shared.main.core.common.rx;

import app.netrx.SimpleObserver;

/**
 * Observer of one request's result: the value goes to onSuccess, a failure to onError.
 */
public abstract class ResultCallback<T> extends SimpleObserver<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
