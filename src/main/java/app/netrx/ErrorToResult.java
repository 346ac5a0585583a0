package app.netrx;


import io.reactivex.functions.Function;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import io.reactivex.Observable;

public class ErrorToResult<T> implements Function<Throwable, Observable<NetBaseBean<T>>> {
    @Override
    public Observable<NetBaseBean<T>> apply(Throwable throwable) {
        // Passes null when the throwable is not a NetworkException.
        return Observable.error(NetworkErrorHandler.extractNetworkException(throwable));
    }

}
