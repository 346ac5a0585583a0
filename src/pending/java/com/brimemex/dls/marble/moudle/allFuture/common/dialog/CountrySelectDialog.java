/*
 * Shows a country picker with three parts: a list of areas headed by a recommended group, the
 * countries of those areas, and a search result list. onCreate reads the country data from the
 * arguments. setupViews builds the area list and a flat country list from that data, then wires
 * the three lists and the search field. Touch, focus, key and text handling live in listener
 * classes that take this dialog. The country adapter reports back through the
 * CountryAdapter.Callback this class implements.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;

import app.core.base.main.module.future.common.adapter.AreaAdapter;
import app.core.base.main.module.future.common.adapter.CountryAdapter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.DividerDecoration;
import app.core.base.main.module.future.common.dialog.AreaTouchListener;
import app.core.base.main.module.future.common.dialog.BaseSelectDialog;
import app.core.base.main.module.future.common.dialog.CountryFocusChangeListener;
import app.core.base.main.module.future.common.dialog.CountryKeyListener;
import app.core.base.main.module.future.common.dialog.CountryTextWatcher;
import app.core.base.main.module.future.common.dialog.SearchResultTouchListener;
import app.core.base.main.module.future.common.model.Area;
import app.core.base.main.module.future.common.model.Country;
import app.core.base.main.module.future.common.model.CountryData;
import app.core.base.main.module.future.common.quick.base.recycler.QuickAdapter;
import app.core.base.main.module.future.common.quick.base.recycler.QuickViewHolder;
import app.core.base.main.module.future.common.util.country.CountryHelper;
import app.util.ResUtils;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountrySelectDialog extends BaseSelectDialog implements CountryAdapter.Callback {
    /**
     * Areas shown in both lists: the data's areas with the recommended group at index 0. The area
     * adapter and the country adapter are built on this same list, so they share one order.
     */
    public List<Area> areas;
    public AreaAdapter areaAdapter;
    @BindView(R.id.btn_delete)
    public ImageView btnDelete;
    public CountryData countryData;
    public CountryAdapter countryAdapter;
    @BindView(R.id.et_search)
    public EditText etSearch;
    public CountrySelectListener listener;
    /**
     * Flat list for search: the recommended countries whose name equals the literal checked in
     * setupViews, then every country of every area in order.
     */
    public List<Object> countries;
    public v2.a.s.b disposable;
    public CountryHelper helper;
    @BindView(R.id.no_result)
    public TextView noResult;
    @BindView(R.id.rv_areas)
    public RecyclerView rvAreas;
    @BindView(R.id.rv_countries)
    public RecyclerView rvCountries;
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;
    public SearchResultAdapter searchAdapter;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;

    public interface CountrySelectListener {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_future_country_select;
    }

    /**
     * Rows show only the country name.
     */
    public class SearchResultAdapter extends QuickAdapter<Country, QuickViewHolder> {
        public SearchResultAdapter(List<Country> data) {
            super(R.layout.item_all_future_search_city_result, null);
        }

        @Override
        public void convert(QuickViewHolder helper, Country country) {
            helper.setText(R.id.item_name, country.getCountryName());
        }
    }

    /**
     * Requires countryData from onCreate. Example: areas [A, B] with recommended countries R give
     * the area list [Recommended(R), A, B].
     */
    @Override
    public void setupViews() {
        // This is a copy, so inserting the recommended group leaves countryData's own list
        // unchanged.
        this.areas = new ArrayList(this.countryData.getAreas());
        Area areaWrap = new Area();
        areaWrap.setAreaName(ResUtils.getString(R.string.recommend));
        areaWrap.setCountries(this.countryData.getRecommendCountries());
        this.areas.add(0, areaWrap);
        this.countries = new ArrayList();
        Iterator<Country> it = this.countryData.getRecommendCountries().iterator();
        while (it.hasNext()) {
            Country country = it.next();
            // Only recommended countries with exactly this name join the flat list; all other
            // countries enter it only through their areas.
            if (country.getCountryName().equals("中国")) {
                this.countries.add(country);
            }
        }
        List<Area> countries = this.countryData.getAreas();
        for (Area area : countries) {
            this.countries.addAll(area.getCountries());
        }
        this.rvAreas.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.areaAdapter = new AreaAdapter(this.areas);
        this.rvAreas.setAdapter(this.areaAdapter);
        this.rvAreas.addOnItemTouchListener(new AreaTouchListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        this.rvCountries.setLayoutManager(layoutManager);
        DividerDecoration dividerItemDecoration = new DividerDecoration(1, 1, 5.0f, 0.0f, 0.0f, -526345);
        this.rvCountries.addItemDecoration(dividerItemDecoration);
        this.countryAdapter = new CountryAdapter(this.areas);
        // The adapter calls back into this dialog through CountryAdapter.Callback.
        this.countryAdapter.callback = this;
        this.rvCountries.setAdapter(this.countryAdapter);
        this.etSearch.setOnFocusChangeListener(new CountryFocusChangeListener(this));
        this.etSearch.addTextChangedListener(new CountryTextWatcher(this));
        this.etSearch.setOnKeyListener(new CountryKeyListener(this));
        this.rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.searchAdapter = new SearchResultAdapter(null);
        this.rvSearchResult.setAdapter(this.searchAdapter);
        this.rvSearchResult.addOnItemTouchListener(new SearchResultTouchListener(this));
    }

    /**
     * getArguments must be non-null and hold a CountryData under arg_data, since setupViews reads
     * it without checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.countryData = (CountryData) getArguments().getSerializable("arg_data");
    }

    /**
     * The delete button clears the query, hides the search panel and the keyboard, and drops
     * focus. The back icon closes the dialog.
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
