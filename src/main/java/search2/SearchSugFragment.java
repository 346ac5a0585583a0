/*
 * Shows suggestions for the typed keyword as a list. The list can be topped by a header that
 * repeats the keyword, and by a no-entry row when the result is empty. loadData reads three flags
 * from the arguments, and initViews builds the ConcatAdapter2 from them. SearchRelatedFragment
 * then calls setKeyword and showSugResults for each update. The parts sit in a fixed order:
 * content header, no-entry header, then the SearchRelatedItem rows.
 */
package search2;

import app.search2.SearchListener;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import java.util.ArrayList;

/**
 * 搜索联想
 */

public class SearchSugFragment extends BaseFragment {

    /**
     * Resolved once when the class is initialized, so ResUtils must be usable by then, and the
     * text does not follow later resource changes.
     */
    public static final String noEntryText = ResUtils.getString(R.string.not_have_entry);
    public SearchRelatedItem sugItem;
    public ConcatAdapter2 adapter;
    public ImageView emptyView;
    public RecyclerView recyclerView;

    /**
     * Each header is created only when its flag is set, and stays null otherwise.
     */
    public SingleViewAdapter contentHeader, noSugHeader;
    public String keyword;


    //无联想结果时是否显示“暂无词条”header
    public boolean needNoSugHeader = false;
    //是否显示通过query联想的header
    public boolean needSearchContentHeader = false;
    public TextView searchContentText;
    public boolean needShowSugIcon = true;

    //是否已经显示“暂无词条”
    public boolean noSugHeaderShown = false;

    public static SearchSugFragment newInstance(boolean needSearchContentHeader,
                                                boolean needNoSugHeader,
                                                boolean needShowSugIcon) {
        SearchSugFragment fragment = new SearchSugFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needSearchContentHeader", needSearchContentHeader);
        bundle.putBoolean("needNoSugHeader", needNoSugHeader);
        bundle.putBoolean("needShowSugIcon", needShowSugIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // searchContentText is null until initViews builds the header, so early calls only store
        // the keyword.
        if (needSearchContentHeader && (searchContentText != null)) {
            searchContentText.setText(keyword);
        }

    }

    /**
     * 显示sugResults
     */
    public void showSugResults(ArrayList<SearchRelatedInfo> data, String keyword) {

        if (needNoSugHeader) {
            // The empty view is toggled only when this flag is set; otherwise an empty result just
            // clears the list.
            if (CollectionUtils.isCollectionEmpty(data)) {
                emptyView.setVisibility(View.VISIBLE);
                if (!noSugHeaderShown) {
                    // Index 1 keeps the no-entry row under the content header when that header
                    // exists; index 0 puts it first. With both headers, the order becomes content
                    // header, no-entry row, suggestions.
                    adapter.insertAdapter(noSugHeader, needSearchContentHeader ? 1 : 0);
                    noSugHeaderShown = true;
                }
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.removeAdapter(noSugHeader);
                // Reset so the next empty result inserts the header again.
                noSugHeaderShown = false;
            }
        }
        // Setting the query before updateAll lets the rows bound by this update use the new
        // highlight term.
        sugItem.setQuery(keyword);
        sugItem.updateAll(data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_sug;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.rv_searchSug);
        emptyView = view.findViewById(R.id.emptyview_normal);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        adapter = new ConcatAdapter2();
        recyclerView.setAdapter(adapter);


        // These flags come from loadData, so they shape the list only if loadData ran before
        // initViews.
        if (needSearchContentHeader) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_search_content, recyclerView, false);
            contentHeader = new SingleViewAdapter(headerView);
            searchContentText = contentHeader.findViewById(R.id.tv_search_content);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof SearchListener) {
                        // Reads the keyword field at tap time, so a tap submits whatever
                        // setKeyword stored last.
                        AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugSearch", "query", keyword);
                        ((SearchListener) getActivity()).onQueryChanged(keyword);
                    }
                }
            });
            adapter.addAdapter(contentHeader);
        }
        if (needNoSugHeader) {
            TextView noSugView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.header_no_sug, recyclerView, false);
            noSugView.setText(noEntryText);
            noSugView.setTextColor(getContext().getResources().getColor(com.folioreader.R.color.text_6));
            // Built but not added here; showSugResults inserts it only when a result comes back
            // empty.
            noSugHeader = new SingleViewAdapter(noSugView);
        }
        // The listener is null when the activity is not a SearchListener, which makes row taps do
        // nothing.
        sugItem = new SearchRelatedItem(R.layout.item_search_related, getActivity() instanceof SearchListener ? (SearchListener) getActivity() : null, needShowSugIcon);
        adapter.addAdapter(sugItem);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        needNoSugHeader = getArguments().getBoolean("needNoSugHeader", false);
        needSearchContentHeader = getArguments().getBoolean("needSearchContentHeader", false);
        needShowSugIcon = getArguments().getBoolean("needShowSugIcon", true);
    }
}
