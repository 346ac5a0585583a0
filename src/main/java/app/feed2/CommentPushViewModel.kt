/*
 * Fetches one MidpageComment for a type, main id and comment id, at most once successfully per
 * view model, and reports progress through pageStatus.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import app.usercontent.MidpageComment
import app.message2.MessageNoticeRepository
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel

class CommentPushViewModel : BaseViewModel() {
    private val pushSource = MessageNoticeRepository()

    val pushResult = MutableLiveData<MidpageComment>()

    val pageStatus = MutableLiveData<Int>()

    fun requestPush(type: String, mainId: String, commentId: String) {
        // already loaded, nothing to request
        if (pushResult.value != null) return

        // Status 1 is set before the request. On success it becomes 0 and the result is stored. On
        // an exception it becomes 2 and pushResult stays null, so a later call tries again.
        pageStatus.value = 1

        CoroutineCall.async(pushSource
            .getPush(type, mainId, commentId)
            .setScope(this)
            .setOnException {
                pageStatus.value = 2
            },
            onSuccess = {
                pageStatus.value = 0
                pushResult.value = it
            })
    }
}
