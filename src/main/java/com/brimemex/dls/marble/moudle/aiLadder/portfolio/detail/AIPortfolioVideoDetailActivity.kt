/*
 * Specializes the portfolio detail screen for video results by sending all playback through one
 * lazily created SimpleVideoControllerManager. That same manager drives both the full-screen
 * layout and the left-side content. It is paused when the base class asks to stop media, and it is
 * released after the base onDestroy has run.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.DetailLeftVideoContent
import com.brimemex.dls.marble.moudle.aiLadder.ui.FullScreenVideoLayout
import ai.model.AiStepDetail

/**
 * Content view that specifically handles 'Video' type content.
 */
class AIPortfolioVideoDetailActivity : AIPortfolioDetailActivity() {

  private val simpleVideoControllerManager by lazy { SimpleVideoControllerManager(this) }

  override fun stopMusicIfNeeded() {
    simpleVideoControllerManager.pausePlayback()
  }

  override fun onDestroy() {
    super.onDestroy()
    simpleVideoControllerManager.release()
  }

  @Composable
  override fun LoadFullVideoController() {
    FullScreenVideoLayout(simpleVideoControllerManager)
  }

  @Composable
  override fun LoadLeftContent(detailUI: AIPortfolioDetailViewModel.DetailUI, questionResult: AiStepDetail) {

    // Keyed on the video, so the manager is given new info whenever resultVideo changes, including
    // when it changes to null.
    LaunchedEffect(questionResult.resultVideo) {
      simpleVideoControllerManager.setVideoInfo(questionResult.resultVideo)
    }

    // When there is no video, the left pane draws nothing.
    if (questionResult.resultVideo != null) {
      DetailLeftVideoContent(
        video = questionResult.resultVideo ?: return,
        aiTypeEnum = AiTypeEnum.fromInt(questionResult.aiType),
        simpleVideoControllerManager = simpleVideoControllerManager
      )
    }
  }

}
