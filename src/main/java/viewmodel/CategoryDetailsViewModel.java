package viewmodel;

import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean.CategoryDetailsFeedBean;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.annotation2.NonNull;
import app.livedata.ValueTrigger;
import app.netrx.BaseObserver;
import category.CategoryDetailsPresenter;
import io.reactivex.Observable;

/**
 * One painting category: its details with the first page of its paintings (detailsTrigger), and
 * the later pages (loadMoreTrigger). States: 3 loading, 1 content, 4 error, 5 load-more failure.
 */
public class CategoryDetailsViewModel extends ViewModel {

    public CategoryDetailsPresenter repository = new CategoryDetailsPresenter();
    public ValueTrigger<CategoryDetailsFeedBean> detailsTrigger = new ValueTrigger<>();
    public ValueTrigger<MultiPage<Painting>> loadMoreTrigger = new ValueTrigger<>();
    public String categoryId;
    /** Next feed page to request; set to 2 by a successful refresh. */
    public int page = 1;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ValueTrigger<CategoryDetailsFeedBean> getDetailsTrigger() {
        return detailsTrigger;
    }

    public ValueTrigger<MultiPage<Painting>> getLoadMoreTrigger() {
        return loadMoreTrigger;
    }

    /**
     * Asks for the details and the first feed page together; the flag posted with them is the
     * category's total painting count.
     */
    public void refresh() {
        getDetailsTrigger().postState(3);
        Observable.zip(repository.getCategoryDetails(categoryId), repository.getCategoryDetailsFeed(categoryId, 1),
                (details, feed) -> {
                    CategoryDetailsFeedBean bean = new CategoryDetailsFeedBean();
                    bean.setCategoryDetailsBean(details);
                    bean.setIsdetailsSuccess(true);
                    bean.setPainting(feed);
                    bean.setIsdetailsFeedSuccess(true);
                    return bean;
                }).subscribe(new BaseObserver<CategoryDetailsFeedBean>() {
            @Override
            public void onNext(@NonNull CategoryDetailsFeedBean bean) {
                page = 2;
                getDetailsTrigger().postState(1);
                getDetailsTrigger().postFlagged(bean, bean.getPainting().getTotalElements());
            }

            @Override
            public void onError(NetworkException e) {
                getDetailsTrigger().postState(4);
            }
        });
    }

    /**
     * Asks for the next feed page; the page advances only on success.
     */
    public void loadMore() {
        repository.getCategoryDetailsFeed(categoryId, page).subscribe(new BaseObserver<MultiPage<Painting>>() {
            @Override
            public void onNext(@NonNull MultiPage<Painting> paintings) {
                page++;
                getLoadMoreTrigger().post(paintings);
            }

            @Override
            public void onError(NetworkException e) {
                getLoadMoreTrigger().postState(5);
            }
        });
    }
}
