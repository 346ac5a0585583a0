/*
 * Immutable snapshot of a video controller's state, whose defaults describe a video not yet
 * started: PREPARING, isUserPause true, windowed, zero progress and duration, and no videoInfo.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager

import ai.model.VideoDetailSimpleVO
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef

data class SimpleVideoControllerData(
    val playStatus: SuperPlayerDef.PlayerState = SuperPlayerDef.PlayerState.PREPARING,
    val isUserPause: Boolean = true,
    val isFullScreen: Boolean = false,
    val progress: Long = 0,
    val duration: Long = 0,
    val videoInfo: VideoDetailSimpleVO? = null
)
