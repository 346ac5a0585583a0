package app.painting4;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;
import com.brimemex.dls.marble.moudle.work.painting.model.PaintingListModel;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingInfo;

import java.util.List;

import painting.PaintingAdapter;

/**
 * The painting tab of an entry's works page: the entry's paintings (argument "entryId") in two
 * columns, a page at a time. page is the last page loaded; a first load or refresh asks page 1,
 * load more page + 1.
 */
public class PaintingWorkFragment extends ListBaseFragment {

    public static final int PAGE_SIZE = 20;

    public String entryId = "";
    public int page = 0;
    public final PaintingListModel model = new PaintingListModel();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_painting;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_paintingWork;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_paintingWork;
    }

    @Override
    public AdapterOperations getAdapter() {
        return new PaintingAdapter(R.layout.item_work_painting);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            entryId = getArguments().getString("entryId", "");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void loadData2() {
        showLoading();
        loadFirstPage();
    }

    public void loadFirstPage() {
        model.getPaintingList(entryId, 1, PAGE_SIZE, 0)
                .compose(RxViewUtils.<List<PaintingInfo>>bindUntilDestroy(this))
                .subscribe(new BaseObserver<List<PaintingInfo>>() {
                    @Override
                    public void onNext(@NonNull List<PaintingInfo> paintings) {
                        page = 1;
                        refreshPage(paintings, PAGE_SIZE);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        page = 0;
                        showError();
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        model.getPaintingList(entryId, page + 1, PAGE_SIZE, 0)
                .compose(RxViewUtils.<List<PaintingInfo>>bindUntilDestroy(this))
                .subscribe(new BaseObserver<List<PaintingInfo>>() {
                    @Override
                    public void onNext(@NonNull List<PaintingInfo> paintings) {
                        page += 1;
                        appendPage(paintings, PAGE_SIZE);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        showLoadMoreFailed();
                    }
                });
    }

    @Override
    public void onRetry() {
        showLoading();
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
