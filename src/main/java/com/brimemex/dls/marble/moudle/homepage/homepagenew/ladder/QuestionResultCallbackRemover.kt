/*
 * When its lifecycle owner is destroyed, removes the given callback from the list
 * CommonCallbackManager keeps under the QuestionResultInfo key, and drops that key once no
 * callbacks remain.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo

internal class QuestionResultCallbackRemover(private val callback: IGlobalCallback<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The as? cast returns early if no list is registered or the entry is not a mutable list.
        val callbackList = CommonCallbackManager.cachedMap[QuestionResultInfo::class.java] as? MutableList<Any>
            ?: return
        callbackList.remove(callback)
        if (callbackList.size == 0) {
            CommonCallbackManager.cachedMap.remove(QuestionResultInfo::class.java)
        }
    }
}
