/*
 * Composes a question title inside a ConstraintLayout: the title text with an inline tag in front,
 * plus an optional tappable thumbnail to its right. It follows ConstraintLayout's own content
 * steps. It marks the tracker and the composition source, then resets the scope and builds the
 * constraints. After each composition it hands the resulting constraint set to
 * ConstraintSetUpdateBlock, which fills start and end or sends the set to the channel. The title's
 * end is bound to the thumbnail's start only when the question has at least one image URL.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import app.browseimage.BrowseImageBuilder
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity

@Composable
internal fun QuestionTitleLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    question: QuestionDetail
) {
    // Writing to the tracker marks that this content has run; compositionSource moves from Unknown
    // to Content only once and is left alone after that.
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // Clears the references from the previous pass so that createRefs yields fresh titleRef and
    // imageRef on each composition.
    scope.reset()
    val (titleRef, imageRef) = scope.createRefs()
    val ctx = LocalContext.current

    // Sets the placeholder width for the inline tag: question type 2 gives 37 + 31 = 68, and any
    // other type gives 31; the height is fixed at 24.
    val size = (if (question.questionType == 2) 37 else 0) + 31
    // The key "tag" must match the id passed to appendInlineContent below, or the placeholder is
    // left unfilled.
    val inlineContent = hashMapOf(
        "tag" to InlineTextContent(
            Placeholder(
                width = intToDpPacked(size),
                height = intToDpPacked(24),
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),
            children = {
                QuestionTitleContent(question)(it)
            }
        )
    )
    val annotatedString = buildAnnotatedString {
        appendInlineContent("tag")
        append(question.title)
    }
    // Remembered across recompositions and starting at TextAlign.Start; the title's textAlign
    // reads it.
    val gravity = remember {
        mutableStateOf(TextAlign.Start)
    }

    Text(
        modifier = with(scope) {
            Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                // With a null or empty imageUrls list the title spans to the parent's end;
                // otherwise it stops at the thumbnail's start.
                linkTo(parent.start, if ((question.imageUrls?.size ?: 0) > 0) imageRef.start else parent.end)
            }
        },
        color = Color.Black.copy(alpha = 0.88f),
        text = annotatedString,
        fontSize = intToDpPacked(17),
        fontWeight = FontWeight.Normal,
        textAlign = gravity.value,
        lineHeight = intToDpPacked(24),
        maxLines = 4,
        inlineContent = inlineContent
    )
    // Only the first URL is shown, as a square of 109 scaled units, cropped, with rounded corners
    // of 14 units and a white border of 1.5 units.
    if ((question.imageUrls?.size ?: 0) > 0) {
        val imageUrl = question.imageUrls.getOrNull(0)
        AsyncImage(
            contentDescription = null,
            model = imageUrl,
            modifier = with(scope) {
                Modifier
                    .size((109 * ScreenDensity.scale()).dp)
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        this.end.linkTo(parent.end)
                    }
            }.clip(RoundedCornerShape((14 * ScreenDensity.scale()).dp))
                .border(
                    (ScreenDensity.scale() * 1.5).dp,
                    Color.White,
                    RoundedCornerShape((14 * ScreenDensity.scale()).dp)
                )
                .clickWithSound {
                    // A tap opens the image browser with the first URL only when the context is a
                    // ComponentActivity; otherwise nothing happens.
                    if (ctx is ComponentActivity) {
                        BrowseImageBuilder.fromActivity(ctx)
                            .setUrls(question.imageUrls[0])
                            .setNeedTransformIn(false)
                            .setNeedTransformOut(false)
                            .show()
                    }
                },
            contentScale = ContentScale.Crop
        )
    }
    // SideEffect runs after every successful composition, so the constraint set is captured once
    // both refs above have their constraints.
    SideEffect(ConstraintSetUpdateBlock(scope, start, end, channel))
}
