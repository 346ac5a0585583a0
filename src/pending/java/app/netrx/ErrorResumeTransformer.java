package app.netrx;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;

import jk0.e0_2;
import jk0.f0_2;
import jk0.z_2;

public class ErrorResumeTransformer<T> implements f0_2<NetBaseBean<T>, NetBaseBean<T>> {

    /**
     * One raw instance serves every T; getInstance's cast only changes the static type, as the
     * object holds no state.
     */
    public static final ErrorResumeTransformer INSTANCE = new ErrorResumeTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ErrorResumeTransformer<T> getInstance() {
        return (ErrorResumeTransformer<T>) INSTANCE;
    }

    @Override
    public e0_2<NetBaseBean<T>> d(z_2<NetBaseBean<T>> upstream) {
        // Throwables from upstream go to ErrorToResult.
        return upstream.f4(new ErrorToResult<T>());
    }

}
