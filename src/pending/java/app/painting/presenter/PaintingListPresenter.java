/*
 * Pages search results for a keyword into a list view. search stores the keyword and the title
 * location and restarts at page 1. loadNextPage and reloadPaintings adjust the shared page field
 * and call loadPaintings, whose observer replaces or appends results according to the page the
 * server reports and marks the end of data. Requests are bound to the view's destruction, so the
 * view must be a LifecycleProvider.
 */
package app.painting.presenter;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.netrx.SchedulersTransformer;
import app.painting2.PaintingRemoteDataSource;

import androidx.annotation.NonNull;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import contract.PaintingListContract;

import com.trello.rxlifecycle3.LifecycleProvider;

import mvp.MapFeatureFlags;

import org.jetbrains.annotations.NotNull;

public class PaintingListPresenter extends MapFeatureFlags<PaintingListContract.Presenter, PaintingListContract.View> {
    public static final int PAGE_SIZE = 20;
    public final PaintingRemoteDataSource paintingApi = new PaintingRemoteDataSource();

    /**
     * Page sent with the next request, starting at 1.
     */
    public int page = 1;
    public String keyword;
    public String location;

    public PaintingListPresenter(PaintingListContract.View host) {
        super(host);
    }


    /**
     * 上拉加载
     */
    public void loadNextPage() {
        // The page is incremented before the request, so the field already holds the page being
        // fetched when onError reads it.
        page++;
        loadPaintings();
    }

    public final void loadPaintings() {
        // keyword stays null until search runs.
        paintingApi.getPaintingById(page, PAGE_SIZE, keyword)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .compose(SchedulersTransformer.getInstance())
                .subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<Painting> result) {
                        // The title shows the stored location and the total element count on every
                        // page, not only the first.
                        view.showTitle(location, result.getTotalElements());
                        view.hideLoading();
                        int page = result.getPage();
                        List<Painting> paintings = result.getList();
                        if (page == 1) {
                            view.setPaintings(paintings);
                        } else {
                            view.addPaintings(paintings);
                        }
                        // For example, page 3 of 3 reports no more data and page 2 of 3 does not.
                        // A result with zero total pages also counts as no more data.
                        view.setNoMoreData(page >= result.getTotalPages());
                    }

                    @Override
                    public void onError(NetworkException error) {
                        view.hideLoading();
                        // This is the field, not the local in onNext. A failed first page replaces
                        // the content with the error state, and a failed later page only shows the
                        // message as a toast and keeps the loaded items.
                        if (page == 1) {
                            view.showError();
                        } else {
                            AHToastUtils.showPlainToast(error.getMessage());
                        }
                    }
                });
    }

    public void reloadPaintings() {
        page = 1;
        loadPaintings();
    }

    /**
     * keyword drives the request and location only the title. page is reset to the first page here.
     */
    public void search(@NotNull String keyword,@NotNull String location) {
        this.keyword = keyword;
        this.location = location;
        page = 1;
        loadPaintings();
    }
}
