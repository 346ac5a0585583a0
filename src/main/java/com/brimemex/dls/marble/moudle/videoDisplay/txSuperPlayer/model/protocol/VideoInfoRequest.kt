package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import com.alibaba.fastjson.JSONObject
import player.VideoQuality

/**
 * Play info v4: GET {HOST}/v4/{appId}/{fileId}?psign=... with the signed VideoId. The answer's
 * media.streamingInfo.plainOutput holds an adaptive stream and its sub-streams, which become the
 * qualities (switched by index, no url of their own). Without streaming info the transcoded or
 * original file is played.
 */
class VideoInfoRequest(param: ProtocolParam) : PlayInfoRequestBase(param) {

    override fun requestUrl(): String? {
        val videoId = param.videoId ?: return null
        val fileId = videoId.fileId ?: param.fileId ?: return null
        val psign = videoId.psign
        return "$HOST/v4/${param.appId}/$fileId" + if (psign.isNullOrEmpty()) "" else "?psign=$psign"
    }

    override fun parse(answer: JSONObject): Boolean {
        val media = answer.getJSONObject("media") ?: return false
        val plain = media.getJSONObject("streamingInfo")?.getJSONObject("plainOutput")
        if (plain != null && !plain.getString("url").isNullOrEmpty()) {
            url = plain.getString("url")
            token = media.getJSONObject("streamingInfo")?.getString("drmToken")
            val qualities = ArrayList<VideoQuality>()
            plain.getJSONArray("subStreams")?.forEachIndexed { index, stream ->
                val s = stream as? JSONObject ?: return@forEachIndexed
                if (s.getString("type") != null && s.getString("type") != "video") return@forEachIndexed
                val title = s.getString("resolutionName")
                    ?: qualityTitle(s.getIntValue("width"), s.getIntValue("height"))
                qualities.add(VideoQuality(index, title, null))
            }
            videoQualityList = qualities.takeIf { it.isNotEmpty() }
            defaultVideoQuality = qualities.lastOrNull()
            return true
        }
        val file = media.getJSONObject("transcodeInfo") ?: media.getJSONObject("originalInfo")
        val fileUrl = file?.getString("url")
        if (fileUrl.isNullOrEmpty()) return false
        url = fileUrl
        return true
    }
}
