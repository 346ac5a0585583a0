/*
 * Shows big-map search results in two lists, a general one and a no-spatio one. Each is a
 * RecyclerView in its own refresh layout, driven by its own ListHelper. Both lists use
 * ResultAdapter, which picks a row layout from each item's data type and fills it; grouped rows
 * show the first item of their group plus a total. Clicks and load-more requests go to the
 * listener. The code casts it to SearchMapActivity and reaches that activity's presenter, model,
 * search bar and sliding panel directly. initListHelpers must run before initRefreshLayouts,
 * because the latter writes into helpers the former creates.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;

import app.marble.android.base.common.adapter.BaseViewHolder;
import app.marble.android.base.common.adapter.MultiTypeAdapter;
import app.marble.android.base.common.fragment.BaseRefreshFragment;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.marble.android.base.common.stat.StatUtils;
import app.util.ResUtils;
import app.marble.android.base.common.util.StringUtils;
import app.marble.android.base.module.bigmap.data.SearchMapModel;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem;
import app.marble.android.base.module.bigmap.presenter.GeneralPageObserver;
import app.marble.android.base.module.bigmap.presenter.NoSpatioPageObserver;
import app.marble.android.base.module.bigmap.presenter.NoSpatioPanelCallback;
import com.brimemex.dls.marble.moudle.bigMap.searchMap.SearchMapPresenter;
import app.marble.android.base.module.list.ListHelper;
import app.rx.RxUtils;

import java.util.List;

public class SearchResultFragment extends BaseRefreshFragment {
    /**
     * Starts at 2; within this class only showGeneralResult changes it, setting 0.
     */
    public int currentTab = 2;
    @BindView(R.id.img_noContent)
    public ImageView img_noContent;
    public String keyword;
    /**
     * Every use casts this to SearchMapActivity, so any other implementation throws
     * ClassCastException on click or load-more. While it is null, clicks and load-more do nothing.
     */
    public SearchResultListener listener;
    public ListHelper generalHelper;
    public ListHelper noSpatioHelper;
    @BindView(R.id.rv_bigMapSearchResult_general)
    public RecyclerView rv_general;
    @BindView(R.id.rv_bigMapSearchResult_noSpatio)
    public RecyclerView rv_noSpatio;
    @BindView(R.id.srl_bigMapSearchResult_general)
    public SimpleRefreshLayout srl_general;
    @BindView(R.id.srl_bigMapSearchResult_noSpatio)
    public SimpleRefreshLayout srl_noSpatio;

    /**
     * Declares no methods; all calls go through the cast to SearchMapActivity.
     */
    public interface SearchResultListener {
    }

    public class ResultAdapter extends MultiTypeAdapter {
        public ResultAdapter() {
        }

        @Override
        public int getItemViewType(int position, Object item) {
            // The view type is the item's data type unchanged, so getLayoutId and onBindViewHolder
            // switch on the same numbers.
            return ((SearchResultItem) item).getDataType();
        }

        @Override
        public int getLayoutId(int viewType) {
            // Types 2 and 3 share the painting/book row, 5 gets the grouped entry row and 6 the
            // grouped painting/book row. Any other value falls back to the plain entry row. For
            // example, type 4 passes the first test and is neither 5 nor 6, so it gets
            // item_bigmap_searchresult_entry.
            if (viewType != 2 && viewType != 3) {
                return viewType != 5 ? viewType != 6 ? R.layout.item_bigmap_searchresult_entry : R.layout.item_bigmap_searchresult_nospatio_group_paintingbook : R.layout.item_bigmap_searchresult_nospatio_group_entry;
            }
            return R.layout.item_bigmap_searchresult_paintingbook;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, List list, int position) {
            SearchResultItem result = (SearchResultItem) list.get(position);
            // Values outside 0–6 match no case here and get no click listener in the second
            // switch.
            switch (result.getDataType()) {
                case 0:
                    holder.setText(R.id.tv_title, result.getItem().getName());
                    // 4 is View.INVISIBLE, so the count view keeps its space but shows nothing.
                    // Types 1 and 4 set it to 0, VISIBLE.
                    holder.setVisibility(R.id.tv_mapcount, 4);
                    String summary = result.getItem().getSummary();
                    // A null or empty summary shows the noIntro string instead; types 1, 4 and 5
                    // follow the same rule.
                    holder.setText(R.id.tv_desc, TextUtils.isEmpty(summary) ? ResUtils.getString(R.string.noIntro) : summary);
                    ImageRequestBuilder entryRequest = ImageLoader.newRequest(SearchResultFragment.this.context);
                    entryRequest.url(result.getItem().getImageUrl());
                    // Rows for types 0, 2 and 3 pass the name and unique id for the error case;
                    // group rows pass getId instead.
                    entryRequest.errorText(result.getItem().getName(), result.getItem().getUniqueId());
                    entryRequest.target = (ImageView) holder.getView(R.id.img_icon);
                    entryRequest.load();
                    break;
                case 1:
                    holder.setText(R.id.tv_title, result.getItem().getName());
                    holder.setVisibility(R.id.tv_mapcount, 0);
                    // The count is the territory's number formatted into historyMapCountInclude,
                    // so types 1 and 4 need a non-null territory.
                    holder.setText(R.id.tv_mapcount, ResUtils.getFormattedString(R.string.historyMapCountInclude, result.getItem().getTerritory().getNumber()));
                    String summary2 = result.getItem().getSummary();
                    holder.setText(R.id.tv_desc, TextUtils.isEmpty(summary2) ? ResUtils.getString(R.string.noIntro) : summary2);
                    // Type 1 shows a fixed local drawable and loads no remote image.
                    holder.setImageResource(R.id.img_icon, R.drawable.placeholder_bigmap_location);
                    break;
                case 2:
                case 3:
                    holder.setText(R.id.tv_title, result.getItem().getName());
                    // Type 3 is labelled oldBook and type 2 paintings.
                    holder.setText(R.id.tv_type, ResUtils.getString(result.getDataType() == 3 ? R.string.oldBook : R.string.paintings));
                    holder.setText(R.id.tv_author, StringUtils.joinNames(result.getItem().getAuthorList()));
                    ImageRequestBuilder paintingRequest = ImageLoader.newRequest(SearchResultFragment.this.context);
                    paintingRequest.url(result.getItem().getImageUrl());
                    paintingRequest.errorText(result.getItem().getName(), result.getItem().getUniqueId());
                    paintingRequest.target = (ImageView) holder.getView(R.id.img_icon);
                    paintingRequest.load();
                    break;
                case 4:
                    holder.setText(R.id.tv_title, result.getItem().getName());
                    holder.setVisibility(R.id.tv_mapcount, 0);
                    holder.setText(R.id.tv_mapcount, ResUtils.getFormattedString(R.string.historyMapCountInclude, result.getItem().getTerritory().getNumber()));
                    String summary3 = result.getItem().getSummary();
                    holder.setText(R.id.tv_desc, TextUtils.isEmpty(summary3) ? ResUtils.getString(R.string.noIntro) : summary3);
                    ImageRequestBuilder locationRequest = ImageLoader.newRequest(SearchResultFragment.this.context);
                    locationRequest.url(result.getItem().getImageUrl());
                    // Type 4 loads the item image with the location drawable as placeholder and,
                    // unlike types 0, 2 and 3, sets no error text.
                    locationRequest.placeholder(R.drawable.placeholder_bigmap_location);
                    locationRequest.target = (ImageView) holder.getView(R.id.img_icon);
                    locationRequest.load();
                    break;
                case 5:
                    // Group rows need a non-empty noSpatioItemList. The title, summary and image
                    // all come from element 0, and an empty list throws IndexOutOfBoundsException.
                    SearchResultItem firstResult = result.getNoSpatioItemList().get(0);
                    BigMapResultNode item = firstResult.getItem();
                    holder.setText(R.id.tv_title, item.getName());
                    String summary4 = item.getSummary();
                    holder.setText(R.id.tv_desc, TextUtils.isEmpty(summary4) ? ResUtils.getString(R.string.noIntro) : summary4);
                    ImageRequestBuilder groupRequest = ImageLoader.newRequest(SearchResultFragment.this.context);
                    groupRequest.url(firstResult.getItem().getImageUrl());
                    groupRequest.errorText(firstResult.getItem().getName(), firstResult.getItem().getId());
                    groupRequest.target = (ImageView) holder.getView(R.id.img_icon);
                    groupRequest.load();
                    // The total comes from getNoSpatioItemSum, which is read separately from the
                    // size of the list the group carries.
                    holder.setText(R.id.tv_nospatioSum, ResUtils.getFormattedString(R.string.noSpatioResultSum, result.getNoSpatioItemSum()));
                    break;
                case 6:
                    SearchResultItem firstPaintingResult = result.getNoSpatioItemList().get(0);
                    BigMapResultNode item2 = firstPaintingResult.getItem();
                    holder.setText(R.id.tv_title, item2.getName());
                    // The label follows the first grouped item's data type (3 gives oldBook), not
                    // the group's own type 6.
                    holder.setText(R.id.tv_type, ResUtils.getString(result.getNoSpatioItemList().get(0).getDataType() == 3 ? R.string.oldBook : R.string.paintings));
                    holder.setText(R.id.tv_author, StringUtils.joinNames(item2.getAuthorList()));
                    ImageRequestBuilder paintingGroupRequest = ImageLoader.newRequest(SearchResultFragment.this.context);
                    paintingGroupRequest.url(firstPaintingResult.getItem().getImageUrl());
                    paintingGroupRequest.errorText(firstPaintingResult.getItem().getName(), firstPaintingResult.getItem().getId());
                    paintingGroupRequest.target = (ImageView) holder.getView(R.id.img_icon);
                    paintingGroupRequest.load();
                    holder.setText(R.id.tv_nospatioSum, ResUtils.getFormattedString(R.string.noSpatioResultSum, result.getNoSpatioItemSum()));
                    break;
            }
            switch (result.getDataType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    // Types 0–4 make the whole row clickable and pass the row's own item.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SearchResultListener searchResultListener = SearchResultFragment.this.listener;
                            if (searchResultListener != null) {
                                ((SearchMapActivity) searchResultListener).onResultItemClick(result);
                            }
                        }
                    });
                    return;
                case 5:
                case 6:
                    // Group rows get two click targets. The item area opens the first grouped
                    // item, and the view-more area opens the no-spatio page in the sliding panel.
                    holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SearchResultListener searchResultListener = SearchResultFragment.this.listener;
                            if (searchResultListener != null) {
                                ((SearchMapActivity) searchResultListener).onResultItemClick(result.getNoSpatioItemList().get(0));
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.layout_viewMore, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SearchResultListener searchResultListener = SearchResultFragment.this.listener;
                            if (searchResultListener != null) {
                                List<SearchResultItem> noSpatioItemList = result.getNoSpatioItemList();
                                int noSpatioItemSum = result.getNoSpatioItemSum();
                                SearchMapActivity activity = (SearchMapActivity) searchResultListener;
                                // Collapses the search bar and the suggestion list, then records
                                // the panel's current state before the panel is moved.
                                activity.searchBar.collapse();
                                activity.suggestList.collapse();
                                activity.savedPanelState = activity.slidingPanel.getPanelState();
                                // Resets the page counter to 1, so the next no-spatio load-more
                                // asks for page 2.
                                activity.presenter.noSpatioPage = 1;
                                // count is the list size when fewer items are held than the total,
                                // otherwise the total plus one. For example, 3 held of 10 gives 3,
                                // and 10 held of 10 gives 11.
                                int count = noSpatioItemList.size() < noSpatioItemSum ? noSpatioItemList.size() : noSpatioItemSum + 1;
                                SimpleSlidingPanel panel = activity.slidingPanel;
                                // Moves the panel to state 3 at its current partial ratio with
                                // duration 120. The callback gets the activity, the total, the
                                // items and count.
                                panel.setPanelState(3, panel.getPanelPartialStateRatio(), 286331154, 120L, new NoSpatioPanelCallback(activity, noSpatioItemSum, noSpatioItemList, count));
                            }
                        }
                    });
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Switches to the general tab and logs the keyword as a timeMap-searchList event. The general
     * list becomes VISIBLE (0), while the no-spatio list and the no-content image become INVISIBLE
     * (4) and keep their layout space.
     */
    public void showGeneralResult() {
        this.currentTab = 0;
        StatUtils.logEvent("timeMap-searchList", this.keyword);
        this.srl_general.setVisibility(0);
        this.srl_noSpatio.setVisibility(4);
        this.img_noContent.setVisibility(4);
    }

    @Override
    public void initRefreshLayouts(View view) {
        // Hands each helper the status view of its own refresh layout; both helpers must already
        // exist.
        this.generalHelper.statusView = this.srl_general.statusView;
        this.noSpatioHelper.statusView = this.srl_noSpatio.statusView;
    }

    @Override
    public void initListHelpers(View view) {
        // Uses the bound views, so view binding must be done first. Each helper gets its refresh
        // layout, list, adapter and load listener before init is called.
        this.generalHelper = new ListHelper(getContext());
        ListHelper helper = this.generalHelper;
        helper.refreshLayout = this.srl_general;
        helper.recyclerView = this.rv_general;
        helper.adapter = new ResultAdapter();
        // Only load-more does anything; refresh and reload are empty for both lists.
        this.generalHelper.loadListener = new ListHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                SearchResultListener searchResultListener = SearchResultFragment.this.listener;
                if (searchResultListener != null) {
                    // Requests the page after presenter.generalPage with the presenter's keyword
                    // and pageSize; with generalPage 1 it asks for page 2. The request is bound to
                    // presenter.view's lifecycle, and its result goes to GeneralPageObserver.
                    SearchMapPresenter presenter = ((SearchMapActivity) searchResultListener).presenter;
                    ((SearchMapModel) presenter.model).searchGeneral(presenter.keyword, presenter.generalPage + 1, presenter.pageSize).compose(RxUtils.bindToLifecycle(presenter.view)).subscribe(new GeneralPageObserver(presenter));
                }
            }

            @Override
            public void onReload() {
            }
        };
        this.generalHelper.init();
        this.noSpatioHelper = new ListHelper(getContext());
        ListHelper helper2 = this.noSpatioHelper;
        helper2.refreshLayout = this.srl_noSpatio;
        helper2.recyclerView = this.rv_noSpatio;
        helper2.adapter = new ResultAdapter();
        this.noSpatioHelper.loadListener = new ListHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                SearchResultListener searchResultListener = SearchResultFragment.this.listener;
                if (searchResultListener != null) {
                    // Same as the general list, but calls searchNoSpatio from noSpatioPage, which
                    // the view-more click resets to 1.
                    SearchMapPresenter presenter = ((SearchMapActivity) searchResultListener).presenter;
                    ((SearchMapModel) presenter.model).searchNoSpatio(presenter.keyword, presenter.noSpatioPage + 1, presenter.pageSize).compose(RxUtils.bindToLifecycle(presenter.view)).subscribe(new NoSpatioPageObserver(presenter));
                }
            }

            @Override
            public void onReload() {
            }
        };
        this.noSpatioHelper.init();
    }

    @Override
    public void initLayoutManagers(View view, Bundle bundle) {
        // Each list gets its own vertical LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        this.rv_general.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rv_noSpatio.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigmap_searchresult;
    }

    /**
     * Loads nothing when the fragment's data is set up.
     */
    @Override
    public void initData(Bundle bundle) {
    }
}
