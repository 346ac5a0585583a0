/*
 * Screen listing all countries: a three-column row of entry tiles above a paged recommendation
 * list that can be refreshed. initDatas builds the tile entries and registers the presenter first,
 * and initViews then uses both, so that order must hold. Loads and refreshes go through the
 * presenter's loadData, while paging builds the next-page request itself. Tapping a country
 * recommendation opens CountryActivity for that country and period. Views outside the list helper
 * are fetched through a lazily created id-to-view cache.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCountry.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;
import com.brimemex.dls.marble.moudle.homepage.category.allCountry.model.bean.AllCountryRecommend;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;

import app.helper.android.common.StringUtil;
import app.main.android.marble.common.adapter.CommonAdapter;
import app.main.android.marble.common.adapter.RecommendAdapter;
import app.main.android.marble.common.util.DensityUtils;
import app.main.android.marble.common.widget.FlowHolder;
import app.main.android.marble.module.home.category.bean.NavBean;
import app.main.android.marble.module.home.category.bean.RecommendItem;
import app.main.android.marble.module.home.category.country.contract.AllCountryRecommendModel;
import app.main.android.marble.module.home.category.country.contract.AllCountryRecommendView;
import app.main.android.marble.module.home.category.country.presenter.AllCountryRecommendObserver;
import app.main.android.marble.module.home.category.country.presenter.AllCountryRecommendPresenter;
import app.main.android.marble.module.home.category.country.ui.AllCountryFlowCallback;
import app.main.android.marble.module.home.category.country.ui.AllCountryNavAdapter;
import app.main.android.marble.module.home.category.country.ui.AllCountryNavClickListener;
import app.main.android.marble.module.home.category.country.ui.AllCountryRecommendAdapter;
import app.main.android.marble.module.list.ListHelper;
import app.main.android.marble.module.util.ItemUtils;
import app.screen.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AllCountryActivity<T> extends ListBaseActivity<T> implements AllCountryRecommendView {
    /**
     * Holds no members; creating it takes a DefaultConstructorMarker, here null.
     */
    public static final Companion Companion = new Companion(null);
    public List<? extends NavBean> mNavBeans;
    public AllCountryRecommendPresenter allCountryRecommendPresenter;
    /**
     * Created on the first lookup; stays null until then.
     */
    public SparseArray _$_findViewCache;


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Static entry point that starts this activity from any Context.
     */
    public static final void actionStart(Context context) {
        StringUtil.startActivity(context, AllCountryActivity.class);
    }

    /**
     * The layout id and the list, refresh and top bar ids below are handed to ListBaseActivity.
     */
    @Override
    public int getContentViewID() {
        return R.layout.activity_all_country;
    }

    @Override
    public int getListViewID() {
        return R.id.rv_allCountryRecommend;
    }

    @Override
    public int getRefreshLayoutID() {
        return R.id.srl_allCountryRecommend;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * Must run before initViews, which reads mNavBeans and the presenter field.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        ScreenUtils.setupWindow(getWindow());
        String allCountrys = getString(R.string.allCountrys);
        NavBean navBean = new NavBean(allCountrys, R.drawable.allcountry_entrance_allcountrys);
        String historyMap = getString(R.string.historyMap);
        NavBean navBean2 = new NavBean(historyMap, R.drawable.allcountry_entrance_historymap);
        String countryPeriod = getString(R.string.countryPeriod);
        // Three tiles, in this order: all countries, history map, country period.
        this.mNavBeans = ItemUtils.asList(new NavBean[] { navBean, navBean2, new NavBean(countryPeriod, R.drawable.allpainting_entrance_paintingperiod) });
        AllCountryRecommendPresenter presenter = new AllCountryRecommendPresenter(this);
        this.allCountryRecommendPresenter = presenter;
        // Registers the presenter with the base activity as well as keeping it in a field for
        // direct calls.
        addPresenter(presenter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ListHelper listHelper = this.mListHelper;
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        int navBarHeight = ScreenUtils.getNavigationBarHeight(getContext());
        // Space left for the list below the fixed header. Example: 2000 px screen, 60 px status
        // bar, 120 px nav bar, 184 dp at density 3 (552 px) gives 1268.
        int screenWidth = DensityUtils.getScreenHeight() - statusBarHeight - navBarHeight - DensityUtils.dp2px(184.0f);
        SimpleRefreshLayout simpleRefreshLayout = this.mListHelper.refreshLayout;
        AllCountryFlowCallback flowCallback = new AllCountryFlowCallback(this);
        listHelper.flowHolder = new FlowHolder(screenWidth, simpleRefreshLayout, flowCallback);
        List<? extends NavBean> list = this.mNavBeans;
        CommonAdapter adapter = new AllCountryNavAdapter(this, R.layout.item_allthing_nav, list);
        adapter.onItemClickListener = new AllCountryNavClickListener<>(this);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.rv_allCountryEntrances);
        Context context = getContext();
        // Three columns, so the three tiles fit on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.rv_allCountryEntrances);
        recyclerView2.setAdapter(adapter);
        RecyclerView recyclerView3 = this.mListHelper.recyclerView;
        Context context2 = getContext();
        recyclerView3.setLayoutManager(new LinearLayoutManager(context2));
        // The first load passes false, the same as onReload; only onRefresh passes true.
        this.allCountryRecommendPresenter.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Skips loadData and asks the model directly. With page at 2 it requests page 3 of 10, and
        // the observer gets the result only while the view's lifecycle allows.
        AllCountryRecommendPresenter presenter = this.allCountryRecommendPresenter;
        // request the page after the last loaded one, 10 items per page
        ((AllCountryRecommendModel) presenter.model).getRecommendList(presenter.page + 1, 10)
                .i(ScreenUtils.bindLifecycle(presenter.view))
                .e(new AllCountryRecommendObserver(presenter));
    }

    /**
     * Pull-to-refresh is the only path that passes true to loadData.
     */
    @Override
    public void onRefresh() {
        this.allCountryRecommendPresenter.loadData(true);
    }

    @Override
    public void onReload() {
        this.allCountryRecommendPresenter.loadData(false);
    }

    /**
     * Adapter for the recommendation list; its click handler ignores any row that is not type 1 or
     * has no recommendation.
     */
    @Override
    public RecommendAdapter<?> createAdapter() {
        CommonAdapter adapter = new AllCountryRecommendAdapter();
        adapter.onItemClickListener = new RecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Assumes every list item is a RecommendItem; any other type throws a
                // ClassCastException here.
                RecommendItem data = (RecommendItem) item;
                // type 1 items carry a country recommendation
                if (data.getType() == 1 && data.getRecommend() != null) {
                    Context context = AllCountryActivity.this.getContext();
                    Object recommend = data.getRecommend();
                    // Also assumes a type 1 recommendation is an AllCountryRecommend.
                    String countryId = ((AllCountryRecommend) recommend).getCountryId();
                    Object recommend1 = data.getRecommend();
                    // Opens the country screen with the clicked entry's country and period ids and
                    // an empty third argument.
                    CountryActivity.actionStart(context, countryId, ((AllCountryRecommend) recommend1).getPeriodId(),
                            "");
                }
            }
        };
        return adapter;
    }

    /**
     * Looks in the cache first and calls findViewById only on a miss. A null result is also
     * stored, but get then returns null again, so a missing id is searched every time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
