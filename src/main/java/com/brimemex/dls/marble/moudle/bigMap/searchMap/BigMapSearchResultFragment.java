/*
 * Shows search results in two lists: one for items with spatial data ("general") and one for items
 * without it ("no spatio"). Each list is a RecyclerView inside a refresh layout, driven by its own
 * ListController. The host fills either list through the add, update, append and clear methods,
 * then picks what is shown with showGeneralResults, showNoSpatioResults or onShowEmpty. Those
 * calls also set `state`, which the sliding-panel callback reads to decide which list to measure
 * or scroll. Clicks and load-more requests reach the host only through the SearchResultListener
 * set with setListener.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import app.util.ResUtils;
import app.util.StringUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bigmap.MapListItem;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.list.ListController;

import image3.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史地图查找结果Fragment
 */

public class BigMapSearchResultFragment extends BaseFragment {

    /**
     * View modes held in `state`: general list shown, no-spatio list shown, or only the empty
     * image shown.
     */
    public static final int STATE_GENERAL = 0, STATE_NO_SPATIO = 1, STATE_EMPTY = 2;
    public String keyword;

    /**
     * Returns the mode set by the most recent show call, or STATE_EMPTY if no show method has run
     * yet.
     */
    public int getStateValue() {
        return state;
    }

    /**
     * Starts as STATE_EMPTY, so before any show call the sliding callback reports offset 0 and
     * does not scroll.
     */
    public int state = STATE_EMPTY;

    /**
     * 有空间数据的实体查询结果列表
     */
    public ListController generalListController;

    /**
     * 无空间数据的实体查询结果列表
     */
    public ListController noSpatioListController;

    /**
     * May stay null; every callback checks for null first, so load-more and click events before
     * setListener are silently dropped.
     */
    public SearchResultListener listener;

    /**
     * 有空间数据的查询结果
     */
    public RecyclerView generalRecyclerView;

    /**
     * 无空间数据的查询结果
     */
    public RecyclerView noSpatioRecyclerView;

    /**
     * The refresh layouts are the views whose visibility the show methods switch, not the
     * RecyclerViews inside them.
     */
    public SimpleRefreshLayout generalRefreshLayout;
    public SimpleRefreshLayout noSpatioRefreshLayout;

    /**
     * Made visible only in the empty mode and hidden by both result modes.
     */
    public ImageView noContentImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigmap_searchresult;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Only looks up views; the controllers that use them are built later in
        // doCustomThingsBetweenDataAndView.
        noContentImage = view.findViewById(R.id.img_noContent);
        generalRefreshLayout = view.findViewById(R.id.srl_bigMapSearchResult_general);
        generalRecyclerView = view.findViewById(R.id.rv_bigMapSearchResult_general);
        noSpatioRefreshLayout = view.findViewById(R.id.srl_bigMapSearchResult_noSpatio);
        noSpatioRecyclerView = view.findViewById(R.id.rv_bigMapSearchResult_noSpatio);
        // Both lists scroll vertically, which is what computeVerticalScrollOffset in the sliding
        // callback measures.
        generalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noSpatioRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Left empty: results arrive from the host through the public update and append methods rather
     * than being loaded here.
     */
    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void doCustomThingsAfterView(View view) {
        super.doCustomThingsAfterView(view);
        // Copies each refresh layout's current load-more setting into its controller. This
        // dereferences the controllers, so it must run after doCustomThingsBetweenDataAndView has
        // created them.
        generalListController.setLoadMoreEnabled(generalRefreshLayout.isLoadMoreEnabled());
        noSpatioListController.setLoadMoreEnabled(noSpatioRefreshLayout.isLoadMoreEnabled());
    }

