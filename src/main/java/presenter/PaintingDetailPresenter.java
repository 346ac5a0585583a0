package presenter;

import app.model.ArtistPainting;
import app.netrx.BaseObserver;
import app.painting3.PaintingRepository;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import painting2.PaintingContract;

/**
 * The painting detail page: the painting, then its related paintings a page at a time. The first
 * page of related paintings goes to showMoreRecommendations, which sets the list up; later pages
 * go to showRecommendations, which appends them.
 */
public class PaintingDetailPresenter extends BasePresenter<PaintingContract.PaintingDataSource, PaintingContract.PaintingView> {

    private static final int PAGE_SIZE = 10;
    private static final String LANGUAGE = "cn";

    private final String paintingId;
    /** The last page of related paintings loaded; 0 before the first. */
    private int page = 0;

    public PaintingDetailPresenter(PaintingContract.PaintingView view, String paintingId) {
        super(new PaintingRepository(), view);
        this.paintingId = paintingId;
    }

    public void loadData() {
        page = 0;
        view.showLoading();
        model.getPaintingDetail(paintingId).subscribe(new BaseObserver<PaintingDetail>() {
            @Override
            public void onNext(PaintingDetail paintingDetail) {
                view.showPaintingDetail(paintingDetail);
                view.showContent();
                loadRecommendations();
            }

            @Override
            public void onError(NetworkException e) {
                view.showError();
            }
        });
    }

    public void loadMore() {
        loadRecommendations();
    }

    private void loadRecommendations() {
        final int next = page + 1;
        model.getPaintingRelatedRecommend(paintingId, LANGUAGE, next, PAGE_SIZE)
                .subscribe(new BaseObserver<MultiPage<ArtistPainting>>() {
                    @Override
                    public void onNext(MultiPage<ArtistPainting> result) {
                        page = next;
                        List<ArtistPainting> list = result.getList();
                        if (list == null) {
                            list = new java.util.ArrayList<>();
                        }
                        // A later page is handed on even when empty, so the load-more state ends.
                        if (next > 1) {
                            view.showRecommendations(list);
                        } else if (!list.isEmpty()) {
                            view.showMoreRecommendations(list);
                        }
                    }
                });
    }
}
