/*
 * Plays the music held in the no-privilege state, if any, through the fragment, then sets the view
 * model's current music to null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.State
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class PlayNoPrivilegeMusicLambda(
    private val fragment: NewsAudioPlayFragment,
    private val audioPlayVM: AudioPlayViewModel,
    private val noPrivilegeMusic: State<Music?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null value skips both steps, so the current music is left unchanged.
        noPrivilegeMusic.value?.also {
            fragment.playAudio(it)
            audioPlayVM.currentMusicLiveData.value = null
        }
    }
}
