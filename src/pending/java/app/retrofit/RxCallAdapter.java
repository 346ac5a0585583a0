/*
 * Adapts a Retrofit call into an RxJava type through a fixed pipeline. It starts from a sync or
 * async call observable, adds an optional wrapper picked by the result flags, then optional
 * backoff retry and optional subscribeOn. Last comes a conversion picked by the type flags. Flags
 * are checked in order, so the first true one wins, and with none set the plain observable is
 * returned.
 */
package app.retrofit;

import androidx.annotation.Nullable;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import io.reactivex.Observable;

import app.observable.AsyncCallObservable;
import app.observable.ResultObservable;
import app.observable.SyncCallObservable;
import app.lorrora.LorroRaAdapter;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Call adapter that turns a call into an observable, optionally retrying failed calls,
 * applying a scheduler and converting the observable into another result type.
 */
public final class RxCallAdapter<R> implements CallAdapter<R, Object> {

    public final Type responseType;
    @Nullable
    public final Scheduler scheduler;
    public final boolean isBodyResult;
    public final boolean isResponseResult;
    public final boolean isFlowable;
    public final boolean isMaybe;
    public final boolean isSingle;
    public final boolean isCompletable;
    public final boolean async;
    public final int retryCount;

    public RxCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean async,
                  boolean isBodyResult, boolean isResponseResult,
                  boolean isFlowable, boolean isMaybe, boolean isSingle, boolean isCompletable, int retryCount) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.async = async;
        this.isBodyResult = isBodyResult;
        this.isResponseResult = isResponseResult;
        this.isFlowable = isFlowable;
        this.isMaybe = isMaybe;
        this.isSingle = isSingle;
        this.isCompletable = isCompletable;
        this.retryCount = retryCount;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable responseObservable = async
                ? new AsyncCallObservable<>(call)
                : new SyncCallObservable<>(call);

        Observable observable;
        // Body wrapping takes priority if both isBodyResult and isResponseResult are true.
        if (isBodyResult) {
            observable = new LorroRaAdapter<>(responseObservable);
        } else if (isResponseResult) {
            observable = new ResultObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // Zero or a negative count adds no retry. For example, 2 gives up to two retries of I/O
        // errors, after 2 and then 4 seconds.
        if (retryCount > 0) {
            observable = observable.retryWhen(new RetryWithBackoff(retryCount));
        }

        if (scheduler != null) {
            // subscribeOn moves subscription of the whole chain, including the call, onto this
            // scheduler. A null scheduler leaves it on the subscribing thread.
            observable = observable.subscribeOn(scheduler);
        }

        if (isFlowable) {
            // LATEST keeps only the newest undelivered item when downstream lags.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        if (isSingle) {
            // singleOrError fails on an empty source, whereas singleElement above completes empty.
            return observable.singleOrError();
        }
        if (isCompletable) {
            // Completable keeps only the terminal signal and drops every item.
            return observable.ignoreElements();
        }
        return observable;
    }
}
