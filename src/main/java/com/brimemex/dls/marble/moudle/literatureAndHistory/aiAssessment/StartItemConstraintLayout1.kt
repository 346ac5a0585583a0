/*
 * Renders the opening card of an AI assessment: a yellow rounded bubble and, below it, the
 * teacher's avatar. The bubble holds a speaker button, the start prefix text, one bulleted line
 * per radar entry with its level in orange, and the postfix text. Those same parts are joined into
 * one string. That string feeds both manual playback through WsTtsButton and, while
 * hasAutoPlayFinished is false, one automatic run of StartItemTtsCoroutine per itemId. Both
 * playback paths share one remembered ttsState holder.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.intToDp
import com.brimemex.dls.marble.compose.support.s
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

@Composable
fun StartItem(
    item: AiTestItem,
    activity: AiTestActivity,
    viewModel: AiTestViewModel
){
        // ConstraintLayout is used so the avatar can be anchored to the bubble's bottom edge
        // rather than stacked at a fixed offset.
        ConstraintLayout(
            modifier = Modifier
                .background(Color.White)
                .padding(17.s)
        ){

            val contentRef = createRef()
            val avatarRef = createRef()
            // When item.start is null this stays empty, and every text below also falls back to
            // empty. Each radar entry adds its name, its level and a full-width comma, so a comma
            // also sits directly before the postfix.
            val startStr = buildString {
                // A null radarList only drops the middle part; the prefix and postfix are still
                // appended.
                item.start?.let { startBean ->
                    append(startBean.prefixText)
                    startBean.radarList?.forEach {
                        append(it.name)
                        append(it.level)
                        append("，")
                    }
                    append(startBean.postfixText)
                }
            }
            // The 63.s top margin pushes the bubble down from the card's top; only top and start
            // are constrained.
            Column(
                Modifier
                    .constrainAs(ref = contentRef, constrainBlock = {
                        top.linkTo(parent.top, margin = 63.s)
                        start.linkTo(parent.start)
                        start.linkTo(parent.start)
                    })
                    .background(Color(0xFFFFFEC1), RoundedCornerShape(17.s))
                    .padding(16.s)
            ) {
                // This holder is remembered so it survives recomposition. The same instance goes
                // to both the button and the auto-play coroutine.
                val ttsState = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
                Row(
                    modifier = Modifier
                        .padding(bottom = 5.s)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    WsTtsButton(
                        modifier = Modifier.size(20.s),
                        text = startStr,
                        voice = DorbeLorViewModel.voiceZhimiaoEmo,
                        ttsState
                    )
                    Text(
                        text = item.start?.prefixText ?: "",
                        modifier = Modifier.padding(start = 6f.s),
                        color = Color(0xE0000000),
                        fontSize = 12.intToDp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Once the item reports auto-play finished, this block leaves composition. Leaving
                // composition cancels the LaunchedEffect below if it is still running.
                if(!item.hasAutoPlayFinished){
                    // The view model comes from the nearest ViewModelStoreOwner, so this instance
                    // may be shared with other composables. Its voice is reassigned on every
                    // recomposition of this block.
                    val ttsViewModel = viewModel<DorbeLorViewModel>()
                    ttsViewModel.voice = DorbeLorViewModel.voiceZhimiaoEmo
                    // Keyed on itemId, the coroutine starts once per item and is not restarted by
                    // ordinary recompositions.
                    LaunchedEffect(item.itemId) {
                        StartItemTtsCoroutine(ttsState, ttsViewModel, startStr, item, activity, viewModel)
                    }
                }
                // A null radarList renders no lines here.
                item.start?.radarList?.forEach {
                    // Marker drawn in front of each radar entry
                    val inlineContent = mapOf(
                        "startPoint" to InlineTextContent(
                            Placeholder(5.intToDp, 5.intToDp, PlaceholderVerticalAlign.Center)
                        ) {
                            Box(Modifier.fillMaxSize().background(Color(0xFFFF9500), CircleShape))
                        }
                    )
                    // The "startPoint" tag passed to appendInlineContent must match the key in
                    // inlineContent, or the marker is not drawn.
                    Text(
                        text = buildAnnotatedString {
                            appendInlineContent("startPoint")
                            append("  ")
                            append(it.name)
                            append("  ")
                            // Only the level takes the orange span; the name keeps the Text's base
                            // colour.
                            withStyle(style = SpanStyle(color = Color(0xFFFF9500))) {
                                append(it.level)
                            }
                        },
                        color = Color(0xE0000000),
                        fontSize = 12.intToDp,
                        fontWeight = FontWeight.Bold,
                        inlineContent = inlineContent,
                    )
                }
                Text(
                    text = item.start?.postfixText ?: "",
                    modifier = Modifier
                        .padding(top = 6f.s)
                        .fillMaxWidth(),
                    color = Color(0xE0000000),
                    fontSize = 12.intToDp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 15.intToDp,
                )
            }

            // Only the avatar's top is constrained, to the bubble's bottom, so it has no
            // horizontal constraint. RoundedCornerShape(50) means 50 percent corners, which makes
            // the white border a circle.
            AsyncImage(
                model =item.teacherAvatar,
                contentDescription = null,
                modifier = Modifier
                    .size(40.s)
                    .constrainAs(ref = avatarRef, constrainBlock = {
                        top.linkTo(contentRef.bottom)
                    })
                    .border(1.5.s, Color.White, RoundedCornerShape(50)),
                contentScale = ContentScale.Crop
            )
        }
}
