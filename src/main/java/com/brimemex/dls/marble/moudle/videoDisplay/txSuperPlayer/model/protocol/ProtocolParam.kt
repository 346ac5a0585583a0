package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import he0.VideoIdV2
import video.VideoId

/**
 * What a play info request asks for: the cloud app id, the file id, and the signed id of the
 * protocol in use (videoId for v4, videoIdV2 for v2).
 */
class ProtocolParam {
    var appId: Int = 0
    var fileId: String? = null
    var videoId: VideoId? = null
    var videoIdV2: VideoIdV2? = null
}
