/*
 * Turns a list of filter configs (importance, time period or single day, region, month) into
 * option items for a filter widget, keeps the user's choices in its fields, and copies them into a
 * FilterRequest.Builder. buildFilter must run first, because it creates showBanners and
 * optionItems, which parseRequest, refreshFilterParams, setCity and every selection callback use.
 * Each callback updates the stored choice and the item title, collapses the widget and calls
 * notifyListeners. Picking a single day, a month, a region with an id above 1, or any time period
 * except the first resets importance to position 1 with hotOption "all".
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget.AllFutureFilterWidget;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Filter;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FilterOption;
import com.brimemex.dls.marble.moudle.allFuture.template.base.beanhelper.Convention;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.FilterParams;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import app.main.base.core.module.future.common.bean.FilterRequest;
import app.main.base.core.module.future.common.util.DateUtils;
import app.main.base.core.module.future.common.widget.filter.FilterAreaFragment;
import app.main.base.core.module.future.common.widget.filter.FilterContentView;
import app.main.base.core.module.future.common.widget.filter.FilterMonthView;
import app.main.base.core.module.future.common.widget.filter.FilterTimeView;
import app.main.base.core.module.future.common.widget.filter.item.ContentItem;
import app.main.base.core.module.future.common.widget.filter.item.OptionItem;
import app.main.base.core.module.future.common.widget.filter.item.TimeItem;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.CitySelectListener;
import app.main.base.core.module.future.common.widget.filter.listener.ContentSelectListener;
import app.main.base.core.module.future.common.widget.filter.listener.MonthSelectListener;
import app.main.base.core.module.future.common.widget.filter.listener.TimeSelectListener;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class FilterHelper {

    //筛选项类型
    public static final int TYPE_HOT = 1;
    /**
     * These values are the ids given to the OptionItems, and refreshFilterParams switches on them.
     */
    public static final int TYPE_TIME = 2;
    public static final int TYPE_CITY = 3;
    public static final int TYPE_MONTH = 4;

    //最终选择 的period 字符串
    public String timeOptionSelected;
    //最终选择的 月份过滤项的开始的时间戳
    public long timeMillisSelected;
    //最终选择的 月份过滤项的结束的时间戳
    public long timeMillisEnd;
    //最终选择的 重要性筛选选项
    public String hotOption;
    //最终选择的 城市
    public City filterCity;

    /**
     * Initial date and mode handed to a newly created FilterTimeView.
     */
    public long selectedDate = Long.MIN_VALUE;
    public int selectedMode = 1;

    public List<OptionItem> optionItems;
    //重要性筛选 item
    public OptionItem hotOptionItem;
    //选中月份筛选的年份
    public int yearSelected;
    //选中月份筛选的月份
    public int monthSelected;
    /**
     * 每个筛选项是否允许显示banner
     */
    public boolean[] showBanners;
    //筛选的时间筛选item
    public Filter timeFilter;
    //筛选的月份筛选项item
    public Filter monthFilter;
    //筛选的城市筛选item
    public Filter regionFilter;
    //筛选的重要性item
    public List<FilterOption> hotOptions;
    //筛选的全部item
    public List<Filter> filters;
    //筛选控制的管理器
    public AllFutureFilterWidget widget;

    /**
     * Supplies the context, the shared view model and the lookup of filter fragments that already
     * exist.
     */
    public BaseListFragment fragment;

    /**
     * Created on the first addFilterListener call; until then it is null, which notifyListeners
     * treats as having no listeners.
     */
    public List<FilterListener> filterListeners;


    public FilterHelper(BaseListFragment templateFragment,
                        AllFutureFilterWidget filterWidget, List<Filter> fs) {
        this.fragment = templateFragment;
        this.widget = filterWidget;
        this.filters = fs;
        // Starts on the all-time period, so parseRequest sends ALL_TIME until the user picks
        // something else.
        timeOptionSelected = "ALL_TIME";
    }


    public void addFilterListener(FilterListener listener) {
        if (filterListeners == null) {
            filterListeners = new LinkedList<>();
        }
        filterListeners.add(listener);
    }

    /**
     * Needs buildFilter first. Only the fields present in filters are read, in their order, and a
     * later case can overwrite an earlier one: for example, "month" after "time" sets the time
     * option back to null once a month is chosen.
     */
    public FilterRequest.Builder parseRequest(FilterRequest.Builder builder) {

        boolean filterHot = false;
        for (Filter f : filters) {
            // Field names are compared in lower case, so "Time" and "time" reach the same case.
            switch (f.getField().toLowerCase()) {
                case "hot":
                    if (Convention.isFilterHot(hotOption)) {
                        builder.setFilterOption("IMPORTANCE");
                    }
                    break;

                case "time":
                    // A named period wins; when it is null or empty, the single-day timestamp is
                    // sent as both start and end.
                    if (!TextUtils.isEmpty(timeOptionSelected)) {
                        builder.setTimeOption(timeOptionSelected);
                    } else {
                        builder.setTimeOption(null);
                        if (timeMillisSelected > 0) {
                            builder.setStartTime(timeMillisSelected);
                            builder.setEndTime(timeMillisSelected);
                        }
                    }
                    break;

                case "region":
                    if (filterCity != null) {
                        builder.setRegionId(filterCity.getId());
                    }
                    break;

                case "month":
                    // Month shares timeMillisSelected with the single-day choice and sends the
                    // range computed in buildMonthFilter.
                    if (timeMillisSelected > 0) {
                        builder.setTimeOption(null);
                        builder.setStartTime(timeMillisSelected);
                        builder.setEndTime(timeMillisEnd);
                    }
                    break;

                default:
                    break;
            }
        }

        // The banner stays on only if no entry in showBanners is false.
        boolean showBanner = true;
        for (int i = 0; i < showBanners.length; ++i) {
            if (showBanners[i] == false) {
                showBanner = false;
                break;
            }
        }
        // The conditional binds looser than &&, so the result is true only when every entry allows
        // the banner and the builder already has it on; otherwise it falls back to filterHot,
        // which this method leaves false.
        showBanner = showBanner && builder.isShowBanner() ? true : filterHot;
        builder.setShowBanner(showBanner);
        // 返回请求体
        return builder;
    }

    /**
     * 创建过滤选项
     */
    public void buildFilter() {
        // Both checks throw IllegalArgumentException before any item is built.
        if (widget == null) {
            throw new IllegalArgumentException(" filter widget is null");
        }

        if (filters == null || filters.size() == 0) {
            throw new IllegalArgumentException(" filter config data is empty");
        }

        // One banner flag per filter, in the order of filters; callbacks index it by the filter's
        // position.
        showBanners = new boolean[filters.size()];
        for (int i = 0; i < showBanners.length; ++i) {
            showBanners[i] = true;
        }

        optionItems = new ArrayList<>();

        // 添加Filter选项
        for (int i = 0; i < filters.size(); ++i) {
            Filter f = filters.get(i);
            // A field matching none of these cases gets no option item.
            switch (f.getField().toLowerCase()) {
                case "hot":
                    buildOptions(f, i);
                    break;

                case "time":
                    buildTimeFilter(f, i);
                    break;

                case "region":
                    buildRegionFilter(f, i);
                    break;

                case "month":
                    buildMonthFilter(f, i);
            }
        }

        // Items go to the widget in filter order, and then the widget is redrawn.
        widget.setFragment(fragment);
        widget.setOptionItems((ArrayList<OptionItem>) optionItems);
        widget.refresh();
    }

    // 获取当前已经选择的时间筛选项，如果有选择不为 && 不为“全部”，则返回 true，否则 false
    public boolean isTimeFilter() {
        // True for any period string other than ALL_TIME (compared ignoring case), or with no
        // period when both timestamps are positive. For example, ALL_TIME gives false, and null
        // after onSingleDaySelect gives true because that callback sets both timestamps.
        if ((timeOptionSelected != null
            || (timeMillisSelected > 0 && timeMillisEnd > 0))
            && !("ALL_TIME".equalsIgnoreCase(timeOptionSelected))) {
            return true;
        }
        return false;
    }

    // 根据保存的筛选参数刷新选项
    public void refreshFilterParams(FilterParams selectedFilters) {
        // The saved indexes address hotOptions and timeFilter's options directly, so they must lie
        // within those lists.
        for (OptionItem item : optionItems) {
            switch (item.getId()) {
                case TYPE_HOT:
                    FilterContentView itemHot = (FilterContentView) item.getFilterView();
                    itemHot.setCurSelectedIndex(selectedFilters.getHotOption());
                    hotOption = hotOptions.get(selectedFilters.getHotOption()).getOption();
                    item.setTitle(hotOptions.get(selectedFilters.getHotOption()).getLabel());
                    break;

                case TYPE_TIME:
                    int optionId = selectedFilters.getTimeOptionSelectedId();
                    long millisSelected = selectedFilters.getTimeMillisSelected();

                    FilterTimeView filterTimeView = (FilterTimeView) item.getFilterView();
                    // A non-negative period id restores that period. Otherwise a positive day
                    // restores single-day mode with mode -1, and if neither holds, the time state
                    // is left as it is.
                    if (optionId >= 0) {
                        timeOptionSelected = timeFilter.getOptions().get(optionId).getOption();
                        item.setTitle(timeFilter.getOptions().get(optionId).getLabel());
                        filterTimeView.setSelectedMode(optionId);
                        filterTimeView.setSelectedDate(0);
                    } else if (millisSelected > 0) {
                        timeOptionSelected = null;
                        timeMillisSelected = millisSelected;
                        filterTimeView.setSelectedMode(-1);
                        filterTimeView.setSelectedDate(millisSelected);
                        item.setTitle(DateUtils.formatDate(millisSelected));
                    }
                    break;

                case TYPE_CITY:
                    filterCity = selectedFilters.getFilterCity();
                    // Without a saved city, a City named after the region filter's title is used.
                    if (filterCity == null) {
                        filterCity = new City(regionFilter.getTitle());
                    }
                    item.setTitle(filterCity.getName());
                    break;

                case TYPE_MONTH:
                    // Month state is not restored from the saved params.
                    FilterMonthView filterMonthView = (FilterMonthView) item.getFilterView();
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Applies a city chosen outside the widget by resetting importance to position 1 ("all") and
     * clearing the region's banner flag. hotOptionItem is used without a check, so filters must
     * contain a hot entry; the flag and title are touched only when a region item exists.
     */
    public void setCity(City city) {
        filterCity = city;
        hotOptionItem.setTitle(ResUtils.getString(R.string.all_future_all_content));
        FilterContentView itemHot = (FilterContentView) hotOptionItem.getFilterView();
        itemHot.setCurSelectedIndex(1);
        hotOption = "all";
        for (int i = 0; i < optionItems.size(); ++i) {
            OptionItem item = optionItems.get(i);
            if (item.getId() == TYPE_CITY) {
                // showBanners is indexed by the region filter's position in filters, not by the
                // item's position in optionItems.
                showBanners[filters.indexOf(regionFilter)] = false;
                item.setTitle(filterCity.getName());
                break;
            }
        }
    }


    /**
     * 通知过滤选择变化
     */
    public void notifyListeners() {
        if (filterListeners == null) {
            return;
        }

        // Listeners run in the order they were added.
        for (FilterListener listener : filterListeners) {
            listener.onFilterAction();
        }
    }


    /**
     * 构建重要性过滤项
     */
    private void buildOptions(Filter hot, final int index) {
        Context context = fragment.getContext();
        final int width = ResUtils.roundDpToPx(120);
        final ContentSelectListener listener = new ContentSelectListener() {
            @Override
            public void onContentSelect(int colum, String option) {
                optionItems.get(index).setTitle(option);
                widget.collapse();
                hotOption = hot.getOptions().get(colum).getOption();
                // The banner flag for this filter's position follows the option the user chose.
                showBanners[index] = hot.getOptions().get(colum).isShowBanner();
                notifyListeners();
            }
        };
        FilterContentView filterHotView = new FilterContentView(context, width, listener);
        ArrayList<ContentItem> hotItems = new ArrayList<>();
        // An out-of-range checked position falls back to the first option; for example, checkedPos
        // 5 with three options becomes 0.
        if (hot.getCheckedPos() >= hot.getOptions().size() || hot.getCheckedPos() < 0) {
            hot.setCheckedPos(0);
        }

        // Item ids equal option indexes, so the column passed to onContentSelect indexes hot's
        // options directly.
        hotOptions = hot.getOptions();
        for (int i = 0; i < hotOptions.size(); ++i) {
            String title = hotOptions.get(i).getLabel();
            boolean checked = hot.getCheckedPos() == i;
            ContentItem it = new ContentItem(i, title, checked);
            hotItems.add(it);
        }
        filterHotView.setCurSelectedIndex(hot.getCheckedPos());
        showBanners[index] = hot.getOptions().get(hot.getCheckedPos()).isShowBanner();
        filterHotView.setContentItems(hotItems);

        // The initial choice comes from the checked option, so parseRequest has a value before the
        // user picks anything.
        hotOption = hot.getOptions().get(hot.getCheckedPos()).getOption();
        String title = hotItems.get(hot.getCheckedPos()).getTitle();
        // Kept in a field because the time, month, region and setCity paths reset its title and
        // selection.
        hotOptionItem = new OptionItem(TYPE_HOT, title, false, false, filterHotView);
        optionItems.add(hotOptionItem);
    }

    /**
     * 构建时间过滤项
     */
    private void buildTimeFilter(final Filter time, final int timeIndex) {
        timeFilter = time;
        // Created with the current selectedDate and selectedMode, and passes 460dp converted to
        // pixels.
        final FilterTimeView filterTimeView = new FilterTimeView(fragment.getContext(),
            ResUtils.roundDpToPx(460), fragment, selectedDate, selectedMode, null);
        ArrayList<TimeItem> timeItems = new ArrayList<>();
        for (int i = 0; i < time.getOptions().size(); ++i) {
            FilterOption opt = time.getOptions().get(i);
            //以下标作为 item 的 id
            TimeItem it = new TimeItem(i, opt.getLabel(), opt.getOption().equalsIgnoreCase("ALL_TIME"));
            timeItems.add(it);
        }
        filterTimeView.setTimeItems(timeItems);
        final OptionItem timeOptionItem = new OptionItem(TYPE_TIME, time.getTitle(), false, false, filterTimeView);
        optionItems.add(timeOptionItem);

        filterTimeView.setListener(new TimeSelectListener() {

            @Override
            public void onPeriodSelect(TimeItem item) {
                FilterOption opt = time.getOptions().get(item.getId());
                timeOptionSelected = opt.getOption();
                timeOptionItem.setTitle(opt.getLabel());
                showBanners[timeIndex] = opt.isShowBanner();
                widget.collapse();
                filterTimeView.setSelectedMode(item.getId());
                // Only the first period keeps the importance choice; any other period resets it to
                // position 1 with hotOption "all".
                if (item.getId() != 0) {
                    hotOptionItem.setTitle(ResUtils.getString(R.string.all_future_all_content));
                    FilterContentView itemHot = (FilterContentView) hotOptionItem.getFilterView();
                    itemHot.setCurSelectedIndex(1);
                    hotOption = "all";
                }
                notifyListeners();
            }

            @Override
            public void onSingleDaySelect(long date) {
                // A single day clears the named period so that parseRequest sends the day as both
                // start and end; it also hides the banner.
                timeMillisSelected = date;
                timeMillisEnd = date;
                timeOptionSelected = null;
                timeOptionItem.setTitle(DateUtils.formatDate(date));
                showBanners[timeIndex] = false;
                widget.collapse();
                //单日选择时清除时段选择
                filterTimeView.setSelectedMode(-1);
                filterTimeView.setSelectedDate(date);
                hotOptionItem.setTitle(ResUtils.getString(R.string.all_future_all_content));
                FilterContentView itemHot = (FilterContentView) hotOptionItem.getFilterView();
                itemHot.setCurSelectedIndex(1);
                hotOption = "all";
                notifyListeners();
            }

            @Override
            public void onTimeCancel() {
                widget.collapse();
            }
        });
    }

    /**
     * 构建地域过滤项
     */
    private void buildRegionFilter(final Filter region, final int index) {
        regionFilter = region;
        // The default region is id 0 with the all-areas label, which parseRequest then sends as
        // region 0.
        filterCity = new City();
        filterCity.setId(0);
        filterCity.setName(ResUtils.getString(R.string.all_future_all_area));
        // A FilterAreaFragment already in the fragment's stack, for example after recreation, is
        // reused and made the widget's current item; otherwise a new one is created.
        final FilterAreaFragment finalFilterAreaFragment = fragment.findFragment(FilterAreaFragment.class);
        final FilterAreaFragment filterAreaFragment;
        boolean hasExisting;
        if (finalFilterAreaFragment != null) {
            filterAreaFragment = finalFilterAreaFragment;
            hasExisting = true;
        } else {
            filterAreaFragment = new FilterAreaFragment(0, 1);
            // Only a newly created area fragment observes the located city, and only non-null
            // values are copied into it.
            fragment.getSharedViewModel().localedCity.observe(fragment, new Observer<City>() {
                @Override
                public void onChanged(City city) {
                    if (city != null) {
                        filterAreaFragment.city = city;
                    }

                }
            });
            hasExisting = false;
        }
        final OptionItem areaOptionItem = new OptionItem(TYPE_CITY, region.getTitle(), false, true, filterAreaFragment);
        if (hasExisting == true) {
            widget.setCurrentItem(areaOptionItem);
        }
        optionItems.add(areaOptionItem);

        // The listener is set in both cases so that selections reach this helper.
        filterAreaFragment.citySelectListener = new CitySelectListener() {
            @Override
            public void onCitySelect(City city) {
                filterCity = city;
                areaOptionItem.setTitle(city.getName());
                widget.collapse();
                // Ids 0 and 1 keep the banner on. For example, id 0 (the default all-areas city)
                // keeps it, while id 5 turns it off and resets importance to "all".
                if (city.getId() <= 1) {
                    showBanners[index] = true;
                } else {
                    showBanners[index] = false;
                }
                if (city.getId() > 1) {
                    hotOptionItem.setTitle(ResUtils.getString(R.string.all_future_all_content));
                    FilterContentView itemHot = (FilterContentView) hotOptionItem.getFilterView();
                    itemHot.setCurSelectedIndex(1);
                    hotOption = "all";
                }
                notifyListeners();
            }

            @Override
            public void onCityCancel() {
                widget.collapse();
            }
        };

    }

    /**
     * 构建月份过滤项
     */
    private void buildMonthFilter(Filter month, final int index) {
        monthFilter = month;
        // This year range applies only to a newly created month view; a reused view keeps its own.
        int beginYear = 1970;
        int endYear = 2038;
        final MonthSelectListener filterMonthCallback = new MonthSelectListener() {
            @Override
            public void onTimeSelect(int year, int month1) {
                optionItems.get(index).setTitle(String.format(ResUtils.getString(R.string.year_month_format), year, month1));
                widget.collapse();
                yearSelected = year;
                monthSelected = month1;
                timeOptionSelected = null;
                showBanners[index] = false;
                // The start comes from DateUtils, and the end is computed below.
                timeMillisSelected = DateUtils.getMonthStartMillis(year, month1);
                // Calendar.MONTH counts from 0, so setting it to month1 on day 1 and then stepping
                // back one day gives the last day of month number month1 (counting from 1) at
                // 23:59:59. For example, month1 = 2 gives the first day of the third month, rolled
                // back to the last day of February, leap years included.
                Calendar c = Calendar.getInstance();
                // clear() resets every field, so the unset milliseconds are zero.
                c.clear();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month1);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.DATE, -1);
                timeMillisEnd = c.getTimeInMillis();
                hotOptionItem.setTitle(ResUtils.getString(R.string.all_future_all_content));
                FilterContentView itemHot = (FilterContentView) hotOptionItem.getFilterView();
                itemHot.setCurSelectedIndex(1);
                hotOption = "all";
                notifyListeners();
            }

            @Override
            public void onTimeCancel() {
                widget.collapse();
            }
        };


        final OptionItem optionItem;
        FilterMonthView finalFilterMonthView = (FilterMonthView) fragment.findFragment(FilterMonthView
            .class);
        FilterMonthView filterMonthView;
        boolean hasExisting;
        if (finalFilterMonthView != null) {
            filterMonthView = finalFilterMonthView;
            hasExisting = true;
        } else {
            filterMonthView = new FilterMonthView(0, 1);
            filterMonthView.beginYear = beginYear;
            filterMonthView.endYear = endYear;
            hasExisting = false;
        }
        // Reassigned on a reused view too, so its callbacks reach this helper instance.
        filterMonthView.selectListener = filterMonthCallback;
        optionItem = new OptionItem(TYPE_MONTH, month.getTitle(),
            false, true, filterMonthView);

        // A reused view becomes the widget's current item, as with the region filter.
        if (hasExisting == true) {
            widget.setCurrentItem(optionItem);
        }
        optionItems.add(optionItem);

    }

    /**
     * 过滤选择监听器
     */
    public interface FilterListener {
        /**
         * Called by notifyListeners after each selection change.
         */
        void onFilterAction();
    }
}
