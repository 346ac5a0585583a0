/*
 * Shows paintings in a two-column staggered grid under one of three start modes read from the
 * launching intent: a keyword search with a side filter drawer, a period list, or a tag list.
 * initDatas binds the views, stores the mode and the "content" or "info" extras in
 * LandeZaViewModel, and starts observing it. initViews reads that view model and those views, so
 * it depends on initDatas having run first; it then sets up the mode's header and starts the first
 * load. The list callback fills the grid and the total-count text, while the state LiveData
 * switches between the loading, content, empty and error views.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui;

import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchSnapLayout;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub.AllPeriodGroupActivity;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub.AllScreeningActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity;

import androidx.annotation.Nullable;

import activity.ActivityTracker;

import landeza.LandeZaViewModel;

import listing.ListCallback;

import filter.FilterFragment;

import adapter.PaintingAdapter;

import listener.FilterCallback;
import listener.FilterListener;

import store.FilterDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * This class is handed to FilterFragment as both its confirm listener and its filter callback, so
 * confirm, reset, filter-change and group-title events from the drawer all return here.
 */
public class LandeZaActivity extends ListBaseActivity implements FilterListener, FilterCallback {
    /**
     * A missing "startMode" extra reads as MODE_QUERY. In MODE_QUERY the "content" extra is the
     * search text; in the other two modes it is the category key.
     */
    public static final int MODE_QUERY = 0; //根据关键字查询
    public static final int MODE_PERIOD = 1; //根据时期查询
    public static final int MODE_TAG = 2;   //根据标签查询

    public AppBarLayout appBarLayout;

    public FrameLayout drawerFrame;

    public DrawerLayout drawerLayout;

    public TextView countText; //总数量

    public RelativeLayout topBarLayout;

    public ImageView backImage;

    public SearchSnapLayout searchSnapLayout;

    public ImageView filterImage;

    //筛选Fragment
    public FilterFragment filterFragment = null;

    /**
     * Assigned in initDatas and null until then; every later method uses it without a null check.
     */
    public LandeZaViewModel viewModel = null;
    public int startMode; //启动模式

    /**
     * Label sent with the page-view event in onResume. It is computed once, in initDatas.
     */
    public String analysisTitle = "";

    @Override
    public int getContentViewID() {
        return R.layout.activity_painting_recyclerview;
    }

    public static void actionStart(Context context) {
        // Opens a search screen with no preset query, because content is null.
        LandeZaActivity.actionStart(context, MODE_QUERY, null);
    }

