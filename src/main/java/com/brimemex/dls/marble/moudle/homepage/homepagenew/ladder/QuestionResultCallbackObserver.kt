/*
 * When the observed lifecycle is destroyed, removes one global callback from the shared map entry
 * keyed by the question result class, so the callback is not kept past its owner.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo

class QuestionResultCallbackObserver(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[QuestionResultInfo::class.java] as? MutableList<IGlobalCallback<*>>)?.let {
            it.remove(callback)
            // After the removal empties the list, the whole key is removed from the map.
            if (it.size == 0) {
                CommonCallbackManager.cachedMap.remove(QuestionResultInfo::class.java)
            }
        }
    }
}
