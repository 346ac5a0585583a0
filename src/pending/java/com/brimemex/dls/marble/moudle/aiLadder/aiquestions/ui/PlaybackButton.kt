/*
 * Draws a 32 × sizeScale dp icon that shows pause while the RecordPlayer is playing and play
 * otherwise. Tapping it runs a TimbrePlaybackToggle bound to the view model and player.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.appClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.RecordPlayer
import screen.ScreenScale

/**
 * 音色播放/暂停按钮。
 */
internal class PlaybackButton(
    private val viewModel: AIDigitalHumanViewModel
) {
    @Composable
    fun Content(player: RecordPlayer) {
        // The icon reflects isPlaying() as read during this composition, so it changes only when
        // Content recomposes.
        val icon = if (player.isPlaying()) {
            R.drawable.ic_agent_voice_pause
        } else {
            R.drawable.ic_agent_voice_play
        }
        // remember, keyed on viewModel and player, keeps one toggle instance across recompositions
        // until either key changes. At sizeScale 1.5 the icon is 48 dp.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size((32 * ScreenScale.sizeScale()).dp)
                .appClickable(onClick = remember(viewModel, player) { TimbrePlaybackToggle(viewModel, player) }),
        )
    }
}
