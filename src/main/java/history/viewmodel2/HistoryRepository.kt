/*
 * Wraps the MessageDeleteApi calls for browse history and push messages. Each method looks up the
 * service through the RetrofitManager singleton and returns its NetworkResultHandler without
 * starting it. The ViewModels then attach a scope with setScope and call launch, which delivers
 * either the result or a NetworkException. Browse history is paged by page number or by an
 * iteratorParam cursor. Deletes send a ModuleGroup for browse history and an IdList for push
 * messages.
 */
package history.viewmodel2

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.notification.model.FeedItem
import app.notification.model.IdList
import app.notification.model.ModuleGroup
import app.notification.model.NotificationMessage
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPageV2

class HistoryRepository {
    /**
     * 获取历史个人浏览记录(分页)
     */
    fun getBrowseHistoryList2(currentPage: Int, pageSize: Int): NetworkResultHandler<MultiPage<FeedItem>?> {
        // Paging here is by page number, with a fixed "cn" first argument, and yields MultiPage
        // rather than the cursor-based MultiPageV2.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .listViewHistory("cn", currentPage, pageSize)
    }

    /**
     * 获取历史个人浏览记录(瀑布流分页)
     */
    fun getBrowseHistoryListV32(
        iteratorParam: String?,
        type: Int,
        pageSize: Int
    ): NetworkResultHandler<MultiPageV2<FeedItem>?> {
        // A null iteratorParam asks for the first page. type is passed through unchanged, and the
        // ViewModels send 1 or 2.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .listViewHistoryV3(iteratorParam, type, pageSize)
    }

    /**
     * 获取历史推送消息(分页)
     */
    fun getPushHistoryList(
        iteratorParam: String?,
        type: Int,
        pageSize: Int
    ): NetworkResultHandler<MultiPageV2<NotificationMessage>>? {
        // The returned handler type is itself nullable, so callers must reach it through ?. calls.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .listPushMessages(iteratorParam, pageSize)
    }

    /**
     * 清空个人浏览记录
     */
    fun deleteAll2(recordCancel: ModuleGroup): NetworkResultHandler<Unit> {
        // This yields Unit, so the outcome is known only from whether onError runs.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .cancelAllViewHistoryV1(recordCancel)
    }

    /**
     * 清空个人浏览记录
     */
    fun deleteAllV22(recordCancel: ModuleGroup): NetworkResultHandler<Boolean> {
        // Unlike deleteAll2, this yields a Boolean, which callers map to success or error.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .cancelAllViewHistory(recordCancel)
    }

    /**
     * 清除指定的多条个人浏览记录
     */
    fun deleteBrowseHistoryList2(recordCancel: ModuleGroup): NetworkResultHandler<Unit> {
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .cancelViewHistoryListV1(recordCancel)
    }

    /**
     * 清除指定的多条个人浏览记录
     */
    fun deleteBrowseHistoryListV22(recordCancel: ModuleGroup): NetworkResultHandler<Unit> {
        // This yields Unit, so the callers' success callback always reports STATE_SUCCESS.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .cancelViewHistoryList(recordCancel)
    }

    /**
     * 清空推送信息
     */
    fun deletePushAll2(recordCancel: IdList): NetworkResultHandler<Boolean> {
        // Both push deletes send an IdList and yield a Boolean.
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .clearPush(recordCancel)
    }

    /**
     * 删除指定的多条推送消息
     */
    fun deletePushList2(recordCancel: IdList): NetworkResultHandler<Boolean> {
        return RetrofitManager.getInstance().getService(MarbleApiService.MessageDeleteApi::class.java)
            .deleteMessage(recordCancel)
    }
}
