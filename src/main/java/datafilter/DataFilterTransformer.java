package datafilter;

import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Passes on only the items of each page; a page without a list gives an empty list.
 */
public class DataFilterTransformer<T> implements ObservableTransformer<MultiPage<T>, List<T>> {

    public static final DataFilterTransformer INSTANCE = new DataFilterTransformer();

    @SuppressWarnings("unchecked")
    public static <T> DataFilterTransformer<T> getInstance() {
        return (DataFilterTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<List<T>> apply(Observable<MultiPage<T>> upstream) {
        return upstream.map(page -> page.getList() != null ? page.getList() : new ArrayList<T>());
    }
}
