package app.main.core.base.module.painting.billboard.observer;

import androidx.lifecycle.Observer;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintMoreBillboardActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;

import java.util.List;

/**
 * Hands the more-billboard screen's loaded list to its board control, which passes it on to the
 * adapter, and ends the load-more footer.
 */
public final class ListDataObserver implements Observer<List<BoardBean>> {
    private final PaintMoreBillboardActivity activity;

    public ListDataObserver(PaintMoreBillboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<BoardBean> list) {
        PaintMoreBillboardActivity.access$getBoardControl$p(activity).append(list, true, true);
        ((SimpleRefreshLayout) activity._$_findCachedViewById(R.id.srl_paintBillboard)).finishLoadMore();
        activity.showContent();
    }
}
