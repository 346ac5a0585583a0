/*
 * Binds search-suggestion rows in a recycler list: each row shows the suggestion name, with its
 * disambiguation in parentheses when present, highlights the current keyword in the theme colour,
 * and forwards taps to a SearchListener. The keyword starts empty, so rows bound before setKeyword
 * is called get their highlight from the old or empty keyword.
 */
package com.brimemex.dls.marble.moudle.study.ui;

import app.search2.SearchListener;
import app.util.ResUtils;

import android.text.TextUtils;
import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

public class SearchRelatedAdapter extends PreloadingRecyclerAdapter<SearchRelatedInfo> {
    /**
     * Receives row taps; when it is null, tapping a row does nothing.
     */
    public SearchListener listener;

    public String keyword = "";

    public SearchRelatedAdapter(SearchListener listener) {
        super(R.layout.item_search_related);
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void viewBindData(RecyclerViewHolder recyclerViewHolder, final SearchRelatedInfo searchRelatedInfo, final int position) {
        // The delete icon is hidden on every suggestion row.
        recyclerViewHolder.setVisibility(R.id.img_delete, View.GONE);
        // Example: name "Java" with disambiguation "language" displays as "Java(language)"; an
        // empty or null disambiguation shows the name alone.
        recyclerViewHolder.setSpanText(R.id.tv_search_related, !TextUtils.isEmpty(searchRelatedInfo.getDisambiguation()) ? searchRelatedInfo.getName() + "(" + searchRelatedInfo.getDisambiguation() + ")" : searchRelatedInfo.getName(), this.keyword, ResUtils.getColor(R.color.themecolor));
        recyclerViewHolder.setImageResource(R.id.img_searchType, R.drawable.magnifier_gray);
        recyclerViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchRelatedAdapter.this.listener != null) {
                    // Click analytics are sent only when the listener is a BigSearchActivity,
                    // since the page name comes from that activity; any other listener goes
                    // straight to the update.
                    if (SearchRelatedAdapter.this.listener instanceof BigSearchActivity) {
                        String searchPageName = ((BigSearchActivity) SearchRelatedAdapter.this.listener).getSearchPageName();
                        String name = searchRelatedInfo.name;
                        // order_num is 1-based, so the first row reports "1".
                        AnalysisApi.clickPageItem(searchPageName, "sug", "sugList", "query", name, "order_num", String.valueOf(position + 1));
                    }
                    // Runs for every non-null listener, after any analytics event.
                    SearchRelatedAdapter.this.listener.updateRelatedInfo(false, searchRelatedInfo);
                }
            }
        });
    }
}
