/*
 * Builds the two network streams behind a painting category screen: one for the category's details
 * and one for a page of its painting feed. Each stream gets the PaintingApi service from the
 * inherited mRepositoryManager. Each then applies the same three transformers in a fixed order:
 * error resume, then data unwrap, then schedulers.
 */
package category;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean.CategoryDetailsBean;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.api2.MarbleApiService;

import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import io.reactivex.Observable;

public class CategoryDetailsPresenter extends RepositoryPresenter {

    /**
     * Page size sent with every feed request.
     */
    public static final int MessageNoticeDefaultSize = 20; // 默认获取到的画作数量


    public Observable<CategoryDetailsBean> getCategoryDetails(String attr_ids) {
        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class).getAttrDetail(attr_ids)
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.create())
                .compose(SchedulersTransformer.create());
    }

    /**
     * The caller's page number is passed through unchanged, together with the fixed size of 20.
     */
    public Observable<MultiPage<Painting>> getCategoryDetailsFeed(String attr_id, int page) {
        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class).listAttrFeed(attr_id, page, MessageNoticeDefaultSize)
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.create())
                .compose(SchedulersTransformer.create());
    }
}
