/*
 * Mutable, open data holder for one video's metadata, playback settings, cache location and access
 * flags; every field has a default, so callers set only what they have.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import java.io.File

open class VideoPlayerItem(
    var id:String? = null,//视频id
    var albumId:String? = null,
    var title: String? = null,//标题
    var url: String? = null,//视频url
    var duration: Int? = null,//视频时长
    var cover: String? = null,//视频封面
    var elapse: Int?=null,//播放进度
    var fileSize:Int?=null,
    var summary: String? = null,//视频简介
    var width: Int? = null,
    var height:Int? = null,
    var hasNext:Boolean = false,
    var selected:Boolean = false,
    var speed: Float = 1f,
    var isLooping: Boolean = false,
    var cachePath:File?=null,
    var isCache:Boolean = false,
    var overrideExtension:String?="",
    var mapHeadData:Map<String, String> = hashMapOf(),
    var isFree:Boolean = false,
    var purchase: Boolean? = false,
    var isLadderVipContent: Boolean? = false,
    var ladderVip: KSVipInfo? = null
)
