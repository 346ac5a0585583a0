/*
 * Builds requests to the territory and GIS APIs and returns Observables of their unwrapped
 * results. getPeriodEventList fills a request param with a fixed language and the given period id.
 * It then maps the unwrapped response to its event list. getTerritoryRelated forwards its param
 * unchanged to the GIS API. Unlike the event-detail model, neither chain composes a scheduler
 * transformer here.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.model;

import app.territory.EventListResponse;
import evolution.TerritoryRelatedParam;
import evolution.TerritoryRelatedBean;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.GetEventListParam;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;

public class TerritoryEvolutionModel extends RepositoryPresenter {

    public Observable<List<PeriodEventInfoBean>> getPeriodEventList(String periodId) {
        GetEventListParam param=new GetEventListParam();
        // Language is always "cn"; only the period id varies between calls.
        param.setLanguage("cn");
        param.setPeriodId(periodId);
        return mRepositoryManager.getService(MarbleApiService.TerritoryApi.class).getEventList(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<EventListResponse, List<PeriodEventInfoBean>>() {
                    @Override
                    public List<PeriodEventInfoBean> apply(EventListResponse eventListResponse) throws Exception {
                        // A null payload is swapped for a freshly built response, so getEventList
                        // is called on an object; the caller then receives whatever list a fresh
                        // response holds.
                        if (eventListResponse == null) {
                            eventListResponse = new EventListResponse();
                        }
                        return eventListResponse.getEventList();
                    }
                });
    }

    /**
     * Error handling and unwrapping match the event list, but the result is passed through without
     * mapping.
     */
    public Observable<TerritoryRelatedBean> getTerritoryRelated(TerritoryRelatedParam param) {
        return mRepositoryManager.getService(MarbleApiService.GisApi.class).getTerritoryRelated(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance());
    }
}
