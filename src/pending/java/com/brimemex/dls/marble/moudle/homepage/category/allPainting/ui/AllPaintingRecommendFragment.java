/*
 * Builds the fine-arts category page: a fixed three-entry shortcut grid above a list of
 * recommended items that a presenter loads and pages. The base list fragment supplies the list
 * helper, refresh view and status handler, while this class supplies layout ids, the adapter, the
 * presenter and the size of the empty or error view. Refresh and load-failure both call the
 * presenter's loadData with false, the first load calls it with true, and scrolling on calls
 * loadMore. The presenter has to exist before any of these calls, so initPresenter must run first.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allPainting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.Analytics;
import util2.ResourceUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.common.recyclerview.ItemClickSupport;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.brimemex.dls.marble.common.status_handler.StatusHandlerConfig;
import com.brimemex.dls.marble.common.status_handler.StatusLayout;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.LandeZaActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui.PaintingMapActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivity;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import model.CategoryItem;
import com.brimemex.dls.marble.moudle.homepage.category.bean.CategoryNavItem;
import com.brimemex.dls.marble.moudle.homepage.category.allPainting.contract.AllPaintingContract;
import com.brimemex.dls.marble.moudle.homepage.category.allPainting.model.bean.AllPaintingRecommendItem;
import com.brimemex.dls.marble.moudle.homepage.category.allPainting.presenter.AllPaintingRecommendPresenter;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class AllPaintingRecommendFragment extends BaseListFragment implements AllPaintingContract.AllPaintingView {
    /*
    布局----------------------------------------------------------------------------------------------------------------
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_allpainting_recommend;
    }

    @Override
    public final int getRefreshViewId() {
        return R.id.srl_allPaintingRecommend;
    }

    @Override
    public final int getRecyclerViewId() {
        return R.id.rv_allPaintingRecommend;
    }

    /**
     * Bound by the generated view binding; it stays null until binding has run, so it is only used
     * from initView onwards.
     */
    @BindView(R.id.rv_allPaintingEntrances)
    RecyclerView rv_entrances;

    // entrances
    private List<CategoryNavItem> navItems;
    /**
     * Built once when the class is initialized; titles and icons are paired by index, so both
     * arrays must keep the same length and order.
     */
    private static final String[] navTitles = ResourceUtils.getStrings(new int[]{R.string.landeZa
            , R.string.collectingMap
            , R.string.paintingPeriod});
    private static final int[] navIcons = {R.drawable.allpainting_entrance_landeza
            , R.drawable.allpainting_entrance_collectingmap
            , R.drawable.allpainting_entrance_paintingperiod};

    {
        // Runs on each new fragment instance. If navIcons were shorter than navTitles this loop
        // would throw, so an entry has to be added to both arrays together.
        navItems = new ArrayList<>();
        for (int i = 0; i < navTitles.length; i++) {
            navItems.add(new CategoryNavItem(navTitles[i], navIcons[i]));
        }
    }

    @Override
    public final void onPageShow() {
        // Page-view name sent to analytics each time the page is shown.
        Analytics.trackPageView("category-fineArts");
    }

    @Override
    public final void onRefresh() {
        presenter.loadData(false);
    }

    /**
     * The cast assumes the base class's status view is a StatusLayout; another status view type
     * would throw ClassCastException here.
     */
    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        ((StatusLayout) listHelper.statusHandler.holder.statusView).setEmptyViewHead(R.drawable.emptyview_b);

        // 入口
        // adapter
        SimpleAdapter navAdapter = new SimpleAdapter<CategoryNavItem>(R.layout.item_allthing_nav, navItems) {

            @Override
            public void convert(RecyclerViewHolder holder, CategoryNavItem data, int position) {
                holder.setText(R.id.tv_nav, data.getNavName());
                holder.setImageDrawable(R.id.img_nav, data.getNavDrawable());
            }

        };
        // Routes by grid position, not by the clicked item, so positions 0 to 2 must follow the
        // order of navTitles. A position with no case does nothing.
        navAdapter.onItemClickListener = new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                switch (position) {
                    case 0: // 全部图纸
                        LandeZaActivity.actionStart(getContext());
                        break;
                    case 1: // 收云集地图
                        PaintingMapActivity.actionStart(getContext());
                        break;
                    case 2: // 历代变迁
                        PaintingPeriodActivity.actionStart(getContext());
                        break;
                }
            }
        };
        rv_entrances.setAdapter(navAdapter);
        // Three columns fit the three entries on a single row.
        rv_entrances.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listHelper.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /*
    列表----------------------------------------------------------------------------------------------------------------
     */
    private AllPaintingRecommendPresenter presenter;

    @Override
    public final void initPresenter() {
        presenter = new AllPaintingRecommendPresenter(this);
        registerPresenter(presenter);
    }

    @Override
    public final BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter adapter = new AllPaintingAdapter();
        // 点击条目
        adapter.onItemClickListener = new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Assumes every row object is a CategoryItem. Only type 1 rows open a detail
                // screen, and only when they carry a recommend payload; every other type ignores
                // the tap.
                CategoryItem item = (CategoryItem) o;
                switch (item.getType()) {
                    case 1:
                        Object data = item.getRecommend();
                        if (data != null) {
                            // The payload is cast to AllPaintingRecommendItem, so any other
                            // payload class on a type 1 row would throw.
                            PaintingDetailActivity.actionStart(getContext(), ((AllPaintingRecommendItem) data).getItemId());
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        return adapter;
    }

    @Override
    public final void loadMore() {
        presenter.loadMore();
    }

    @Override
    public final void onLoadStart() {
        presenter.loadData(true);
    }

    @Override
    public final void onLoadFail() {
        presenter.loadData(false);
    }

    @Override
    public final StatusHandlerConfig createStatusHandlerConfig() {
        // 此页 RecyclerView 有其他条目占位
        int headerHeight = ResourceUtils.dp2px(184.0F);
        int statusBarHeight = WindowUtils.getStatusBarHeight(getActivity());
        int navBarHeight = WindowUtils.getNavigationBarHeight(getContext());
        // The status view fills the space left under the shortcut header. For example, with a
        // 2000px screen, a 60px status bar, a 120px navigation bar and 184dp becoming 552px at
        // density 3, h = 2000 - 60 - 120 - 552 = 1268px.
        int h = ResourceUtils.getScreenHeight() - statusBarHeight - navBarHeight - headerHeight;
        int minHeight = listHelper.minHeight;
        // The retry click reloads the list through the base class's reload.
        return new StatusHandlerConfig(h, minHeight, view -> onRetryClick(view));
    }

    private void onRetryClick(View view) {
        reload();
    }
}
