/*
 * Fetches the detail of one evolution event for a period id from the territory API. The response
 * passes through error-resume, data-unwrap and scheduler transformers in that order. The resulting
 * Observable goes back to the caller, who subscribes to get the unwrapped bean.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.model;

import app.territory.EvolveEventDetailBean;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;

import io.reactivex.Observable;

public class EvolveEventModel extends RepositoryPresenter {

    public Observable<EvolveEventDetailBean> getEvolveEventDetail(String periodId) {
        return mRepositoryManager.getService(MarbleApiService.TerritoryApi.class).getEventDetail(periodId)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

}
