/*
 * Gives list screens a shared ListController. doCustomThingsBetweenDataAndView finds the refresh
 * layout and recycler view by the ids a subclass returns, hands them to the controller with the
 * adapter and a callback, and calls setUp. doCustomThingsAfterView then copies the refresh
 * layout's load-more setting into the controller. The controller's refresh, load-more and retry
 * events reach the subclass through its abstract methods, and its empty, error and content changes
 * go to AnalysisApi while a page is pending. Every ListDataView method forwards to the controller,
 * so none can run before the controller exists.
 */
package com.brimemex.dls.marble.moudle.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.mvp.MvpView;

import androidx.annotation.IdRes;
import listing.ListDataView;
import status.handler.StatusHandlerDelegate;

import java.util.List;

public abstract class ListBaseActivity<T> extends BaseActivity implements ListDataView, MvpView {
    /**
     * Null until doCustomThingsBetweenDataAndView creates it; doCustomThingsAfterView and every
     * delegate below dereference it.
     */
    public ListController controller;

    /**
     * Returning 0 skips the lookup, so the controller gets no recycler view and setUp builds no
     * status layout.
     */
    @IdRes
    public abstract int getRecyclerViewId();

    @IdRes
    public abstract int getRefreshLayoutId();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract AdapterOperations getAdapter2();

    public abstract void onRetry();

    @Override
    public void doCustomThingsAfterView() {
        super.doCustomThingsAfterView();
        // updateFooterState puts this flag back on the refresh layout whenever it removes the
        // no-more-data footer; without a refresh layout the controller keeps false.
        if (getRefreshLayout() != null) {
            controller.setLoadMoreEnabled(getRefreshLayout().isLoadMoreEnabled());
        }
    }

    @Override
    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {
        super.doCustomThingsBetweenDataAndView(savedInstanceState);
        controller = new ListController(this);
        // A zero id skips the lookup. If the found view is not a SimpleRefreshLayout, the cast
        // fails, the exception is swallowed and the controller stays without a refresh layout.
        if (getRefreshLayoutId() != 0) {
            try {
                controller.setRefreshLayout((SimpleRefreshLayout) findViewById(getRefreshLayoutId()));
            } catch (Exception ignored) {
            }
        }
        if (getRecyclerViewId() != 0) {
            try {
                controller.setRecyclerView((RecyclerView) findViewById(getRecyclerViewId()));
            } catch (Exception ignored) {
                // avoid exception
            }
        }
        // Keeps the two analytics modules exclusive: empty exposes empty and ends error, error
        // does the reverse, and content ends both. Nothing is sent unless AnalysisApi reports a
        // pending page.
        controller.setStateListener(new ListController.ListStateListener() {
            @Override
            public void onEmptyShown() {
                if (AnalysisApi.hasPendingPage(ListBaseActivity.this)) {
                    AnalysisApi.exposeMod(ListBaseActivity.this, "empty");
                    AnalysisApi.endModShow(ListBaseActivity.this, "error");
                }
            }

            @Override
            public void onErrorShown() {
                if (AnalysisApi.hasPendingPage(ListBaseActivity.this)) {
                    AnalysisApi.endModShow(ListBaseActivity.this, "empty");
                    AnalysisApi.exposeMod(ListBaseActivity.this, "error");
                }
            }

            @Override
            public void onContentShown() {
                if (AnalysisApi.hasPendingPage(ListBaseActivity.this)) {
                    AnalysisApi.endModShow(ListBaseActivity.this, "empty");
                    AnalysisApi.endModShow(ListBaseActivity.this, "error");
                }
            }
        });
        // Must come before setUp, which puts the adapter into the group adapter and throws a
        // RuntimeException if it is not a GroupItem.
        controller.setAdapter(getAdapter2());
        controller.setCallback(new ListController.ListCallback() {
            @Override
            public void onRetry() {
                ListBaseActivity.this.onRetry();
            }

            @Override
            public void onLoadMore2() {
                ListBaseActivity.this.onLoadMore();
            }

            @Override
            public void onRefresh3() {
                ListBaseActivity.this.onRefresh();
            }
        });
        // Runs last because it reads the refresh layout, recycler view, adapter and callback set
        // above. No status layout is set here, so setUp creates one around the refresh layout, or
        // around the recycler view when there is no refresh layout.
        controller.setUp();
    }

    /**
     * Null when no recycler view was found, because setUp then creates no status layout.
     */
    public final StatusHandlerDelegate getStatusLayout() {
        return controller.getStatusLayout();
    }

    public RecyclerView getRecyclerView() {
        return controller.getRecyclerView();
    }

    public SimpleRefreshLayout getRefreshLayout() {
        return controller.getRefreshLayout();
    }

    /**
     * These delegates need controller, so none may be called before
     * doCustomThingsBetweenDataAndView. BaseActivity's show methods call them after its own status
     * view has changed.
     */
    @Override
    public void onShowContent() {
        controller.showContent();
    }

    @Override
    public void onShowError() {
        controller.showError();
    }

    @Override
    public void onShowEmpty() {
        controller.showEmpty();
    }

    @Override
    public void disableLoadMore() {
        controller.disableLoadMore();
    }

    @Override
    public void appendPage(List newList, int PAGE_SIZE) {
        controller.appendPage(newList, PAGE_SIZE);
    }

    @Override
    public void refreshPage(List newList, int PAGE_SIZE) {
        controller.refreshPage(newList, PAGE_SIZE);
    }

    @Override
    public void onShowLoading() {
        controller.showLoading();
    }

    @Override
    public void refreshList(List newList, boolean hasMoreData) {
        controller.refreshList(newList, hasMoreData);
    }

    @Override
    public void appendList(List newList, boolean hasMoreData) {
        controller.appendList(newList, hasMoreData);
    }

    @Override
    public void showNoMoreData() {
        controller.showNoMoreData();
    }

    @Override
    public void updatePage(List newList, int PAGE_SIZE) {
        controller.updatePage(newList, PAGE_SIZE);
    }

    @Override
    public void updateList(List newList, boolean hasMoreData) {
        controller.updateList(newList, hasMoreData);
    }

    @Override
    public void showLoadMoreFailed() {
        controller.showLoadMoreFailed();
    }
}
