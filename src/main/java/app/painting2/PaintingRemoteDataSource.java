/*
 * Fetches painting data from the remote painting API through the inherited mRepositoryManager and
 * returns it as RxJava Observables. The two list methods send the same listLocationPaintings
 * request, one filled by id and the other by location. In both, the language is fixed to "cn" and
 * page and size are passed through unchecked. Each chain composes ErrorResumeTransformer, then
 * DataUnwrapTransformer, then SchedulersTransformer; getPaintingMap composes only the first two.
 */
package app.painting2;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.LocationPaintingsRequest;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean.PaintingMapInfo;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import java.util.List;

import app.api2.MarbleApiService;
import contract.PaintingContract;
import io.reactivex.Observable;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

public class PaintingRemoteDataSource extends TimeMapDataSource implements PaintingContract.Model {

    @Override
    public Observable<MultiPage<Painting>> getPaintingById(int page, int size, String id) {

        // A new request is built on every call, so calls share no request state; only the id is
        // set here, not the location.
        LocationPaintingsRequest request = new LocationPaintingsRequest();
        request.setLanguage("cn");
        request.setPage(page);
        request.setSize(size);
        request.setId(id);

        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class)
                .listLocationPaintings(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MultiPage<Painting>> getPaintingByLocation(int page, int size, String location) {

        // The request has the same shape as in getPaintingById, but the location is set instead of
        // the id.
        LocationPaintingsRequest request = new LocationPaintingsRequest();
        request.setLanguage("cn");
        request.setPage(page);
        request.setSize(size);
        request.setLocation(location);

        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class)
                .listLocationPaintings(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<PaintingMapInfo>> getPaintingMap() {

        // The time map list takes only the language code and no paging.
        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class)
                .getTimemapList("cn")
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance());
    }
}
