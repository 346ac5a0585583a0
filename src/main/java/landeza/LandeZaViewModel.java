/*
 * Holds paging, loading state and filter selection for a painting list, fetching through a
 * LandeZaPresenter. Three refresh methods load page 1 of the all, period or tag listing into
 * listCallback, and loadMore uses type to choose which listing to continue. Every request reports
 * progress by rewriting the mode of one DataChangeStatus in stateLiveData. Selected and available
 * filters live in FilterDataStore entries keyed by categoryId, and buildFilterItems flattens
 * filter groups into header and value rows whose status comes from those entries.
 */
package landeza;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.PaintingFilterInfo;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter.FilterGroup;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.netrx.BaseObserver;

import org.jetbrains.annotations.NotNull;

import paintings.LandeZaPresenter;

import listing.ListCallback;

import store.FilterDataStore;

import adapter.ScreeningAdapter;

import model.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LandeZaViewModel extends ViewModel {

    /**
     * Mode codes that setState writes into DataChangeStatus; observers compare the mode against
     * these constants.
     */
    public static final int STATE_LOADING = 1621954704;
    public static final int STATE_SUCCESS = 1621954705;
    public static final int STATE_EMPTY = -99488510;
    public static final int STATE_ERROR = -99488512;
    public static final int STATE_LOAD_MORE_ERROR = -99488511;



    /**
     * Receives the whole first page through onListRefresh and each later page through
     * onListIncrease.
     */
    public final ListCallback listCallback = new ListCallback();
    public final MutableLiveData<DataChangeStatus<Object>> stateLiveData = new MutableLiveData<>();
    public String categoryKey = null;
    public String filterQuery = null;
    public LandeZaPresenter repository;
    /**
     * Static, so every instance shares these maps, and each buildFilterItems call clears and
     * refills them; groupPositions maps list position to group index, while positionToGroup maps
     * group index to list position.
     */
    public static final TreeMap<Integer,Integer> groupPositions = new TreeMap<>();
    public static final HashMap<Integer,Integer> positionToGroup = new HashMap<>();
    /**
     * Pages loaded so far; requests ask for pageNumber + 1, so pages are 1-based. A refresh resets
     * it to 0 before its response arrives, and it grows only on success, so a failed refresh
     * leaves loadMore asking for page 1.
     */
    public int pageNumber = 0;
    public String categoryId = null;
    public final MutableLiveData <List<FilterGroup>> filterGroupsLiveData = new MutableLiveData<>();
    //网络请求时需要
    public int sort;
    //点击时判断是分类 全部还是朝代
    public int type;
    /**
     * Group titles in display order, matching the group indexes stored in groupPositions.
     */
    public final List<String> groupTypes =new ArrayList<>();

    public LandeZaViewModel() {
        super();
        repository = new LandeZaPresenter();
    }




    /**
     * 根据画作分类筛选画作
     */
    public void refreshLandeZa() {
        setState(STATE_LOADING);
        pageNumber = 0;
        repository.getLandeZa(1,20,filterQuery,sort).subscribe(new BaseObserver<MultiPage<Painting>>() {
            @Override
            public void onError(NetworkException e) {
                // These three response codes show the empty state instead of the error state; any
                // other failure is an error.
                if ((e.getResponseCode() == 609 || e.getResponseCode() == 700 || e.getResponseCode() == 742)){
                    setState(STATE_EMPTY);
                    return;
                }
                setState(STATE_ERROR);
            }

            @Override
            public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                // A zero total shows the empty state and leaves pageNumber at 0 without refreshing
                // the list.
                if (paintingMultiPage.getTotalElements() == 0) {
                    setState(STATE_EMPTY);
                    return;
                }
                listCallback.onListRefresh(paintingMultiPage.getList(),paintingMultiPage.getTotalElements());
                setState(STATE_SUCCESS);
                // After the first page pageNumber is 1, so the next loadMore asks for page 2.
                pageNumber ++;
            }
        });
    }

    /**
     * 根据标签筛选画作
     */
    public void refreshTagPaintings() {
        setState(STATE_LOADING);
        pageNumber = 0;
        repository.getTagPaintings(categoryKey,1,20).subscribe(new BaseObserver<MultiPage<Painting>>() {
            @Override
            public void onError(NetworkException e) {
                setState(STATE_ERROR);
            }

            @Override
            public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                // No empty check is made here or in refreshPeriodPaintings: a page with zero total
                // still reports success.
                listCallback.onListRefresh(paintingMultiPage.getList(),paintingMultiPage.getTotalElements());
                setState(STATE_SUCCESS);
                pageNumber ++;
            }
        });
    }


    /**
     * 根据朝代筛选画作
     */
    public void refreshPeriodPaintings() {
        setState(STATE_LOADING);
        pageNumber = 0;
        repository.getPeriodPaintings(categoryKey,1,20).subscribe(new BaseObserver<MultiPage<Painting>>() {
            @Override
            public void onError(NetworkException e) {
                setState(STATE_ERROR);
            }

            @Override
            public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                listCallback.onListRefresh(paintingMultiPage.getList(),paintingMultiPage.getTotalElements());
                setState(STATE_SUCCESS);
                pageNumber ++;
            }
        });
    }


    public void loadMore() {
        // type 0 continues the all listing with filterQuery and sort, 1 the period listing and 2
        // the tag listing by categoryKey; any other value sends nothing. No loading state is set,
        // and a failure reports STATE_LOAD_MORE_ERROR without changing pageNumber.
        switch (type){
            case 0:
                //全部
                repository.getLandeZa(pageNumber + 1,20,filterQuery,sort).subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onError(NetworkException e) {
                        setState(STATE_LOAD_MORE_ERROR);

                    }

                    @Override
                    public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                        listCallback.onListIncrease(paintingMultiPage.getList());
                        pageNumber ++;

                    }
                });
                break;
            case 1:
                //朝代
                repository.getPeriodPaintings(categoryKey,pageNumber + 1,20).subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onError(NetworkException e) {
                        setState(STATE_LOAD_MORE_ERROR);
                    }

                    @Override
                    public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                        listCallback.onListIncrease(paintingMultiPage.getList());
                        pageNumber ++;
                    }
                });
                break;
            case 2:
                //分类
                repository.getTagPaintings(categoryKey,pageNumber + 1,20).subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onError(NetworkException e) {
                        setState(STATE_LOAD_MORE_ERROR);
                    }

                    @Override
                    public void onNext(@NotNull MultiPage<Painting> paintingMultiPage) {
                        listCallback.onListIncrease(paintingMultiPage.getList());
                        pageNumber ++;
                    }
                });
                break;
        }

    }

    //设置状态
   public void setState(int state) {
        // The same DataChangeStatus instance is reused with only its mode changed; passing it to
        // setValue again is what notifies observers, and LiveData requires setValue on the main
        // thread.
        DataChangeStatus<Object> dataChangeStatus = stateLiveData.getValue();
        if (dataChangeStatus == null) {
            dataChangeStatus = new DataChangeStatus<>();
        }
        dataChangeStatus.setMode(state);
        stateLiveData.setValue(dataChangeStatus);
    }

    public ListCallback getListCallback(){
        return listCallback;
    }

    public MutableLiveData<DataChangeStatus<Object>> getStateLiveData() {
        return stateLiveData;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //切换筛选项的选中状态，然后刷新可选筛选项
    public void toggleFilter(String item) {
        // The selected list for categoryId is edited in place and written back with setValue so
        // the store publishes it; a missing list starts empty.
        List<String> filters = FilterDataStore.getInstance(-110296974,categoryId).getValue() ;
        if (filters == null){
            filters = new ArrayList<>();
        }
        if (filters.contains(item)) {
            filters.remove(item);
        }else {
            filters.add(item);
        }

        FilterDataStore.getInstance(-110296974,categoryId).setValue(filters);
        // Re-requests availability for the current filterQuery after each toggle; filterQuery
        // itself is not changed here.
        loadFilterInfo();
    }

    public final ItemInfo createFilterItem(int type,String title,int status){
        return new ItemInfo().setType(type).setTitle(title).setStatus(status);

    }

    public List<ItemInfo>buildFilterItems(List<FilterGroup> groups){
        // Null input returns null rather than an empty list.
        if (groups == null) return null;
        List<ItemInfo>itemList = new ArrayList<>();
        groupTypes.clear();
        groupPositions.clear();
        positionToGroup.clear();
        for (FilterGroup filterGroup:groups){
            // Example: groups A with values x, y and B with z give rows A, x, y, B, z; groupTypes
            // is [A, B], groupPositions {0:0, 3:1} and positionToGroup {0:0, 1:3}.
            itemList.add(createFilterItem(ScreeningAdapter.TYPE_GROUP,filterGroup.getType(), ScreeningAdapter.STATUS_AVAILABLE));
            groupTypes.add(filterGroup.getType());
            groupPositions.put(itemList.size() - 1,groupTypes.size() - 1);
            positionToGroup.put(groupTypes.size()-1,itemList.size() -1);
            for (String value:filterGroup.getValue()){
                // Status comes from the stores at build time, so rows must be rebuilt to reflect
                // later changes.
                itemList.add(createFilterItem(ScreeningAdapter.TYPE_VALUE,value,getFilterStatus(value)));
            }

        }
        return itemList;
    }

    //已选中的优先，其次是可选的，其余为不可选
    public int getFilterStatus(String item){
        List<String> filters = FilterDataStore.getInstance(-110296974,categoryId).getValue();
        List<String> available = FilterDataStore.getInstance(-110296975,categoryId).getValue();

        // Selection is checked first, so an item in both lists counts as selected; an item in
        // neither list gets the fixed fallback code.
        if (filters != null && filters.contains(item)) return ScreeningAdapter.STATUS_SELECTED;
        if (available != null && available.contains(item)) return  ScreeningAdapter.STATUS_AVAILABLE;
        return -66060286;
    }



    public MutableLiveData<List<FilterGroup>> getFilterGroupsLiveData() {
        return filterGroupsLiveData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getGroupTypes() {
        return groupTypes;
    }
    public String getCategoryId() {
        return categoryId;
    }
    public void loadFilterGroups(){
        repository.getFilterByCategory(categoryId).subscribe(new BaseObserver<List<FilterGroup>>() {
            @Override
            public void onNext(@NotNull List<FilterGroup> filterGroups) {
                // Only publishes the groups; rows are built separately by buildFilterItems.
                filterGroupsLiveData.setValue(filterGroups);
            }
        });
    }

    public void loadFilterInfo(){
        repository.getPaintingFilterInfo(filterQuery).subscribe(new BaseObserver<List<PaintingFilterInfo>>() {
            @Override
            public void onNext(@NotNull List<PaintingFilterInfo> filterInfoList) {
                for (PaintingFilterInfo info:filterInfoList){
                    // Each info fills the availability entry under its own key, while
                    // getFilterStatus reads the entry under categoryId, so only an info whose key
                    // equals categoryId affects the statuses reported.
                    FilterDataStore.getInstance(-110296975,info.getKey()).setValue(info.getValue());
                }
            }
        });
    }



    public Map<String,String> getKeyToType(){
        return repository.getKey2Type();
    }

}
