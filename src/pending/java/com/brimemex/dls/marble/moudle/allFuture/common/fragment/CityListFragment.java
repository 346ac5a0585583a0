/*
 * Shows the domestic city list, with a grid of hot cities as its header and a side index of
 * initials. initPickers reads already-loaded city data from a CitySelectViewModel scoped to the
 * parent fragment. It flattens each group into a section row followed by its city rows, and
 * records for each initial the adapter position of its section row. The list, grid and index
 * listeners are each given this fragment itself.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CitySelectDialog;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.SimpleIndexRecyclerView;

import app.core.shared.base.module.feature.future.decoration.SpaceItemDecoration;
import app.core.shared.base.module.feature.future.adapter.CityAdapter;
import app.core.shared.base.module.feature.future.adapter.CityHotAdapter;
import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import app.core.shared.base.module.feature.future.entity.CityData;
import app.core.shared.base.module.feature.future.entity.CityGroup;
import app.core.shared.base.module.feature.future.entity.CityItem;
import app.core.shared.base.module.feature.future.picker.CityListTouchListener;
import app.core.shared.base.module.feature.future.picker.HotCityTouchListener;
import app.core.shared.base.module.feature.future.picker.IndexSelectListener;
import app.core.shared.base.module.feature.future.viewmodel.CitySelectViewModel;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListFragment extends BaseFragment {

    public List<String> initials;
    /**
     * Maps a group's initial to the adapter position of its section row; the hot-city header takes
     * position 0 when it is shown.
     */
    public HashMap<String, Integer> initialPositions;
    public List<City> hotCities;

    public CitySelectViewModel viewModel;
    public CitySelectDialog.CitySelectListener selectListener;

    @BindView(R.id.rv_city)
    public RecyclerView rvCity;
    @BindView(R.id.index_view)
    public SimpleIndexRecyclerView indexView;

    public CityAdapter cityAdapter;
    public List<CityItem> cityItems;

    @Override
    public void initPickers(View view, Bundle savedInstanceState) {
        // Scoped to the parent fragment, so this fragment gets the parent's ViewModel instance and
        // the data it already loaded.
        viewModel = ViewModelProviders.of(getParentFragment()).get((CitySelectViewModel.class));
        if (viewModel != null && viewModel.citiesData != null) {
            LiveData<CityData> citiesData = viewModel.citiesData;
            // getValue reads only what is loaded at this moment; nothing observes the LiveData. If
            // no value is present yet, cityItems and initials stay null and are passed on as they
            // are.
            CityData cities = citiesData.getValue();
            if (cities != null) {
                hotCities = cities.getInlandHotCities();
                // Appended after the hot cities the data already holds, so it shows as the last
                // cell of the grid.
                hotCities.add(new City(1, getString(R.string.all_china)));
                List<CityGroup> groups = cities.getInlandCities();
                cityItems = new ArrayList();
                initials = new ArrayList<>();

                initialPositions = new HashMap<>();
                int position = 0; // 记录城市的索引所在position
                // The header view added below takes position 0 when hot cities exist, so the rows
                // start at 1. For example, group A with two cities and group B with one give A →
                // 1, A's cities 2 and 3, B → 4 and B's city 5.
                if (hotCities != null && hotCities.size() > 0) {
                    position += 1;
                }

                for (CityGroup cityGroup : groups) {
                    initials.add(cityGroup.getInitial());
                    initialPositions.put(cityGroup.getInitial(), position);
                    cityItems.add(new CityItem(true, cityGroup.getInitial()));
                    // The section row itself takes one position before the group's cities.
                    position += 1;

                    for (City city : cityGroup.getCities()) {
                        cityItems.add(new CityItem(city));
                        position += 1;
                    }
                }
            }
        }
        cityAdapter = new CityAdapter(R.layout.item_all_future_city_long, R.layout.item_all_future_city_section, cityItems);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCity.setAdapter(cityAdapter);
        rvCity.addOnItemTouchListener(new CityListTouchListener(this));

        // Same condition as the offset above; adding the header in any other case would shift
        // every stored position by one.
        if (hotCities != null && hotCities.size() != 0) {
            View hotView = LayoutInflater.from(getContext()).inflate(R.layout.header_all_future_hot_city, null);
            RecyclerView hotRV = hotView.findViewById(R.id.hot_rv);
            // Three columns, with 12 dp of spacing between cells.
            hotRV.setLayoutManager(new GridLayoutManager(getContext(), 3));

            hotRV.addItemDecoration(new SpaceItemDecoration(ResUtils.roundDpToPx(12.0F)));
            hotRV.setAdapter(new CityHotAdapter(R.layout.item_all_future_city_short, hotCities));
            hotRV.setHasFixedSize(true);
            // Nested scrolling is off so the grid moves with the outer city list instead of
            // scrolling on its own.
            hotRV.setNestedScrollingEnabled(false);

            hotRV.addOnItemTouchListener(new HotCityTouchListener(this));
            cityAdapter.addHeaderView(hotView);

        }

        // initials follows group order, the same order as the section rows.
        indexView.setData(initials);
        indexView.setIndexSelectedListener(new IndexSelectListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_future_city;
    }

}
