/*
 * Draws a title row in green text with a text-to-speech play button at its right end, sized by the
 * screen scale. The button reads the title and then speechText aloud with the default voice, and
 * it shares the caller's autoTtsManager state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.brimemex.dls.marble.compose.support.TTSPlayVoice
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

@Composable
fun ResultGreenTitleLayout(text: String, speechText: String, autoTtsManager: MutableState<DorbeLorViewModel.TtsManager?>){
    // Keyed on text and speechText, so a change to either starts a fresh int state at 0 instead of
    // keeping the previous title's state.
    val ttsState = remember(text, speechText) { mutableIntStateOf(0) }
    // Multiplies the fixed dp paddings and the icon size below.
    val scale = getScreenScale()
    Row(modifier = Modifier.padding(bottom = 10.dp * scale), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title all width left over after the button, so a long title wraps
        // instead of pushing out the fixed-size icon.
        Text(text = text, modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.intToDpPacked(),
                lineHeight = 24.intToDpPacked(),
                color = Color(0xFF34C759))
        )
        // The spoken text joins both strings with a newline, so text "A" and speechText "B" become
        // "A\nB".
        TTSPlayVoice(
            modifier = Modifier.padding(end = 5.dp * scale).size(24.dp * scale),
            text = "$text\n$speechText",
            ttsState = ttsState,
            voice = DorbeLorViewModel.defaultVoice(),
            autoTtsManager = autoTtsManager
        )
    }
}
