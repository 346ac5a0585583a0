/*
 * Draws a title with a text-to-speech button placed inline before its text. The button reads the
 * title followed by an extra passage that is never shown, and it uses state holders that the
 * caller can share or that are remembered locally. Sizes are multiplied by the screen scale so the
 * button keeps its proportions on different displays.
 */
package com.brimemex.dls.marble.compose.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * The default manager state is remembered without a key, so it survives recomposition. The default
 * play index is keyed on text, so a new title starts again at 0. Callers that pass their own
 * states share them with other buttons.
 */
@Composable
fun TTSButtonTitle(
    text: String,
    morePlayText: String,
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
    textStyle: TextStyle = TextStyle(
        color = Color.Black.copy(0.88F),
        fontSize = 17.intToDpPacked(),
        fontWeight = FontWeight.Medium
    ),
    modifier: Modifier = Modifier.padding(
        horizontal = (13 * getScreenScale()).dp,
        vertical = 0.dp
    ),
    playIndexState: MutableState<Int> = remember(text) { mutableIntStateOf(0) },
    maxLines: Int = Int.MAX_VALUE,
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice()
) {
    // This key links the placeholder appended below to its entry in the map, so both uses must
    // stay equal.
    val id = "ttsButton"
    // The TTS button is placed inline in front of the title text
    val inlineContent = mapOf(
        id to InlineTextContent(
            Placeholder(
                29.intToDpPacked(), 24.intToDpPacked(), PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The button measures 24 plus 5 of end padding, which equals the placeholder's 29 by
            // 24 box, assuming intToDpPacked and getScreenScale apply the same scale.
            AutoPlayTtsButton(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = (5 * getScreenScale()).dp, bottom = 0.dp)
                    .size((24 * getScreenScale()).dp),
                text = "$text\n$morePlayText",
                autoPlayState = playIndexState, voice = voice,
                ttsManagerState = ttsManagerState
            )
        }
    )
    val annotatedString = buildAnnotatedString {
        // The placeholder is appended before the text, so the button renders ahead of the first
        // word.
        appendInlineContent(id)
        append(text)
    }
    // When maxLines limits the height, Clip cuts the excess lines without an ellipsis.
    Text(
        text = annotatedString,
        inlineContent = inlineContent,
        style = textStyle,
        overflow = TextOverflow.Clip,
        modifier = modifier,
        maxLines = maxLines,
    )
}
