/*
 * Shows overseas cities as two linked vertical lists: areas on one side and a flat list of
 * countries, each with its cities, on the other. In initView the city data already held by a
 * CityViewModel scoped to the parent fragment is read once. When hot cities exist, a recommended
 * area holding them is put first. Every area's countries are then appended to one list, while
 * sectionOffsets records where each area starts. The adapters, the section decoration and the
 * touch, click and scroll listeners are created last; the listeners receive the fragment itself
 * and work on its fields.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CitySelectDialog;

import com.brimemex.dls.marble.common.base.BaseFragment;
import marble.app.shared.core.module.future.common.adapter.AreaAdapter;
import marble.app.shared.core.module.future.common.adapter.CountryAdapter;
import marble.app.shared.core.module.future.common.bean.Area;
import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import marble.app.shared.core.module.future.common.bean.CityData;
import marble.app.shared.core.module.future.common.bean.Country;
import marble.app.shared.core.module.future.common.decoration.SectionItemDecoration;
import marble.app.shared.core.module.future.common.fragment.AreaItemTouchListener;
import marble.app.shared.core.module.future.common.fragment.CityClickListener;
import marble.app.shared.core.module.future.common.fragment.CityScrollListener;
import marble.app.shared.core.module.future.common.viewmodel.CityViewModel;

import java.util.ArrayList;
import java.util.List;

import r2.a.a.a.a;

public class OverSeaCitiesFragment extends BaseFragment {

    @BindView(R.id.rv_areas)
    public RecyclerView rvAreas;
    @BindView(R.id.rv_cities)
    public RecyclerView rvCities;

    public AreaAdapter areaAdapter;
    public CountryAdapter cityAdapter;

    public CityViewModel cityViewModel;
    /**
     * Areas in display order. When hot cities exist, index 0 is the recommended area, so positions
     * here are the keys of sectionOffsets.
     */
    public List<Area> areas;
    /**
     * Every country of every area except the one named by R.string.hk_mc_tw, concatenated in area
     * order; this is the data of the country list.
     */
    public List<Country> cities;

    // area position -> index of its first country in the city list
    public SparseIntArray sectionOffsets;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {

        // Scoped to the parent fragment rather than this one, so the data is whatever the parent's
        // view model already holds; nothing here loads it.
        cityViewModel = a.Y(getParentFragment()).a(CityViewModel.class);
        if (cityViewModel != null) {
            final LiveData<CityData> listener = cityViewModel.cityData;
            // With no view model or no value yet, areas and cities stay null and both adapters
            // below are built with null data.
            if (listener != null && listener.getValue() != null) {
                CityData response = cityViewModel.cityData.getValue();
                List<City> foreignHotCities = response.getForeignHotCities();
                areas = response.getForeignCities();

                cities = new ArrayList<>();
                sectionOffsets = new SparseIntArray();
                // The hot cities are wrapped as a single country under a synthetic area, both
                // named with R.string.recommend, so they form the first section of both lists.
                if (foreignHotCities != null && foreignHotCities.size() > 0) {
                    Country country = new Country();
                    country.setCountryName(getString(R.string.recommend));
                    country.setCities(foreignHotCities);
                    Area area = new Area();
                    area.setAreaName(getString(R.string.recommend));
                    // Inserted into the same list the CityData returned, so the recommended area
                    // sits at index 0 and every real area moves down by one.
                    areas.add(0, area);
                    ArrayList<Country> countryList = new ArrayList<>();
                    countryList.add(country);
                    area.setCountries(countryList);
                }

                // all counts the countries appended so far, so it is the country index where the
                // next area starts. Example: a recommended area with 1 country, an area with 3,
                // the hk_mc_tw area with 2 and another area with 4 give offsets {0:0, 1:1, 3:4}
                // and 8 countries; index 2 gets no offset and its countries are left out.
                int all = 0;
                for (int i = 0; i < areas.size(); i++) {
                    Area area = areas.get(i);
                    // The area named by R.string.hk_mc_tw stays in the area list but gets no
                    // section and contributes no countries.
                    if (!area.getAreaName().equals(getString(R.string.hk_mc_tw))) {
                        sectionOffsets.put(i, all);
                        List<Country> countries = area.getCountries();
                        // An area with null countries still gets an offset, equal to the next
                        // area's, so it marks an empty section.
                        if (countries != null) {
                            cities.addAll(countries);
                            all += countries.size();
                        }
                    }
                }
            }
        }

        rvAreas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        areaAdapter = new AreaAdapter(areas);
        rvAreas.setAdapter(areaAdapter);
        rvAreas.addOnItemTouchListener(new AreaItemTouchListener(this));

        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCities.setLayoutManager(cityLayoutManager);
        SectionItemDecoration itemDecoration = new SectionItemDecoration(1, 1, 5.0F, 0.0F, 0.0F, 0xFFF7F7F7);
        // The decoration reads the same offsets map, so it lines up with the flattened country
        // list built above.
        itemDecoration.sectionOffsets = sectionOffsets;
        rvCities.addItemDecoration(itemDecoration);
        cityAdapter = new CountryAdapter(cities);
        rvCities.setAdapter(cityAdapter);
        // Set after the adapter exists; the listener holds the fragment so it can reach its
        // fields.
        cityAdapter.listener = new CityClickListener(this);
        // Receives the country list's own layout manager along with the fragment.
        rvCities.addOnScrollListener(new CityScrollListener(this, cityLayoutManager));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_future_over_sea_cities;
    }

    public CitySelectDialog.CitySelectListener citySelectListener;

}
