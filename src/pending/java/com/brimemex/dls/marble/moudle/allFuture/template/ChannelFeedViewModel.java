/*
 * Loads a channel's feed through ChannelModel and publishes the result on one of three LiveData
 * streams chosen by the refresh and history flags, or an error code on a fourth. parseFeedItem
 * turns a page into adapter rows: one wrapper for all banners, if there are any, followed by one
 * type-1 wrapper for each feed item.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.main.core.module.feature.shared.bean.ConcertQuery;
import com.app.main.core.module.feature.shared.bean.PageResult;
import com.app.main.core.module.feature.shared.model.BaseModel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;

import java.util.ArrayList;
import java.util.List;

public class ChannelFeedViewModel extends ViewModel {
    /**
     * Error codes posted to errorLiveData, one per request kind, so observers know which kind of
     * load failed.
     */
    public static final int ERROR_REFRESH = 0;
    public static final int ERROR_HISTORY = 1;
    public static final int ERROR_MORE = 2;

    public ChannelModel channelModel = new ChannelModel();

    public MutableLiveData<PageResult<FeedItem>> feedLiveDataRefresh = new MutableLiveData<>();
    public MutableLiveData<PageResult<FeedItem>> feedLiveData = new MutableLiveData<>();
    public MutableLiveData<PageResult<FeedItem>> feedLiveDataHistory = new MutableLiveData<>();
    public MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();

    /**
     * Example: a page with 2 banners and 3 items yields 4 wrappers, one holding both banners and
     * then the three items in order. An empty page yields an empty list; pageResult itself must
     * not be null.
     */
    public List<TemplateFeedWrapper<FeedItem>> parseFeedItem(PageResult<FeedItem> pageResult) {
        List<TemplateFeedWrapper<FeedItem>> result = new ArrayList<>();
        if (pageResult.getBanners() != null && pageResult.getBanners().size() > 0) {
            result.add(new TemplateFeedWrapper<>(pageResult.getBanners()));
        }
        List<FeedItem> items = pageResult.getList();
        if (items != null && items.size() > 0) {
            for (FeedItem item : items) {
                result.add(new TemplateFeedWrapper<>(1, item));
            }
        }
        return result;
    }

    /**
     * refresh takes precedence over history: with both true the result goes to the refresh stream
     * and a failure to ERROR_REFRESH; with both false the call counts as a load-more.
     */
    public void getChannelFeed(String channelId, ConcertQuery query, final boolean refresh, final boolean history) {
        channelModel.getChannelFeed(channelId, query, new BaseModel.Callback<PageResult<FeedItem>>() {
            @Override
            public void onSuccess(PageResult<FeedItem> result) {
                if (refresh) {
                    feedLiveDataRefresh.n(result);
                } else if (history) {
                    feedLiveDataHistory.n(result);
                } else {
                    feedLiveData.n(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The error message is dropped; only the request kind reaches observers.
                errorLiveData.n(refresh ? ERROR_REFRESH : history ? ERROR_HISTORY : ERROR_MORE);
            }
        });
    }
}
