/*
 * Shows image search results for a keyword in a two-column staggered grid on top of a list base
 * fragment. loadData copies the "keyword" argument into the keyword field, and loadData2 builds
 * the presenter with that value and loads the first page, so the keyword must be set before
 * loadData2 runs. onRefresh, onLoadMore and onRetry all call the presenter, so they depend on
 * loadData2 having run. Tapping a result sends a click event and opens an image browser holding
 * only that result, and an empty result shows a tip with the keyword highlighted.
 */
package search.image;

import app.browseimage.BrowseImageBuilder;
import app.imageurl.ImageUrlUtils;
import app.search.image.SearchImageAdapter;
import app.search.image.contract.SearchImageContract;
import app.search.image.presenter.SearchImagePresenter;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果-图片
 */
public class SearchImageFragment extends ListBaseFragment implements SearchImageContract.IView {
    /**
     * Starts empty and is overwritten in loadData. The presenter, the empty-state tip and the
     * click event all read it.
     */
    public String keyword = "";

    /**
     * Assigned in loadData2. The refresh, load-more and retry callbacks use it without a null
     * check.
     */
    public SearchImagePresenter searchresultImagePresenter;

    @Override
    public void loadData2() {
        searchresultImagePresenter = new SearchImagePresenter(this, keyword);
        // Registers the presenter with the base fragment. load(false) then fetches the first page,
        // while onRefresh uses load(true).
        addPresenter(searchresultImagePresenter);
        searchresultImagePresenter.load(false);
    }

    @Override
    public void showEmptyState() {
        // The base empty view is shown first and then given the tip. Any exception, such as the
        // empty view not being an EmptyView, is swallowed, and the view stays without the custom
        // tip.
        super.showEmpty();
        try {
            ((EmptyView) getStatusLayout().getEmptyView()).setEmptyTip(StringUtils.highlight(ResUtils.getFormattedString(R.string.search_result_emptyInfo_image, keyword), keyword, ResUtils.getColor(R.color.themecolor)));
        } catch (Exception ignored){

        }
    }

    @Override
    public AdapterOperations getAdapter() {
        // Each cell is bound with the item_searchresult_image layout. Clicks go to the listener
        // attached below.
        BaseRecyclerAdapter<SearchImageInfo> adapter = new SearchImageAdapter(getContext(), R.layout.item_searchresult_image);
        adapter.setOnItemClickListener(new AdapterOperations.OnItemClickListener<SearchImageInfo>() {
            // The click event is sent before the browser opens. pageNum and orderNum both carry
            // the 1-based position, so the third cell reports "3" for each, and cardMode is always
            // sent empty.
            @Override
            public void onItemClick(View view, int position, SearchImageInfo searchInfo) {
                // Only the exact type "painting" takes the painting path. That path changes the
                // event's type field, passes the item ID to the browser and uses the page name
                // "paintPreview". A null or any other type gets the plain picture path.
                boolean isPainting = "painting".equals(searchInfo.getType());
                // 图片点击埋点
                AnalysisApi.clickModItem(requireParentFragment(), "pic", "result",
                        new String[]{"type", isPainting ? "painting" : "pic",
                                "cardMode", "",
                                "query", keyword,
                                "pageNum", String.valueOf(position + 1),
                                "ID", searchInfo.getId(),
                                "orderNum", String.valueOf(position + 1),
                                "queryID", searchInfo.getSearchId()});
                // Opens the browser from this fragment and passes the img_searchImage view of the
                // tapped cell as the source image.
                BrowseImageBuilder.fromFragment(SearchImageFragment.this)
                        .setInfoProvider(new BrowseImageBuilder.ImageInfoProvider() {
                            @Override
                            public List<BrowseImageInfo> getInfos() {
                                // Each call to getInfos builds a new one-element list from the
                                // clicked item, so only the tapped image can be browsed.
                                List<BrowseImageInfo> infoList = new ArrayList<>();
                                BrowseImageInfo info = new BrowseImageInfo();
                                info.setLDUrl(ImageUrlUtils.buildCropUrl(searchInfo.getUrl(), 0, 0, false));
                                info.setTitle(searchInfo.getTitle());
                                //如果是画作，则传入画作id
                                info.setJumpPaintingId(isPainting ? searchInfo.getId() : "");
                                infoList.add(info);
                                return infoList;
                            }
                        })
                        .setPageName(isPainting ? "paintPreview" : "")
                        .setSourceImage(view.findViewById(R.id.img_searchImage))
                        .show();


            }
        });
        return adapter;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_searchResult_image;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_searchResult_image;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresult_image;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Two columns scrolling vertically. The staggered layout lets cells of different heights
        // pack without aligning rows.
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard and moves focus onto the list.
                // Settling or idle scroll states leave the keyboard and focus unchanged.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(getRecyclerView().getWindowToken());
                    ViewUtils.focusView(getRecyclerView());
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        searchresultImagePresenter.loadMore();
    }

    @Override
    public void onRefresh() {
        searchresultImagePresenter.load(true);
    }

    @Override
    public void loadData(Bundle bundle) {
        // Bundle.getString returns null when the argument is missing, and that null then reaches
        // the presenter and the empty tip.
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void onRetry() {
        // Retry repeats the first-page load with false, the same call loadData2 makes, not the
        // refresh variant.
        searchresultImagePresenter.load(false);
    }

}
