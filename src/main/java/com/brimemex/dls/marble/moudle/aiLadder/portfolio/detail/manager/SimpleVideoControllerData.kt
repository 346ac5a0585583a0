package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager

import ai.model.VideoDetailSimpleVO
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState

// 控制器状态数据类
data class SimpleVideoControllerData(
    val playStatus: PlayerState = PlayerState.END,
    val isUserPause: Boolean = false,
    val isFullScreen: Boolean = false,
    val progress: Long = 0L,
    val duration: Long = 0L,
    val videoInfo: VideoDetailSimpleVO? = null
)
