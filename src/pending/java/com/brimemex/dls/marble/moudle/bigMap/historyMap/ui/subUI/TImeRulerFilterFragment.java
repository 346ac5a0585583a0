/*
 * Loads the filter groups from FilterService and builds one row of selectable tags for each group.
 * For every group received, it also adds an empty selection entry to filterGroups at the same
 * position as its tag layout, and a tag listener records choices into that entry. Reset clears the
 * tag selections and the entries, and confirm hands the entries to a listener. View lookups go
 * through a cache that is emptied when the fragment's view is destroyed, and showing the fragment
 * again resets it.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import com.brimemex.dls.marble.common.base.BaseFragment;
import shared.app.core.lib.common.base.LiveDataPager;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import shared.app.core.lib.common.view.ViewUtils;
import shared.app.core.lib.module.api.FilterService;
import shared.app.core.lib.module.map.history.data.model.TimeFilterItem;
import shared.app.core.lib.module.map.history.ui.listener.FilterTagAdapter;
import shared.app.core.lib.module.map.history.ui.listener.FilterTagSelectListener;

public final class TImeRulerFilterFragment extends BaseFragment {

    /**
     * Filled in the same order as filterGroups, so index i in one list pairs with index i in the
     * other.
     */
    public final List<TagFlowLayout> tagLayouts = new ArrayList<>();
    /**
     * Holds what the user has selected, one entry per loaded group; the confirm listener receives
     * it.
     */
    public final ArrayList<TimeFilterItem> filterGroups = new ArrayList<>();

    public OnConfirmListener confirmListener;
    /**
     * Maps view ids to views found under the fragment's root view; it is created on first use.
     */
    public SparseArray viewCache;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request starts when the data is initialised, and the loading overlay that initViews
        // showed stays up until a callback runs.
        LiveDataPager pager = RetrofitManager.getInstance().getService(FilterService.class).getFilters("cn");
        pager.owner = this;
        // On failure the overlay is hidden and the state view switches to its error display; the
        // Kotlin lambda has to return Unit.
        pager.onError = error -> {
            FrameLayout loadingLayout = (FrameLayout) findViewCached(R.id.fl_filter_loading);
            loadingLayout.setVisibility(View.INVISIBLE);
            stateView.showError();
            return Unit.INSTANCE;
        };
        LiveDataPager.subscribe(pager, null, null, null, groups -> {
            FrameLayout loadingLayout = (FrameLayout) findViewCached(R.id.fl_filter_loading);
            loadingLayout.setVisibility(View.INVISIBLE);
            stateView.showContent();
            // Groups are appended, so if this callback delivers twice, rows and selection entries
            // are added a second time.
            for (TimeFilterItem group : (List<TimeFilterItem>) groups) {
                // keys and values are parallel: the adapter reads position i from both lists.
                ArrayList keys = new ArrayList<>();
                ArrayList values = new ArrayList<>();
                for (TimeFilterItem.FilterValue value : group.getValues()) {
                    value.getValue();
                    keys.add(value.getKey());
                    values.add(value.getValue());
                }
                LinearLayout contentLayout = (LinearLayout) findViewCached(R.id.ll_filter_content);
                View groupView = ViewUtils.inflate(contentLayout, com.bratelor.dls.marble.R.layout.view_time_ruler_filter_group, false);
                TextView tvName = (TextView) groupView.findViewById(com.bratelor.dls.marble.R.id.txt_filter_group_name);
                TagFlowLayout tagLayout = (TagFlowLayout) groupView.findViewById(com.bratelor.dls.marble.R.id.tfl_filter_group_tags);
                tagLayout.setAdapter(new FilterTagAdapter(keys, values, this));
                // The selection entry copies the group's key and type but starts with no values,
                // which gives a blank selection for each group.
                TimeFilterItem selectedGroup = new TimeFilterItem();
                selectedGroup.setKey(group.getKey());
                selectedGroup.setType(group.getType());
                selectedGroup.setValues(new LinkedList<>());
                filterGroups.add(selectedGroup);
                // The listener gets both the empty entry and the full group, so it can copy the
                // chosen values across.
                tagLayout.setOnTagSelectChangeListener(new FilterTagSelectListener(selectedGroup, group, this));
                tvName.setText(group.getType());
                ((LinearLayout) findViewCached(R.id.ll_filter_content)).addView(groupView);
                tagLayouts.add(tagLayout);
            }
            return Unit.INSTANCE;
        }, 7, null);
    }

/**
 * Clears the tag state in the UI, then the recorded values, and then shows the reset button as
 * inactive.
 */
public final void resetFilter() {
    Iterator iterator = this.tagLayouts.iterator();

    while (iterator.hasNext()) {
        ((TagFlowLayout) iterator.next()).setUnSelectAll(false);
    }

    iterator = this.filterGroups.iterator();

    while (iterator.hasNext()) {
        ((TimeFilterItem) iterator.next()).getValues().clear();
    }

    this.updateResetColor(false);
}

public final void updateResetColor(boolean enable) {
    TextView resetView = (TextView) this.findViewCached(R.id.txt_filter_reset);
    // Chooses one of two fixed colour values; the long is cast down to int, which keeps the low 32
    // bits that the colour needs.
    resetView.setTextColor((int) (enable ? 4281545523L : 4289309097L));
}

    public interface OnConfirmListener {
        void onConfirm(ArrayList<TimeFilterItem> data);
    }


    @Override
    public int getLayoutId() {
        return com.bratelor.dls.marble.R.layout.fragment_time_ruler_filter;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The overlay stays visible until the request succeeds or fails.
        FrameLayout loadingLayout = (FrameLayout) this.findViewCached(R.id.fl_filter_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) this.findViewCached(R.id.txt_filter_reset);
        textView.setOnClickListener(new TImeRulerFilterFragment$FilterClickListener(0, this));
        textView = (TextView) this.findViewCached(R.id.txt_filter_confirm);
        textView.setOnClickListener(new TImeRulerFilterFragment$FilterClickListener(1, this));
    }

    /**
     * Returns null if the fragment has no view yet or no longer has one. An id that is not found
     * is cached as null and looked up again on the next call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache stops views from a destroyed hierarchy being returned once a new view
        // is created.
        super.onDestroyView();
        SparseArray cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it starts with no selections.
        if (!hidden) {
            this.resetFilter();
        }

    }

}
