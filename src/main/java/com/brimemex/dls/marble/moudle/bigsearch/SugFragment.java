/*
 * Shows search suggestions in a vertical list and reports the suggestion module to the analytics
 * API. A lazily built adapter holds the keyword and the rows. Callers push results through
 * updateSuggestions or reset them with clearSuggestions, and initViews attaches the same adapter
 * to the list. onResume looks up the host activity's current fragment and binds it under the "sug"
 * module. onPause exposes that same fragment and then drops it, so each report follows a
 * successful bind.
 */
package com.brimemex.dls.marble.moudle.bigsearch;

import app.search2.SearchListener;

import app.binding.BigSearchSugBinding;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindFragment;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import java.util.List;

import kotlin.Lazy;
import lazy.LazyFactory;

import com.brimemex.dls.marble.moudle.study.ui.SearchRelatedAdapter;
import java.util.Collections;

/**
 *
 * 模块 - 搜索的sug的页面
 */
@StabilityInferred(parameters = 0)
public final class SugFragment extends BaseViewBindFragment<BigSearchSugBinding> {
    /**
     * The adapter is built on the first getValue, so the host activity is read at that moment, not
     * at construction. A host that does not implement SearchListener gives the adapter a null
     * listener.
     */
    @NotNull
    public final Lazy suggestAdapter = LazyFactory.lazy(() -> {
        FragmentActivity activity = getActivity();
        return new SearchRelatedAdapter(activity instanceof SearchListener ? (SearchListener) activity : null);
    });

    @Nullable
    public Fragment analysisFragment;

    /**
     * Every member goes through this getter, so the list and both update methods share one adapter
     * instance.
     */
    public final SearchRelatedAdapter getSuggestAdapter() {
        return (SearchRelatedAdapter) this.suggestAdapter.getValue();
    }

    /**
     * The keyword is set first and the rows are then replaced as a whole. A null list becomes an
     * empty list, so updateSuggestions("ab", null) shows no rows but keeps "ab" as the keyword.
     */
    public final void updateSuggestions(@Nullable String keyword, @Nullable List<? extends SearchRelatedInfo> suggestions) {
        getSuggestAdapter().setKeyword(keyword);
        if (suggestions == null) {
            getSuggestAdapter().updateAll(Collections.<SearchRelatedInfo>emptyList());
        } else {
            // The wildcard list is cast and handed to the adapter as it is.
            getSuggestAdapter().updateAll((List<SearchRelatedInfo>) suggestions);
        }
    }

    /**
     * Unlike updateSuggestions(k, null), this also resets the keyword to the empty string.
     */
    public final void clearSuggestions() {
        getSuggestAdapter().setKeyword("");
        getSuggestAdapter().updateAll(Collections.<SearchRelatedInfo>emptyList());
    }

    @Override
    public void initViews(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // A RecyclerView lays out no rows without a layout manager, so it is set before the
        // adapter.
        this.bind.rvBigsearchSug.setLayoutManager(new LinearLayoutManager(getContext()));
        this.bind.rvBigsearchSug.setAdapter(getSuggestAdapter());
    }

    @Override
    public void loadData(@Nullable Bundle bundle) {
    }

    @Override
    public void onResume() {
        BigSearchActivity bigSearchActivity;
        super.onResume();
        FragmentActivity activity = getActivity();
        Fragment currentFragment = null;
        // Outside BigSearchActivity, or when that activity has no current fragment,
        // analysisFragment ends up null and nothing is bound.
        if (activity instanceof BigSearchActivity) {
            bigSearchActivity = (BigSearchActivity) activity;
        } else {
            bigSearchActivity = null;
        }
        if (bigSearchActivity != null) {
            currentFragment = bigSearchActivity.getCurrentFragment();
        }
        // The fragment is stored so that onPause reports the same fragment bound here, even if the
        // activity's current fragment has changed since.
        this.analysisFragment = currentFragment;
        Fragment fragment = this.analysisFragment;
        if (fragment != null) {
            AnalysisApi.Companion.bindMod(fragment, "sug");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is cleared after reporting, so a second pause with no resume in between
        // reports nothing.
        Fragment it = this.analysisFragment;
        if (it != null) {
            AnalysisApi.Companion.exposeModForced(it, "sug");
            this.analysisFragment = null;
        }
    }
}
