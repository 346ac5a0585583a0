package repository

import app.api2.MarbleApiService
import app.monument.detail.MonumentDetail
import app.network.callback.NetworkResultHandler
import bean.MonumentRelatedInfo
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/**
 * A monument's details and the pages of pictures related to it, by the monument's id. The calls
 * are returned without subscribing to them.
 */
class MonumentRepository : RepositoryPresenter() {

    fun getMonumentDetail(id: String): NetworkResultHandler<MonumentDetail> {
        return mRepositoryManager.getService(MarbleApiService.MonumentApi::class.java).getMonumentInfo("cn", id)
    }

    fun getMonumentRelatedInfos(id: String, page: Int, pageSize: Int): NetworkResultHandler<MultiPage<MonumentRelatedInfo>> {
        return mRepositoryManager.getService(MarbleApiService.MonumentApi::class.java)
            .listCorrelation("cn", id, page, pageSize)
    }
}
