/*
 * Groups two interfaces: an empty view type built on MvpView, and a Presenter subtype whose one
 * method returns pages of SingleImageInfo as an Observable.
 */
package image.list;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;

import java.util.List;

import io.reactivex.Observable;


public class ImageListContract {

    public interface ImageListView extends MvpView {

    }

    public interface ImageListRepository extends Presenter {

        Observable<List<SingleImageInfo>> getImageList(String type, String theme, int page, int pageSize);

    }

}
