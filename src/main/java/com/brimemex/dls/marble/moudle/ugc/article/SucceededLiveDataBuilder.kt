/*
 * Collects a result flow into a LiveData scope, letting LiveDataEmitter map successes to payloads
 * and errors to the fallback article.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.Flow

class SucceededLiveDataBuilder(
    private val flow: Flow<NetWorkResult<NetBaseBean<PostArticle>>>,
    private val fallback: PostArticle?,
) : suspend (LiveDataScope<PostArticle>) -> Unit {

    override suspend fun invoke(liveData: LiveDataScope<PostArticle>) {
        // Suspends until the flow completes.
        flow.collect(LiveDataEmitter(liveData, fallback))
    }
}
