/*
 * Compose stage that sends every upstream error through ErrorToResult, so the global
 * NetworkErrorHandler hook sees the failure before the stream ends with it. Like the other
 * transformers, one stateless instance is shared and cast to any T.
 */
package app.netrx;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

public class ErrorResumeTransformer<T> implements ObservableTransformer<NetBaseBean<T>, NetBaseBean<T>> {

    public static final ErrorResumeTransformer INSTANCE = new ErrorResumeTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ErrorResumeTransformer<T> getInstance() {
        return (ErrorResumeTransformer<T>) INSTANCE;
    }
    public static <T> ErrorResumeTransformer<T> create() { return getInstance(); }

    @Override
    public ObservableSource<NetBaseBean<T>> apply(Observable<NetBaseBean<T>> upstream) {
        // onErrorResumeNext replaces the failed stream with the Observable that ErrorToResult
        // returns; items already emitted have been delivered by then.
        return upstream.onErrorResumeNext(new ErrorToResult<T>());
    }

}
