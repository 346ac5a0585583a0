package app.search.result2;

import app.search.overall.ItemCard;
import app.search.result2.adapter.SearchResultAdapter;
import app.search.result2.contract.SearchResultContract;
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

/**
 * Shows results for one keyword. The presenter is created only in loadData2, so onLoadMore,
 * onRefresh and onRetry need loadData2 to have run first.
 */
public class SearchResultFragment extends ListBaseFragment implements SearchResultContract.ResultView {
    public SearchResultPresenter presenter;
    public SearchResultAdapter adapter;

    public String keyword = "";

    public static RecyclerView getRecyclerView(SearchResultFragment fragment) {
        return fragment.getListView();
    }

    public static RecyclerView getRecyclerViewForAdapter(SearchResultFragment fragment) {
        return fragment.getListView();
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        getListView().setLayoutManager(new LinearLayoutManager(getContext()));
        getListView().addItemDecoration(new SpacingDecoration(1, 1, 10.0F, 0.0F, 0.0F, Color.parseColor("#fff7f8fb")));
        getListView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the user starts dragging the list, the keyboard is hidden and focus moves
                // to the list, so the search input no longer holds it.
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
        // A new adapter is built on every call and stored in the field, so the field points to the
        // latest one handed out.
        adapter = new SearchResultAdapter(R.layout.item_searchresult_entry);
        adapter.setOnItemClickListener(this::onItemClick);
        return adapter;
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.load(true);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Throws if no arguments Bundle was set; a missing "keyword" entry leaves keyword null.
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadData2() {
        // Uses the keyword read in loadData, so loadData must run before this.
        presenter = new SearchResultPresenter(this, keyword);
        addPresenter(presenter);
        // The first load and onRetry pass false; only onRefresh passes true.
        presenter.load(false);
    }

    @Override
    public void showEmptyTip() {
        super.showEmptyTip();
        // Highlights the keyword in the theme color inside the empty tip. Any failure, such as the
        // status view not being an EmptyView, keeps the tip set by super.
        try {
            ((EmptyView) getStatusHandler().getView()).setEmptyTip(StringUtils.highlightKeyword(ResUtils.getFormattedString(R.string.search_result_emptyInfo_entry, keyword),
                    keyword, ResUtils.getColor(R.color.themecolor)));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRetry() {
        presenter.load(false);
    }

    public final void onItemClick(View view, int position, ItemCard item) {
        // pageNum and orderNum both carry the 1-based position, so position 0 is reported as "1".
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
