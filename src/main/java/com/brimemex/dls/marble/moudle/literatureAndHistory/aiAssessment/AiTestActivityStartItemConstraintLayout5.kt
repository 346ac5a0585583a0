/*
 * Draws an assessment item's start section as a yellow rounded card inside a ConstraintLayout
 * scope, with the teacher avatar pinned above the card's top-left corner. One spoken string is
 * built from the prefix text, each radar's name and level, and the postfix text. That string goes
 * to the TTS button and, until auto-play has finished, to a coroutine launched once per item id.
 * Each pass resets the scope before creating references, so the constraints are rebuilt from
 * scratch. If the scope's helper hash differs after the pass, onHelpersChanged is scheduled as a
 * side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class AiTestActivityStartItemConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val itemInlined: AiTestItem,
    private val activity: AiTestActivity,
    private val viewModelInlined: AiTestViewModel,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Captured before the reset so the check at the end can tell whether this pass changed the
        // helpers.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the previous pass's references and helpers, so createRef hands out the same ids
        // again on every recomposition.
        scope.reset()
        val ref = scope.createRef()
        Column(
            modifier = with(scope) {
                // Only the card is tied to the parent; the avatar is positioned relative to this
                // ref.
                Modifier.constrainAs(ref) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            }.background(
                Color(0xFFFFFEC1),
                RoundedCornerShape((17 * getScreenScale()).dp)
            ).padding((16 * getScreenScale()).dp)
        ) {
            // Example: prefix "A", radars (X, "1") and (Y, "2"), postfix "B" give "AX1，Y2，B". A
            // null start gives an empty string.
            val ttsText = itemInlined.start?.run {
                val builder = StringBuilder().apply {
                    append(prefixText)
                    this@run.radarList?.forEach { radar ->
                        append(radar.name).append(radar.level).append("，")
                    }
                    append(postfixText)
                }
                builder.toString()
            } ?: ""
            // The same state object is passed to the button and to the auto-play coroutine, so
            // both read and write one current TTS manager, or null.
            val isPlaying = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
            Row(
                modifier = Modifier.padding(bottom = (5 * getScreenScale()).dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WsTtsButton(Modifier.size(20.times(getScreenScale()).dp),
                    ttsText,
                    DorbeLorViewModel.voiceZhimiaoEmo,
                    isPlaying)
                val value = itemInlined.start?.prefixText ?: ""
                Text(value,
                    modifier = Modifier.padding(start = (6 * getScreenScale()).dp,),
                    color = Color(0xE0000000),
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium)
            }
            // Once hasAutoPlayFinished reads true on a later recomposition, this branch leaves
            // composition and the LaunchedEffect's coroutine is cancelled.
            if (!itemInlined.hasAutoPlayFinished) {
                // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
                // repeated passes share one instance and set the same voice on it.
                val voiceViewModel: DorbeLorViewModel = viewModel()
                voiceViewModel.voice = DorbeLorViewModel.voiceZhimiaoEmo
                val itemId = itemInlined.itemId
                // Keyed on itemId, so the coroutine restarts only when the id changes, not on
                // every recomposition.
                LaunchedEffect(itemId) {
                    StartItemTtsCoroutine(isPlaying, voiceViewModel, ttsText, itemInlined, activity, viewModelInlined)
                }
            }
            // Renders one bold line per radar: a dot placeholder, the name, then the level in
            // orange. A null or empty list renders no lines.
            itemInlined.start?.radarList?.forEach { radar ->
                val _text: String = radar.name
                val annotatedString = buildAnnotatedString {
                    // This key must match the key in inlineContent below, or no dot is drawn at
                    // this spot.
                    appendInlineContent("startPoint")
                    append("  ")
                    append(_text)
                    append("  ")
                    withStyle(SpanStyle(color = Color(0xFFFF9500))) {
                        append(radar.level)
                    }
                }
                // The dot is a 5sp square slot, centered vertically on the line and drawn by
                // AiTestComposables.composableLambda.
                val inlineContent: Map<String, InlineTextContent> = mapOf(
                   "startPoint" to InlineTextContent(
                       Placeholder(
                           width = scaledSp(5),height = scaledSp(5),
                           placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                       ),AiTestComposables.composableLambda
                   )
                )
                Text(
                    annotatedString,
                    color= Color(0xE0000000),
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Bold,
                    inlineContent = inlineContent
                )
            }
            val value1 = itemInlined.start?.postfixText ?: ""
            Text(value1,
                modifier = Modifier.padding(top = (6 * getScreenScale()).dp,).fillMaxWidth(),
                color = Color(0xE0000000),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium,
                lineHeight = scaledSp(15))
        }
        // The avatar's bottom sits on the card's top and its start lines up with the card's start,
        // so it rests above the top-left corner. RoundedCornerShape(50) means 50 percent corners,
        // which makes the border a circle.
        AsyncImage(modifier = with(scope) {
                Modifier.size(40.times(getScreenScale()).dp).constrainAs(createRef()) {
                    bottom.linkTo(ref.top)
                    start.linkTo(ref.start)
                }
            }.border((1.5.times(getScreenScale())).dp,
                Color.White,
                RoundedCornerShape(50),),
            model = itemInlined.teacherAvatar,
            contentDescription = null,
            contentScale = ContentScale.Crop)
        // Helpers changed during this pass, so they have to be applied again.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs the callback only after this composition has been applied, not while
            // composing.
            SideEffect(onHelpersChanged)
        }
    }
}
