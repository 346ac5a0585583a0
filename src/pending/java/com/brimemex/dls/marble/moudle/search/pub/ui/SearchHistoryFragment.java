/*
 * Fragment that shows search history in a sectioned list, with a header row holding a clear-all
 * button above the history items. initData reads the icon flag from the arguments before initView
 * builds the list, so the adapter gets the flag's final value. Clearing needs confirmation in a
 * dialog. When the activity is a SearchHost, confirming logs an analytics event and hands the
 * clear to its clearHistory. Cancelling only logs an event.
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.core.lib.main.common.track.Analytics;
import app.core.lib.main.common.track.PageTracker;
import app.util.ResUtils;
import app.core.lib.main.common.widget.recycler.HeaderAdapter;
import app.core.lib.main.common.widget.recycler.SectionedAdapter;
import app.core.lib.main.dialog.ConfirmDialog;
import app.core.lib.main.module.search.host.SearchHost;
import app.core.lib.main.module.search.host.adapter.SearchHistoryAdapter;
import app.util.KeyboardUtils;

public class SearchHistoryFragment extends BaseFragment {
    public SectionedAdapter searchHistoryAdapter;
    public HeaderAdapter headerHolder;
    public ImageView deleteAllView;
    public SearchHistoryAdapter relatedAdapter;
    /**
     * Defaults to true, and stays true when the argument bundle has no needShowSugIcon key.
     */
    public boolean needShowSugIcon = true;
    @BindView(R.id.rv_searchHistory)
    public RecyclerView rv_searchHistory;

    /**
     * These static accessors let the nested dialog listeners read hostActivity of the given
     * fragment, and the two return the same field.
     */
    public static FragmentActivity getHostActivity(SearchHistoryFragment fragment) {
        return fragment.hostActivity;
    }

    public static FragmentActivity getHostActivityForDelete(SearchHistoryFragment fragment) {
        return fragment.hostActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        needShowSugIcon = arguments.getBoolean("needShowSugIcon", true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rv_searchHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null item animator means item changes appear without animation.
        rv_searchHistory.setItemAnimator(null);
        searchHistoryAdapter = new SectionedAdapter();
        rv_searchHistory.setAdapter(searchHistoryAdapter);

        // Inflated with the list as parent but not attached, so the header adapter places it as a
        // row.
        View view_deleteAll = LayoutInflater.from(getContext()).inflate(R.layout.header_clear_searchhistory, rv_searchHistory, false);
        headerHolder = new HeaderAdapter(view_deleteAll);
        deleteAllView = (ImageView) headerHolder.getView(R.id.img_deleteAll);
        deleteAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Hides the soft keyboard for the clicked view's window before the confirm dialog
                // is shown.
                KeyboardUtils.hideSoftInput(v.getWindowToken());
                final ConfirmDialog dialog = new ConfirmDialog();
                dialog.show(getContext(), "确认清空历史记录？", ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.text_6), ResUtils.getString(R.string.clearAll), ResUtils.getColor(R.color.themecolor), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // If the activity is not a SearchHost, nothing is cleared and no event is
                        // logged, but the dialog still closes.
                        if (getActivity() instanceof SearchHost) {
                            PageTracker.markClick();
                            Analytics.Companion.onEvent(getHostActivityForDelete(SearchHistoryFragment.this), "searchHistory", "deleteAll", new String[]{});
                            ((SearchHost) getActivity()).clearHistory();
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        PageTracker.markClick();
                        Analytics.Companion.onEvent(getHostActivity(SearchHistoryFragment.this), "searchHistory", "deleteCancel", new String[]{});
                        dialog.dismiss();
                    }
                });
            }

        });
        // Sections appear in the order they are added, so the clear-all header sits above the
        // history items.
        searchHistoryAdapter.addSection(headerHolder);
        // The adapter gets a null host when the activity is not a SearchHost.
        relatedAdapter = new SearchHistoryAdapter(R.layout.item_search_related, getActivity() instanceof SearchHost ? (SearchHost) getActivity() : null, needShowSugIcon);
        searchHistoryAdapter.addSection(relatedAdapter);
    }

}
