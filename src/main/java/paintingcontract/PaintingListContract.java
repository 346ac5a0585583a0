package paintingcontract;

import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * The model of a work's paged painting list.
 */
public class PaintingListContract {

    public interface Model extends Presenter {
        /** One page of the paintings of the entry, in the given sort order. */
        Observable<List<PaintingInfo>> getPaintingList(String entryId, int pageNum, int pageSize, int sortType);
    }
}
