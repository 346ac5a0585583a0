/*
 * Embeds the full-screen video controller layout in Compose through AndroidView, filling the
 * available space. The factory inflates AIPortfolioControllerBinding and hands it to the
 * SimpleVideoControllerManager via bindFullScreen. When the AndroidView is released,
 * releaseVideoView binds the same root again to reach the player and the video view.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.AIPortfolioControllerBinding
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager

@Composable
fun FullScreenVideoLayout(controllerManager: SimpleVideoControllerManager) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { createVideoView(controllerManager, it) },
        update = { onVideoViewLayout(it) },
        onRelease = { releaseVideoView(it) })
}

private fun createVideoView(
    controllerManager: SimpleVideoControllerManager, context: Context
): CoordinatorLayout {
    val binding = AIPortfolioControllerBinding.inflate(LayoutInflater.from(context))
    // The binding goes to the manager before the root is returned, so the manager holds it from
    // the moment the view exists. Release later binds this root again rather than reusing this
    // binding object.
    controllerManager.bindFullScreen(binding)
    return binding.root
}

private fun onVideoViewLayout(videoView: CoordinatorLayout) {}

// Detaches the player callback and destroys the video view when the AndroidView is released.
private fun releaseVideoView(it: CoordinatorLayout) {
    val binding = AIPortfolioControllerBinding.bind(it)
    binding.fullPlayer.setCallback(null)
    binding.videoView.onDestroy()
}