    @Override
    public void doCustomThingsBetweenDataAndView(View view) {
        super.doCustomThingsBetweenDataAndView(view);
        // Each controller is wired to its refresh layout, RecyclerView, adapter and callback, and
        // setUp is called only after all of them are set.
        generalListController = new ListController(getContext());
        generalListController.setRefreshLayout(generalRefreshLayout);
        generalListController.setRecyclerView(generalRecyclerView);
        // Both lists use the same adapter class; it picks a row layout from each item's data type,
        // so one class can render either list.
        generalListController.setAdapter(new NoSpatioResultAdapter());
        // Only load-more is acted on; refresh and retry are empty, so pull-to-refresh and retry
        // taps do nothing here.
        generalListController.setCallback(new ListController.ListCallback() {
            @Override
            public void onRefresh3() {
            }

            @Override
            public void onLoadMore2() {
                // Load-more on the general list asks the host for the next page through
                // onGeneralMoreClick; the host answers with addGeneralItems or showLoadMoreFailed.
                if (listener != null) {
                    listener.onGeneralMoreClick();
                }
            }

            @Override
            public void onRetry() {
            }
        });
        generalListController.setUp();

        noSpatioListController = new ListController(getContext());
        noSpatioListController.setRefreshLayout(noSpatioRefreshLayout);
        noSpatioListController.setRecyclerView(noSpatioRecyclerView);
        noSpatioListController.setAdapter(new NoSpatioResultAdapter());
        noSpatioListController.setCallback(new ListController.ListCallback() {
            @Override
            public void onRefresh3() {
            }

            @Override
            public void onLoadMore2() {
                // The no-spatio list asks for more through its own callback, so the host can tell
                // which list needs its next page.
                if (listener != null) {
                    listener.onNoSpatioMoreClick();
                }
            }

            @Override
            public void onRetry() {
            }
        });
        noSpatioListController.setUp();
    }

    /**
     * 清空有空间数据结果集
     */
    public void clearGeneralItems() {
        // Replaces the adapter data with a new empty list instead of going through the controller,
        // so paging totals are left as they were.
        generalListController.getAdapter().updateAll(new ArrayList<>());
    }

    /**
     * 将有地址数据的城市推进列表
     *
     * @param firstItems 地址列表
     * @param sumNumber  有空间数据总数
     */
    public void addGeneralItems(List<MapListItem> firstItems, int sumNumber) {
        // Appends a page to the general list and passes the overall total on to the controller
        // with it.
        generalListController.appendPage(firstItems, sumNumber);
    }

    /**
     * 加载更多失败：两个列表都保留已加载的结果
     */
    public void showLoadMoreFailed() {
        // Both controllers are told, since this method has no parameter saying which list's
        // request failed.
        generalListController.showLoadMoreFailed();
        noSpatioListController.showLoadMoreFailed();
    }

    /**
     * 将更新的城市推进列表*
     *
     * @param firstItems 地址列表
     * @param sumNumber  有空间数据总数
     */
    public void updateGeneralItems(List<MapListItem> firstItems, int sumNumber) {
        // Replaces the general list. The flag is true when the list is null or already holds at
        // least sumNumber items: 20 items with a total of 20 gives true, 10 items out of 25 gives
        // false.
        generalListController.updateList(firstItems, firstItems == null || firstItems.size() >= sumNumber);
    }

    /**
     * 清空无空间数据结果集
     */
    public void clearNoSpatioItems() {
        // Same emptying as clearGeneralItems, applied to the no-spatio adapter.
        noSpatioListController.getAdapter().updateAll(new ArrayList<>());
    }

    /**
     * 将无空间数据的上层实体节点推进列表*
     *
     * @param nodeItems 上层实体节点列表
     * @param sumNumber 无空间数据总数
     */
    public void updateNoSpatioItems(List<MapListItem> nodeItems, int sumNumber) {
        // Same rule as updateGeneralItems: a list of 5 with a total of 12 gives false, a null list
        // gives true.
        noSpatioListController.updateList(nodeItems, nodeItems == null || nodeItems.size() >= sumNumber);
    }

    /**
     * 将无空间数据加入列表*
     *
     * @param data      无空间数据列表
     * @param sumNumber 无空间数据总数
     */
    public void appendNoSpatioItems(List<MapListItem> data, int sumNumber) {
        // Appends a page to the no-spatio list together with the overall total.
        noSpatioListController.appendPage(data, sumNumber);
    }

