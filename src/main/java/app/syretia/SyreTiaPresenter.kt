/*
 * Fetches the home square channels through the repository manager's square service and returns
 * that service's result handler unchanged.
 */
package app.syretia

import app.api2.MarbleApiService
import app.home.channel.HomeChannels
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class SyreTiaPresenter : RepositoryPresenter() {

    fun getSyreTia(): NetworkResultHandler<HomeChannels> {
        return mRepositoryManager.getService(MarbleApiService.SquareApi::class.java).getSquareChannels()
    }

}
