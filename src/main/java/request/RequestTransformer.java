package request;

import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns an unwrapped page of results into its item list; a page without a list gives an empty
 * list.
 */
public class RequestTransformer<T> implements ObservableTransformer<MultiPage<T>, List<T>> {

    private static final RequestTransformer INSTANCE = new RequestTransformer();

    @SuppressWarnings("unchecked")
    public static <T> RequestTransformer<T> getInstance() {
        return (RequestTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<List<T>> apply(Observable<MultiPage<T>> upstream) {
        return upstream.map(page -> page.getList() == null ? Collections.<T>emptyList() : page.getList());
    }
}
