/*
 * Drives a paged RecyclerView list. It wraps the item adapter in a ConcatAdapter2 so a full-span
 * no-more-data footer can be added or removed, switches a StatusHandlerDelegate between content,
 * loading, error and empty, and controls the refresh layout's load-more switch and the finishing
 * of refresh and load-more. Setters supply the views, adapter, callback and listener. setUp must
 * run after them and before any list update, because it registers the refresh listener, creates
 * the status layout and builds the footer and group adapters. Gestures go out through ListCallback
 * and visible state changes through ListStateListener.
 */
package com.brimemex.dls.marble.moudle.list;

import app.util.CollectionUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import listing.ListDataView;
import status.handler.StatusHandlerDelegate;

import java.util.List;

public class ListController implements ListDataView {
    public AdapterOperations adapter;
    public ListCallback callback;
    public Context context;
    public SimpleRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * True while footerAdapter is inside groupAdapter; updateFooterState uses it so the footer is
     * never added or removed twice.
     */
    public boolean footerShown = false;
    /**
     * Load-more state put back on the refresh layout whenever the footer is removed; the list base
     * classes copy it from the layout.
     */
    public boolean loadMoreEnabled = false;
    /**
     * When false, updateFooterState never adds the footer and removes it if it is present.
     */
    public boolean footerEnabled = true;
    public ConcatAdapter2 groupAdapter;
    public FullSpanViewAdapter footerAdapter;
    public StatusHandlerDelegate statusLayout;
    public ListStateListener stateListener;

    public interface ListCallback {
        void onLoadMore2();

        void onRefresh3();

        void onRetry();
    }

    public ListController(Context context) {
        this.context = context;
    }

