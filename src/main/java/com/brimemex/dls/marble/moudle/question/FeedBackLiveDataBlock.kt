/*
 * Turns a stream of network results into LiveData values. Each success passes its payload through,
 * each error is replaced by the fallback body if one was given, and any other result is dropped.
 */
package com.brimemex.dls.marble.moudle.question

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

internal class FeedBackLiveDataBlock(
    private val source: Flow<NetWorkResult<NetBaseBean<Unit>>>,
    private val fallback: NetBaseBean<Unit>?
) {

    suspend operator fun invoke(liveData: LiveDataScope<NetBaseBean<Unit>>) {
        source.collect { value ->
            when (value) {
                is NetWorkResult.Success -> {
                    liveData.emit(value.data)
                }
                is NetWorkResult.Error -> {
                    // With a null fallback an error emits nothing, so observers keep the last
                    // value.
                    fallback?.apply {
                        liveData.emit(this)
                    }
                }
                else -> {
                    // ignore, do nothing
                }
            }
        }
    }

}
