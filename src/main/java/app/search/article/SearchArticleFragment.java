/*
 * Shows article search results for the keyword passed in the fragment arguments, as a list whose
 * loading, pull-to-refresh and paging are all handed to a SearchArticlePresenter. loadData reads
 * the keyword first, then loadData2 builds the presenter with it and requests the first page.
 * onRetry, onRefresh and onLoadMore all dereference presenter, so they rely on loadData2 having
 * run. Tapping a result logs an analytics click and opens either a native article screen or a web
 * page, depending on the item's content type.
 */
package app.search.article;

import app.search.article2.SearchArticleAdapter;
import app.search.contract.SearchContract;
import app.search.overall.ArticleBean;
import app.search.presenter.SearchArticlePresenter;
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
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

public class SearchArticleFragment extends ListBaseFragment implements SearchContract.SearchArticleView {

    /**
     * Starts as an empty string and is replaced in loadData; it then feeds the presenter, the
     * empty-state tip and every click event.
     */
    public String keyword = "";
    public SearchArticlePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresult_article;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Must run before loadData2, because the presenter captures the keyword value at
        // construction.
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadData2() {
        presenter = new SearchArticlePresenter(this, keyword);
        addPresenter(presenter);
        // Passing false here and true in onRefresh tells the presenter whether the load is a
        // refresh.
        presenter.loadList(false);
    }

    @Override
    public void onRetry() {
        presenter.loadList(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Any failure here, such as the empty view not being an EmptyView, is caught and ignored,
        // which leaves the default empty view set up by super.showEmpty.
        try {
            EmptyView emptyView = (EmptyView) getStatusLayout().getEmptyView();
            // Formats the empty-result message with the keyword, then passes it with the keyword
            // and the theme color to StringUtils.highlight.
            emptyView.setEmptyTip(StringUtils.highlight(ResUtils.getFormattedString(R.string.search_result_emptyInfo_article, keyword),keyword, ResUtils.getColor(R.color.themecolor)));
        } catch (Exception e) {
        }
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_searchResult_article;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_searchResult_article;
    }

    @Override
    public AdapterOperations getAdapter() {
        BaseRecyclerAdapter<ArticleBean> adapter = new SearchArticleAdapter(R.layout.item_searchresult_article);
        adapter.setOnItemClickListener(new AdapterOperations.OnItemClickListener<ArticleBean>() {

                    @Override
                    public void onItemClick(View v, int position, ArticleBean data) {
                        // position is zero-based, so the first item reports "1" for both pageNum
                        // and orderNum.
                        AnalysisApi.clickModItem(getParentFragment(), "article", "result",
                                "type", "article",
                                "cardMode", "",
                                "query", keyword,
                                "pageNum", String.valueOf(position+1),
                                "ID", data.getId(),
                                "orderNum", String.valueOf(position+1),
                                "queryID", data.getSearchId()
                        );
                        // A content type of 1 opens the native article screen with the article and
                        // item ids; any other value opens a web page through H5Builder.
                        if (data.getContentType()==1){
                            NewArticleActivity.actionStartByArticleId(
                                    SearchArticleFragment.this, data.getId(),data.getItemId()
                            );
                        }else {
                            H5Builder.from(SearchArticleFragment.this)
                                    .id(2, data.getId())
                                    .start();
                        }
                    }
                });
        return adapter;
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().addItemDecoration(new SpacingDecoration(1, 1, 10f, 0f, 0f, Color.parseColor("#fff7f8fb")));
        // The keyboard is hidden and focus moves to the list only when a drag starts, not on every
        // scroll event.
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(getRecyclerView().getWindowToken());
                    ViewUtils.focusView(getRecyclerView());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.loadList(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }
}
