/*
 * Feeds a LiveData scope from a flow of network results by collecting it through ResultCollector,
 * which emits article data on success and the default on error.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.Flow

class AsSucceededLiveDataBlock (
    private val source: Flow<NetWorkResult<out NetBaseBean<PostArticle>?>>,
    private val default: PostArticle? = null
    ) {
    suspend operator fun invoke(liveData: LiveDataScope<PostArticle?>) {
         source.collect(
            ResultCollector(liveData, default)
        )
    }
}
