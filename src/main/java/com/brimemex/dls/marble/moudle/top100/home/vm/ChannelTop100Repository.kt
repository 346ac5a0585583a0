/*
 * Exposes one call that fetches the Top100 result for a channel and country id from the TopnApi
 * service, which it gets through the inherited repository manager.
 */
package com.brimemex.dls.marble.moudle.top100.home.vm

import app.api2.MarbleApiService
import app.model2.Top100Result
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class ChannelTop100Repository : RepositoryPresenter() {

    fun fetchTop100ByChannel(channel: Int, countryId: String): NetworkResultHandler<Top100Result> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java)
                .getTop100ByChannel(channel, countryId)
    }
}
