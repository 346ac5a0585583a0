package repository

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.painting.premium.PremiumPainting
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/**
 * Pages of the painting channel's premium (boutique) paintings; the call is returned unstarted.
 */
class BoutiqueRepository : RepositoryPresenter() {

    fun loadBoutiquePaintingList(page: Int, size: Int): NetworkResultHandler<MultiPage<PremiumPainting>> {
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).listPremium("cn", page, size)
    }
}
