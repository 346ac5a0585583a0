/*
 * Holds the list screen's state in three LiveData fields fed by CrazyListModel: the channel
 * groups, the accumulated list data and an error flag. getCategory and getCrazyList start
 * requests, and their observers write the results into the LiveData that the activity observes.
 * Paged results are merged, so the list data holds every item loaded since the last page-1
 * request. Both requests use the same error filter.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.model;

import androidx.lifecycle.MutableLiveData;

import app.netrx.BaseObserver;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.BaseViewModel;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.ChannelGroup;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListInfo;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListRequestParams;

import java.util.List;

public class CrazyListViewModel extends BaseViewModel {
    private CrazyListModel model = new CrazyListModel();
    /**
     * Accumulates pages: a page-1 result replaces it, and any later page is merged into it in
     * onNext.
     */
    private MutableLiveData<CrazyListInfo> crazyListAllData = new MutableLiveData<>();
    private MutableLiveData<List<ChannelGroup>> categoryList = new MutableLiveData<>();
    /**
     * Only ever set to true in this class and never cleared. Observers see true once an error with
     * code -1 or -2 arrives.
     */
    private MutableLiveData<Boolean> error = new MutableLiveData<>();

    public MutableLiveData<CrazyListInfo> getCrazyListAllData() {
        return crazyListAllData;
    }

    public MutableLiveData<List<ChannelGroup>> getCategoryList() {
        return categoryList;
    }

    public MutableLiveData<Boolean> getError() {
        return error;
    }

    public void getCategory(String periodId, String tag) {

        model.getChannelGroup(periodId, tag).subscribe(new BaseObserver<List<ChannelGroup>>() {
            @Override
            public void onNext(List<ChannelGroup> dataList) {
                categoryList.setValue(dataList);
            }

            @Override
            public void onError(NetworkException exception) {
                int responseCode = exception.getResponseCode();
                // Codes -1 and -2 both raise the error flag. Any other code returns without
                // touching the LiveData, so the screen gets no signal for it.
                if (responseCode != -1) {
                    if (responseCode == -2) {
                        error.setValue(true);
                        return;
                    }
                    return;
                }
                error.setValue(true);
            }
        });
    }

    public void getCrazyList(String periodId, String tag, int nextPage, int pageSize, List<String> group) {
        CrazyListRequestParams crazyListRequestParams = new CrazyListRequestParams();
        crazyListRequestParams.setLanguage("cn");
        crazyListRequestParams.setPeriodId(periodId);
        crazyListRequestParams.setTag(tag);
        crazyListRequestParams.setPage(nextPage);
        crazyListRequestParams.setSize(pageSize);
        crazyListRequestParams.setGroupList(group);
        // Each request carries the current time in milliseconds, so two otherwise identical
        // requests still differ.
        crazyListRequestParams.setTimestamp(System.currentTimeMillis());

        model.getCrazyList(crazyListRequestParams).subscribe(new BaseObserver<CrazyListInfo>() {
            @Override
            public void onNext(CrazyListInfo dataList) {
                // Reads the items already shown before merging. This is null for the first result,
                // because the LiveData starts empty.
                CrazyListInfo totalInfo = crazyListAllData.getValue();

                // Later pages are appended after the items already loaded
                if (totalInfo != null && nextPage != 1) {
                    // The old items are inserted at index 0 of the new page's list. For example,
                    // 10 loaded items plus a page 2 of 10 gives 20, with the old ones first. A
                    // page-1 result simply replaces what was there.
                    dataList.getListItems().addAll(0, totalInfo.getListItems());
                }
                crazyListAllData.setValue(dataList);
            }

            @Override
            public void onError(NetworkException exception) {
                int responseCode = exception.getResponseCode();
                // Same filter as getCategory: -1 or -2 set error to true, and other codes are
                // ignored.
                if (responseCode != -1) {
                    if (responseCode == -2) {
                        error.setValue(true);
                        return;
                    }
                    return;
                }
                error.setValue(true);
            }
        });
    }
}
