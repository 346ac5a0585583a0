/*
 * Fetches a test video's play parameters from the suspend service, then asks the player protocol
 * layer for its play info and publishes the result in videoInfoLiveData. getTestVideoInfo sets
 * pageStatusLiveData to 1, collects the request flow and hands any non-null data to
 * fetchVideoInfo. fetchVideoInfo builds a ProtocolParam and VideoId from playParam and sends a
 * VideoInfoRequest. A flow error, a missing playParam or a protocol error each set
 * pageStatusLiveData to -1.
 */
package com.brimemex.dls.marble.moudle.user.setting.viewmodel

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.viewModelScope
import bean.VideoInfoBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayInfoProtocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolCallback
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolParam
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VideoInfoRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.livedata.DeferredLiveData
import video.VideoId

class NetTestViewModel : BaseViewModel() {
    /**
     * The DeferredLiveData is created on first access of videoInfoLiveData, and that same instance
     * is returned afterwards.
     */
    private val videoInfoLazy = lazy {
        DeferredLiveData<PlayInfoProtocol>()
    }
    val videoInfoLiveData: DeferredLiveData<PlayInfoProtocol>
    get() = videoInfoLazy.value

    fun getTestVideoInfo() {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService
                .requestFlow { it.getTestVideoInfo() }
                .catch {
                    pageStatusLiveData.value = -1
                }
                .collect {
                    // A response with null data ends silently, leaving the status at 1.
                    it.data?.let { videoInfo ->
                        fetchVideoInfo(videoInfo)
                    }
                }
        }
    }

    fun fetchVideoInfo(videoInfo: VideoInfoBean) {

        if (videoInfo.playParam == null) {
            pageStatusLiveData.value = -1
            return
        }
        val param = ProtocolParam()
        // A missing appId falls back to 0.
        param.appId = videoInfo.playParam?.appId ?: 0
        param.fileId = videoInfo.playParam?.fileId
        val videoId = VideoId()
        videoId.fileId = videoInfo.playParam?.fileId
        videoId.psign = videoInfo.playParam?.psign

        param.videoId = videoId

        val request = VideoInfoRequest(param)
        request.sendRequest(object : ProtocolCallback {
            override fun onSuccess(protocol: PlayInfoProtocol, param: ProtocolParam) {
                videoInfoLiveData.value = protocol
            }

            override fun onError(errCode: Int, message: String) {
                pageStatusLiveData.value = -1
            }

        })
    }

}
