package searchbook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView;

import java.util.List;

import app.search.book.SearchBookContract;
import app.util.KeyboardUtils;
import app.util.ViewUtils;
import search.book.SearchBookPresenter;

/**
 * The book tab of the search result: related books for the "keyword" argument, page by page.
 */
public class SearchBookFragment extends ListBaseFragment implements SearchBookContract.View2 {

    public String keyword = "";
    public SearchBookPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresult_book;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadData2() {
        presenter = new SearchBookPresenter(this, keyword);
        addPresenter(presenter);
        presenter.loadSearchResults(false);
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    KeyboardUtils.hideSoftInput(getRecyclerView().getWindowToken());
                    ViewUtils.focusView(getRecyclerView());
                }
            }
        });
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_searchResult_book;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_searchResult_book;
    }

    @Override
    public AdapterOperations getAdapter() {
        PreloadingRecyclerAdapter<SearchBookItem> adapter = new PreloadingRecyclerAdapter<SearchBookItem>(R.layout.item_searchresult_book) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, SearchBookItem item, int position) {
                BookItemView view = (BookItemView) holder.getView(R.id.bookItemView);
                view.bindBook(item, false, true);
            }
        };
        adapter.setOnItemClickListener(new AdapterOperations.OnItemClickListener<SearchBookItem>() {
            @Override
            public void onItemClick(View v, int position, SearchBookItem data) {
                AnalysisApi.clickModItem(getParentFragment(), "book", "result",
                        "type", "book",
                        "query", keyword,
                        "ID", data.getId(),
                        "orderNum", String.valueOf(position + 1),
                        "queryID", data.getSearchId()
                );
                BookDetailActivity.startWithId(v.getContext(), data.getId());
            }
        });
        return adapter;
    }

    @Override
    public void onRetry() {
        presenter.loadSearchResults(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadSearchResults(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void showResults(List<SearchBookItem> items, int pageSize) {
        refreshPage(items, pageSize);
    }

    @Override
    public void showMoreResults(List<SearchBookItem> items, int pageSize) {
        updatePage(items, pageSize);
    }

    @Override
    public void showLoadMoreResults(List<SearchBookItem> items, int pageSize) {
        appendPage(items, pageSize);
    }

    @Override
    public void showRefreshError() {
        getRefreshLayout().finishRefresh(false);
    }

    @Override
    public void showEmptyError() {
        showError();
    }

    @Override
    public void showLoadMoreError() {
        showLoadMoreFailed();
    }
}
