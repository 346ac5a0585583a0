package app.netrx;

import jk0.e0_2;
import jk0.f0_2;
import jk0.z_2;

public class SchedulersTransformer<T> implements f0_2<T, T> {

    /**
     * One stateless instance shared by every T; the cast in getInstance only changes the static
     * type.
     */
    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    @SuppressWarnings("unchecked")
    public static <T> SchedulersTransformer<T> getInstance() {
        return (SchedulersTransformer<T>) INSTANCE;
    }

    @Override
    public e0_2<T> d(z_2<T> upstream) {
        return upstream.I5(zk0.b_2.d())
                .m7(zk0.b_2.d())
                .a4(mk0.b_2.c());
    }
}
