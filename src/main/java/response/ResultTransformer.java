package response;

import com.brimemex.dls.marble.moudle.net.bean.MapList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

/** Takes the item list out of a GIS service answer. */
public class ResultTransformer<T> implements ObservableTransformer<MapList<T>, List<T>> {

    private static final ResultTransformer INSTANCE = new ResultTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ResultTransformer<T> getInstance() {
        return (ResultTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<List<T>> apply(Observable<MapList<T>> upstream) {
        return upstream.map(MapList::getList);
    }
}
