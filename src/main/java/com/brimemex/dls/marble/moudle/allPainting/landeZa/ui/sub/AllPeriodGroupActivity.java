/*
 * Shows the filter groups of the "period" category as tabs, each backed by its own vertical list,
 * and hands its launching intent back with RESULT_OK when finished. initDatas configures the
 * shared view model with that category, its mapped key and the search text, then subscribes to
 * groups, load state and a FilterDataStore list; initViews asks the view model to load groups.
 * When groups arrive, onGroupsLoaded builds tab titles and one RecyclerView and PeriodAdapter per
 * group, seeding each adapter from the current values of two store lists. Later emissions of the
 * -110296975 store list refresh every adapter through updateSelections and hide the loading
 * overlay that handleLoadingState shows.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub;

import app.util.DisplayUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import landeza.LandeZaViewModel;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter.FilterGroup;

import store.FilterDataStore;

import adapter.PeriodAdapter;
import adapter.PeriodPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllPeriodGroupActivity extends BaseActivity {

    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout loadingLayout;

    public LandeZaViewModel viewModel = null;

    /**
     * Replaced wholesale on each groups emission; tab titles, pages and adapters are built from it
     * in the same order, so tab i, page i and filterGroups.get(i) line up.
     */
    public List<FilterGroup> filterGroups = new ArrayList<>();
    public final List<RecyclerView> recyclerViews = new ArrayList<>();
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Keyed by group type, so if two groups share a type only the later adapter stays here and
     * updateSelections refreshes only that one.
     */
    public final Map<String, PeriodAdapter> adapters = new HashMap<>();
    /**
     * Keeps the first value list seen for each type; later groups with a type already present
     * don't replace it.
     */
    public final Map<String, List<String>> typeValues = new HashMap<>();

    /**
     * Starts the screen for a result with the search text as the "search" extra; when the context
     * isn't an Activity, nothing is started.
     */
    public static void actionStart(Context context,
                                   int requestCode, String searchValue) {
        Intent intent = new Intent(context, AllPeriodGroupActivity.class);
        intent.putExtra("search", searchValue);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }


    @Override
    public int getTopbarID() {
        return R.id.topbar_allpainting_allperiod;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_allpainting_allperiod_group;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.xtablayout_allpainting_allperiod_groups);
        viewPager = findViewById(R.id.vp_allpainting_allperiod);
        loadingLayout = findViewById(R.id.ll_allpainting_allperiod_loading);
        loadingLayout.setVisibility(View.GONE);
        // The empty listener makes the overlay consume taps, so the tabs and lists beneath can't
        // be touched while it shows.
        loadingLayout.setOnClickListener(v -> {
        });
        // Links the tab strip to the pager before any page adapter exists; the group load that
        // follows uses viewModel, which is assigned in initDatas, so initDatas must have run
        // first.
        tabLayout.setupWithViewPager(viewPager);
        //获取筛选项
        viewModel.loadFilterGroups();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // May be null when the launcher passed no search text; it goes to the view model
        // unchanged.
        String searchValue = getIntent().getStringExtra("search");
        viewModel = new ViewModelProvider(this).get(LandeZaViewModel.class);
        // A missing map yields a null category key instead of failing, while the category id is
        // always "period".
        Map<String, String> keyToType = viewModel.getKeyToType();
        String typeString = keyToType != null ?
                keyToType.get("period") : null;
        viewModel.setCategoryId("period");
        viewModel.setCategoryKey(typeString);
        viewModel.setFilterQuery(searchValue);
        observeData();
    }

    /**
     * Groups drive the tab and page build, state can show the overlay, and each emission of the
     * -110296975 list for this category refreshes the adapters.
     */
    private void observeData() {
        viewModel.getFilterGroupsLiveData().observe(this, this::onGroupsLoaded);
        viewModel.getStateLiveData().observe(this, this::handleLoadingState);
        //获取全部条目
        FilterDataStore.getInstance(-110296975, viewModel.getCategoryId())
                .observe(this, this::onDataLoaded);
    }

    /**
     * A null status is ignored, and only the one mode shows the overlay; nothing here hides it,
     * which happens in onDataLoaded once store data arrives.
     */
    public final void handleLoadingState(DataChangeStatus dataChangeStatus) {
        if (dataChangeStatus == null) {
            return;
        }
        if (dataChangeStatus.getMode() == 1621954704) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Titles are appended, not replaced, in filterGroups order, matching the order in which
     * setupPages creates pages.
     */
    private void setupTabs() {
        tabLayout.setHorizontalFadingEdgeEnabled(true);
        tabLayout.setIndicatorLength(DisplayUtils.dpToPx(12.0F));
        tabLayout.setIndicatorGap(DisplayUtils.dpToPx(5.0F));
        tabLayout.setSelectedTabIndicatorColor(ResUtils.getColor(R.color.themecolor));
        tabLayout.setTabMode(0);
        tabLayout.setTabTextColors(-8816259, -11447983);
        for (FilterGroup it : filterGroups) {
            tabTitles.add(it.getType());
        }
    }

    /**
     * Reads the current value of both store lists directly instead of waiting for an emission; a
     * null value counts as empty, so each adapter still gets empty value and selection lists.
     */
    private void setupPages() {
        //获取全部数据
        List<String> allRecords = FilterDataStore.getInstance(-110296975, viewModel.getCategoryId()).getValue();
        List<String> searchRecords = FilterDataStore.getInstance(-110296974, viewModel.getCategoryId()).getValue();
        if (searchRecords == null) {
            searchRecords = new ArrayList<>();
        }
        if (allRecords == null) {
            allRecords = new ArrayList<>();
        }

        List<FilterGroup> selectedGroups = buildFilterGroups(searchRecords);
        List<FilterGroup> allGroups = buildFilterGroups(allRecords);
        // One page per group: the adapter starts with the group's full value list, then receives
        // the matching selected and recorded values.
        for (int i = 0; i < filterGroups.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(this);
            PeriodAdapter adapter = new PeriodAdapter(R.layout.item_allpainting_period,
                    filterGroups.get(i).getValue(), viewModel);
            // If several built groups share this type, the last match wins; each list is copied,
            // so the adapter does not share the list built here.
            for (FilterGroup item : selectedGroups) {
                if (item.getType().equals(filterGroups.get(i).getType())) {
                    adapter.setSelectedValues(new ArrayList<>(item.getValue()));
                }
            }

            for (FilterGroup item : allGroups) {
                if (item.getType().equals(filterGroups.get(i).getType())) {
                    adapter.setValues(new ArrayList<>(item.getValue()));
                }
            }
            // Stored by type so updateSelections can find this page's adapter later.
            adapters.put(filterGroups.get(i).getType(), adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.setPadding(0, 0, 0, DisplayUtils.dpToPx(20.0F));
            recyclerViews.add(recyclerView);
        }
        //填充分页数据
        PeriodPagerAdapter pagerAdapter = new PeriodPagerAdapter(recyclerViews, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Allowing as many offscreen pages as there are groups keeps every page's view alive, so
        // the ViewPager does not destroy and rebuild lists when tabs change.
        viewPager.setOffscreenPageLimit(filterGroups.size());
    }

    /**
     * Returns one group per entry of filterGroups, with the same order and type, holding the
     * entries of dataScope found in that group's values, in dataScope order and with duplicates
     * kept. Example: groups A=[x, y] and B=[z] with dataScope [y, z, q] give A=[y] and B=[z]; q
     * matches nothing and is dropped, and a group with no match still appears with an empty list.
     */
    public final List<FilterGroup> buildFilterGroups(List<String> dataScope) {
        List<FilterGroup> result = new ArrayList<>();
        for (FilterGroup filterGroup : filterGroups) {
            List<String> selectedTitles = new ArrayList<>();
            for (String selectedItem : dataScope) {
                if (filterGroup.getValue().contains(selectedItem)) {
                    selectedTitles.add(selectedItem);
                }
            }
            FilterGroup selectedGroup = new FilterGroup();
            selectedGroup.setType(filterGroup.getType());
            selectedGroup.setValue(selectedTitles);
            result.add(selectedGroup);
        }
        return result;
    }

    /**
     * Runs on every groups emission; setupTabs and setupPages both read filterGroups, so it must
     * be assigned before they run.
     */
    public void onGroupsLoaded(List<FilterGroup> groups) {
        filterGroups = groups;
        for (FilterGroup filterGroup : groups) {
            if (!typeValues.containsKey(filterGroup.getType())) {
                typeValues.put(filterGroup.getType(), filterGroup.getValue());
            }
        }
        setupTabs();
        setupPages();
    }

    /**
     * Refreshes every page from the latest store list, then hides the overlay that
     * handleLoadingState may have shown.
     */
    public void onDataLoaded(List<String> allRecords) {
        updateSelections(allRecords);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        // Returns the launching intent, so the caller gets its own "search" extra back along with
        // RESULT_OK.
        setResult(RESULT_OK, getIntent());
        super.onFinish();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelections(List<String> allRecords) {
        List<String> searchRecords = FilterDataStore.getInstance(-110296974,
                viewModel.getCategoryId()).getValue();
        if (searchRecords != null) {
            for (int i = 0; i < filterGroups.size(); i++) {
                List<String> allValues = new ArrayList<>();
                List<String> selectedValues = new ArrayList<>();
                //匹配时代库
                for (String record : allRecords) {
                    if (filterGroups.get(i).getValue().contains(record)) {
                        allValues.add(record);
                    }
                }
                //匹配搜索词
                for (String searchValue : searchRecords) {
                    if (filterGroups.get(i).getValue().contains(searchValue)) {
                        selectedValues.add(searchValue);
                    }
                }
                //更新选定项
                String filterType = filterGroups.get(i).getType();
                // Groups that have no adapter yet, because setupPages has not built their page,
                // are skipped.
                PeriodAdapter adapter = adapters.get(filterType);

                if (adapter != null) {
                    adapter.setValues(allValues);
                    adapter.setSelectedValues(selectedValues);
                    // A full refresh, because both lists are replaced at once.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
