/*
 * A screen listing concerts, with filters for time range, city and sort order, plus
 * pull-to-refresh and paging. Filter choices live in fields, and buildQuery turns them into a
 * query. refreshList triggers the refresh layout, whose onRefresh fetches the top list and the
 * first page through the view model. LiveData observers then rebuild the shared items list the
 * adapter displays: an optional type 3 head, an optional type 5 location tip, then type 4 concert
 * rows. Every observer edit to items synchronizes on the list.
 */
package com.brimemex.dls.marble.moudle.allFuture.concert;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.amap.api.location.AMapLocation;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.activity.CommonSearchActivity;
import com.brimemex.dls.marble.moudle.allFuture.common.activity.PostConcertActivity;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CalendarSelectDialog;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CitySelectDialog;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MultiStateSwitch;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MyLinearLayoutManager;

import g.app.main.core.common.permission.PermissionResult;
import app.util.ResUtils;
import g.app.main.core.common.util.LocationUtils;
import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import g.app.main.core.module.future.common.bean.Concert;
import g.app.main.core.module.future.common.bean.ConcertQuery;
import g.app.main.core.module.future.common.bean.ListItem;
import g.app.main.core.module.future.common.bean.PageResult;
import g.app.main.core.module.future.common.view.ConcertItemDecoration;
import g.app.main.core.module.future.concert.CityListConsumer;
import g.app.main.core.module.future.concert.ConcertAdapter;
import g.app.main.core.module.future.concert.ConcertTouchListener;
import g.app.main.core.module.future.concert.ConcertViewModel;
import g.app.main.core.module.future.concert.LoadMoreErrorConsumer;
import g.app.main.core.module.future.concert.LoadMoreSuccessConsumer;
import g.app.main.core.module.future.concert.RefreshErrorConsumer;
import g.app.main.core.module.future.concert.RefreshSuccessConsumer;
import g.o.h4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ConcertMainActivity extends BaseActivity
        implements CalendarSelectDialog.DateSelectListener, CitySelectDialog.CitySelectListener {
    /**
     * Localized sort labels, resolved once in the static initializer and shown by the sort switch.
     */
    public static final String[]                 sortOptions;
    public               ConcertViewModel        viewModel;
    /**
     * Starts at Long.MIN_VALUE. In this class it is only read, to pass into the calendar dialog.
     */
    public               long                    selectedDate;
    /**
     * Time mode: 1 is one week, 2 is one month, 3 is weekends, and any other value is all time,
     * matching the labels set in onTimeModeSelected.
     */
    public               int                     selectedMode;
    /**
     * Start and end in milliseconds. Both stay 0 for modes other than 1 and 2.
     */
    public               long[]                  timeRange;
    /**
     * The last city delivered by the view model, handed to the city dialog so it can show the
     * current location.
     */
    public               City                    pickedLocation;
    public               City                    selectedCity;
    /**
     * Sort key sent with every query; starts as TIME.
     */
    public               String                  filterOption = "TIME";
    public               List<ListItem>          items        = new ArrayList<>();
    public               ConcertAdapter          concertAdapter;
    public               CalendarSelectDialog    calendarDialog;
    public               CitySelectDialog        cityDialog;
    /**
     * False until the first onResume, so the location recheck there skips the initial resume, when
     * initViews has just checked.
     */
    public               boolean                 resumed;
    public               boolean                 locationServiceEnabled;
    @BindView (R.id.icon_back) public ImageView            iconBack;
    @BindView (R.id.search_box) public View                searchBox;
    @BindView (R.id.filter_bar) public ConstraintLayout    filterBar;
    @BindView (R.id.time_filter) public TextView           timeFilter;
    @BindView (R.id.city_filter) public TextView           cityFilter;
    @BindView (R.id.sort_switch) public MultiStateSwitch   sortSwitch;
    @BindView (R.id.concert_rv) public RecyclerView        concertRv;
    @BindView (R.id.smart_refresh) public SimpleRefreshLayout smartRefresh;
    @BindView (R.id.no_data_view) public LinearLayout       noDataView;

    static {
        new SimpleDateFormat("yyyy-MM-dd");
        sortOptions = new String[]{
                ResUtils.getString(R.string.time),
                ResUtils.getString(R.string.recommend),
                ResUtils.getString(R.string.distance)};
    }

    public static void actionStart(Context context) {

        g.f.a.a.a.V(context, ConcertMainActivity.class);

    }

    public ConcertMainActivity() {
        this.selectedDate = Long.MIN_VALUE;
        this.selectedMode = 0;
    }

    // 根据当前的城市、时间、排序和定位构建查询参数
    public static ConcertQuery buildQuery(ConcertMainActivity activity) {
        ConcertQuery.FilterRequestBuilder builder = new ConcertQuery.FilterRequestBuilder();
        City city = activity.selectedCity;
        // Region id 0 is sent when no city has been selected.
        ConcertQuery query = builder
                .setRegionId(city == null ? 0 : city.getId())
                .setFilterOption(activity.filterOption).build();
        // Weekend mode sends the weekend flag with zero start and end times. Other modes send the
        // stored range when it has exactly two entries; for mode 0 that range is all zeros.
        if (activity.selectedMode == 3) {
            query.setWeekend(true);
            query.setStartTime(0);
            query.setEndTime(0);
        } else {
            query.setWeekend(false);
            long[] timeRange = activity.timeRange;
            if (timeRange != null && timeRange.length == 2) {
                query.setStartTime(timeRange[0]);
                query.setEndTime(activity.timeRange[1]);
            }
        }
        // Coordinates are added only once the view model holds a location.
        AMapLocation location = activity.viewModel.location;
        if (location != null) {
            query.setLat(location.getLatitude());
            query.setLon(activity.viewModel.location.getLongitude());
        }
        return query;
    }

    // 打开定位设置，找不到时退回系统设置
    public static void openLocationSettings(ConcertMainActivity activity) {
        Intent intent = new Intent();
        // Opens location settings, and falls back to the general settings screen when no activity
        // handles that action. A failure of the fallback is only printed.
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            intent.setAction("android.settings.SETTINGS");
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * city must be non-null. A positive id shows the city's name. Otherwise the whole-country
     * label is shown for the whole-country or nowhere cases, and the city's own name for anything
     * else.
     */
    public final void updateCityFilter(City city) {
        selectedCity = city;

        if (city.getId() > 0) {
            cityFilter.setText(city.getName());
        } else {

            if (city.isWholeCountry() || city.isNoWhere())
                cityFilter.setText(ResUtils.getString(R.string.whole_country));

            else
                cityFilter.setText(city.getName());

        }

    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_concert_main;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        viewModel = r2.a.a.a.a.Z(this).a(ConcertViewModel.class);
        viewModel.concerts.observe(this, new Observer<List<Concert>>() {
            @Override
            public void onChanged(List<Concert> list) {
                synchronized (items) {
                    // Removes an existing type 3 head before inserting the new one at index 0, so
                    // only one head row is kept.
                    if (items.size() > 0 && items.get(0).getItemType() == 3)

                        items.remove(0);

                    items.add(0, new ListItem(list, "concert"));
                    // 显示没有定位引导
                    if (!locationServiceEnabled)
                        items.add(1, new ListItem(5, null));

                }

            }

        });
        viewModel.pages.observe(this, new Observer<PageResult<Concert>>() {
            @Override
            public void onChanged(PageResult<Concert> pageResult) {
                synchronized (items) {
                    // Page 1 rebuilds the list. A head is kept only if it sits at index 0 with
                    // type 3, and a tip only if it sits at index 1 with type 5; everything else is
                    // dropped.
                    if (pageResult.getPage() == 1) {
                        ListItem headItem = null;
                        ListItem tipsItem = null;
                        if (items.size() > 0)
                            headItem = items.get(0);

                        if (items.size()>1)
                            tipsItem = items.get(1);

                        items.clear();
                        if (headItem!=null&&headItem.getItemType()==3)

                            items.add(headItem);

                        if (tipsItem!=null&&tipsItem.getItemType()==5)

                            items.add(tipsItem);

                        // The empty view is chosen only on page 1, so an empty later page does not
                        // hide the list.
                        if (pageResult.getList().size() == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                        }

                    }

                    // Each concert becomes a type 4 row appended at the end.
                    for (Concert concert : pageResult.getList())
                        items.add(new ListItem(4, concert));

                    // Page 1 redraws everything. Later pages notify only the appended range: 25
                    // items after adding 10 gives position 15 and count 10.
                    if (pageResult.getPage() == 1) {
                        smartRefresh.s();
                        concertAdapter.notifyDataSetChanged();
                        // Reaching the last page is detected by comparing with the total; page 3
                        // of 3 takes the r() branch.
                        if (pageResult.getPage() >= pageResult.getTotalPages())
                            smartRefresh.r();

                    } else {
                        concertAdapter.notifyItemRangeInserted(items.size() - pageResult.getList().size(), pageResult.getList().size());
                        if (pageResult.getPage() >= pageResult.getTotalPages())
                            smartRefresh.r();
                        else smartRefresh.q(true);

                    }

                }

            }

        });
        viewModel.cityData.observe(this, new Observer<City>() {
            @Override
            public void onChanged(City city) {
                // A non-null city updates the filter label, refetches the top list and refreshes
                // the list. pickedLocation is overwritten even when the city is null.
                if (city != null) {
                    updateCityFilter(city);
                    ConcertViewModel model = viewModel;
                    model.repository.fetchTopList("concert").v(new CityListConsumer(model),
                            v2.a.v.b.a.e, v2.a.v.b.a.c, v2.a.v.b.a.d);
                    refreshList();
                }

                pickedLocation = city;
            }

        });
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                smartRefresh.s();
                smartRefresh.q(true);
                h4.J1(message);
            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sortSwitch.setOptions(Arrays.asList(sortOptions));
        sortSwitch.setListener(new MultiStateSwitch.OnStateSelectedListener() {
        });
        // This check calls viewModel, so initDatas must have created it before initViews runs.
        checkLocationService();
        // The adapter wraps the same items list the observers edit, so their notify calls match
        // its contents.
        concertAdapter = new ConcertAdapter(items);
        concertRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        concertRv.setAdapter(concertAdapter);
        concertRv.addItemDecoration(new ConcertItemDecoration(
                ResUtils.roundDpToPx(1),
                ResUtils.getColor(R.color.color_3975f6_ALPHA),
                ResUtils.roundDpToPx(20.5f),
                ResUtils.roundDpToPx(18),
                ResUtils.roundDpToPx(24),
                null));
        concertRv.addOnItemTouchListener(new ConcertTouchListener(this));
        smartRefresh.G(new g.q.a.b.h.e() {
            @Override
            public void onLoadMore(g.q.a.b.b.i refreshLayout) {
                ConcertViewModel model = viewModel;
                ConcertQuery query = model.query;
                // Load more advances the view model's existing query in place. Before any query
                // exists, it does nothing.
                if (query != null) {
                    query.setPage(query.getPage() + 1);
                    model.repository.fetchConcertList("concert", model.query).v(new LoadMoreSuccessConsumer(model),
                            new LoadMoreErrorConsumer(model), v2.a.v.b.a.c, v2.a.v.b.a.d);
                }
            }

            @Override
            public void onRefresh(g.q.a.b.b.i refreshLayout) {
                // A refresh clears the rows, then builds a fresh query from the current city,
                // time, sort and location.
                items.clear();
                ConcertViewModel model = viewModel;
                ConcertQuery query = ConcertMainActivity.buildQuery(ConcertMainActivity.this);
                model.repository.fetchTopList("concert").v(new RefreshSuccessConsumer(model, query),
                        new RefreshErrorConsumer(model, query), v2.a.v.b.a.c, v2.a.v.b.a.d);

            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on later resumes, and only while location was off. If the user turned location
        // on, for example in settings, the location flow is started.
        if (resumed && !locationServiceEnabled) {
            if (LocationUtils.isLocationEnabled(this)) {
                checkLocationService();

            }

        }
        resumed = true;
    }

    @OnClick ({R.id.icon_back, R.id.search_box, R.id.time_filter, R.id.city_filter, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.search_box:
                CommonSearchActivity.actionStart(this, "concert");
                break;
            case R.id.time_filter: {
                int mode = selectedMode;
                long date = selectedDate;
                // The dialog receives the current mode and date as arguments. Its listener is this
                // activity, which then gets onTimeModeSelected.
                CalendarSelectDialog dialog = new CalendarSelectDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedMode", mode);
                bundle.putLong("selectedDate", date);
                dialog.setArguments(bundle);
                calendarDialog = dialog;
                dialog.dateSelectListener = this;
                dialog.S(getSupportFragmentManager(), "calendar");
                break;
            }
            case R.id.city_filter: {
                City location = pickedLocation;
                CitySelectDialog dialog = new CitySelectDialog();
                Bundle bundle = new Bundle();
                // The location is put into the arguments only when one is known.
                if (location != null) {
                    bundle.putSerializable("location", location);
                }
                dialog.setArguments(bundle);
                cityDialog = dialog;
                dialog.S(getSupportFragmentManager(), "city_select");
                cityDialog.citySelectListener = this;
                break;
            }
            case R.id.btn_add:
                startActivity(new Intent(this, PostConcertActivity.class));
                break;
            default:
                break;

        }

    }

    @Override
    public void onTimeModeSelected(int mode) {
        selectedMode = mode;
        long[] time = new long[2];
        long start, end;
        Calendar calendar = Calendar.getInstance();
        // The start is today's local midnight with seconds zeroed. Mode 1 ends 7 days later and
        // mode 2 ends 30 days later, at the same time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        switch (mode) {
            case 1:
                start = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE, 7);
                end = calendar.getTimeInMillis();
                time[0] = start;
                time[1] = end;
                break;
            case 2:
                start = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE, 30);
                end = calendar.getTimeInMillis();
                time[0] = start;
                time[1] = end;
                break;
            case 3:
                break;
            default:
        }
        // A new array always replaces the old range, so modes other than 1 and 2 leave zeros.
        timeRange = time;
        // The all-time label covers every mode other than 1, 2 and 3.
        String name = ResUtils.getString(R.string.af_all_time);
        if (mode == 2) {
            name = ResUtils.getString(R.string.af_one_month);

        } else
                if (mode == 1) {
            name = ResUtils.getString(R.string.af_one_week);

        }

        else

            if (mode == 3)
            name = ResUtils.getString(R.string.af_weekend);


        timeFilter.setText(name);
        refreshList();

    }

    @Override
    public void onCitySelect(City city) {
        selectedCity = city;
        updateCityFilter(city);
        refreshList();
    }

    public final void refreshList() {

        // Scrolls to the top only if the list is scrolled, before starting a refresh.
        if (concertRv.computeVerticalScrollOffset() > 0)

            concertRv.scrollToPosition(0);


        smartRefresh.j();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLocationPermissionResult(List<PermissionResult> results) {
        // An empty result list leads to fetching the location. A denied first result sends the
        // user to settings, and a null list is ignored.
        if (results != null) {
            if (results.isEmpty())
                viewModel.getLocation();

            else if (results.get(0).denied)
                startToSettings();

        }

    }

    public final void checkLocationService() {
        // Records whether location service is on, which decides whether the concerts observer
        // inserts the tip row. When service is on, the location is fetched if permission is held,
        // otherwise permission is requested first. When service is off, the location is still
        // requested.
        locationServiceEnabled = LocationUtils.isLocationEnabled(this);
        if (locationServiceEnabled)

            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))

                viewModel.getLocation();

            else requestPermission(this::onLocationPermissionResult, Manifest.permission.ACCESS_FINE_LOCATION);

        else
            viewModel.getLocation();

    }

}
