package app.netrx;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import jk0.e0_2;
import jk0.f0_2;
import jk0.z_2;

public class DataUnwrapTransformer<T> implements f0_2<NetBaseBean<T>, T> {

    /**
     * One raw instance shared by every T; it holds no state, so the cast in getInstance only
     * changes the static type.
     */
    public static final DataUnwrapTransformer INSTANCE = new DataUnwrapTransformer();

    @SuppressWarnings("unchecked")
    public static <T> DataUnwrapTransformer<T> getInstance() {
        return (DataUnwrapTransformer<T>) INSTANCE;
    }

    @Override
    public e0_2<T> d(z_2<NetBaseBean<T>> upstream) {
        return upstream.z3(new rk0.o_2<NetBaseBean<T>, T>() {
            @Override
            public T apply(NetBaseBean<T> netBaseBean) {
                // Only data passes downstream; every other field of the wrapper is dropped here.
                return netBaseBean.getData();
            }
        });
    }
}
