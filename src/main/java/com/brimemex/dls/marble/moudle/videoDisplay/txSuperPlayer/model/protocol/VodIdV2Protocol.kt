package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import com.alibaba.fastjson.JSONObject
import player.VideoQuality

/**
 * Play info v2: GET {HOST}/v2/{appId}/{fileId} with the key protection fields of VideoIdV2. The
 * answer's videoInfo.transcodeList gives one stream per quality, each with its own url; the
 * master play list, else the best transcode, else the source video is played first.
 */
class VodIdV2Protocol(param: ProtocolParam) : PlayInfoRequestBase(param) {

    override fun requestUrl(): String? {
        val id = param.videoIdV2
        val fileId = id?.fileId ?: param.fileId ?: return null
        val query = ArrayList<String>()
        id?.timeout?.takeIf { it.isNotEmpty() }?.let { query.add("t=$it") }
        id?.us?.takeIf { it.isNotEmpty() }?.let { query.add("us=$it") }
        id?.sign?.takeIf { it.isNotEmpty() }?.let { query.add("sign=$it") }
        if (id != null && id.exper > 0) query.add("exper=${id.exper}")
        return "$HOST/v2/${param.appId}/$fileId" + if (query.isEmpty()) "" else query.joinToString("&", "?")
    }

    override fun parse(answer: JSONObject): Boolean {
        val info = answer.getJSONObject("videoInfo") ?: return false
        val qualities = ArrayList<VideoQuality>()
        info.getJSONArray("transcodeList")?.forEachIndexed { index, item ->
            val t = item as? JSONObject ?: return@forEachIndexed
            val streamUrl = t.getString("url")
            if (streamUrl.isNullOrEmpty()) return@forEachIndexed
            qualities.add(VideoQuality(index, qualityTitle(t.getIntValue("width"), t.getIntValue("height")), streamUrl))
        }
        val master = info.getJSONObject("masterPlayList")?.getString("url")
        val source = info.getJSONObject("sourceVideo")?.getString("url")
        url = when {
            !master.isNullOrEmpty() -> master
            qualities.isNotEmpty() -> qualities.last().url
            else -> source
        }
        videoQualityList = qualities.takeIf { it.isNotEmpty() }
        defaultVideoQuality = qualities.lastOrNull()
        return !url.isNullOrEmpty()
    }
}
