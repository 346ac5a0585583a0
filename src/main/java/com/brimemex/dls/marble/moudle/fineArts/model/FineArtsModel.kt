/*
 * Thin data source for the painting-history screen: each method gets the PaintingHistoryApi
 * service from mRepositoryManager and hands back that call's NetworkResultHandler for the caller
 * to run.
 */
package com.brimemex.dls.marble.moudle.fineArts.model

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPainterResponse
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPeriodResponse

class FineArtsModel : RepositoryPresenter() {

    fun firstPeriod(id: String): NetworkResultHandler<FineArtsPeriodResponse> {
        return mRepositoryManager.getService(MarbleApiService.PaintingHistoryApi::class.java).firstPeriod(
            id
        )
    }

    /**
     * Asks for count painters starting at global painter index from; FineArtsViewModel sizes these
     * windows.
     */
    fun formCountPeriod(from: Int, count: Int): NetworkResultHandler<FineArtsPainterResponse> {
        return mRepositoryManager.getService(MarbleApiService.PaintingHistoryApi::class.java).formCountPeriod(
            from, count
        )
    }
}
