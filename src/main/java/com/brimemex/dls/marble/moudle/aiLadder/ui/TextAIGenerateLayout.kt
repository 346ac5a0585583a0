/*
 * Renders generated text as Markdown inside the shared WorkGeneratorView frame. On every
 * recomposition the composable writes the view state: current index TEXT, progress 2, and a title
 * taken from readTexts. It then supplies a content lambda holding a scrollable column that
 * contains the Markdown text.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorView
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.rememberWorkGeneratorViewState
import dev.jeziellago.compose.markdowntext.MarkdownText
import ai.model.AiGeneratorType

@Composable
fun TextAIGenerateLayout(text: String, readTexts: String) {
    // The assignments below run on every recomposition, so any other value written to these state
    // fields is replaced whenever this composable recomposes.
    val vieState = rememberWorkGeneratorViewState()
    vieState.currentIndex = AiGeneratorType.TEXT
    vieState.progress.value = 2
    vieState.title.value = readTexts
    WorkGeneratorView(
        Modifier.fillMaxSize(),
        vieState,
        47,
        {
            // verticalScroll comes before padding, so the padding sits inside the scrolling area
            // and scrolls with the text. The padding scales with screenScale; for example, a
            // screenScale of 1.5 gives 16.5 dp on each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding((11 * screenScale).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text colour is fixed to black, and both the font size and the line height
                // pass through intToDpPacked, so they follow the same scaling helper as the other
                // sizes.
                MarkdownText(
                    markdown = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = intToDpPacked(14),
                        lineHeight = intToDpPacked(21)
                    )
                )
            }
        },
        null
    )
}
