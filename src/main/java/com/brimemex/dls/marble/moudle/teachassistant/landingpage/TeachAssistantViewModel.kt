/*
 * Loads the exam home page banners and exposes them as LiveData of BannerItem lists. The request
 * is wrapped into NetWorkResult, preceded by Loading, and a NetworkException becomes Error.
 * SucceededLiveDataCollector then pushes only successful payloads into the liveData builder. Its
 * value is finally mapped to banner items.
 */
package com.brimemex.dls.marble.moudle.teachassistant.landingpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.banner.BannerItem
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.teachassistant.backend.BannerResponse
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class TeachAssistantViewModel : BaseViewModel() {
    /**
     * Nothing is collected until the liveData block below runs, which happens when banners gains
     * an active observer.
     */
    private val bannerFlow: Flow<NetWorkResult<NetBaseBean<BannerResponse>>> =
        NetWorkResultFlow(suspendService.launch { getExamHomePage() })
            .onStart { emit(NetWorkResult.Loading) }
            .catch { e ->
                // Only network failures are reported; any other error just ends the flow.
                if (e is NetworkException) emit(
                    NetWorkResult.Error(
                        code = e.responseCode,
                        message = e.message, exception = e,
                    )
                )
            }

    val banners: LiveData<List<BannerItem>?> =
        liveData<BannerResponse?>(EmptyCoroutineContext, 5000L) {
            bannerFlow.collect(SucceededLiveDataCollector(this))
        }
            .map { it?.toBannerItems() }

    private fun BannerResponse.toBannerItems(): List<BannerItem>? {
        // A null bannerList yields null, which reaches observers as a null list.
        return bannerList?.map { item ->
            BannerItem().apply {
                id = item.bannerId.toString()
                imageUrl = item.coverImageUrl
                linkUrl = item.linkUrl
                title = ""
            }
        }
    }
}
