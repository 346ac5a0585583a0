/*
 * Builds the stream of painting attribute details for a category type by calling the painting API
 * and passing the result through three shared transformers.
 */
package app.category2;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;

import io.reactivex.Observable;

import app.painting.attrdetail.PaintingAttrDetail;

import app.api2.MarbleApiService;
import app.constants3.DesignConstants.CategoryListContract;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

public class CategoryPresenter extends RepositoryPresenter implements CategoryListContract {
    @Override
    public Observable<PaintingAttrDetail> getCategoryList(String type) {
        // The raw API observable is wrapped in order: error resumption first, then unwrapping of
        // the response data, then scheduling, and the "cn" argument is fixed for every call.
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .getAttrType(type, "cn")
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                ;
    }
}
