package app.main.core.base.module.painting.billboard.observer;

import androidx.lifecycle.Observer;

import app.painting.MoreBillboardViewModel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintMoreBillboardActivity;

/**
 * Shows the more-billboard screen's load state: 1 loading, -1 error, 2 empty, 0 content, and the
 * view model's last-page and later-page error states on the load-more footer.
 */
public final class ListStateObserver implements Observer<Integer> {
    private final PaintMoreBillboardActivity activity;

    public ListStateObserver(PaintMoreBillboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) activity._$_findCachedViewById(R.id.srl_paintBillboard);
        refreshLayout.finishLoadMore();
        switch (state) {
            case 1:
                activity.showLoading();
                break;
            case -1:
                activity.showError();
                break;
            case 2:
                activity.showEmpty();
                break;
            case 0:
                activity.showContent();
                break;
            case MoreBillboardViewModel.STATE_LAST_PAGE:
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
            case MoreBillboardViewModel.STATE_ERROR:
                AHToastUtils.showFormattedResToast(R.string.loading_failed);
                break;
        }
    }
}
