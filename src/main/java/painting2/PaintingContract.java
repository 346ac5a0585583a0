/*
 * Groups two interfaces for a painting detail screen. The view receives the painting's detail, its
 * first and later pages of recommendations, and loading and error states. The data source returns
 * observables for the detail, paged related recommendations and a favourite request. Retrofit's
 * Body annotation marks the favour parameter as the request body.
 */
package painting2;

import app.model.ArtistPainting;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;

import java.util.List;

import io.reactivex.Observable;

public class PaintingContract {

    public interface PaintingView extends MvpView {
        void showPaintingDetail(PaintingDetail data);

        void showRecommendations(List<ArtistPainting> data);

        void showMoreRecommendations(List<ArtistPainting> data);

        void showLoading4();

        void hideLoading();

        void showError3();
    }

    public interface PaintingDataSource extends Presenter {
        Observable<PaintingDetail> getPaintingDetail(String paintingId);

        /**
         * page and pageSize select one page of results, which come back wrapped in MultiPage.
         */
        Observable<MultiPage<ArtistPainting>> getPaintingRelatedRecommend(String id, String type, int page, int pageSize);

        Observable<FavorResult> favor(@retrofit2.http.Body FavorParam favorParam);

    }
}
