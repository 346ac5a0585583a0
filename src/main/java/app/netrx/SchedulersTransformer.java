/*
 * Compose stage that subscribes to and disposes the upstream on the io scheduler and delivers
 * items and terminal events on the Android main thread. One stateless instance is shared across
 * all element types through an unchecked cast.
 */
package app.netrx;



import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

public class SchedulersTransformer<T> implements ObservableTransformer<T, T> {

    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    @SuppressWarnings("unchecked")
    public static <T> SchedulersTransformer<T> getInstance() {
        return (SchedulersTransformer<T>) INSTANCE;
    }
    public static <T> SchedulersTransformer<T> create() { return getInstance(); }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // observeOn comes last, so only downstream callbacks move to the main thread; if the
        // upstream already applies subscribeOn, that earlier call wins over io.
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
