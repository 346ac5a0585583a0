package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model

import app.album.data.PlayParam2
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo

//视频列表数据
data class VideoPlayerModel(
    var id: String? = null,
    var albumId: String? = null,
    var title: String? = null,
    var albumTitle: String? = null,
    var url: String? = null,
    var fileSize: Long? = null,
    var duration: Int? = null,
    var elapse: Int? = null,
    var cover: String? = null,
    var videos: List<VideoPlayerItem>? = null,
    var summary: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var hasNext: Boolean = false,

    var playParam: PlayParam2? = null,

    var isFree: Boolean? = false,
    var purchase: Boolean? = false,
    var hasDiscount: Boolean? = false,
    var isAuthor: Boolean? = false,
    var auditStatus: String? = "",
    //梯级会员内容
    var isLadderVipContent:Boolean?=false,
    var ladderVip: KSVipInfo? = null,
    var isAlbumFree:Boolean? = false

)
