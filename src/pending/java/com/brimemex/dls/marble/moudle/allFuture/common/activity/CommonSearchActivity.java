/*
 * Runs a search for one content type, passed in the intent as a string such as "concert" or
 * "variety". Each non-empty text change calls searchViewModel.search, and results come back on
 * concertResult or varietyResult: page 1 replaces the adapter's data and later pages are appended,
 * after which an empty list shows a message with the keyword highlighted. Pulling down reruns the
 * search, and loading more asks for the page after searchViewModel.lastResult with a size of 20.
 * Only the adapter for the active type is created, so every piece of adapter code branches on
 * searchType in the same way. Tapping a result opens either the artist page or a detail page and
 * then closes this screen.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.h5.AllFutureH5Activity;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

import app.dls.marble.core.common.recycler.ItemClickAdapter;
import app.util.ResUtils;
import app.dls.marble.core.common.util.HtmlUtil;
import app.dls.marble.core.module.allfuture.shared.adapter.ConcertSearchAdapter;
import app.dls.marble.core.module.allfuture.shared.adapter.VarietySearchAdapter;
import app.dls.marble.core.module.allfuture.shared.bean.ConcertItem;
import app.dls.marble.core.module.allfuture.shared.bean.VarietyItem;
import app.dls.marble.core.module.allfuture.shared.viewmodel.SearchViewModel;
import app.toolkit.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CommonSearchActivity extends BaseActivity {

    /**
     * The type string is stored under "intent_param_1" and compared later against "concert" and
     * "variety".
     */
    public static void actionStart(Context context, String searchType) {
        Intent intent = new Intent(context, CommonSearchActivity.class);
        intent.putExtra("intent_param_1", searchType);
        context.startActivity(intent);
    }

    @BindView(R.id.layout_search)
    public SearchLayout layoutSearch;
    @BindView(R.id.search_result)
    public RecyclerView searchResult;
    @BindView(R.id.refreshLayout)
    public SimpleRefreshLayout refreshLayout;
    @BindView(R.id.no_result)
    public TextView noResult;

    public SearchViewModel searchViewModel;
    public String searchType;
    public ConcertSearchAdapter concertAdapter;
    public VarietySearchAdapter varietyAdapter;

    @Override
    public int getContentViewID() {
        return R.layout.activity_concert_search;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Every branch in initViews and the callbacks compares this string, so initViews relies on
        // it being set here first.
        searchType = getIntent().getStringExtra("intent_param_1");

        searchViewModel = r2.a.a.a.a.Z(this).a(SearchViewModel.class);

        searchViewModel.concertResult.g(this, pageResult -> {
            // Page 1 means a new search, so the list is replaced. Any other page is a load-more
            // result and is appended to what is already shown.
            if (pageResult.getPage() == 1) {
                concertAdapter.setData(pageResult.getList());
                refreshLayout.s();
            } else {
                concertAdapter.addAll(pageResult.getList());
                refreshLayout.q(true);
            }
            // The check runs on the adapter's whole list after the update, so an empty page 3 that
            // follows results on pages 1 and 2 keeps the message hidden.
            if (concertAdapter.dataList == null || concertAdapter.dataList.size() == 0) {
                noResult.setVisibility(View.VISIBLE);

                String keyword = layoutSearch.getText();
                String type;
                // The match here ignores case, so "Variety" also picks the variety label. Any type
                // other than the two known ones gets the generic label.
                if (searchType.equalsIgnoreCase("variety")) {
                    type = getString(R.string.variety_show_info);
                } else if (searchType.equalsIgnoreCase("concert")) {
                    type = getString(R.string.concert);
                } else {
                    type = getString(R.string.just_data);
                }
                // The template gets the keyword first and the type label second, and the result is
                // passed to HtmlUtil.highlight along with the keyword and a colour.
                String text = String.format(getString(R.string.search_empty_format), keyword, type);
                noResult.setText(HtmlUtil.highlight(text, keyword, ResUtils.getColor(R.color.color_3975f6)));
            } else {
                noResult.setVisibility(View.GONE);
            }
        });
        // Same flow as the concert handler, but it works on the variety adapter.
        searchViewModel.varietyResult.g(this, pageResult -> {
            if (pageResult.getPage() == 1) {
                varietyAdapter.setData(pageResult.getList());
                refreshLayout.s();
            } else {
                varietyAdapter.addAll(pageResult.getList());
                refreshLayout.q(true);
            }
            if (varietyAdapter.dataList == null || varietyAdapter.dataList.size() == 0) {
                noResult.setVisibility(View.VISIBLE);
                String keyword = layoutSearch.getText();
                String type;
                if (searchType.equalsIgnoreCase("variety")) {
                    type = getString(R.string.variety_show_info);
                } else if (searchType.equalsIgnoreCase("concert")) {
                    type = getString(R.string.concert);
                } else {
                    type = getString(R.string.just_data);
                }
                String text = String.format(getString(R.string.search_empty_format), keyword, type);
                noResult.setText(HtmlUtil.highlight(text, keyword, ResUtils.getColor(R.color.color_3975f6)));
            } else {
                noResult.setVisibility(View.GONE);
            }
        });
        // On failure both refresh states are ended so that no spinner stays on screen, and then
        // the message is shown as a toast.
        searchViewModel.errorMessage.g(this, error -> {
            refreshLayout.q(true);
            refreshLayout.s();
            ScreenUtils.showToast(error);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The hint is chosen by exact match, so any other type keeps the layout's default hint.
        if (searchType.equals("concert")) {
            layoutSearch.setHint(getString(R.string.search_hint_concert));
        } else if (searchType.equals("variety")) {
            layoutSearch.setHint(getString(R.string.search_hint_variety));
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String keyword = layoutSearch.getText();
                if (searchType.equals("concert")) {
                    // The next page follows the last received one, so if lastResult is on page 2
                    // this asks for page 3 with 20 items. Concert searches use searchConcerts and
                    // every other type goes through searchByType with the type passed along.
                    searchViewModel.searchConcerts(keyword, searchViewModel.lastResult.getPage() + 1, 20);
                } else {
                    searchViewModel.searchByType(keyword, searchType, searchViewModel.lastResult.getPage() + 1, 20);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over with the current text through the same entry point that
                // typing uses.
                searchViewModel.search(searchType, layoutSearch.getText());
            }
        });

        layoutSearch.setSearchLayoutListener(new SearchLayout.SearchLayoutListener() {
            @Override
            public void onSearch(String s) {
            }

            @Override
            public void onTextChanged3(String s) {
                // Clearing the text empties the active adapter and hides the message without
                // sending a request.
                if (TextUtils.isEmpty(s)) {
                    if (searchType.equals("concert")) {
                        concertAdapter.clear();
                    } else {
                        varietyAdapter.clear();
                    }
                    noResult.setVisibility(View.GONE);
                } else {
                    if (searchType.equals("concert")) {
                        // The keyword is stored on the active adapter before the search starts, so
                        // it is already in place when results arrive.
                        concertAdapter.keyword = s;
                    } else {
                        varietyAdapter.keyword = s;
                    }
                    searchViewModel.search(searchType, s);
                }
            }

            @Override
            public void onFocusChanged(boolean b) {

            }

            // The right button closes the screen whatever the value of show.
            @Override
            public void onRightClick(boolean show) {
                finish();
            }
        });

        searchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // From here on only one of concertAdapter and varietyAdapter is non-null, chosen by the
        // same test used everywhere else.
        if (searchType.equals("concert")) {
            concertAdapter = new ConcertSearchAdapter(R.layout.item_all_future_search_result);
            concertAdapter.onItemClickListener = new ItemClickAdapter.OnItemClickListener<ConcertItem>() {
                @Override
                public void onItemClick(View view, int position, ConcertItem data) {
                    // In this branch searchType equals "concert", so the first test holds,
                    // data.getType() is never evaluated, and every tap opens the artist page.
                    if (searchType.equals("concert") || data.getType().equals("figure")) {
                        ArtistInfoActivity.actionStart(CommonSearchActivity.this, data.getId());
                    } else {
                        AllFutureH5Activity.actionStartDetail(CommonSearchActivity.this, searchType, data.getId(), data.getActivitySource());
                    }
                    // The search screen finishes after either navigation, so going back skips it.
                    finish();
                }
            };
            searchResult.setAdapter(concertAdapter);
        } else {
            varietyAdapter = new VarietySearchAdapter(R.layout.item_all_future_search_result, searchType);
            varietyAdapter.onItemClickListener = new ItemClickAdapter.OnItemClickListener<VarietyItem>() {
                @Override
                public void onItemClick(View view, int position, VarietyItem data) {
                    // Here searchType is not "concert", so the item type decides: "figure" opens
                    // the artist page with the item id, and anything else opens the detail page
                    // with the type, id and activity source.
                    if (searchType.equals("concert") || data.getType().equals("figure")) {
                        ArtistInfoActivity.actionStart(CommonSearchActivity.this, data.getId());
                    } else {
                        AllFutureH5Activity.actionStartDetail(CommonSearchActivity.this, searchType, data.getId(), data.getActivitySource());
                    }
                    finish();
                }
            };
            searchResult.setAdapter(varietyAdapter);
        }
    }
}