    public ListController(Context context, SimpleRefreshLayout refreshLayout, RecyclerView recyclerView, AdapterOperations adapter, ListCallback callback) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.callback = callback;
    }

    /**
     * 添加或移除“没有更多数据”的footer
     */
    private void updateFooterState(boolean hasMoreData) {
        // A true argument adds the footer once and turns load-more off, but only when
        // footerEnabled is set. Every other case removes the footer once and restores
        // loadMoreEnabled. groupAdapter must already exist, so setUp has to have run.
        if (!hasMoreData || !footerEnabled) {
            if (footerShown) {
                groupAdapter.removeAdapter(footerAdapter);
                footerShown = false;
            }
            if (refreshLayout != null)
                refreshLayout.setEnableLoadMore(loadMoreEnabled);
        } else {
            if (!footerShown) {
                groupAdapter.addAdapter(footerAdapter);
                footerShown = true;
            }
            if (refreshLayout != null)
                refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError() {
        // Does nothing when there is no status layout or getStatus() already returns 2, so the
        // listener fires only on an actual switch. The other show methods follow the same pattern
        // with 0, 1 and 3.
        if (statusLayout == null || statusLayout.getStatus() == 2) {
            return;
        }
        statusLayout.showError();
        if (stateListener != null)
            stateListener.onErrorShown();
    }

    @Override
    public void showContent() {
        if (statusLayout == null || statusLayout.getStatus() == 0) {
            return;
        }
        statusLayout.showContent();
        if (stateListener != null)
            stateListener.onContentShown();
    }

    @Override
    public void showLoading() {
        if (statusLayout == null || statusLayout.getStatus() == 1) {
            return;
        }
        statusLayout.showLoading();
        if (stateListener != null)
            stateListener.onLoadingShown();
    }

    @Override
    public void showEmpty() {
        if (statusLayout == null || statusLayout.getStatus() == 3) {
            return;
        }
        statusLayout.showEmpty();
        if (stateListener != null)
            stateListener.onEmptyShown();
    }

    @Override
    public void disableLoadMore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void appendPage(List newList, int PAGE_SIZE) {
        // The flag is true when the page is empty or shorter than PAGE_SIZE. With PAGE_SIZE 20, a
        // page of 12 gives true, which appendList turns into the footer (if enabled) with
        // load-more off. A full page of 20 gives false, which removes the footer and restores
        // load-more.
        appendList(newList, (CollectionUtils.isCollectionEmpty(newList) || newList.size() < PAGE_SIZE));
    }

    @Override
    public void updatePage(List newList, int PAGE_SIZE) {
        // Uses the same flag as appendPage, but replaces the list, and an empty page shows the
        // empty state without touching the footer.
        updateList(newList, (CollectionUtils.isCollectionEmpty(newList) || newList.size() < PAGE_SIZE));
    }

    @Override
    public void refreshList(List newList, boolean hasMoreData) {
        updateList(newList, hasMoreData);
        // Differs from updateList only by the extra refresh-layout calls, made after the list
        // update: load-more comes back on unless the no-more-data footer is shown, and the
        // refresh is finished.
        if (refreshLayout != null) {
            if (!footerShown)
                refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshPage(List newList, int PAGE_SIZE) {
        updatePage(newList, PAGE_SIZE);
        if (refreshLayout != null) {
            // footerShown reflects the update just made, except after an empty page, where
            // updatePage leaves the footer as it was.
            if (!footerShown)
                refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateList(List newList, boolean hasMoreData) {
        // With no adapter the items are dropped, but the status view and the footer are still
        // updated.
        if (adapter != null)
            adapter.updateAll(newList);
        // A list CollectionUtils treats as empty only shows the empty state; the footer keeps its
        // previous state.
        if (CollectionUtils.isCollectionEmpty(newList)) {
            showEmpty();
        } else {
            showContent();
            updateFooterState(hasMoreData);
        }
    }

    @Override
    public void appendList(List newList, boolean hasMoreData) {
        if (adapter != null)
            adapter.addAll(newList);
        // A true flag calls updateFooterState(footerEnabled), which adds the footer only when
        // footers are enabled and otherwise removes it. Either branch then finishes the pending
        // load-more on the refresh layout.
        if (hasMoreData) {
            updateFooterState(footerEnabled);
            if (refreshLayout != null)
                refreshLayout.finishLoadMore(0, true, false);
        } else {
            updateFooterState(false);
            if (refreshLayout != null)
                refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showNoMoreData() {
        // Shows the footer when footers are enabled, without adding items or checking the list,
        // and finishes the pending load-more.
        updateFooterState(footerEnabled);
        if (refreshLayout != null)
            refreshLayout.finishLoadMore(0, true, false);
    }

    @Override
    public void showLoadMoreFailed() {
        // Only ends the pending load-more as unsuccessful; footer and status view are left
        // unchanged.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(1000, false, false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Retry handler for the status layout built around the refresh layout. The View argument is
     * unused, and both retry handlers end in callback.onRetry.
     */
    public final void onRefreshLayoutRetry(View shard) {
        if (callback != null)
            callback.onRetry();
    }

    public final void onRecyclerRetry(View view) {
        if (callback != null)
            callback.onRetry();
    }

    public StatusHandlerDelegate getStatusLayout() {
        return statusLayout;
    }

    /**
     * 设置footer是否视为未添加
     *
     * @param hidden 为true时视为footer未添加
     */
    public void setFooterHidden(boolean hidden) {
        // Changes only the bookkeeping flag, not groupAdapter, so the next updateFooterState
        // decides from this value whether to add or remove the footer.
        footerShown = !hidden;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SimpleRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public AdapterOperations getAdapter() {
        return adapter;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    public void setRefreshLayout(SimpleRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdapter(AdapterOperations adapter) {
        this.adapter = adapter;
    }

    public void setStatusLayout(StatusHandlerDelegate statusLayout) {
        this.statusLayout = statusLayout;
    }

    public void setStateListener(ListStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setUp() {
        // The listener reads callback at event time, so a callback set after setUp still receives
        // gestures; with none set, gestures are ignored.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (callback != null)
                        callback.onLoadMore2();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (callback != null)
                        callback.onRefresh3();
                }
            });
        // A status layout passed in earlier is kept. Otherwise the new one wraps the refresh
        // layout when there is one, else the recycler view. With no recycler view none is made,
        // and every show method then does nothing.
        if (recyclerView != null && statusLayout == null) {
            if (refreshLayout != null)
                statusLayout = new StatusHandlerDelegate(refreshLayout, ListController.this::onRefreshLayoutRetry);
            else
                statusLayout = new StatusHandlerDelegate(recyclerView, ListController.this::onRecyclerRetry);
        }
        // Created even without a recycler view, so updateFooterState can run later; before setUp,
        // groupAdapter is null.
        TextView footer = (TextView) LayoutInflater.from(context).inflate(R.layout.footer_nomoredata, null);
        ViewUtils.setViewSize(footer, -2, -1);
        footerAdapter = new FullSpanViewAdapter(footer);
        groupAdapter = new ConcatAdapter2();
        // The item adapter is added before any footer. Without a recycler view or adapter, the
        // group adapter is never attached to a view.
        if (recyclerView != null && adapter != null) {
            if (!(adapter instanceof GroupItem)) {
                throw new RuntimeException("adapter is not a instance of RecyclerAdapter");
            }
            groupAdapter.addAdapter((GroupItem) adapter);
            recyclerView.setAdapter(groupAdapter);
        }
    }

    /**
     * Every hook has an empty default, so a listener overrides just the states it needs;
     * onLoadingShown is called from showLoading.
     */
    public abstract static class ListStateListener {
        public void onLoadingShown() {

        }

        public void onEmptyShown() {

        }

        public void onErrorShown() {

        }

        public void onContentShown() {

        }
    }
}