    /**
     * 显示有空间查找结果
     */
    public void showGeneralResults() {
        // The state is set before the views change, so the sliding callback follows the list made
        // visible here.
        state = STATE_GENERAL;
        generalRefreshLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the hidden views keep their place in the layout.
        noSpatioRefreshLayout.setVisibility(View.INVISIBLE);
        noContentImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示无空间查找结果*
     */
    public void showNoSpatioResults() {
        state = STATE_NO_SPATIO;
        generalRefreshLayout.setVisibility(View.INVISIBLE);
        noSpatioRefreshLayout.setVisibility(View.VISIBLE);
        noContentImage.setVisibility(View.INVISIBLE);
    }

    /**
     * The empty mode hides both lists and shows only the placeholder image.
     */
    public void onShowEmpty() {
        state = STATE_EMPTY;
        generalRefreshLayout.setVisibility(View.INVISIBLE);
        noSpatioRefreshLayout.setVisibility(View.INVISIBLE);
        noContentImage.setVisibility(View.VISIBLE);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * 生成与此Fragment相适应的滑动布局的滑动回调
     */
    public SimpleSlidingPanel.ScrollCallback createSlidingPanelCallback() {
        // The returned callback reads `state` on each call, so it keeps following later mode
        // switches without being recreated.
        return new SimpleSlidingPanel.ScrollCallback() {

            @Override
            public float getScrollOffset() {
                // The offset comes from whichever list is visible. In the empty mode, or for any
                // other state value, it is 0.
                switch (state) {
                    case STATE_GENERAL:
                        return generalRecyclerView.computeVerticalScrollOffset();
                    case STATE_NO_SPATIO:
                        return noSpatioRecyclerView.computeVerticalScrollOffset();
                    default:
                        return 0;
                }
            }

            @Override
            public void scrollToTop() {
                // Smoothly scrolls the visible list to row 0. In the empty mode it does nothing.
                switch (state) {
                    case STATE_GENERAL:
                        generalRecyclerView.smoothScrollToPosition(0);
                        break;
                    case STATE_NO_SPATIO:
                        noSpatioRecyclerView.smoothScrollToPosition(0);
                        break;
                    default:
                }
            }
        };
    }

    /**
     * 当前地图panel中查询结果Adapter
     */
    public class NoSpatioResultAdapter extends SingleLayoutAdapter<MapListItem> {

        @Override
        public int getLayoutId(int viewType) {
            // Maps data types to row layouts: 0 and any unlisted type (1 and 4 included) use the
            // entry layout, 2 and 3 the painting/book layout, 5 the grouped entry layout, 6 the
            // grouped painting/book layout.
            switch (viewType) {
                case 0:
                    return R.layout.item_bigmap_searchresult_entry;
                case 2:
                case 3:
                    return R.layout.item_bigmap_searchresult_paintingbook;
                case 6:
                    return R.layout.item_bigmap_searchresult_nospatio_group_paintingbook;
                case 5:
                    return R.layout.item_bigmap_searchresult_nospatio_group_entry;
                default:
                    return R.layout.item_bigmap_searchresult_entry;
            }
        }

        @Override
        public int getItemViewType(int position, MapListItem itemData) {
            // The view type is the item's data type, so getLayoutId and viewBindData's switch both
            // branch on the same number.
            return itemData.getDataType();
        }

        @Override
        public void viewBindData(RecyclerViewHolder viewHolder, List<MapListItem> dataList, int position) {
            MapListItem mapListItem = dataList.get(position);
            // Types 0, 1 and 4 share one layout, so a recycled holder can arrive still showing
            // another type's content. Each branch therefore sets the count line's visibility
            // again, and each image branch loads the icon again.
            switch (mapListItem.getDataType()) {
                case 1:
                    viewHolder.setTextVisible(R.id.tv_title,
                            mapListItem.getItem().getName());
                    // 历史地图的上级实体个数
                    viewHolder.setVisibility(R.id.tv_mapcount, View.VISIBLE);
                    // Shows the territory's number through the historyMapCountInclude format
                    // string.
                    viewHolder.setTextVisible(R.id.tv_mapcount,
                            ResUtils.getFormattedString(R.string.historyMapCountInclude,
                                    mapListItem.getItem().getTerritory().getNumber()));
                    // An empty or null summary falls back to the noIntro string. The same rule is
                    // used in every branch that shows a description.
                    String oldMapDesc = mapListItem.getItem().getSummary();
                    viewHolder.setTextVisible(R.id.tv_desc,
                            TextUtils.isEmpty(oldMapDesc) ?
                                    ResUtils.getString(R.string.noIntro) :
                                    oldMapDesc);
                    // Type 1 always shows a fixed local drawable instead of loading a remote
                    // image.
                    viewHolder.setImageResource(R.id.img_icon, R.drawable.placeholder_bigmap_location);
                    break;
                case 0:
                    viewHolder.setTextVisible(R.id.tv_title,
                            mapListItem.getItem().getName());
                    // 历史实体的上一行隐藏
                    viewHolder.setVisibility(R.id.tv_mapcount, View.INVISIBLE);
                    String historyDesc = mapListItem.getItem().getSummary();
                    viewHolder.setTextVisible(R.id.tv_desc,
                            TextUtils.isEmpty(historyDesc) ?
                                    ResUtils.getString(R.string.noIntro) :
                                    historyDesc);
                    // If the image cannot load, errorText is given the item's name and unique id.
                    ImageLoader.newRequest(mContext)
                            .url(mapListItem.getItem().getImageUrl())
                            .errorText(mapListItem.getItem().getName(), mapListItem.getItem().getUniqueId())
                            .into((ImageView) viewHolder.getView(R.id.img_icon))
                            .load();
                    break;
                case 2:
                case 3:
                    viewHolder.setTextVisible(R.id.tv_title,
                            mapListItem.getItem().getName());
                    // The label is oldBook when the type is 3 and paintings when it is 2.
                    viewHolder.setTextVisible(R.id.tv_type,
                            ResUtils.getString(mapListItem.getDataType() == 3 ? R.string.oldBook : R.string.paintings));
                    // All authors are joined into one line of text.
                    viewHolder.setTextVisible(R.id.tv_author,
                            StringUtils.join(mapListItem.getItem().getAuthorList()));
                    ImageLoader.newRequest(mContext)
                            .url(mapListItem.getItem().getImageUrl())
                            .errorText(mapListItem.getItem().getName(), mapListItem.getItem().getUniqueId())
                            .into((ImageView) viewHolder.getView(R.id.img_icon))
                            .load();
                    break;
                case 4:
                    viewHolder.setTextVisible(R.id.tv_title,
                            mapListItem.getItem().getName());
                    viewHolder.setVisibility(R.id.tv_mapcount, View.VISIBLE);
                    viewHolder.setTextVisible(R.id.tv_mapcount,
                            ResUtils.getFormattedString(R.string.historyMapCountInclude,
                                    mapListItem.getItem().getTerritory().getNumber()));
                    String bigMapDesc = mapListItem.getItem().getSummary();
                    viewHolder.setTextVisible(R.id.tv_desc,
                            TextUtils.isEmpty(bigMapDesc) ?
                                    ResUtils.getString(R.string.noIntro) :
                                    bigMapDesc);
                    // Unlike type 0, this branch gives a location placeholder instead of error
                    // text.
                    ImageLoader.newRequest(mContext)
                            .url(mapListItem.getItem().getImageUrl())
                            .placeholder(R.drawable.placeholder_bigmap_location)
                            .into((ImageView) viewHolder.getView(R.id.img_icon))
                            .load();
                    break;
                case 5:
                    // Grouped rows show only the first child of the group, so the no-spatio list
                    // must hold at least one item or get(0) throws.
                    BigMapResultNode entryResultNode = mapListItem.getNoSpatioItemList().get(0).getItem();
                    viewHolder.setTextVisible(R.id.tv_title,
                            entryResultNode.getName());
                    String entryDesc = entryResultNode.getSummary();
                    viewHolder.setTextVisible(R.id.tv_desc,
                            TextUtils.isEmpty(entryDesc) ?
                                    ResUtils.getString(R.string.noIntro) :
                                    entryDesc);
                    ImageLoader.newRequest(mContext)
                            .url(entryResultNode.getImageUrl())
                            .errorText(entryResultNode.getName(), entryResultNode.getId())
                            .into((ImageView) viewHolder.getView(R.id.img_icon))
                            .load();
                    // 无空间数据个数
                    viewHolder.setTextVisible(R.id.tv_nospatioSum,
                            ResUtils.getFormattedString(R.string.noSpatioResultSum,
                                    mapListItem.getNoSpatioItemSum()));
                    break;
                case 6:
                    BigMapResultNode paintingBookResultNode = mapListItem.getNoSpatioItemList().get(0).getItem();
                    viewHolder.setTextVisible(R.id.tv_title,
                            paintingBookResultNode.getName());
                    // For type 6 the book or painting label comes from the first child's data
                    // type, not from the group's own type 6.
                    viewHolder.setTextVisible(R.id.tv_type,
                            ResUtils.getString(mapListItem.getNoSpatioItemList().get(0).getDataType() == 3 ? R.string.oldBook : R.string.paintings));
                    viewHolder.setTextVisible(R.id.tv_author,
                            StringUtils.join(paintingBookResultNode.getAuthorList()));
                    ImageLoader.newRequest(mContext)
                            .url(paintingBookResultNode.getImageUrl())
                            .errorText(paintingBookResultNode.getName(), paintingBookResultNode.getId())
                            .into((ImageView) viewHolder.getView(R.id.img_icon))
                            .load();
                    // 无空间数据个数
                    viewHolder.setTextVisible(R.id.tv_nospatioSum,
                            ResUtils.getFormattedString(R.string.noSpatioResultSum,
                                    mapListItem.getNoSpatioItemSum()));
                    break;
                default:
            }
            // Click handling is set up after the data binding. Types 0 to 4 make the whole row
            // clickable; grouped types 5 and 6 split the row into an item area and a view-more
            // area.
            switch (mapListItem.getDataType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    viewHolder.setOnClickListener(v -> {
                        onItemClick(mapListItem, v);
                    });
                    break;
                case 5:
                case 6:
                    // Tapping the grouped row's item area selects its first child, the same one
                    // whose details were bound above.
                    viewHolder.setOnClickListener(R.id.layout_item, v -> {
                        onNoSpatioItemClick(mapListItem, v);
                    });
                    // The view-more area hands the whole child list and the total count to the
                    // host.
                    viewHolder.setOnClickListener(R.id.layout_viewMore, v -> {
                        onViewMoreClick(mapListItem, v);
                    });
                    break;
                default:

            }
        }

        /**
         * 地图List的选项点击事件
         */
        public final void onItemClick(MapListItem param, View view) {
            // Forwards the tapped row's own item; the view argument is not used.
            if (listener != null) {
                listener.onEntrySelected(param);
            }
        }

        /**
         * 地图的非空间数据内容点击事件
         */
        public final void onNoSpatioItemClick(MapListItem param, View view) {
            if (listener != null) {
                // Passes the first child, not the group item, so the host gets the entry the row
                // displays.
                listener.onEntrySelected(param.getNoSpatioItemList().get(0));
            }
        }

        /**
         * 地图的非空间数据更多内容点击事件
         */
        public final void onViewMoreClick(MapListItem param, View view) {
            // The host gets the held children together with the total, so it can tell whether more
            // items exist than were delivered.
            if (listener != null) {
                listener.onNoSpatioGroupClick(param.getNoSpatioItemList(),
                        param.getNoSpatioItemSum());
            }
        }
    }

    /**
     * Implemented by the host: the two more-click methods come from the lists' load-more
     * callbacks, and the others from row clicks in the adapter.
     */
    public interface SearchResultListener {
        /**
         * 点击有空间数据更多内容被触发的监听事件
         */
        void onGeneralMoreClick();

        /**
         * 点击无空间数据组更多内容被触发的监听事件
         */
        void onNoSpatioMoreClick();

        /**
         * 点击无空间数据组列表内容被触发的监听事件
         *
         * @param adapterData 组列表内容
         * @param itemSum     总数量
         */
        void onNoSpatioGroupClick(List<MapListItem> adapterData, int itemSum);

        /**
         * 有空间数据或无空间数据项点击触发的监听事件
         *
         * @param itemData 数据项
         */
        void onEntrySelected(MapListItem itemData);
    }
}
