/*
 * Shows a city picker with three parts: a grid of the located and recent cities, a pager with
 * mainland and overseas city lists, and a search result list. onCreate reads the located city from
 * the arguments, and setupViews creates the grid and search adapters. observeData then attaches
 * three LiveData observers and asks the view model to load. The city data observer builds the two
 * pager fragments and wires the search field. The history observer merges the located city into
 * the recent list, and the search observer fills the results and toggles the empty message. Chosen
 * cities go to listener classes that receive this dialog.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.CityListFragment;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.OverSeaCitiesFragment;

import app.core.base.main.module.future.common.adapter.CitySearchAdapter;
import app.core.base.main.module.future.common.adapter.LocaleCityAdapter;
import app.core.base.main.module.future.common.decoration.GridSpaceDecoration;
import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import app.core.base.main.module.future.common.model.CityListData;
import app.core.base.main.module.future.common.dialog.BaseSelectDialog;
import app.core.base.main.module.future.common.dialog.CityFocusChangeListener;
import app.core.base.main.module.future.common.dialog.CityKeyListener;
import app.core.base.main.module.future.common.dialog.CityResultClickListener;
import app.core.base.main.module.future.common.dialog.CityTextWatcher;
import app.core.base.main.module.future.common.dialog.LocaleCityClickListener;
import app.core.base.main.module.future.common.dialog.MainlandCitySelectListener;
import app.core.base.main.module.future.common.dialog.OverseaCitySelectListener;
import app.core.base.main.module.future.common.viewmodel.CitySelectViewModel;
import app.util.ResUtils;
import app.core.base.main.common.adapter.TabPagerAdapter;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;

public class CitySelectDialog extends BaseSelectDialog {
    /**
     * Tab titles, in the same order as the fragments added by the city data observer: mainland
     * first, overseas second.
     */
    public static final String[] tabTitles = {ResUtils.getString(R.string.mainland), ResUtils.getString(R.string.out_land)};
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Pager pages. They are cleared and rebuilt on each city data update, so earlier fragments are
     * not kept.
     */
    public List<Fragment> fragments = new ArrayList();
    @BindView(R.id.icon_back)
    public ImageView iconBack;
    public CitySelectViewModel viewModel;
    public CitySelectListener listener;
    /**
     * The located city from the arguments. It may be null, and it counts only when its id is above
     * 0.
     */
    public City location;
    public LocaleCityAdapter localeAdapter;
    @BindView(R.id.no_result)
    public TextView noResult;
    @BindView(R.id.rv_locale_history)
    public RecyclerView rvLocaleHistory;
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;
    public CitySearchAdapter searchAdapter;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.viewpager_cities)
    public ViewPager viewpagerCities;

    public interface CitySelectListener {
        void onCitySelect(City city);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_future_city_select;
    }

    /**
     * Must run before any data arrives, since the history and search observers write to the
     * adapters created here. The history grid has three columns with 12 dp spacing converted to
     * pixels.
     */
    @Override
    public void setupViews() {
        this.rvLocaleHistory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.rvLocaleHistory.addItemDecoration(new GridSpaceDecoration(ResUtils.roundDpToPx(12.0f), false));
        this.localeAdapter = new LocaleCityAdapter(R.layout.item_all_future_city_short, null);
        this.rvLocaleHistory.setAdapter(this.localeAdapter);
        this.localeAdapter.setOnItemClickListener(new LocaleCityClickListener(this));
        this.rvLocaleHistory.setNestedScrollingEnabled(false);
        this.rvLocaleHistory.setHasFixedSize(true);
        this.rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.searchAdapter = new CitySearchAdapter(null);
        this.rvSearchResult.setAdapter(this.searchAdapter);
    }

    /**
     * Gets the view model, attaches the three observers, then starts the load.
     */
    @Override
    public void observeData() {
        this.viewModel = r2.a.a.a.a.Y(this).a(CitySelectViewModel.class);
        this.viewModel.cityData.observe(this, new Observer<CityListData>() {

            // Each emission replaces the pager adapter with two fresh fragments whose selection
            // listeners report back to this dialog, then links the tabs to the pager.
            @Override
            public void onChanged(CityListData data) {
                CitySelectDialog.this.fragments.clear();
                CityListFragment cityListFragment = new CityListFragment();
                cityListFragment.citySelectListener = new MainlandCitySelectListener(CitySelectDialog.this);
                OverSeaCitiesFragment overseaFragment = new OverSeaCitiesFragment();
                overseaFragment.citySelectListener = new OverseaCitySelectListener(CitySelectDialog.this);
                CitySelectDialog.this.fragments.add(cityListFragment);
                CitySelectDialog.this.fragments.add(overseaFragment);
                CitySelectDialog.this.viewpagerCities.setAdapter(new TabPagerAdapter(getChildFragmentManager(), CitySelectDialog.this.fragments, tabTitles));
                CitySelectDialog.this.tabIndicator.setupWithViewPager(CitySelectDialog.this.viewpagerCities);
                CitySelectDialog.this.etSearch.setOnFocusChangeListener(new CityFocusChangeListener(CitySelectDialog.this));
                CitySelectDialog.this.etSearch.addTextChangedListener(new CityTextWatcher(CitySelectDialog.this));
                CitySelectDialog.this.etSearch.setOnKeyListener(new CityKeyListener(CitySelectDialog.this));
            }
        });
        this.viewModel.historyCities.observe(this, new Observer<List>() {

            @Override
            public void onChanged(List result) {
                // The located city goes first, without a duplicate; at most six cities are shown
                City city = CitySelectDialog.this.location;
                // Example: location id 7 and recent ids [3, 7, 9] give [7, 3, 9], with 7 marked as
                // the locale city. Only the first match is removed, and a null list becomes a new
                // list holding only the location.
                if (city != null && city.getId() > 0) {
                    if (result != null) {
                        Iterator it = result.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((City) it.next()).getId() == CitySelectDialog.this.location.getId()) {
                                it.remove();
                                break;
                            }
                        }
                    } else {
                        result = new ArrayList();
                    }
                    CitySelectDialog.this.location.setLocale(true);
                    result.add(0, CitySelectDialog.this.location);
                }
                // A list of eight becomes its first six; subList returns a view backed by the
                // original list.
                if (result != null && result.size() > 6) {
                    result = result.subList(0, 6);
                }
                // With no location and a null history, null is passed to the adapter.
                CitySelectDialog.this.localeAdapter.setNewData(result);
            }
        });
        this.viewModel.searchResult.observe(this, new Observer<List>() {

            @Override
            public void onChanged(List data) {
                CitySelectDialog.this.searchAdapter.setNewData(data);
                if (data == null || data.size() == 0) {
                    CitySelectDialog.this.noResult.setVisibility(0);
                } else {
                    CitySelectDialog.this.noResult.setVisibility(8);
                }
                CitySelectDialog.this.searchAdapter.setOnItemClickListener(new CityResultClickListener(this));
            }
        });
        this.viewModel.loadData();
    }

    /**
     * Without arguments, location stays null and the grid shows only the recent cities.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.location = (City) getArguments().getSerializable("location");
        }
    }

    /**
     * The delete button clears the query, hides the search panel and the keyboard, and drops
     * focus. The back icon closes the dialog. Other ids do nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_delete) {
            this.etSearch.setText("");
            this.searchLayout.setVisibility(8);
            ScreenUtils.hideKeyboard(this.etSearch.getWindowToken());
            this.etSearch.clearFocus();
        } else if (id == R.id.icon_back) {
            dismissDialog();
        }
    }
}
