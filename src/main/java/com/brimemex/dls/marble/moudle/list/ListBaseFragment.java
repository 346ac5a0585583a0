/*
 * Fragment counterpart of the list activity base. doCustomThingsBetweenDataAndView builds a
 * ListController from the fragment's context and finds the refresh layout and recycler view inside
 * the given root view. It passes them, an optional status layout, the adapter and a callback to
 * the controller, then calls setUp. doCustomThingsAfterView later copies the refresh layout's
 * load-more setting. Refresh, load-more and retry events reach the abstract methods, empty, error
 * and content changes go to AnalysisApi while a page is pending, and the ListDataView methods
 * forward to the controller.
 */
package com.brimemex.dls.marble.moudle.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;

import androidx.annotation.IdRes;
import listing.ListDataView;
import status.handler.StatusHandlerDelegate;

import java.util.List;

public abstract class ListBaseFragment extends LazyLoadFragment implements ListDataView {
    /**
     * Null until doCustomThingsBetweenDataAndView runs; the forwarding methods and
     * setFooterEnabled all need it.
     */
    public ListController controller;

    @IdRes
    public abstract int getRecyclerViewId();

    @IdRes
    public abstract int getRefreshLayoutId();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract AdapterOperations getAdapter();

    public abstract void onRetry();

    @Override
    public void doCustomThingsAfterView(View view) {
        super.doCustomThingsAfterView(view);
        // Read after the views are bound; updateFooterState restores this value on the refresh
        // layout each time it removes the no-more-data footer.
        if (getRefreshLayout() != null) {
            controller.setLoadMoreEnabled(getRefreshLayout().isLoadMoreEnabled());
        }
    }

    @Override
    public void doCustomThingsBetweenDataAndView(View view) {
        super.doCustomThingsBetweenDataAndView(view);
        controller = new ListController(getContext());
        // Views are looked up in the fragment's root view; a zero id or a failed cast leaves the
        // controller without that view.
        if (getRefreshLayoutId() != 0) {
            try {
                controller.setRefreshLayout((SimpleRefreshLayout) view.findViewById(getRefreshLayoutId()));
            } catch (Exception ignored) {
            }
        }
        if (getRecyclerViewId() != 0) {
            try {
                controller.setRecyclerView((RecyclerView) view.findViewById(getRecyclerViewId()));
            } catch (Exception ignored) {
                // avoid exception
            }
        }
        // Each state exposes its own analytics module and ends the other, and content ends both.
        // This happens only while AnalysisApi reports a pending page.
        controller.setStateListener(new ListController.ListStateListener() {
            @Override
            public void onEmptyShown() {
                if (AnalysisApi.hasPendingPage(ListBaseFragment.this)) {
                    AnalysisApi.exposeMod(ListBaseFragment.this, "empty");
                    AnalysisApi.endModShow(ListBaseFragment.this, "error");
                }
            }

            @Override
            public void onErrorShown() {
                if (AnalysisApi.hasPendingPage(ListBaseFragment.this)) {
                    AnalysisApi.endModShow(ListBaseFragment.this, "empty");
                    AnalysisApi.exposeMod(ListBaseFragment.this, "error");
                }
            }

            @Override
            public void onContentShown() {
                if (AnalysisApi.hasPendingPage(ListBaseFragment.this)) {
                    AnalysisApi.endModShow(ListBaseFragment.this, "empty");
                    AnalysisApi.endModShow(ListBaseFragment.this, "error");
                }
            }
        });
        // Set before setUp, which creates a default status layout only when none is set and a
        // recycler view exists.
        controller.setStatusLayout(createStatusLayout());
        controller.setAdapter(getAdapter());
        controller.setCallback(new ListController.ListCallback() {
            @Override
            public void onRetry() {
                ListBaseFragment.this.onRetry();
            }

            @Override
            public void onLoadMore2() {
                ListBaseFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh3() {
                ListBaseFragment.this.onRefresh();
            }
        });
        controller.setUp();
    }

    /**
     * Override to supply a custom status layout; the default null lets setUp wrap the refresh
     * layout or the recycler view instead.
     */
    public StatusHandlerDelegate createStatusLayout() {
        return null;
    }

    public final StatusHandlerDelegate getStatusLayout() {
        return controller.getStatusLayout();
    }

    public RecyclerView getRecyclerView() {
        return controller.getRecyclerView();
    }

    public SimpleRefreshLayout getRefreshLayout() {
        return controller.getRefreshLayout();
    }

    @Override
    public void showContent() {
        controller.showContent();
    }

    @Override
    public void showError() {
        controller.showError();
    }

    @Override
    public void showEmpty() {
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
    public void showLoading() {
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

    /**
     * Only changes the flag, which takes effect at the next list update; false keeps the
     * no-more-data footer from being added.
     */
    public void setFooterEnabled(boolean enabled) {
        controller.setFooterEnabled(enabled);
    }
}
