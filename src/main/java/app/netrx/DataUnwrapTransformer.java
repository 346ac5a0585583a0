/*
 * Compose stage that maps each NetBaseBean response to the value its getData returns, dropping the
 * wrapper. A single raw-typed instance serves every element type through an unchecked cast, which
 * is possible because the transformer keeps no state.
 */
package app.netrx;


import io.reactivex.functions.Function;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

public class DataUnwrapTransformer<T> implements ObservableTransformer<NetBaseBean<T>, T> {

    public static final DataUnwrapTransformer INSTANCE = new DataUnwrapTransformer();

    /**
     * T is erased at runtime, so the same object is returned for every T.
     */
    @SuppressWarnings("unchecked")
    public static <T> DataUnwrapTransformer<T> getInstance() {
        return (DataUnwrapTransformer<T>) INSTANCE;
    }
    public static <T> DataUnwrapTransformer<T> create() { return getInstance(); }

    @Override
    public ObservableSource<T> apply(Observable<NetBaseBean<T>> upstream) {
        return upstream.map(new Function<NetBaseBean<T>, T>() {
            @Override
            public T apply(NetBaseBean<T> netBaseBean) {
                // RxJava 2's map does not allow a null result, so a null data value fails the
                // stream with NullPointerException, which BaseObserver then only logs.
                return netBaseBean.getData();
            }
        });
    }
}
