/*
 * Shows a channel's or category's feed below a top bar, an optional tab pager, a horizontal tag
 * strip and an optional filter widget. The base-class hooks (initTopBar, initTab, initTags,
 * initFilter, initFeed, lazyInit) build each piece from channelInfo, falling back to
 * sharedViewModel's template. getFeedData builds one query per request and hands it to
 * ChannelFeedViewModel; replies come back through four observers registered in onCreate: refresh
 * pages replace the list, later pages are appended, history pages are prepended, and errors show
 * the network-error view. The observers and the pull listener share curPage, curHistoryPage,
 * isRefresh and isUserFetchUp, so what a pull does depends on the last result received.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.h5.AllFutureH5Activity;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MyLinearLayoutManager;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget.AllFutureFilterWidget;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseTemplateFragmentPagerAdapter;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.BannerInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Tag;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.beanhelper.Convention;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.FilterParams;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.UiTabItem;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import app.helper.ScreenUtils;
import app.main.core.base.module.future.common.recycler.adapter.quick.QuickAdapter;
import app.main.core.base.module.future.common.recycler.adapter.quick.listener.ItemClickListener;
import app.main.core.base.module.future.common.request.ConcertQuery;
import app.main.core.base.module.future.common.request.PageResult;
import app.main.core.base.module.future.common.search.channel.ChannelSearchFragment;
import app.main.core.base.module.future.common.tag.ChannelTagListAdapter;
import app.common.util.DateUtils;
import app.main.core.base.module.future.common.widget.FutureRefreshFooter;
import app.main.core.base.module.future.common.widget.filter.popup.FilterPopup;
import app.main.core.base.support.fragment.ExtraTransaction;
import app.util.ResUtils;
import app.main.core.base.ui.view.topbar.TopbarClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import s2.o.n;
import s2.o.s;

/**
 * Receives onFilterAction from whichever FilterHelper initFeed registers it with.
 */
