/*
 * Click handler for the play button. It reads the current play status, then either pauses playback
 * or loads the track through the view model. In both cases it logs a playButton analytics event
 * with the album's id and title. Both states are read when the click happens, not when the handler
 * is built, so the branch and the logged values follow the latest composition state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

class PlayButtonClick(
    private val viewModel: AudioPlayViewModel,
    private val playStatus: State<Int?>,
    private val audioBook: State<AudioBookResult?>
) : () -> Unit {

    private fun onPlayButtonClicked() {
        // Statuses 3 and 1 (playing) pause playback and are logged as "1". Every other value,
        // including null, loads the track through updatePlayerMusic and is logged as "0".
        when (playStatus()) {
            3, 1 -> {
                viewModel.pause()
                AnalysisApi.trackItem(
                    "",
                    "playButton",
                    "status", "1",
                    "albumID", audioBook()?.id,
                    "albumName", audioBook()?.title
                )
            }
            else -> {
                viewModel.updatePlayerMusic()
                AnalysisApi.trackItem(
                    "",
                    "playButton",
                    "status", "0",
                    "albumID", audioBook()?.id,
                    "albumName", audioBook()?.title
                )
            }
        }
    }

    /**
     * Read at click time, so the branch uses the status current at that moment.
     */
    private fun playStatus(): Int? = playStatus.value

    /**
     * Each call reads the state afresh; a null book sends a null id and title to trackItem.
     */
    private fun audioBook(): AudioBookResult? = audioBook.value

    override fun invoke() {
        onPlayButtonClicked()
    }
}
