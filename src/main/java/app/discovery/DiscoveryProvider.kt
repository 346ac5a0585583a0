/*
 * Fetches discovery home columns: each call gets the DiscoveryApi service from RetrofitManager's
 * shared instance and returns the handler its getDiscovery call yields.
 */
package app.discovery

import app.api2.MarbleApiService
import app.column.HomeColumns
import com.brimemex.dls.marble.common.integration.RetrofitManager
import app.network.callback.NetworkResultHandler

class DiscoveryProvider {

    fun getDiscovery(): NetworkResultHandler<HomeColumns> {
        return RetrofitManager.getInstance().getService(MarbleApiService.DiscoveryApi::class.java)
            .getDiscovery()
    }

}