public class CategoryChannelFragment extends BaseListFragment implements FilterHelper.FilterListener {
    @BindView(R.id.category_menu)
    public ImageView categoryMenu;
    @BindView(R.id.filters)
    public AllFutureFilterWidget filters;
    @BindView(R.id.net_error)
    public LinearLayout netError;
    @BindView(R.id.no_data)
    public LinearLayout noData;
    @BindView(R.id.no_data_history)
    public LinearLayout noDataHistory;
    @BindView(R.id.no_data_icon)
    public ImageView noDataIcon;
    @BindView(R.id.refresh_layout)
    public SimpleRefreshLayout refreshLayout;
    @BindView(R.id.rv_feed)
    public RecyclerView rvFeed;
    @BindView(R.id.rv_tag)
    public RecyclerView rvTag;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.topbar)
    public TopbarLayout topbar;
    @BindView(R.id.vp_category)
    public ViewPager vpCategory;


    /**
     * Stays null until the first feed result arrives; initFeedAdapter creates it from whichever
     * observer runs first.
     */
    public CategoryChannelFeedAdapter categoryChannelFeedAdapter;
    /**
     * Taken from the channel's own banner config, or from the shared template when the channel has
     * none.
     */
    public BannerInfo.BannerStyle bannerStyle;
    public FeedInfo.FeedStyle feedStyle;

    public BaseTemplateFragmentPagerAdapter fragmentPageAdapter;
    public ChannelFeedViewModel channelFeedViewModel;
    public ChannelTagListAdapter channelTagListAdapter;
    /**
     * Source URL for every feed request; set in initFeed from the channel's feed config or the
     * shared template.
     */
    public String feedUrl;
    public FilterParams filterParams;
    /**
     * Either the channel's own helper built in initFilter or the one held by sharedViewModel; it
     * can change the request in getFeedData.
     */
    public FilterHelper filterHelper;
    /**
     * Last forward page that returned items; load-more asks for curPage + 1.
     */
    public int curPage = 1;
    /**
     * Last history page that returned items; each refresh resets it to 0, so the next history
     * request asks for page 1.
     */
    public int curHistoryPage = 0;
    /**
     * Decides what a pull does: true reloads page 1, false loads older history. A non-empty
     * refresh result sets it to false.
     */
    public boolean isRefresh = true;
    /**
     * Marks a history load started by the user's pull, so an empty reply shows the no-more-history
     * toast.
     */
    public boolean isUserFetchUp = false;

    /**
     * The channel is stored as a serializable argument under the key fragment_arg_1.
     */
    public static CategoryChannelFragment newInstance(Channel channel) {
        CategoryChannelFragment fragment = new CategoryChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_arg_1", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_future_category_fragment_1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All empty and error views start hidden; the feed observers decide which one, if any, to
        // show.
        netError.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        noDataHistory.setVisibility(View.GONE);
        //设置上拉加载脚布局的文字
        FutureRefreshFooter footer = new FutureRefreshFooter(this.getContext());
        footer.setNoMoreDataString(getString(R.string.more_future));
        refreshLayout.autoRefresh(footer);

    }

    @Override
    public int getFilterId() {
        return R.id.filters;
    }

    @Override
    public int getTopBarId() {
        return R.id.topbar;
    }

    @Override
    public int getTabId() {
        return R.id.tab_indicator;
    }

    @Override
    public int getTagId() {
        return R.id.rv_tag;
    }

    @Override
    public int getFeedId() {
        return R.id.rv_feed;
    }

    /**
     * Returns 0 instead of a view id; netError is shown by the error observer and hidden again by
     * btn_refresh.
     */
    @Override
    public int getErrorId() {
        return 0;
    }

    @Override
    public void initTopBar() {
        topbar.setVisibility(View.VISIBLE);
        topbar.setMainTitle(channelInfo.getName());
        // INVISIBLE keeps the right-hand search button's space, so the title stays in the same
        // place whether or not search is enabled.
        if (channelInfo.isEnableSearch()) {
            topbar.setRightVisibility(View.VISIBLE);
        } else {
            topbar.setRightVisibility(View.INVISIBLE);
        }
        topbar.setOnTopbarClickListener(new TopbarClickListener() {
            @Override
            public void onLeftPartClick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onFunctionPartClick() {

            }

            @Override
            public void onRightPartClick() {
                // Opens ChannelSearchFragment for the same channelInfo with custom enter and exit
                // animations.
                ExtraTransaction transaction = extraTransaction();
                transaction.setCustomAnimations(R.anim.v_fragment_enter,
                        R.anim.v_fragment_pop_exit,
                        R.anim.v_fragment_pop_enter,
                        R.anim.v_fragment_exit);
                transaction.start(ChannelSearchFragment.Companion.newInstance(channelInfo));

            }

            @Override
            public void onRight2PartClick() {

            }
        });

    }

    @Override
    public void initTab() {
        // An empty or null tab list hides the tab bar, the menu button and the pager.
        if (tabItems != null && tabItems.size() != 0) {
            //设置 标签多显示  编辑配图
            if (tabMore) {
                categoryMenu.setVisibility(View.VISIBLE);
                // 设置tablayout靠左
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabIndicator.getLayoutParams();
                // With tabMore, the 40dp end margin leaves room for the menu button on the right.
                layoutParams.setMarginEnd(ResUtils.roundDpToPx(40));
                tabIndicator.setLayoutParams(layoutParams);
            }
            fragmentPageAdapter = new BaseTemplateFragmentPagerAdapter(getChildFragmentManager(), tabItems, sharedViewModel);
            vpCategory.setAdapter(fragmentPageAdapter);
            // Linking the indicator before setCurrentItem lets the indicator follow the
            // preselected tab.
            tabIndicator.setupWithViewPager(vpCategory);
            vpCategory.setCurrentItem(tabCheckedPos);
        } else {
            tabIndicator.setVisibility(View.GONE);
            categoryMenu.setVisibility(View.GONE);
            vpCategory.setVisibility(View.GONE);
        }

    }


    @Override
    public void initTags() {
        // Without tags the strip is hidden and no tag adapter is created.
        if (tagItems != null && tagItems.size() != 0) {
            channelTagListAdapter = new ChannelTagListAdapter(tagItems);
            rvTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvTag.setAdapter(channelTagListAdapter);
            channelTagListAdapter.setCheckedPosition(tagCheckedPos);
            rvTag.scrollToPosition(tagCheckedPos);
            // A tag tap only moves the checked highlight; it starts no feed request.
            rvTag.addOnItemTouchListener(new ItemClickListener() {
                @Override
                public void onItemClick(QuickAdapter adapter, View view, int position) {
                    channelTagListAdapter.setCheckedPosition(position);
                }
            });

        } else {
            rvTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void initFeed() {
        // Returns before any listener, style or filter registration, so a hidden feed never
        // requests data.
        if (hideFeed) {
            rvFeed.setVisibility(View.GONE);
            return;
        }


        refreshLayout.b(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips a pull-up while the adapter is already loading, so the same page is not
                // requested twice.
                if (categoryChannelFeedAdapter.isLoading()) {
                    return;
                }
                getFeedData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (categoryChannelFeedAdapter != null) {
                    // A history load already in flight blocks the pull; otherwise up-fetch is
                    // turned off so scrolling cannot start a second history request alongside this
                    // one.
                    if (categoryChannelFeedAdapter.isUpFetching()) {
                        return;
                    } else {
                        categoryChannelFeedAdapter.setUpFetchEnable(false);
                    }
                }
                // With isRefresh true this reloads page 1; with false it requests the next history
                // page and flags it as user-started.
                if (!isRefresh) {
                    isUserFetchUp = true;
                }
                getFeedData(isRefresh, !isRefresh);
            }

        });


        // Falls back to the shared helper only when initFilter left none, then registers this
        // fragment so filter changes call onFilterAction.
        if (filterHelper == null) {
            filterHelper = sharedViewModel.getFilterHelper();
        }
        filterHelper.addFilterListener(this);

        //1. 设置banner
        if (channelInfo != null && channelInfo.getBanner() != null) {
            bannerStyle = channelInfo.getBanner().getStyle();
        }
        // Example: a channel with no banner config, or one whose banner has no style, takes the
        // style from the shared template.
        if (bannerStyle == null) {
            bannerStyle = sharedViewModel.getSharedTemplateInfo().getBanner().getStyle();
        }
        //2. 设置 feed

        if (channelInfo != null && channelInfo.getFeeds() != null) {
            feedUrl = channelInfo.getFeeds().getSource();
            feedStyle = channelInfo.getFeeds().getStyle();
        }
        // URL and style fall back separately, so a channel may give its own URL and still use the
        // shared style.
        if (feedUrl == null) {
            feedUrl = sharedViewModel.getSharedTemplateInfo().getFeeds().getSource();
        }
        if (feedStyle == null) {
            feedStyle = sharedViewModel.getSharedTemplateInfo().getFeeds().getStyle();
        }

        rvFeed.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Without a feed style the divider uses the color resource; with one, it uses the timeline
        // color at alpha 77 of 255, about 30%. Example: timeline color #FF0000 gives argb(77, 255,
        // 0, 0).
        int color = ResUtils.getColor(R.color.color_3975f6_ALPHA);
        if (feedStyle != null) {
            int timeColor = Color.parseColor(feedStyle.getTimelineColor());
            color = Color.argb(77, Color.red(timeColor), Color.green(timeColor), Color.blue(timeColor));
        }

        TemplateChannelItemDecoration templateChannelItemDecoration = new TemplateChannelItemDecoration(ResUtils.roundDpToPx(1), color, ResUtils.roundDpToPx(20.5f), ResUtils.roundDpToPx(20f), ResUtils.roundDpToPx(24));
        rvFeed.addItemDecoration(templateChannelItemDecoration);
    }


    /**
     * 获取feed数据
     *
     * @param isRefresh 是否为刷新
     */
    private void getFeedData(boolean isRefresh, boolean isLoadHistory) {
        // Scope, time direction and page are set here first, the filter helper is applied last,
        // and both flags travel with the request to the ViewModel. Example: after a refresh
        // returned page 1 and a history load returned page 2, load-more asks for page 2 and the
        // next history load asks for page 3.
        ConcertQuery.FilterRequestBuilder builder = new ConcertQuery.FilterRequestBuilder();
        if (isRefresh) {
            // Restarts history paging so the first history request after a refresh asks for page
            // 1.
            curHistoryPage = 0;
        }
        // A channel-level entry narrows the request to its sub-channel, and a category-level entry
        // to its current category. The special "all" code or label, and for categories also the
        // "hot" label, leave the scope open.
        if (Convention.isChannel(channelInfo.getLevel())) {
            //如果是具体的频道， 并且不是tab下的全部或者全部的热门也就是该频道的全部
            if (!Convention.isSpecialAll(channelInfo.getCode())) {
                builder.setSubChanelId(channelInfo.getId());
            }
        } else if (Convention.isCategory(channelInfo.getLevel())) {
            if (!Convention.isSpecialAll(channelInfo.getCurCategory().getSpecialLabel()) && !Convention.isSpecialHot(channelInfo.getCurCategory().getSpecialLabel())) {
                builder.setCategoryId(channelInfo.getCurCategory().getId());
            }
        }
        boolean showBanner = channelInfo.isShowBanner();
        builder.setFilterOption("TIME");
        //如果是加载历史就设置回溯时间 不是就搜索时间为从当前时间往后
        if (isLoadHistory) {
            builder.setEndTime(DateUtils.now());
        } else {
            builder.setStartTime(DateUtils.now());
        }
        builder.setTimeOption("ALL_TIME");
        builder.setShowBanner(showBanner);
        //特别的 当刷新时，无论顶部tab笔刷到哪个，都设置page为1
        if (isRefresh) {
            builder.setPage(1);
        } else if (isLoadHistory) {
            builder.setPage(curHistoryPage + 1);
            builder.setHistory(true);
            builder.setShowBanner(false);
        } else {
            builder.setPage(curPage + 1);
            builder.setShowBanner(false);
        }

        if (filterHelper != null) {
            // The helper gets the fully filled builder and returns the builder that is sent, so
            // its values are applied after the defaults above.
            builder = filterHelper.parseRequest(builder);
        }

        channelFeedViewModel.getChannelFeed(feedUrl, builder.build(), isRefresh, isLoadHistory);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (filters != null) {
            // 恢复筛选器的展开状态
            if (savedInstanceState != null) {
                // The key is absent unless the popup was full screen when state was saved, so the
                // default false is used in that case.
                filters.isExpanded = savedInstanceState.getBoolean("IsExpanded", false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (filters != null) {
            // 仅在筛选弹层全屏时保存展开状态
            FilterPopup filterPopup = filters.filterPopup;
            // Saves the expanded flag only while the filter popup is full screen.
            if (filterPopup != null && filterPopup.isFullScreen()) {
                outState.putBoolean("IsExpanded", filters.isExpanded);
            }
        }
    }

    @Override
    public void initFilter() {
        //如果没有配置filter，就进行状态隐藏，并获得sharedViewModel筛选model
        if (channelInfo.getFilters() == null) {
            filters.setVisibility(View.GONE);
            filterHelper = sharedViewModel.getFilterHelper();
            return;
        } else {
            filters.getOverLayerArr().add(topView);


            //    构建FilterHelper
            FilterHelper filterHelper = new FilterHelper(this, filters, channelInfo.getFilters());
            this.filterHelper = filterHelper;
            filterHelper.buildFilter();
            //    如果有预设的城市信息，那么初始筛选城市默认为外部传进来的
            if (channelInfo.getPresetCity() != null) {
                filterHelper.setCity(channelInfo.getPresetCity());
            }

            //    将filterHelper设置给sharedViewModel,没有定制 filter 的页面全部使用 sharedViewModel中的筛选规则
            if (sharedViewModel.getFilterHelper() == null) {
                sharedViewModel.setFilterHelper(filterHelper);
            }

        }

        // Pushes the pager, or the refresh layout when there are no tabs, 40dp lower to clear the
        // filter bar. The margin is added to the current one, so each call moves the view down
        // another 40dp.
        if (tabItems == null || tabItems.size() == 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin + ResUtils.roundDpToPx(40), lp.rightMargin, lp.bottomMargin);
            refreshLayout.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vpCategory.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin + ResUtils.roundDpToPx(40), lp.rightMargin, lp.bottomMargin);
            vpCategory.setLayoutParams(lp);

        }
    }

    @Override
    public void lazyInit() {
        // Sets isRefresh first so the refresh that follows asks for page 1 rather than history.
        if (!hideFeed) {
            isRefresh = true;
            refreshLayout.A = true;
            refreshLayout.j();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Whatever collapse() returns decides whether the back press is used up by the filter
        // widget.
        return filters.collapse();
    }

    /**
     * A "HISTORY" data type shows the history-empty view and leaves isRefresh false, so the next
     * pull loads history. Any other type shows the general empty view and sets isRefresh to
     * currentFilters. Example: every call here passes true, so after an empty non-history reply
     * the next pull reloads page 1.
     */
    private void parseNoData(String dataStatus, boolean currentFilters) {
        if ("HISTORY".equalsIgnoreCase(dataStatus)) {
            noData.setVisibility(View.GONE);
            noDataHistory.setVisibility(View.VISIBLE);
            isRefresh = false;
        } else {
            noData.setVisibility(View.VISIBLE);
            noDataHistory.setVisibility(View.GONE);
            if (currentFilters) {
                isRefresh = true;
            } else {
                isRefresh = false;
            }
        }

    }

    /**
     * Puts the given item at the very top of the list with no offset.
     */
    private void scrollToPos(int position) {
        ((LinearLayoutManager) rvFeed.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is created and its observers registered once per fragment, in onCreate,
        // before any request is sent.
        channelFeedViewModel = r2.a.a.a.a.Y(this).a(ChannelFeedViewModel.class);


        // Load-more replies: parsed items are appended to the current list.
        channelFeedViewModel.feedLiveData.g(this, new s<PageResult<FeedItem>>() {
            @Override
            public void onChanged(PageResult<FeedItem> pageResult) {
                if (pageResult != null) {
                    List<TemplateFeedWrapper<FeedItem>> templateFeedWrappers = channelFeedViewModel.parseFeedItem(pageResult);
                    if (templateFeedWrappers != null && templateFeedWrappers.size() > 0) {
                        // curPage moves only when the reply parsed to items. Example: curPage 2
                        // and an empty page 3 leave curPage at 2, so the next load-more asks for
                        // page 3 again.
                        curPage = pageResult.getPage();
                    }
                    if (categoryChannelFeedAdapter == null) {
                        initFeedAdapter();
                    }
                    categoryChannelFeedAdapter.addData(templateFeedWrappers);
                }
                // On the last page of a non-empty list, the no-more footer is added and load-more
                // is turned off.
                if (pageResult != null && pageResult.getPage() >= pageResult.getTotalPages() && categoryChannelFeedAdapter.getData().size() > 0) {
                    categoryChannelFeedAdapter.addNoMoreFooter(rvFeed, R.layout.all_future_template_feed_footer);
                    categoryChannelFeedAdapter.setEnableLoadMore(false);
                }
                // Runs for every reply, null or not, so the adapter's loading and up-fetching
                // states are always cleared.
                categoryChannelFeedAdapter.loadMoreComplete();
                categoryChannelFeedAdapter.setUpFetching(false);
            }
        });

        // Refresh replies: the page replaces the list and may start the first history load.
        channelFeedViewModel.feedLiveDataRefresh.g(this, new s<PageResult<FeedItem>>() {
            @Override
            public void onChanged(PageResult<FeedItem> pageResult) {
                if (pageResult != null) {
                    if (categoryChannelFeedAdapter != null) {
                        // Footers from the previous list are cleared before the new page decides
                        // whether it needs one.
                        categoryChannelFeedAdapter.removeAllFooterView();
                    }

                    if (filterHelper.isTimeFilter()) {
                        refreshLayout.A = false;
                    } else {
                        refreshLayout.A = true;
                    }

                    // An empty page clears the list, or creates an empty adapter, then shows the
                    // empty state and stops.
                    if (pageResult.getList().size() == 0) {
                        if (categoryChannelFeedAdapter == null) {
                            initFeedAdapter();
                        } else {
                            categoryChannelFeedAdapter.setNewData(null);
                        }
                        parseNoData(pageResult.getDataType(), true);
                        refreshLayout.s();
                        return;
                    }

                    // After a non-empty refresh the next pull loads history instead of page 1.
                    isRefresh = false;
                    if (pageResult.getList() != null && pageResult.getList().size() > 0) {
                        curPage = pageResult.getPage();
                    }
                    List<TemplateFeedWrapper<FeedItem>> templateFeedWrappers = channelFeedViewModel.parseFeedItem(pageResult);
                    noData.setVisibility(View.GONE);
                    noDataHistory.setVisibility(View.GONE);
                    // A "RECOMMEND" reply gets an item-less wrapper of type 3 inserted at position
                    // 0, ahead of the items.
                    if (pageResult.getDataType().equalsIgnoreCase("RECOMMEND")) {
                        templateFeedWrappers.add(0, new TemplateFeedWrapper(3, null));
                        refreshLayout.A = false;
                    }
                    if (categoryChannelFeedAdapter == null) {
                        initFeedAdapter();
                    }
                    categoryChannelFeedAdapter.setNewData(templateFeedWrappers);
                    //不满一页时关闭加载更多
                    categoryChannelFeedAdapter.disableLoadMoreIfNotFullPage();

                    //如果page的数量大了，设置脚布局
                    if (pageResult.getPage() >= pageResult.getTotalPages() && categoryChannelFeedAdapter.getData().size() > 0) {
                        categoryChannelFeedAdapter.addNoMoreFooter(rvFeed, R.layout.all_future_template_feed_footer);
                        categoryChannelFeedAdapter.setEnableLoadMore(false);
                    }
                    //  如果第一页有数据且是实时数据，就加载历史记录
                    if (pageResult.getList().size() > 0 && pageResult.getDataType().equalsIgnoreCase("currentQuery") && !filterHelper.isTimeFilter()) {
                        categoryChannelFeedAdapter.setUpFetchEnable(true);
                        categoryChannelFeedAdapter.setUpFetching(true);
                        rvFeed.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFeedData(false, true);
                            }
                        }, 300);

                    } else {
                        categoryChannelFeedAdapter.setUpFetchEnable(false);
                        categoryChannelFeedAdapter.setUpFetching(false);
                    }


                    // A replaced list always starts from its first item.
                    rvFeed.scrollToPosition(0);
                    refreshLayout.s();
                } else {

                    categoryChannelFeedAdapter.setUpFetching(false);
                }
            }
        });


        // History replies: older items are placed before the current list.
        channelFeedViewModel.feedLiveDataHistory.g(this, new s<PageResult<FeedItem>>() {
            @Override
            public void onChanged(PageResult<FeedItem> pageResult) {
                refreshLayout.setOnRefreshLoadMoreListener(0);
                if (pageResult != null) {
                    List<TemplateFeedWrapper<FeedItem>> templateFeedWrappers = channelFeedViewModel.parseFeedItem(pageResult);
                    if (templateFeedWrappers != null && templateFeedWrappers.size() > 0) {
                        // curHistoryPage moves only when the reply parsed to items, so an empty
                        // reply is asked for again next time.
                        curHistoryPage = pageResult.getPage();
                    }
                    if (templateFeedWrappers == null || templateFeedWrappers.size() == 0 && isUserFetchUp && !categoryChannelFeedAdapter.isUpFetching()) {
                        ScreenUtils.showToast(ResUtils.getString(R.string.no_more_history));
                    }
                    noData.setVisibility(View.GONE);
                    noDataHistory.setVisibility(View.GONE);
                    if (templateFeedWrappers.size() == 0) {
                        // Shows an empty state only when nothing at all is listed; an empty
                        // history page under existing items leaves the list as it is.
                        if (categoryChannelFeedAdapter != null && categoryChannelFeedAdapter.getItemCount() == 0) {
                            parseNoData(pageResult.getDataType(), true);
                        }
                    }
                    // An empty reply or the last history page turns up-fetch off, so scrolling to
                    // the top asks for no more history.
                    if (templateFeedWrappers.size() == 0 || pageResult.getPage() >= pageResult.getTotalPages()) {
                        categoryChannelFeedAdapter.setUpFetchEnable(false);
                    }
                    if (categoryChannelFeedAdapter == null) {
                        initFeedAdapter();
                    }

                    // For an empty list the history becomes the whole list, scrolled to its last
                    // item. Example: 5 items scroll to position 4. Otherwise the items are
                    // inserted at position 0, above the current ones.
                    if (categoryChannelFeedAdapter.getItemCount() == 0) {
                        categoryChannelFeedAdapter.setNewData(templateFeedWrappers);
                        //不满一页时关闭加载更多
                        categoryChannelFeedAdapter.disableLoadMoreIfNotFullPage(rvFeed);
                        rvFeed.scrollToPosition(templateFeedWrappers.size() - 1);
                    } else if (templateFeedWrappers.size() > 0) {
                        categoryChannelFeedAdapter.addData(0, templateFeedWrappers);
                    }
                }
                // Clears both history flags for every reply, null or not.
                categoryChannelFeedAdapter.setUpFetching(false);
                isUserFetchUp = false;
            }
        });

        channelFeedViewModel.errorLiveData.g(this, new s<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                refreshLayout.s();
                refreshLayout.q(true);
                // Code 0 shows the network-error view and code 1 ends a history load; other codes
                // only reach the two refresh-layout calls above.
                if (integer == 0) {
                    netError.setVisibility(View.VISIBLE);
                }
                if (integer == 1) {
                    categoryChannelFeedAdapter.setUpFetching(false);
                }
            }
        });
    }


    private void initFeedAdapter() {
        // Starts with no data; the observers fill it with setNewData or addData.
        categoryChannelFeedAdapter = new CategoryChannelFeedAdapter(null, feedStyle, bannerStyle);
        rvFeed.setAdapter(categoryChannelFeedAdapter);
        rvFeed.addOnItemTouchListener(new ItemClickListener() {

            @Override
            public void onItemChildClick(QuickAdapter adapter, View view, int position) {
                TemplateFeedWrapper<FeedItem> item = categoryChannelFeedAdapter.getData().get(position);
                // Only the leaderboard child view reacts: it opens the H5 list with the shared
                // template's channel code and the item's board id.
                if (view.getId() == R.id.layout_leaderboard) {
                    String id = ((Channel) sharedViewModel.getSharedTemplateInfo()).getCode();
                    AllFutureH5Activity.actionStartList(getContext(), id, item.getItem().getBoard().getBoardId(), 0);
                }
            }

            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                TemplateFeedWrapper<FeedItem> item = categoryChannelFeedAdapter.getData().get(position);
                // Only items of type 1 open their action link; taps on other item types, such as
                // the type 3 row added for "RECOMMEND", do nothing.
                if (item.getItemType() == 1) {
                    String id = item.getItem().getAction();
                    SchemeHandler.getInstance().handleLink(id, true, 22);
                }
            }


        });

        // Up-fetch starts disabled and is only turned on by the refresh observer for a
        // "currentQuery" page, with 10 passed as its start position.
        categoryChannelFeedAdapter.setUpFetchEnable(false);
        categoryChannelFeedAdapter.setStartUpFetchPosition(10);
        categoryChannelFeedAdapter.setUpFetchListener(new QuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // Marks the adapter busy before requesting, so the pull listener ignores pulls
                // until the history reply clears the flag.
                categoryChannelFeedAdapter.setUpFetching(true);
                getFeedData(false, true);
            }
        });
        categoryChannelFeedAdapter.setEnableLoadMore(true);
        categoryChannelFeedAdapter.setPreLoadNumber(10);
        // Both this adapter listener and the refresh layout's onLoadMore call getFeedData(false,
        // false); both ask for curPage + 1.
        categoryChannelFeedAdapter.setOnLoadMoreListener(new QuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFeedData(false, false);
            }
        }, rvFeed);
    }

    @Override
    public void onFilterAction() {
        if (!hideFeed) {
            // When the lifecycle state matches RESUMED, a page-1 refresh starts now; otherwise
            // setForceRefresh(true) is called instead.
            if (((n) getLifecycle()).b_4 == s2.o.i.b.RESUMED) {
                isRefresh = true;
                refreshLayout.A = true;
                refreshLayout.j();
            } else {
                setForceRefresh(true);
            }
        }
    }

    @OnClick({R.id.btn_refresh, R.id.category_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_menu:
                // Opens the full category list with every tab and the current index, using request
                // code 101, which onFragmentResult handles.
                startForResult(AllCategoryFragment.newInstance(tabItemsWhole, vpCategory.getCurrentItem()), 101);
                break;
            case R.id.btn_refresh:
                // isRefresh is set so the retry reloads page 1, and the error view is hidden while
                // it loads.
                isRefresh = true;
                refreshLayout.j();
                netError.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 101) {
            // -1 is the value of Activity.RESULT_OK; any other code, or null data, is ignored.
            if (resultCode == -1 && data != null) {
                UiTabItem tabItem = (UiTabItem) data.getSerializable("intent_param_1");
                if (tabItem != null) {
                    int pos = -1;
                    // Tabs are matched by id. Example: with tab ids [5, 8], choosing 8 selects
                    // position 1, and choosing 11 adds it as position 2.
                    for (int i = 0; i < tabItems.size(); i++) {
                        UiTabItem item = tabItems.get(i);
                        if (tabItem.getId() == item.getId()) {
                            pos = i;
                            break;
                        }
                    }
                    if (pos >= 0) {
                        vpCategory.setCurrentItem(pos);
                    } else {
                        addTab(tabItem);
                    }
                }
            }
        }
    }

    /**
     * The tab is added to the same tabItems list passed to the pager adapter in initTab, and
     * notifyDataSetChanged runs before the new last position is selected.
     */
    private void addTab(UiTabItem tabItem) {
        tabItems.add(tabItem);
        fragmentPageAdapter.notifyDataSetChanged();
        vpCategory.setCurrentItem(tabItems.size() - 1);
    }
}