    /**
     * A mode other than the three constants is stored unchanged. initViews then changes no header
     * and starts no load for it.
     */
    public static void actionStart(Context context, int mode, String content) {
        Intent intent = new Intent(context, LandeZaActivity.class);
        intent.putExtra("startMode", mode);
        intent.putExtra("content", content);
        context.startActivity(intent);
        // The slide transition is applied only when the caller is an Activity; a plain Context
        // skips it.
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * No "content" extra is put here. initDatas takes the query from the info's name instead,
     * along with the sort from its suggestion type.
     */
    public static void actionStart(Context context, SearchRelatedInfo info) {
        Intent intent = new Intent(context, LandeZaActivity.class);
        intent.putExtra("startMode", MODE_QUERY);
        intent.putExtra("info", info);
        context.startActivity(intent);
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    private void onFilterClick(View view) {
        AnalysisApi.clickShow(this, "topBar", "filter");
        // The drawer is locked against swiping in initViews, so this call is the only place here
        // that opens it.
        drawerLayout.openDrawer(Gravity.END);
        // A FilterFragment is created only in MODE_QUERY. In the other modes the drawer opens and
        // no filter is applied.
        if(filterFragment!=null) {

            if(filterFragment.isAdded()) {

                filterFragment.applyFilter();

            }
        }
    }

    private void onStatusChanged(DataChangeStatus dataChangeStatus) {
        if(dataChangeStatus == null) {
            return;
        }
        // Any mode other than these five leaves the current view as it is.
        switch (dataChangeStatus.getMode()) {
            case LandeZaViewModel.STATE_LOADING:
                showLoading();
                break;
            case LandeZaViewModel.STATE_SUCCESS:
                showContent();
                break;
            case LandeZaViewModel.STATE_EMPTY:
                showEmpty();
                break;
            case LandeZaViewModel.STATE_ERROR:
                showError();
                break;
            case LandeZaViewModel.STATE_LOAD_MORE_ERROR:
                showLoadMoreFailed();
                break;
        }
    }

    @Override
    public void onFilterChanged() {
        // Reloads the first page of results and fetches the filter options again, so both follow
        // the new selection.
        viewModel.refreshLandeZa();
        viewModel.loadFilterInfo();
        showCount();
    }

    @Override
    public void onGroupTitleClick(final String filterType) {
        // Unrecognised types do nothing. "period" opens its own screen with 2; the other three
        // share AllScreeningActivity with 1. Both are given the current search text.
        switch (filterType) {
            case "period":
                AllPeriodGroupActivity.actionStart(this, 2, viewModel.getFilterQuery());
                break;
            case "theme":
            case "style":
            case "material":
                AllScreeningActivity.actionStart(this, 1, filterType, viewModel.getFilterQuery());
                break;
        }
    }

    @Override
    public AdapterOperations getAdapter2() {
        // startMode is set in initDatas. An adapter built before that would get the field's
        // default of 0, which is MODE_QUERY.
        return new PaintingAdapter(startMode);
    }

    @Override
    public void initDatas(final Bundle bundle) {
        topBarLayout = findViewById(R.id.layout_topbar_allPainting);
        drawerLayout = ((DrawerLayout) findViewById(R.id.DrawLayout_painting_filter));
        backImage = findViewById(R.id.img_painting_back);
        searchSnapLayout = findViewById(R.id.searchSnapLayout_painting);
        filterImage = findViewById(R.id.img_painting_filter);
        appBarLayout = ((AppBarLayout) findViewById(R.id.appbar_painting_header));
        countText = ((TextView) findViewById(R.id.txt_painting_count));
        drawerFrame = ((FrameLayout) findViewById(R.id.fl_painting_drawer));
        final Intent intent = this.getIntent();
        startMode = intent.getIntExtra("startMode", LandeZaActivity.MODE_QUERY);
        // The view model is scoped to this activity, so the same instance comes back after a
        // configuration change, and the setters below run on it again.
        viewModel = new ViewModelProvider(this).get(LandeZaViewModel.class);
        viewModel.setType(startMode);
        if (startMode == LandeZaActivity.MODE_QUERY) {

            viewModel.setFilterQuery(intent.getStringExtra("content"));

        } else {

            viewModel.setCategoryKey(intent.getStringExtra("content"));

        }
        // When a suggestion was passed, it overrides the query just set and also fills in the sort
        // and the search box text.
        final SearchRelatedInfo item = (SearchRelatedInfo) intent.getSerializableExtra("info");
        if (item != null) {

            viewModel.setFilterQuery(item.name);
            viewModel.setSort(item.getSugType());
            searchSnapLayout.setText(item.name);

        }
        // Example: period mode launched with content "Baroque" gives a non-empty category key, so
        // the title is "Baroque". A search launched from a suggestion has an empty or null
        // category key on a fresh view model, so the query text is used.
        analysisTitle = (TextUtils.isEmpty(viewModel.getCategoryKey()) ? viewModel.getFilterQuery() : viewModel.getCategoryKey());
        // This only makes the count view visible. The number itself is filled in by onListRefresh.
        showCount();
        this.observeViewModel();
    }

    @Override
    public void initViews(final Bundle setting) {
        this.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.backImage.setOnClickListener(v -> LandeZaActivity.this.finish());
        // Tapping the search box closes this screen; it does not start a search here.
        this.searchSnapLayout.setOnClickListener(v -> LandeZaActivity.this.finish());
        this.filterImage.setOnClickListener(this::onFilterClick);
        // The filter drawer cannot be opened by swiping.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        final LandeZaViewModel viewModel = this.viewModel;
        int mode = viewModel.getType();
        // Any other mode keeps the layout defaults and loads nothing.
        if (mode != MODE_QUERY) {
            if (mode != MODE_PERIOD) {
                if (mode == MODE_TAG) {
                    // The tag and period branches do the same header work: they hide the search
                    // bar, show the standard top bar titled with the category key, and load the
                    // matching list.
                    this.getTopbar().setVisibility(View.VISIBLE);
                    this.topBarLayout.setVisibility(View.GONE);
                    this.getTopbar().setMainTitle(this.viewModel.getCategoryKey());
                    this.countText.setVisibility(View.VISIBLE);
                    viewModel.refreshTagPaintings();
                }
            } else {
                this.getTopbar().setVisibility(View.VISIBLE);
                this.topBarLayout.setVisibility(View.GONE);
                this.getTopbar().setMainTitle(this.viewModel.getCategoryKey());
                this.countText.setVisibility(View.VISIBLE);
                viewModel.refreshPeriodPaintings();
            }
        } else {
            // Search mode keeps the search bar, builds the filter drawer's fragment, and loads
            // both the results and the filter options.
            this.getTopbar().setVisibility(View.GONE);
            this.topBarLayout.setVisibility(View.VISIBLE);
            this.showCount();
            (this.filterFragment = new FilterFragment()).setConfirmListener(this);
            this.filterFragment.setFilterCallback(this);
            // These keys must match the stores reset in clearFilters and the types handled in
            // onGroupTitleClick.
            this.filterFragment.setGroupKeys(Arrays.asList("period", "style", "theme", "material"));
            this.filterFragment.setGroupNames(this.viewModel.getKeyToType());
            // commitAllowingStateLoss lets the transaction run even after the activity's state has
            // been saved; such a commit can be lost if that state is restored.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_painting_drawer, this.filterFragment).commitAllowingStateLoss();
            this.viewModel.refreshLandeZa();
            this.viewModel.loadFilterInfo();
        }
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recyclerview_showpaintings;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.simpleRefreshLayout_showPaintings;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_painting_listByPeriod;
    }

    @Override
    public void onLoadMore() {
        // Paging goes through loadMore in every mode, while first-page loads are chosen per mode
        // in reload.
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onActivityResult(final int n, final int o, @Nullable final Intent i) {
        super.onActivityResult(n, o, i);
        final SearchRelatedInfo searchKey;
        // Only request code 0 with a result of -1 (RESULT_OK) counts as a finished search; any
        // other result is ignored.
        if (n == 0 && o == -1) {
            searchKey = SearchActivity.getSearchKey(i);
            if (searchKey == null) {
                return;
            }
            // The filter stores are emptied before the new query is set and the results are
            // refreshed.
            clearFilters();
            viewModel.setFilterQuery(searchKey.name);
            viewModel.setSort(searchKey.getSugType());
            searchSnapLayout.setText(searchKey.name);
            viewModel.refreshLandeZa();
            showCount();
        }
    }

    @Override
    public void onBackPressed() {
        // Any tracked SearchActivity is closed too, so going back also leaves the search screen.
        ActivityTracker.getInstance().finishActivity(SearchActivity.class);
        super.onBackPressed();
    }

    @Override
    public void onConfirmClick() {
        // The drawer closes first, then the results reload with the confirmed selection.
        drawerLayout.closeDrawer(Gravity.END);
        viewModel.refreshLandeZa();
        showCount();
    }

    @Override
    public void onFinish() {
        // The four filter stores are fetched by key through getInstance rather than owned by this
        // activity, so they are emptied before the screen finishes.
        clearFilters();
        super.onFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each mode sends its own page name and type. A mode outside the three constants sends no
        // event.
        if (startMode == MODE_QUERY){
            AnalysisApi.showPage(this, "searchPaint", "query", analysisTitle);
        } else if (startMode == MODE_PERIOD) {
            AnalysisApi.showPage(this, "paintPeriodList", "period", analysisTitle);
        } else if (startMode == MODE_TAG) {
            AnalysisApi.showPage(this, "tagPage", "tag", analysisTitle);
        }
    }

    @Override
    public void onTopbarLeftClick() {
        // Same cleanup as onBackPressed, but this path ends with finish() instead of the default
        // back handling.
        ActivityTracker.getInstance().finishActivity(SearchActivity.class);
        finish();
    }

    @Override
    public void onRetry() {
        reload();
    }

    /**
     * Reloads the first page of the list the start mode shows: the search results, the period's
     * paintings or the tag's paintings.
     */
    public final void reload() {
        if (startMode == MODE_PERIOD) {
            viewModel.refreshPeriodPaintings();
        } else if (startMode == MODE_TAG) {
            viewModel.refreshTagPaintings();
        } else {
            viewModel.refreshLandeZa();
        }
    }

    public final void showCount() {
        // This only toggles visibility. The text is set in onListRefresh from the loaded total.
        countText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResetClick() {
        viewModel.loadFilterInfo();
    }

    @Override
    public boolean isGroupExpandable(String source) {
        // Every group can be expanded, whatever its source.
        return true;
    }

    public void observeViewModel() {
        final LifecycleOwner owner = this;

        viewModel.getListCallback().observe(owner, new ListCallback.ListObserver<Painting>() {

            @Override
            public void onListRefresh(final List<Painting> list, final int total) {
                // Replaces the grid contents with the first page. The total is formatted into the
                // painting_count_total string; for example, a total of 57 fills that string's
                // placeholder with 57.
                LandeZaActivity.this.refreshPage(list, 20);
                LandeZaActivity.this.countText.setText(String.format(ResUtils.getString(R.string.painting_count_total), total));
                // The scroll is skipped when the grid is empty.
                if (LandeZaActivity.this.getRecyclerView().getAdapter().getItemCount() != 0) {
                    LandeZaActivity.this.getRecyclerView().scrollToPosition(0);
                }
                // Re-expands the header so a new result set is shown with its top bar open.
                LandeZaActivity.this.appBarLayout.setExpanded(true);
            }

            @Override
            public void onListIncrease(final List<Painting> list) {
                LandeZaActivity.this.appendPage(list, 20);
            }

            // Removals are ignored, so the grid is not changed here.
            @Override
            public void onListDecrease(final Set<Painting> set) {
            }
        });

        viewModel.getStateLiveData().observe(owner,this::onStatusChanged);

    }

    public final void clearFilters() {
        // Each of the four groups gets a fresh empty list in the store fetched with the same int
        // key and its group name. The names match the group keys given to FilterFragment in
        // initViews.
        FilterDataStore.getInstance(-110296976, "period").setValue(new ArrayList<>());
        FilterDataStore.getInstance(-110296976, "style").setValue(new ArrayList<>());
        FilterDataStore.getInstance(-110296976, "theme").setValue(new ArrayList<>());
        FilterDataStore.getInstance(-110296976, "material").setValue(new ArrayList<>());
    }


}
