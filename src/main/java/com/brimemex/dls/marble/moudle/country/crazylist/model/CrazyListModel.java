/*
 * Builds the list screen's two network queries, the channel groups of a period and one page of
 * list items, and returns each as an Observable from the country-period API service. The service
 * comes from the inherited repository manager. Both methods pass the raw response through the same
 * three transformers in the same order: error resume, data unwrap, then schedulers. The view model
 * subscribes to these observables, and no request starts until it does.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.model;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.ChannelGroup;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListInfo;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListRequestParams;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachRequestWithOutPage;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import java.util.List;

import io.reactivex.Observable;

public class CrazyListModel extends RepositoryPresenter {
    /**
     * Builds its own request object, so the caller supplies only the period id and tag; the
     * language is always "cn".
     */
    public Observable<List<ChannelGroup>> getChannelGroup(String periodId, String tag) {
        ItemAttachRequestWithOutPage itemAttachRequestWithOutPage = new ItemAttachRequestWithOutPage();
        itemAttachRequestWithOutPage.setLanguage("cn");
        itemAttachRequestWithOutPage.setPeriodId(periodId);
        itemAttachRequestWithOutPage.setTag(tag);
        return mRepositoryManager.getService(MarbleApiService.CountryPeriodApi.class).getChannelGroup(itemAttachRequestWithOutPage).compose(ErrorResumeTransformer.getInstance()).compose(DataUnwrapTransformer.getInstance()).compose(SchedulersTransformer.getInstance());
    }

    public Observable<CrazyListInfo> getCrazyList(CrazyListRequestParams crazyListRequestParams) {
        // Unlike getChannelGroup, this takes a request built by the caller. The view model sets
        // language, paging, groups and timestamp on it.
        return mRepositoryManager.getService(MarbleApiService.CountryPeriodApi.class).getCrazyList(crazyListRequestParams).compose(ErrorResumeTransformer.getInstance()).compose(DataUnwrapTransformer.getInstance()).compose(SchedulersTransformer.getInstance());
    }
}
