/*
 * Festival calendar screen: a calendar at the top, and a tab strip over a ViewPager that holds one
 * ChannelCardFragment per country, each listing cards for the selected date. initDatas obtains the
 * FestivalViewModel, requests the countries and the current year's festival dates, and observes
 * three LiveData. The country list builds the titles and fragments, with "all" and "hot" entries
 * in front; netError shows or hides the error layout; festival dates mark days on the calendar.
 * Clicking a day stores the date and calls refreshChannelCards, which reloads the visible tab and
 * flags the other tabs. The titles and fragments lists are kept index-aligned, and
 * onCountrySelected relies on that.
 */
package com.brimemex.dls.marble.moudle.allFuture.festival;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.app.shared.main.common.base.TabPagerAdapter;
import com.app.shared.main.module.future.common.bean.Country;
import events.CountryList;
import com.app.shared.main.module.future.common.bean.FestivalDate;
import com.app.shared.main.module.future.common.util.CalendarUtils;
import com.app.shared.main.module.future.festival.FestivalViewModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CountrySelectDialog;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.DatePickerDialog;

import g.o.h4;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FestivalActivity extends BaseActivity implements DatePickerDialog.OnDatePickListener, CountrySelectDialog.OnCountrySelectListener {

    /**
     * Null until the first country list arrives, which is why refreshChannelCards returns early on
     * null; each entry is a ChannelCardFragment at the same index as its title.
     */
    public List<Fragment> fragments;

    public TabPagerAdapter pagerAdapter;

    public FestivalViewModel viewModel;

    public CountryList countryList;

    public List<Country> countries;

    public String date;

    public List<String> titles;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    /**
     * Keyed by calendar.toString(); a repeated date overwrites its entry, and the map is never
     * cleared, so it collects dates from every year loaded.
     */
    public Map<String, Calendar> schemeDates = new HashMap();

    /**
     * Holds only dates of type 4, mapping each date's string key to its description.
     */
    public Map<String, String> specialFestivals = new HashMap();
    @BindView(R.id.net_error)
    public LinearLayout netErrorLayout;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.tv_current_month)
    public TextView tvCurrentMonth;
    @BindView(R.id.vp_festival)
    public ViewPager vpFestival;

    public static void actionStart(Context context) {
        g.f.a.a.a.V(context, FestivalActivity.class);
    }

    /**
     * Matches by country name against the tab titles: an existing tab is shown with animation;
     * otherwise a new fragment with the current date is appended as the last tab.
     */
    public void onCountrySelected(Country country, int position) {
        for (int i = 0; i < this.titles.size(); i++) {
            if (this.titles.get(i).equals(country.getCountryName())) {
                this.vpFestival.setCurrentItem(i, true);
                return;
            }
        }
        ChannelCardFragment channelCardFragment = new ChannelCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("country", country);
        bundle.putString("date", this.date);
        channelCardFragment.setArguments(bundle);
        this.fragments.add(channelCardFragment);
        this.titles.add(country.getCountryName());
        // The adapter keeps its titles as an array, so the array must be rebuilt from the list
        // before notifyDataSetChanged or the new tab would have no title.
        this.pagerAdapter.titles = this.titles.toArray(new String[this.titles.size()]);
        this.pagerAdapter.notifyDataSetChanged();
        this.vpFestival.setCurrentItem(this.fragments.size() - 1);
    }

    /**
     * Pushes the current date to every tab. Only the visible tab that has a country reloads at
     * once; every other tab is marked needRefresh instead of loading.
     */
    public final void refreshChannelCards() {
        if (this.fragments == null) {
            return;
        }
        int currentItem = this.vpFestival.getCurrentItem();
        for (int i = 0; i < this.fragments.size(); i++) {
            ChannelCardFragment channelCardFragment = (ChannelCardFragment) this.fragments.get(i);
            String selectedDate = this.date;
            boolean isCurrent = currentItem == i;
            Bundle arguments = channelCardFragment.getArguments();
            if (arguments != null) {
                // The argument is updated as well because onCreate reads "date" from the
                // arguments, so a recreated fragment still sees the new date.
                arguments.putString("date", selectedDate);
            }
            channelCardFragment.date = selectedDate;
            if (!isCurrent || channelCardFragment.country == null) {
                channelCardFragment.needRefresh = true;
            } else {
                channelCardFragment.viewModel.reloadCards(channelCardFragment.country.getId(), channelCardFragment.date, false, true, true, 1);
            }
        }
    }

    @Override
    public void initDatas(Bundle bundle) {
        this.viewModel = r2.a.a.a.a.Z(this).a(FestivalViewModel.class);
        this.viewModel.loadCountries();
        // Field 1 of java.util.Calendar is YEAR, so this loads the festival dates for the current
        // year.
        this.viewModel.loadFestivalDates(java.util.Calendar.getInstance().get(1));
        this.viewModel.countryList.observe(this, new Observer() {

            @Override
            public void onChanged(Object obj) {
                FestivalActivity.this.countryList = (CountryList) obj;
                FestivalActivity festivalActivity = FestivalActivity.this;
                // The recommended list returned here is changed in place by the two inserts below.
                festivalActivity.countries = festivalActivity.countryList.getRecommendCountries();
                Country hotCountry = new Country();
                hotCountry.setCountryName(festivalActivity.getString(R.string.hot_country));
                hotCountry.setId(-1);
                festivalActivity.countries.add(0, hotCountry);
                Country allCountry = new Country();
                allCountry.setCountryName(festivalActivity.getString(R.string.all));
                allCountry.setId(0);
                // Both entries go in at index 0, so "all" (id 0) ends up first and "hot" (id -1)
                // second; recommended [A, B] becomes [all, hot, A, B].
                festivalActivity.countries.add(0, allCountry);
                festivalActivity.titles = new ArrayList();
                List<Country> list = festivalActivity.countries;
                if (list != null) {
                    for (Country country : list) {
                        festivalActivity.titles.add(country.getCountryName());
                    }
                }
                // Each new country list replaces the fragments, the titles and the adapter instead
                // of merging into them.
                festivalActivity.fragments = new ArrayList();
                for (Country country : festivalActivity.countries) {
                    // Each fragment is created with the date held at the moment the country list
                    // arrives.
                    String selectedDate = festivalActivity.date;
                    ChannelCardFragment channelCardFragment = new ChannelCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("country", country);
                    bundle.putString("date", selectedDate);
                    channelCardFragment.setArguments(bundle);
                    country.getId();
                    festivalActivity.fragments.add(channelCardFragment);
                }
                festivalActivity.pagerAdapter = new TabPagerAdapter<>(festivalActivity.getSupportFragmentManager(), festivalActivity.fragments, festivalActivity.titles.toArray(new String[festivalActivity.titles.size()]));
                festivalActivity.vpFestival.setAdapter(festivalActivity.pagerAdapter);
                festivalActivity.tabIndicator.setupWithViewPager(festivalActivity.vpFestival);
                // Index 1 is the "hot" tab, because "all" sits at index 0.
                festivalActivity.vpFestival.setCurrentItem(1);
            }
        });
        this.viewModel.netError.observe(this, new Observer() {

            @Override
            public void onChanged(Object obj) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (((Boolean) obj).booleanValue()) {
                    FestivalActivity.this.netErrorLayout.setVisibility(0);
                } else {
                    FestivalActivity.this.netErrorLayout.setVisibility(8);
                }
            }
        });
        this.viewModel.festivalDates.observe(this, new Observer() {

            @Override
            public void onChanged(Object obj) {
                List<FestivalDate> list = (List) obj;
                FestivalActivity festivalActivity = FestivalActivity.this;
                if (list != null) {
                    for (FestivalDate festivalDate : list) {
                        try {
                            // keeps the ParseException handler valid for the converter call below
                            if (false) {
                                throw (ParseException) null;
                            }
                            Calendar calendar = CalendarUtils.toCalendar(festivalDate);
                            // Type 4 dates go into specialFestivals with their description; all
                            // other types become scheme marks on the calendar.
                            if (festivalDate.getDateType() != 4) {
                                festivalActivity.schemeDates.put(calendar.toString(), calendar);
                            } else {
                                festivalActivity.specialFestivals.put(calendar.toString(), festivalDate.getDesc());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The whole maps are passed each time, so the calendar gets the marks of every
                    // year loaded so far.
                    festivalActivity.calendarView.setSchemeDate(festivalActivity.schemeDates);
                    festivalActivity.calendarView.setSpecialFestivalMap(festivalActivity.specialFestivals);
                }
            }
        });
        // The initial date is the calendar's current day, formatted from year, month and day with
        // the resource pattern, before any tab exists.
        this.date = String.format(getString(R.string.year_month_day_format), Integer.valueOf(this.calendarView.getCurYear()), Integer.valueOf(this.calendarView.getCurMonth()), Integer.valueOf(this.calendarView.getCurDay()));
    }

    @Override
    public void initViews(Bundle bundle) {
        h4.C1(getWindow());
        h4.p1(getWindow());
        this.tvCurrentMonth.setText(String.format(getString(R.string.year_month_format), Integer.valueOf(this.calendarView.getCurYear()), Integer.valueOf(this.calendarView.getCurMonth())));
        this.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {

            @Override
            public void onMonthChange(int year, int month) {
                FestivalActivity festivalActivity = FestivalActivity.this;
                festivalActivity.tvCurrentMonth.setText(String.format(festivalActivity.getString(R.string.year_month_format), Integer.valueOf(year), Integer.valueOf(month)));
            }
        });
        this.calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {

            @Override
            public void onYearChange(int year) {
                // Changing year loads that year's festival dates; the results are merged into the
                // existing maps by the festivalDates observer.
                FestivalActivity.this.viewModel.loadFestivalDates(year);
            }
        });
        this.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The date is updated on every selection, but the cards reload only when the user
                // clicked; other selections just store the date for the next refresh or new tab.
                FestivalActivity.this.date = String.format(FestivalActivity.this.getString(R.string.year_month_day_format), Integer.valueOf(calendar.getYear()), Integer.valueOf(calendar.getMonth()), Integer.valueOf(calendar.getDay()));
                if (isClick) {
                    FestivalActivity.this.refreshChannelCards();
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
    }

    @Override
    public int getContentViewID() {
        return R.layout.all_future_activity_festival;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    /**
     * No ids are listed; clicks reach this method only through the listeners set up by
     * FestivalActivity_ViewBinding.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            // Retry reloads the countries and hides the error layout; the netError observer can
            // show it again.
            this.viewModel.loadCountries();
            this.netErrorLayout.setVisibility(8);
        } else if (id == R.id.country_menu) {
            // Passed as is, so the dialog receives null if the country list has not arrived yet.
            CountryList data = this.countryList;
            CountrySelectDialog countrySelectDialog = new CountrySelectDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_data", data);
            countrySelectDialog.setArguments(bundle);
            countrySelectDialog.listener = this;
            countrySelectDialog.showDialog(getSupportFragmentManager(), "countries");
        } else if (id == R.id.tv_current_month) {
            DatePickerDialog datePickerDialog = new DatePickerDialog();
            datePickerDialog.callback = this;
            // The dialog reports its result through callback, which is this activity as the
            // OnDatePickListener.
            datePickerDialog.showDialog(getSupportFragmentManager(), "date_picker");
        }
    }
}
