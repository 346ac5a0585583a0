/*
 * Fragment that lists search suggestions in a sectioned list, with an optional header row that
 * runs a search for the current query text. initData reads three flags from the arguments, and
 * initView uses them to decide which headers to build, so initData must run first. The suggestion
 * adapter is added as the last section. It gets the host activity only when that activity is a
 * SearchHost, and null otherwise.
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.core.lib.main.common.track.Analytics;
import app.util.ResUtils;
import app.core.lib.main.common.widget.recycler.HeaderAdapter;
import app.core.lib.main.common.widget.recycler.SectionedAdapter;
import app.core.lib.main.module.search.host.SearchHost;
import app.core.lib.main.module.search.host.adapter.SearchSugAdapter;

public class SearchSugFragment extends BaseFragment {
    @BindView(R.id.rv_searchSug)
    public RecyclerView rv_searchSug;
    @BindView(R.id.emptyview_normal)
    public ImageView empty_view;
    public HeaderAdapter contentHeaderHolder;
    public HeaderAdapter noSugHeaderHolder;
    public SectionedAdapter searchAdapter;
    public TextView titleView;
    public SearchSugAdapter sugAdapter;
    public String queryText;
    public boolean showNoSugHeader = false;
    public boolean showContentHeader = false;
    public boolean showSugIcon = true;
    public boolean hasPendingQuery = false;
    /**
     * Resolved once, when the class is initialized, rather than once per fragment.
     */
    public static final String emptyHint = ResUtils.getString(R.string.not_have_entry);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_sug;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing keys fall back to false, false and true, in that order.
        showNoSugHeader = arguments.getBoolean("needNoSugHeader", false);
        showContentHeader = arguments.getBoolean("needSearchContentHeader", false);
        showSugIcon = arguments.getBoolean("needShowSugIcon", true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rv_searchSug.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_searchSug.setItemAnimator(null);
        searchAdapter = new SectionedAdapter();
        rv_searchSug.setAdapter(searchAdapter);
        // When this flag is set, the content header becomes the first section, above the
        // suggestions.
        if (showContentHeader) {
            View view_deleteAll = LayoutInflater.from(getContext()).inflate(R.layout.header_search_content, rv_searchSug, false);
            contentHeaderHolder = new HeaderAdapter(view_deleteAll);
            titleView = (TextView) contentHeaderHolder.getView(R.id.tv_search_content);
            view_deleteAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click logs a sugSearch event with the query and asks the SearchHost to
                    // search queryText; if the activity is not a SearchHost, the click does
                    // nothing.
                    if (getActivity() instanceof SearchHost) {
                        // The event context is taken from the clicked view and cast to
                        // FragmentActivity.
                        Analytics.Companion.onEvent((FragmentActivity) view.getContext(), "searchBar", "sugSearch", new String[]{"query", SearchSugFragment.this.queryText});
                        ((SearchHost) getActivity()).search(queryText);
                    }
                }
            });

            searchAdapter.addSection(contentHeaderHolder);
        }
        if (showNoSugHeader) {
            View view_noSugtHeader = LayoutInflater.from(getContext())
                    .inflate(R.layout.header_no_sug, rv_searchSug, false);
            // The root of the inflated header layout must be a TextView, or this cast fails.
            TextView textView = ((TextView) view_noSugtHeader);
            textView.setText(emptyHint);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_6));
            noSugHeaderHolder = new HeaderAdapter(view_noSugtHeader);
        }
        sugAdapter = new SearchSugAdapter(R.layout.item_search_related, getActivity() instanceof SearchHost ? (SearchHost) getActivity() : null, showSugIcon);
        searchAdapter.addSection(sugAdapter);
    }

}
