package app.linkpreview;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;

/**
 * Loads the preview card of an item that an in-text link points to.
 */
public class LinkPreviewRepository extends RepositoryPresenter {

    public Observable<LinkPreviewResponse> getPreviewIntroNew(String id) {
        return mRepositoryManager.getService(MarbleApiService.CountryPeriodApi.class)
                .getLinkItem(id)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
