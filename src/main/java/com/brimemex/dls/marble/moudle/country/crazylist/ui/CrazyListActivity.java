/*
 * Shows a tabbed list screen. The intent supplies the period id, tag, subtitle and all-period
 * flag, and the view model fetches the channel groups. Each group becomes one tab of a pager whose
 * pages are driven by CrazyListPagerManager. A tab loads its first page the first time it is
 * selected. The top-bar filter button opens a panel listing the current tab's screen values;
 * confirming stores the chosen indexes and reloads that tab from page 1. initViews relies on the
 * view model and pager manager created in initDatas, so initDatas must run first.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.ui;

import app.util.BarUtils;
import app.util.ResUtils;

import app.country.CountryEntrances;
import app.ui.click.PartClickListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.country.crazylist.model.CrazyListViewModel;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.ChannelGroup;

import crazylist.CrazyListPagerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CrazyListActivity extends BaseActivity {

    /**
     * Per-tab state lives here, keyed by tab index: titles, screen values and selected indexes.
     * loadPage and clearList each act on one index.
     */
    public CrazyListPagerManager pagerAdapter;
    public CrazyListViewModel viewModel;
    public List<ChannelGroup> channelGroups;
    public XTabLayout tabLayout;
    public List<String> channelTypes;
    /**
     * One flag per tab, sized when the groups arrive. A flag turns true once its tab has loaded
     * page 1, so selecting that tab again does not reload it.
     */
    public boolean[] tabLoaded;
    public ViewPager viewPager;
    public FrameLayout categoryPanel;
    /**
     * These belong to this instance, so each instance reads the values from its own initDatas
     * call.
     */
    public String periodId;
    public String tag;
    public boolean allPeriod;
    public int pageSize = 10;

    /**
     * Time of the last accepted filter-button click, in milliseconds; the starting value 0 lets
     * the first click through.
     */
    public long lastClickTime = 0L;

    @Override
    public int getContentViewID() {
        return R.layout.activity_country_crizylist;
    }

    @Override
    public int getTopbarID() {
        return R.id.crazylist_topbar;
    }

    /**
     * Starts the screen with the four extras that initDatas reads back under the same keys, so the
     * keys must match on both sides.
     */
    public static void actionStart(Context context, String periodId, String tag, String subTitle, boolean allPeriod) {
        Intent intent = new Intent(context, CrazyListActivity.class);
        intent.putExtra("periodId", periodId);
        intent.putExtra("tag", tag);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("allPeriod", allPeriod);
        context.startActivity(intent);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        periodId = getIntent().getStringExtra("periodId");
        tag = getIntent().getStringExtra("tag");
        // Defaults to false when the extra is missing, so the pager manager is told about all
        // periods only when the caller asked for it.
        allPeriod = getIntent().getBooleanExtra("allPeriod", false);
        String subTitle = getIntent().getStringExtra("subTitle");
        getTopbar().setSubTitle(subTitle);

        pagerAdapter = new CrazyListPagerManager(getSupportFragmentManager());
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes while the activity lives.
        viewModel = new ViewModelProvider(this).get(CrazyListViewModel.class);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.crazylist_tablayout);
        viewPager = findViewById(R.id.vp_crazylist);
        categoryPanel = findViewById(R.id.crizylist_category);


        BarUtils.makeStatusBarTransparentLight(getWindow());

        getTopbar().setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black));
        ErrorView errorView = new ErrorViewWithTopBar(this);
        // Retrying from the error view repeats the same category request with this instance's
        // period id and tag.
        errorView.setLoadingListener(view -> viewModel.getCategory(periodId, tag));

        setErrorView(errorView);

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.TabItem tab) {
                final int position = tab.getPosition();

                // Load a tab's first page only when it is selected for the first time
                if (!tabLoaded[position]) {
                    // The tab's list is cleared before page 1 is requested, so nothing from an
                    // earlier load is kept.
                    pagerAdapter.clearList(position);
                    pagerAdapter.loadPage(position, 1);
                    tabLoaded[position] = true;
                }

                // channelTypes and tabLoaded are set in onChannelGroupsLoaded before setupTabs
                // runs, so both exist whenever a tab can be selected.
                setCountryTitle(channelTypes.get(position));
                updateTopbar(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.TabItem tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.TabItem tab) {
            }
        });

        // The request starts before the observers below are added. LiveData hands a new observer
        // its latest value, so an early result is still delivered.
        viewModel.getCategory(periodId, tag);

        showLoading();

        viewModel.getCategoryList().observe(this, this::onChannelGroupsLoaded);
        viewModel.getError().observe(this, this::showErrorIfNeeded);
    }

    private void setCountryTitle(String originTitle) {
        final String title = CountryEntrances.getCountryOtherEntranceName(originTitle);
        super.setTitle(title);
    }

    @Override
    public void onTopbarRightClick() {
        // Clicks at 1000 ms and 1200 ms are 200 ms apart, so the second is dropped. A click at
        // 1350 ms would pass and become the new reference time.
        final long now = System.currentTimeMillis();
        //防多次快速点击
        if (now - lastClickTime < 300) {
            return;
        }
        lastClickTime = now;
        // The same button toggles the panel: a visible panel is closed, and a hidden one is built
        // afresh.
        if (categoryPanel.isShown()) {
            dismissFilterPanel();
        } else {
            showFilterPanel();
        }
    }

    public final void onChannelGroupsLoaded(List<ChannelGroup> channelGroups) {

        // A null list is ignored, which leaves the screen in its loading state.
        if (channelGroups == null) {
            return;
        }

        this.channelGroups = channelGroups;


        channelTypes = new ArrayList<>();
        for (int i = 0; i < this.channelGroups.size(); i++) {
            channelTypes.add(this.channelGroups.get(i).getType());
        }

        final int tabCount = channelTypes.size();
        // Keeping as many offscreen pages as there are tabs keeps every tab's page alive. For
        // example, 4 groups give a limit of 4 and a flag array of length 4.
        viewPager.setOffscreenPageLimit(tabCount);
        tabLoaded = new boolean[tabCount];

        pagerAdapter.setTitles(channelTypes);
        // Titles and period data use the same channelTypes list, so index i means the same group
        // everywhere.
        pagerAdapter.setPeriodData(periodId, channelTypes);

        if (allPeriod) {
            pagerAdapter.setAllPeriod(true);
        }

        // Screen values are passed by tab index, in the same order as channelTypes.
        for (int i = 0; i < this.channelGroups.size(); i++) {
            pagerAdapter.setScreen(i, this.channelGroups.get(i).getScreen());
        }

        if (!this.channelGroups.isEmpty()) {
            setCountryTitle(this.channelGroups.get(0).getType());
        }
        // Tabs are attached only after all the per-tab data above is set.
        setupTabs();
        showContent();
    }

    public final void setupTabs() {
        viewPager.setAdapter(pagerAdapter.getAdapter());
        tabLayout.setupWithViewPager(viewPager);
        // Posted so the tab views have been measured by the time adjustTabMode sums their widths.
        tabLayout.post(() -> adjustTabMode());
    }

    public final void adjustTabMode() {
        ViewGroup tabGroup = (ViewGroup) tabLayout.getChildAt(0);

        int tabGroupWidth = 0;
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            // Sums the measured widths of the tab strip's children. For example, three tabs of 200
            // px give 600, which is below a 1080 px short side, so the mode is changed.
            tabGroupWidth += ((LinearLayout) tabGroup.getChildAt(i)).getMeasuredWidth();
        }

        // Tabs that fit on screen get the fixed mode
        if (tabGroupWidth < BarUtils.getScreenShortSide()) {
            tabLayout.setTabMode(1);
        }
    }

    private void showFilterPanel() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated fresh each time the panel opens; categoryPanel serves only as the parent for
        // layout parameters, since attachToRoot is false.
        View screenContainerView = getLayoutInflater().inflate(R.layout.view_screening, categoryPanel, false);
        TagFlowLayout tagflowlayout = screenContainerView.findViewById(R.id.tagflowlayout_screening);
        TextView confirmScreeningBtn = screenContainerView.findViewById(R.id.txt_screening_confirm);
        TextView resetScreeningBtn = screenContainerView.findViewById(R.id.txt_screening_reset);

        tagflowlayout.setHorizontalSpacing(1, 12.0F);
        tagflowlayout.setVerticalSpacing(1, 12);

        // The filter values come from the current tab's group. Arrays.asList gives a fixed-size
        // list view of the array.
        final List<String> filterValues = Arrays.asList(channelGroups.get(viewPager.getCurrentItem()).getScreen());

        tagflowlayout.setAdapter(new TagAdapter<String>(filterValues) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                ViewGroup tagFlowContainer = (ViewGroup) inflater.inflate(R.layout.item_painting_filter_cardview, parent, false);
                TextView filterValue = tagFlowContainer.findViewById(R.id.tv_fiter_value);
                filterValue.setText(value);
                return tagFlowContainer;
            }
        });

        // Restores the indexes saved for this tab at the last confirm; when none are saved, every
        // tag starts unselected.
        Set<Integer> selectedIndexes = pagerAdapter.getSelectedIndexes(viewPager.getCurrentItem());
        if (selectedIndexes.size() != 0) {
            for (int idx : selectedIndexes) {
                tagflowlayout.selectTag(idx, true);
            }
        } else {
            tagflowlayout.setUnSelectAll(true);
        }

        confirmScreeningBtn.setOnClickListener(v -> confirmScreening(tagflowlayout, v));

        // Reset only clears the tags in the panel; nothing is stored or reloaded until confirm is
        // pressed.
        resetScreeningBtn.setOnClickListener(v -> tagflowlayout.setUnSelectAll(true));

        // Measures the panel with its width capped at the screen's short side and its height
        // unbounded, to learn its natural height before layout.
        screenContainerView.measure(View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenShortSide(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenLongSide(), View.MeasureSpec.UNSPECIFIED));
        // The panel slides from minus its own height down to 0. For example, a 400 px panel starts
        // at -400 and returns there when hidden, and each animation takes 300 ms.
        float hiddenPanelY = -screenContainerView.getMeasuredHeight();
        ObjectAnimator show = ObjectAnimator.ofFloat(screenContainerView, "translationY", hiddenPanelY, 0);
        show.setDuration(300);
        ObjectAnimator hidden = ObjectAnimator.ofFloat(screenContainerView, "translationY", 0, hiddenPanelY);
        hidden.setDuration(300);
        showPanel(screenContainerView, show, hidden);
    }

    private void dismissFilterPanel() {
        // Closes through the click listener installed by showPanel, so it runs the same hide
        // animation as a tap on the panel.
        categoryPanel.performClick();
    }

    public void showPanel(View v, ObjectAnimator show, ObjectAnimator hide) {
        if (v == null) {
            return;
        }

        // Removes any earlier panel so that only one is shown at a time.
        categoryPanel.removeAllViews();
        categoryPanel.addView(v);
        categoryPanel.setVisibility(View.VISIBLE);
        if (show != null) show.start();

        // Tapping the panel container hides it with the hide animator passed in here.
        categoryPanel.setOnClickListener(panel -> hidePanelAnimated(hide, panel));
    }

    public final void hidePanelAnimated(ObjectAnimator hide, View panel) {
        if (hide != null) {
            hide.start();
            // Views are removed only after the hide animation's duration, 300 ms here, so the
            // slide-out plays before the panel is cleared.
            categoryPanel.postDelayed(() -> {
                clearFilterPanel();
            }, hide.getDuration());
        } else {
            clearFilterPanel();
        }
    }

    public final void clearFilterPanel() {
        categoryPanel.setVisibility(View.GONE);
        categoryPanel.removeAllViews();
    }

    public final void updateTopbar(int position) {
        // Ignores a position that is not the selected tab, so only the tab on screen drives the
        // top bar.
        if (position != tabLayout.getSelectedTabPosition()) return;
        if (channelGroups == null) {
            return;
        }

        ChannelGroup crazyListChannelGroup = channelGroups.get(position);

        // The filter button only shows when there is more than one filter value
        if (crazyListChannelGroup == null || crazyListChannelGroup.getScreen().length <= 1) {
            getTopbar().setRightImage(null);
            return;
        }

        getTopbar().setRightImage(ResUtils.getDrawable(R.drawable.filter));
        // The listener is set only when the filter button is shown. The left part finishes the
        // activity, and the right part goes through the debounced toggle.
        getTopbar().setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onItemRefresh() {
            }

            @Override
            public void onLeftPartClick() {
                CrazyListActivity.this.finish();
            }

            @Override
            public void onRightPartClick() {
                CrazyListActivity.this.onTopbarRightClick();
            }

            @Override
            public void onRight2PartClick() {

            }
        });
    }

    public final void confirmScreening(TagFlowLayout tagflowlayout, View v) {
        int index = viewPager.getCurrentItem();
        // Stores the chosen indexes for the current tab, then clears and reloads its page 1 so the
        // list matches the new filter before the panel closes.
        pagerAdapter.setSelectedIndexes(index, tagflowlayout.getSelectedResult());
        pagerAdapter.clearList(index);
        pagerAdapter.loadPage(index, 1);
        dismissFilterPanel();
    }

    public final void showErrorIfNeeded(Boolean error) {
        // Null or false leaves the screen as it is; only true switches to the error view.
        if (error != null && error) {
            showError();
        }
    }
}
