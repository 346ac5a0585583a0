/*
 * Base fragment for a pull-to-refresh list of performances, whose loading is left to subclasses
 * through refresh and loadMore. onCreate reads the content type and id from the arguments.
 * initView sets up the list with a divider, an adapter that starts with no data, the refresh and
 * load-more callbacks, and item touches. Tapping an item opens its detail page in
 * AllFutureH5Activity. A child view either shows an in-development toast or opens the item's
 * leaderboard.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.h5.AllFutureH5Activity;

import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.Refreshable;
import app.util.ResUtils;
import marble.app.shared.core.module.future.common.adapter.PerformanceAdapter;
import marble.app.shared.core.module.future.common.base.recycler.adapter.BaseRecyclerViewAdapter;
import marble.app.shared.core.module.future.common.base.recycler.adapter.listener.ItemClickTouchListener;
import marble.app.shared.core.module.future.common.bean.Concert;
import marble.app.shared.core.module.future.common.decoration.PerformanceDividerDecoration;
import marble.ui.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class PurePerformanceListFragment extends BaseFragment implements Refreshable {

    /**
     * Filled from the "type" and "id" arguments in onCreate; both stay 0 when no arguments are set
     * or a key is absent.
     */
    public int contentType;
    public int contentId;

    @BindView(R.id.performances)
    public RecyclerView performances;
    @BindView(R.id.refreshLayout)
    public SimpleRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    public LinearLayout noDataView;

    /**
     * Starts at 1 and is not changed in this class.
     */
    public int page = 1;

    public PerformanceAdapter adapter;

    @Override
    public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        performances.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        performances.addItemDecoration(new PerformanceDividerDecoration(ResUtils.roundDpToPx(1.0F), ResUtils.getColor(R.color.color_3975f6_ALPHA), ResUtils.roundDpToPx(20.5f), ResUtils.roundDpToPx(18.0F), ResUtils.roundDpToPx(24.0F), null));
        // Created with null data. The click handlers below read items from this field rather than
        // from the adapter passed to the callback.
        adapter = new PerformanceAdapter(null);
        performances.setAdapter(adapter);

        // Pulling down calls refresh and reaching the end calls loadMore; both are abstract, so
        // the subclass decides what each request does.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PurePerformanceListFragment.this.refresh();
            }
        });


        performances.addOnItemTouchListener(new ItemClickTouchListener() {
            @Override
            public void onItemClick(BaseRecyclerViewAdapter adapter1, View view, int position) {
                // The row's wrapped item is cast to Concert, so every row in this list is expected
                // to hold a Concert; its channel code and id open the detail page.
                Concert item = (Concert) adapter.getData().get(position).getItem();
                AllFutureH5Activity.actionStartDetail(getContext(), item.getChannelCode(), item.getId(), 0);
            }

            @Override
            public void onItemChildLongClick(BaseRecyclerViewAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecyclerViewAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseRecyclerViewAdapter adapter1, View view, int position) {
                // The remind button has no feature behind it yet and only shows a toast.
                if (view.getId() == R.id.btn_remind) {
                    ScreenUtils.showToast(getString(R.string.in_developing));
                } else if (view.getId() == R.id.layout_leaderboard) {
                    Concert item = (Concert) adapter.getData().get(position).getItem();
                    // Without a board there is no leaderboard to open, so the tap is ignored.
                    if (item != null && item.getBoard() != null) {
                        AllFutureH5Activity.actionStartList(getContext(), item.getChannelCode(), item.getBoard().getBoardId(), 0);
                    }
                }
            }
        });
    }

    public abstract void refresh();

    public abstract void loadMore();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentType = getArguments().getInt("type");
            contentId = getArguments().getInt("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_future_pure_performance_list;
    }

}
