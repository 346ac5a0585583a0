/*
 * Hosts a lazily loaded vertical list of a country's periods and figures inside a refresh layout,
 * whose load-more gesture asks the listener to retry. showFigures installs a fresh
 * CountryFigureAdapter and a spacing decoration for each data set. It then scrolls to the
 * country's first period position from CountryModel's shared map. appendItems and endRefreshing
 * serve later pages. The scroll sensor lets an enclosing SimpleSlidingPanel read this list's
 * offset and send it back to the top. The listener must be set before showFigures, because the
 * adapter keeps the reference it was built with.
 */
package app.country.figure;

import app.country.TimelineItem;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import country.CountryContract;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;
import com.brimemex.dls.marble.moudle.country.main.model.CountryModel;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明:国家人物详情列表Fragment
 *
 */

public class FigureListFragment extends LazyLoadFragment {

    /**
     * The views are null until initViews runs. The adapter and decoration stay null until the
     * first showFigures call with non-empty data.
     */
    public SimpleRefreshLayout refreshLayout = null;
    public RecyclerView recyclerView = null;
    public CountryFigureAdapter adapter = null;
    public RecyclerView.ItemDecoration itemDecoration = null;
    public CountryContract.PeriodSelectListener listener = null;

    /**
     * Both callbacks use recyclerView, so the panel must not call them before initViews.
     */
    public SimpleSlidingPanel.InnerScrollSensor scrollHelper = new SimpleSlidingPanel.InnerScrollSensor() {
        @Override
        public void scrollToTop() {
            recyclerView.smoothScrollToPosition(0);
        }

        @Override
        public float getScrollOffset() {
            return recyclerView.computeVerticalScrollOffset();
        }
    };

    public FigureListFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_figure_figurelist;
    }

    @Override
    public void initViews(View rootview, Bundle savedInstanceState) {
        refreshLayout = rootview.findViewById(R.id.srl_fragment_figurelist);
        recyclerView = rootview.findViewById(R.id.recyclerview_fragment_figurelist);
        // loadMoreEnabled may already have been changed through setLoadMoreEnabled before the
        // views existed, and applying it here carries that choice over.
        refreshLayout.setEnableLoadMore(loadMoreEnabled);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is answered by onRetry. The footer stays in its loading state until
                // endRefreshing is called.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

    }

    @Override
    public void loadData2() {
        // The selection is cleared through the listener, which must already be set when this runs.
        listener.onClearSelection();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    public void appendItems(List<TimelineItem> items) {
        // This relies on the adapter created by showFigures. Appended rows go through the same
        // binding and decoration.
        adapter.addAll(items);
    }

    public SimpleSlidingPanel.InnerScrollSensor getScrollHelper() {
        return this.scrollHelper;
    }

    public void endRefreshing(boolean isNoData) {
        if (refreshLayout != null) {
            if (isNoData) {
                // isNoData switches the footer to its no-more-data state instead of only ending
                // the current load.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }


    /**
     * 显示国家的人物列表
     * 显示完了自己滚到选中的位置
     *
     * @param data
     */
    public void showFigures(final List<TimelineItem> data, String countryId) {

        // Null or empty data returns before anything is replaced, so the previous adapter and
        // decoration stay on screen.
        if (data == null || data.size() == 0) {
            return;
        }

        this.adapter = new CountryFigureAdapter(data, countryId, listener);
        // The previous decoration is removed first. Otherwise the offsets from every call would
        // add up on each row.
        if (this.itemDecoration != null) {
            this.recyclerView.removeItemDecoration(this.itemDecoration);
        }
        this.itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Rows without an adapter position, such as ones being removed, get no extra
                // offset.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The current row's type is read from the adapter's data, while the following
                // row's type is read from the captured data list.
                switch (FigureListFragment.this.adapter.getData().get(pos).getItemType()) {
                    case 1444347906://普通列表项
                        outRect.top = DisplayUtils.dpToPx(10.0F);
                        outRect.bottom = DisplayUtils.dpToPx(10.0F);
                        break;
                    case 1444347907://人物的更多按钮
                        // Example: a "more" row at position 0 gets 16dp above and 6dp below. At
                        // any other position it gets 26dp above.
                        if (pos == 0) {
                            outRect.top = DisplayUtils.dpToPx(16.0F);
                        } else {
                            outRect.top = DisplayUtils.dpToPx(26.0F);
                        }
                        outRect.bottom = DisplayUtils.dpToPx(6.0F);
                        break;
                    case 1444347905:
                        outRect.top = DisplayUtils.dpToPx(10.0F);
                        outRect.bottom = DisplayUtils.dpToPx(6.0F);
                        break;
                    case 1444347904:
                        // Example: a period at position 0 followed by a plain entry gets 20dp
                        // above and 6dp below. A period that is the last row gets 20dp below.
                        if (pos == 0) {
                            outRect.top = DisplayUtils.dpToPx(20.0F);
                        } else {
                            outRect.top = DisplayUtils.dpToPx(26.0F);
                        }
                        // The bottom gap depends on the next row's type (10, 6, 0 or 20 dp), and
                        // any other next type leaves bottom as it was.
                        if (pos + 1 < data.size()) { //根据下一项可以设置间隔
                            switch (data.get(pos + 1).getItemType()) {
                                case 1444347904:
                                    outRect.bottom = DisplayUtils.dpToPx(10.0F);
                                    break;
                                case 1444347906:
                                    outRect.bottom = DisplayUtils.dpToPx(6.0F);
                                    break;
                                case 1444347905:
                                    outRect.bottom = 0;
                                    break;
                            }
                        } else {
                            outRect.bottom = DisplayUtils.dpToPx(20.0F);
                        }

                        break;
                    default:
                        break;
                }
            }
        };
        this.recyclerView.addItemDecoration(this.itemDecoration);


        this.recyclerView.setAdapter(this.adapter);

        //setup position to select
        HashMap<String, List<Integer>> map = CountryModel.getMap_PeriodPositions();
        // Example: a list [4, 9] for this country scrolls to position 4, and the adapter
        // highlights both 4 and 9. A missing or empty list leaves the scroll where it is.
        if (map != null) {
            List<Integer> list = map.get(countryId);
            if (!CollectionUtils.isCollectionEmpty(list)) {
                this.recyclerView.scrollToPosition(list.get(0));
            }
        }
    }

    public void setListener(CountryContract.PeriodSelectListener listener) {
        // Only adapters created after this call see the new listener. The load-more callback and
        // loadData2 read this field directly.
        this.listener = listener;
    }

    /**
     * 加载更多
     */
    public boolean loadMoreEnabled = true;

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Before initViews the layout is null, so only the field is updated here and initViews
        // applies it later.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(loadMoreEnabled);
        }

        this.loadMoreEnabled = loadMoreEnabled;
    }
}
