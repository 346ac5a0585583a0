/*
 * Shows a generated video inside the shared WorkGeneratorView frame by hosting a small-window
 * player layout through AndroidView. On each recomposition the view state's current index comes
 * from aiTypeEnum.type and its progress is set to 2. The content lambda then places the player in
 * a full-size box. The factory inflates AiPortfolioWindowControllerBinding and passes it to the
 * SimpleVideoControllerManager via bindSmallWindow. On release, the same root is bound again to
 * clear the controller callback and destroy the cloud video view.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.AiPortfolioWindowControllerBinding
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorView
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.rememberWorkGeneratorViewState
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager
import ai.model.VideoDetailSimpleVO

@Composable
fun VideoAiGenerateLayout(
    resultVideo: VideoDetailSimpleVO,
    aiTypeEnum: AiTypeEnum,
    controllerManager: SimpleVideoControllerManager
) {
    // The effect restarts whenever resultVideo changes, but its dispose body is empty, so it does
    // no setup or cleanup.
    DisposableEffect(resultVideo, effect = {
        object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    })

    val vieState = rememberWorkGeneratorViewState()
    // TextAIGenerateLayout fixes currentIndex to AiGeneratorType.TEXT. Here the index instead
    // comes from the caller's aiTypeEnum.type.
    vieState.currentIndex = aiTypeEnum.type
    vieState.progress.value = 2
    WorkGeneratorView(
        Modifier.fillMaxSize(),
        vieState,
        47,
        {
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Red), contentAlignment = Alignment.TopStart
            ) {
                // The factory runs only when this AndroidView instance is first created, so the
                // manager binds the layout once. Later recompositions call only the empty update.
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Blue),
                    factory = { createVideoView(controllerManager, it) },
                    update = { onVideoViewLayout(it) },
                    onRelease = {
                        onVideoViewLayoutRelease(it)
                    },
                )
            }

        },
        null
    )
}

/**
 * Both this file and FullScreenVideoLayout.kt declare a private top-level createVideoView; they do
 * not clash because private top-level functions are visible only within their own file.
 */
private fun createVideoView(
    controllerManager: SimpleVideoControllerManager, context: Context
): CoordinatorLayout {
    val binding = AiPortfolioWindowControllerBinding.inflate(LayoutInflater.from(context))
    controllerManager.bindSmallWindow(binding)
    return binding.root
}

// Detaches the player callback and destroys the video view when the AndroidView is released.
private fun onVideoViewLayoutRelease(it: CoordinatorLayout) {
    // bind expects the root inflated by createVideoView, so both must use AiPortfolioWindowControllerBinding.
    val binding = AiPortfolioWindowControllerBinding.bind(it)
    binding.smallController.setCallback(null)
    binding.superplayerCloudVideoView.onDestroy()
}

private fun onVideoViewLayout(videoView: CoordinatorLayout) {}
