package app.home2

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.Banner
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/**
 * The painting home's data: its banners, the first [limit] boards and the pages of all paintings
 * (recommended for the user). The calls are returned without subscribing to them.
 */
class PaintingHomeRepository : RepositoryPresenter() {

    private val api: MarbleApiService.PaintingApi
        get() = mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java)

    fun requestBanner(): NetworkResultHandler<List<Banner>> = api.getBanners("cn")

    fun requestBoard(limit: Int): NetworkResultHandler<ArrayList<BoardBean>> = api.listBoardsV2(limit)

    fun requestAllPainting(page: Int, size: Int): NetworkResultHandler<MultiPage<Painting>> = api.listUserRecommend(page, size)
}
