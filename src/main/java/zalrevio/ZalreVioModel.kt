/*
 * Wraps ZalreVioApi in two calls: one fetches all entries of a type, the other fetches articles
 * for a RequestZalreVio. Each call takes the service from mRepositoryManager again and returns its
 * handler unchanged.
 */
package zalrevio

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.Article
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioResponse
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.RequestZalreVio

class ZalreVioModel : RepositoryPresenter() {

    fun getAllZalreVio(type:String): NetworkResultHandler<ZalreVioResponse> {
        // The first argument is always "cn"; only type comes from the caller.
        return mRepositoryManager.getService(MarbleApiService.ZalreVioApi::class.java)
                .getAllZalreVio("cn",type)
    }
    fun getZalreVioByIds(requestZalreVio: RequestZalreVio):NetworkResultHandler<List<Article>>{
        return mRepositoryManager.getService(MarbleApiService.ZalreVioApi::class.java)
                .getZalreVioByIds(requestZalreVio)
    }
}
