package repository;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data.ImageMatchResultRequest;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;

/**
 * Pages of paintings that match an uploaded image, by the image's URL, language "cn".
 */
public class ImageMatchRepository extends RepositoryPresenter {

    public Observable<MultiPage<Painting>> getImageMatchV2(int page, int size, String url) {
        ImageMatchResultRequest request = new ImageMatchResultRequest();
        request.setLanguage("cn");
        request.setPage(page);
        request.setSize(size);
        request.setKeyword(url);
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .matchImage(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
