package response;

import com.brimemex.dls.marble.moudle.net.bean.MapList;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Takes the list out of a GIS server's list answer. */
public class ResultTransformer<T> implements ObservableTransformer<MapList<T>, List<T>> {

    public static final ResultTransformer INSTANCE = new ResultTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ResultTransformer<T> getInstance() {
        return (ResultTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<List<T>> apply(Observable<MapList<T>> upstream) {
        return upstream.map(MapList::getList);
    }
}
