package com.bratelor.dls.marble.baseui.view.xTabLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Links an {@link XTabLayout} with a {@link ViewPager2}: one tab per page, selection kept in step both ways. */
public final class TabLayoutMediator {

    public interface OnConfigureTabCallback {
        void onConfigureTab(XTabLayout.TabItem tab, int position);
    }

    private final XTabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final OnConfigureTabCallback onConfigureTab;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;
    private ViewPager2.OnPageChangeCallback pageCallback;
    private XTabLayout.OnTabSelectedListener tabListener;
    private RecyclerView.AdapterDataObserver dataObserver;

    public TabLayoutMediator(XTabLayout tabLayout, ViewPager2 viewPager, OnConfigureTabCallback onConfigureTab) {
        this(tabLayout, viewPager, true, true, onConfigureTab);
    }

    public TabLayoutMediator(XTabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh,
                             OnConfigureTabCallback onConfigureTab) {
        this(tabLayout, viewPager, autoRefresh, true, onConfigureTab);
    }

    public TabLayoutMediator(XTabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh, boolean smoothScroll,
                             OnConfigureTabCallback onConfigureTab) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.onConfigureTab = onConfigureTab;
    }

    public void attach() {
        if (attached) throw new IllegalStateException("TabLayoutMediator is already attached");
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                XTabLayout.TabItem tab = tabLayout.getTabAt(position);
                if (tab != null && tabLayout.getSelectedTabPosition() != position) tabLayout.selectTab(tab);
            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        tabListener = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.TabItem tab) {
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.TabItem tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.TabItem tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        if (autoRefresh) {
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabsFromPagerAdapter();
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        }
        populateTabsFromPagerAdapter();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    public void detach() {
        if (autoRefresh && adapter != null && dataObserver != null) adapter.unregisterAdapterDataObserver(dataObserver);
        if (tabListener != null) tabLayout.removeOnTabSelectedListener(tabListener);
        if (pageCallback != null) viewPager.unregisterOnPageChangeCallback(pageCallback);
        dataObserver = null;
        tabListener = null;
        pageCallback = null;
        adapter = null;
        attached = false;
    }

    private void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        int current = Math.min(viewPager.getCurrentItem(), count - 1);
        for (int i = 0; i < count; i++) {
            XTabLayout.TabItem tab = tabLayout.newTab();
            onConfigureTab.onConfigureTab(tab, i);
            tabLayout.addTab(tab, i == current);
        }
    }
}
