/*
 * Error-resume function that shows each failure to the global NetworkErrorHandler hook and then
 * emits it again as an error.
 */
package app.netrx;


import io.reactivex.functions.Function;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import io.reactivex.Observable;

public class ErrorToResult<T> implements Function<Throwable, Observable<NetBaseBean<T>>> {
    @Override
    public Observable<NetBaseBean<T>> apply(Throwable throwable) {
        // Passes the original throwable when it is not a NetworkException.
        Throwable error = NetworkErrorHandler.extractNetworkException(throwable);
        // Both branches yield the same object, because extractNetworkException returns either the
        // throwable itself or null.
        return Observable.error(error != null ? error : throwable);
    }

}
