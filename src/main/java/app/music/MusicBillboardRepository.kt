/*
 * Fetches one page of music billboard entries by asking the inherited repository manager for the
 * music API service and returning that call's result handler, keeping no state of its own.
 */
package app.music

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

class MusicBillboardRepository : RepositoryPresenter() {

    fun getBoardList(
            musicType: String,
            page: Int,
            pageSize: Int
    ): NetworkResultHandler<MultiPage<MusicBillboardItem>> {
        // Page and page size are passed through unchanged, so paging is tracked by the caller,
        // such as the view model's page counter.
        return mRepositoryManager.getService(MarbleApiService.MusicApi::class.java)
                .getMusicBillboardList(musicType,page,pageSize)
    }
}
