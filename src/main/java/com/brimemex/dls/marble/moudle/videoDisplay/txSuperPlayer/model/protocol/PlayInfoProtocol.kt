package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import player.VideoQuality

/**
 * Asks the cloud video service how to play a file. After a successful sendRequest, [url] is the
 * address to play and [videoQualityList] the qualities to offer (null when there is only one).
 */
interface PlayInfoProtocol {
    fun sendRequest(callback: ProtocolCallback)

    fun cancelRequest()

    val url: String?

    val videoQualityList: List<VideoQuality>?

    val defaultVideoQuality: VideoQuality?

    val token: String?
}
