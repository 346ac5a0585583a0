package app.netrx;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import jk0.z_2;

public class ErrorToResult<T> implements rk0.o_2<Throwable, z_2<NetBaseBean<T>>> {
    @Override
    public z_2<NetBaseBean<T>> apply(Throwable throwable) {
        // Passes null when the throwable is not a NetworkException.
        return z_2.e2(NetworkErrorHandler.extractNetworkException(throwable));
    }

}
