/*
 * Thin gateway to the favorites endpoints of MarbleApiService.FavorApi: paged fetches, paged
 * fetches filtered by type, and three kinds of deletion. Each method looks up the service from the
 * RetrofitManager singleton on every call and returns its NetworkResultHandler unchanged. Callers
 * such as CardListViewModel map, bind and subscribe to the result, so no request handling happens
 * here.
 */
package app.favorite2

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import app.favor.FavorCancelAllRequest
import app.favor.FavorCancelRequest

class FavoriteApi {
    // 获取所有收藏
    fun getAllFavorite2(page: Int, pageSize: Int): NetworkResultHandler<MultiPage<CardBean>> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FavorApi::class.java)
            .getAllFavorite(page, pageSize)
    }

    // 删除所有收藏
    fun deleteAllFavorite2(request: FavorCancelAllRequest): NetworkResultHandler<Unit> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FavorApi::class.java)
            .deleteAllFavorite(request)
    }

    // 删除单个收藏
    fun deleteFavorite2(favorite: FavorCancelRequest.Item): NetworkResultHandler<Unit> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FavorApi::class.java)
            .deleteFavorite(favorite)
    }

    // 删除收藏列表
    fun deleteFavoriteList2(favoriteCancel: FavorCancelRequest): NetworkResultHandler<Unit> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FavorApi::class.java)
            .deleteFavoriteList(favoriteCancel)
    }

    // 获取分类收藏列表
    fun getFavoriteList2(page: Int, pageSize: Int, type: String): NetworkResultHandler<MultiPage<CardBean>> {
        // Takes the same paging arguments as getAllFavorite2, plus a type string passed through
        // unchanged.
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.FavorApi::class.java)
            .getFavoriteList(page, pageSize, type)
    }
}
