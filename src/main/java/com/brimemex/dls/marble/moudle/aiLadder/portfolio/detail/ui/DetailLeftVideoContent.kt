/*
 * Shows a video's AI-generated content centered in all the space it is given. It passes the video,
 * its AI type and the playback controller manager straight on to VideoAiGenerateLayout.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.ui.VideoAiGenerateLayout
import ai.model.VideoDetailSimpleVO

@Composable
fun DetailLeftVideoContent(
    video: VideoDetailSimpleVO,
    aiTypeEnum: AiTypeEnum,
    simpleVideoControllerManager: SimpleVideoControllerManager
) {
    // The full-size Box centers the inner layout when it is smaller than the space available.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        VideoAiGenerateLayout(
            video, aiTypeEnum,
            simpleVideoControllerManager,
        )
    }
}
