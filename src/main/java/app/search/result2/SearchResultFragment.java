/*
 * Shows one keyword's search results as a paged list of item cards. loadData reads the keyword
 * from the fragment arguments, then loadData2 builds a SearchResultPresenter with it and starts
 * the first load. The presenter calls back showResult, showRefreshResult or showMoreResult, which
 * keep only ItemCard entries and then replace or append the list. Pull-to-refresh, load-more and
 * retry go to the presenter, and a tap logs an analytics event and opens the item's detail screen.
 */
package app.search.result2;

import app.search.overall.ItemCard;
import app.search.result2.adapter.SearchResultAdapter;
import app.search.contract.SearchContract;
import app.search.overall.PagedItem;
import app.search3.SearchResultPresenter;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;

import base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends ListBaseFragment implements SearchContract.SearchView, BaseView {
    public SearchResultPresenter presenter;
    public SearchResultAdapter adapter;

    /**
     * Empty until loadData reads the "keyword" argument; the presenter, the empty tip and the
     * click analytics all use it.
     */
    public String keyword = "";

    /**
     * Both accessors return the same RecyclerView; the anonymous scroll listener calls them with
     * SearchResultFragment.this.
     */
    public static RecyclerView getRecyclerView(SearchResultFragment fragment) {
        return fragment.getRecyclerView();
    }

    public static RecyclerView getRecyclerViewForAdapter(SearchResultFragment fragment) {
        return fragment.getRecyclerView();
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().addItemDecoration(new SpacingDecoration(1, 1, 10.0F, 0.0F, 0.0F, Color.parseColor("#fff7f8fb")));
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list, then hands
                // focus to the list through ViewUtils.focusView.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(getRecyclerView(SearchResultFragment.this).getWindowToken());
                    ViewUtils.focusView(getRecyclerViewForAdapter(SearchResultFragment.this));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresult_entry;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_searchResult_entry;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_searchResult_entry;
    }

    @Override
    public AdapterOperations getAdapter() {
        // Each call builds a new adapter, keeps it in the field and routes taps to onItemClick.
        adapter = new SearchResultAdapter(R.layout.item_searchresult_entry);
        adapter.setOnItemClickListener(this::onItemClick);
        return adapter;
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        // Only pull-to-refresh passes true; the first load and retry pass false.
        presenter.refresh(true);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadData2() {
        // Needs keyword, so it must run after loadData has read it.
        presenter = new SearchResultPresenter(this, keyword);
        addPresenter(presenter);
        presenter.refresh(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Formats the empty tip with the keyword and colors the keyword in the theme color. Any
        // failure, such as an empty view that isn't an EmptyView, is ignored, leaving the tip as
        // super.showEmpty set it.
        try {
            ((EmptyView) getStatusLayout().getEmptyView()).setEmptyTip(StringUtils.highlightKeyword(ResUtils.getFormattedString(R.string.search_result_emptyInfo_entry, keyword),
                    keyword, ResUtils.getColor(R.color.themecolor)));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRetry() {
        presenter.refresh(false);
    }

    @Override
    public void showSearchText(String text) {
        // Each item carries its own search id (getSearchId), which the click reports.
    }

    @Override
    public void showResult(List<? extends PagedItem> list, boolean isLastPage) {
        refreshList(entries(list), isLastPage);
    }

    @Override
    public void showRefreshResult(List<? extends PagedItem> list, boolean isLastPage) {
        refreshList(entries(list), isLastPage);
    }

    @Override
    public void showMoreResult(List<? extends PagedItem> list, boolean isLastPage) {
        appendList(entries(list), isLastPage);
    }

    /** The presenter pages the overall search, whose cards are of every type; this tab lists its entries. */
    private static List<ItemCard> entries(List<? extends PagedItem> list) {
        List<ItemCard> entries = new ArrayList<>();
        // A null list yields an empty list, and cards of other types are dropped, so a page can
        // shrink or come out empty.
        if (list != null) for (PagedItem item : list) if (item instanceof ItemCard) entries.add((ItemCard) item);
        return entries;
    }

    @Override
    public void showLoadError() {
        showError();
    }

    @Override
    public void showRefreshError() {
        // Ends the refresh indicator as failed and leaves the current list in place.
        getRefreshLayout().finishRefresh(false);
    }

    @Override
    public void showLoadMoreError() {
        showLoadMoreFailed();
    }

    public final void onItemClick(View view, int position, ItemCard item) {
        // position is 0-based, so pageNum and orderNum are sent 1-based: the third card reports 3.
        AnalysisApi.clickModItem(requireParentFragment(), "item", "result", new String[]{
                "type", "item",
                "cardMode", "",
                "query", keyword,
                "pageNum", String.valueOf(position + 1),
                "ID", item.getId(),
                "orderNum", String.valueOf(position + 1),
                "queryID", item.getSearchId()
        });
        RentaFenNodeDetailActivity.actionStart(mContext, item.getId(), 162);
    }

}
