/*
 * Fetches painting data through the painting and social API services taken from the inherited
 * repository manager, returning each call as an RxJava Observable. Every method builds the same
 * pipeline: the service call, then ErrorResumeTransformer, then DataUnwrapTransformer, with
 * SchedulersTransformer applied last. Only the detail request adds a step, a map between
 * unwrapping and scheduling that rewrites the description.
 */
package app.painting3;

import app.api2.MarbleApiService;
import io.reactivex.functions.Function;
import app.model.ArtistPainting;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;
import app.util.StringUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;

import painting2.PaintingContract;

public class PaintingRepository extends RepositoryPresenter implements PaintingContract.PaintingDataSource {

    @Override
    public Observable<PaintingDetail> getPaintingDetail(String id) {
        // The constant "cn" is sent as the first argument alongside the id, and the map below
        // receives the PaintingDetail produced after DataUnwrapTransformer.
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .getPaintingDetail("cn", id)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<PaintingDetail, PaintingDetail>() {
                    @Override
                    public PaintingDetail apply(PaintingDetail paintingDetail) throws Exception {
                        // Mutates the received object in place and passes the same instance on, so
                        // subscribers see the description returned by StringUtils.normalize.
                        paintingDetail.setDesc(StringUtils.normalize(paintingDetail.getDesc()));
                        return paintingDetail;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MultiPage<ArtistPainting>> getPaintingRelatedRecommend(String iid, String id, int page, int size) {
        // Page and size are forwarded unchanged; no paging bounds are checked here.
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .getPaintingRelatedRecommend(iid, id, page, size)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<FavorResult> favor(FavorParam params) {
        // Uses SocialApi rather than PaintingApi, with the same transformer order.
        return mRepositoryManager.getService(MarbleApiService.SocialApi.class)
                .favor(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
