/*
 * Lifecycle observer that, when its owner is destroyed, takes one callback out of the shared queue
 * keyed by QuestionResultInfo.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo

class QuestionResultCallbackRemover(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[QuestionResultInfo::class.java] as? ArrayDeque<Any?>)?.apply {
            remove(callback)
            // After the last callback is removed, the key itself is removed from the map.
            if (size == 0) {
                CommonCallbackManager.cachedMap.remove(QuestionResultInfo::class.java)
            }
        }
    }
}
