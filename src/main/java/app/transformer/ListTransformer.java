package app.transformer;

import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Turns a page of results into its list of items; a page without a list gives an empty list.
 */
public class ListTransformer<T> implements ObservableTransformer<MultiPage<T>, List<T>> {

    /** Holds no state, so one raw instance serves every T. */
    public static final ListTransformer INSTANCE = new ListTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ListTransformer<T> getInstance() {
        return (ListTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<List<T>> apply(Observable<MultiPage<T>> upstream) {
        return upstream.map(new Function<MultiPage<T>, List<T>>() {
            @Override
            public List<T> apply(MultiPage<T> page) {
                List<T> list = page.getList();
                return list != null ? list : new ArrayList<T>();
            }
        });
    }
}
