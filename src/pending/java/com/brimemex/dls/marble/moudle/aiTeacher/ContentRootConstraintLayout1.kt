/*
 * Composable content of a constraint layout for the teacher home page. Each run records that
 * content composed, resets the scope, creates nine refs and constrains each child to the parent or
 * to the table banner. It shows a draggable list at the bottom, the header, back button, banner,
 * animation and teacher view. It also shows a speech bubble that is read aloud whenever its text
 * changes, and a full-screen product image while a product exists. A remembered helper built from
 * the scope, start, end and channel runs after every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieAssetAnimation
import com.brimemex.dls.marble.compose.drawBehindResource
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.sdp
import com.brimemex.dls.marble.compose.support.spdp
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ContentRootConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val viewModelInlined: AITeacherViewModel,
    private val activity: AITeacherHomePageActivity
) {

    @Composable
    operator fun invoke() {
        // The same constant Unit is also the pointerInput key below, so the drag handler is never
        // restarted by a key change on recomposition.
        val layoutTrackingkey = Unit
        // Written on every composition, so anything that reads this tracker can respond each time
        // this content is recomposed.
        contentTracker.value = layoutTrackingkey
        // Only the first composition moves the source from Unknown to Content; any later value is
        // left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous composition recorded in the scope before new refs are taken, so
        // each recomposition describes the layout from scratch.
        scope.reset()
        // The component order fixes which ref each child gets: the ninth goes to the list and the
        // first eight to the images, animation, teacher view and bubble below.
        val scenery = scope.createRefs()
        val scene2 = scenery.component1()
        val scene3 = scenery.component2()
        val scene5 = scenery.component3()
        val scene9 = scenery.component4()
        val scene10 = scenery.component5()
        val scene11 = scenery.component6()
        val scene12 = scenery.component7()
        val scene15 = scenery.component8()
        val lazyListRef = scenery.component9()

        // Emitted first, so it is drawn under every later child; it has no constraints and fills
        // the whole layout.
        Image(
            painter = painterResource(id = R.drawable.back_ai_teacher),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        val scrollState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(231.sdp)
                .constrainAs(lazyListRef) {
                    // Only the bottom edge is linked, so the 231.sdp-tall, full-width list hugs
                    // the bottom of the parent.
                    bottom.linkTo(anchor = parent.bottom)
                }
                .pointerInput(layoutTrackingkey) {
                    // Each drag delta is negated and scrolled in its own coroutine: a finger
                    // moving down by 20 px gives dragAmount +20 and scrollBy(-20), moving the list
                    // back toward earlier items.
                    detectVerticalDragGestures { _, dragAmount ->
                        coroutineScope.launch { scrollState.scrollBy(-dragAmount) }
                    }
                },
            contentPadding = PaddingValues(horizontal = 14.sdp),
            verticalArrangement = Arrangement.spacedBy(14.sdp),
            state = scrollState,
        ) {
            lazyItem(viewModelInlined, activity)
        }
        //顶部背景
        Image(
            painter = ColorPainter(color = Color.Transparent),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(43.sdp)
                .constrainAs(scene2) {
                    // The painter is transparent, so only the resource drawn behind is visible,
                    // pinned to the top edge.
                    top.linkTo(anchor = parent.top)
                }
                .drawBehindResource(LocalContext.current, R.drawable.back_ai_teacher_top),
        )
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = Modifier
                .size(32.sdp)
                .constrainAs(scene3) {
                    start.linkTo(anchor = parent.start, margin = 16.sdp)
                    top.linkTo(anchor = parent.top, margin = 12.sdp)
                }
                .clickWithSound {
                    // Tapping the back icon ends the hosting activity.
                    activity.finish()
                }
        )
        // Padding comes before fillMaxWidth and the drawing, so the table graphic is inset 23.sdp
        // from each side while the element spans the full width; the sign, logo text and animation
        // are positioned relative to it.
        Image(
            painter = ColorPainter(color = Color.Transparent),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 23.sdp)
                .fillMaxWidth()
                .height(41.sdp)
                .constrainAs(scene5) {
                    start.linkTo(anchor = parent.start)
                    top.linkTo(anchor = parent.top, margin = 110.sdp)
                }
                .drawBehindResource(LocalContext.current, R.drawable.back_ai_teacher_table),
        )
        Image(
            painter = painterResource(id = R.drawable.back_ai_teacher_table_sign),
            contentDescription = null,
            modifier = Modifier
                .size(122.sdp, 23.5.sdp)
                .constrainAs(scene9) {
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    // Linked to both parent edges, so the sign is centered horizontally, with its
                    // top flush with the table's top.
                    top.linkTo(anchor = scene5.top, margin = 0.dp)
                },
        )
        Image(
            painter = painterResource(id = R.drawable.back_ai_teacher_logo_text),
            contentDescription = null,
            modifier = Modifier
                .size(153.sdp, 6.sdp)
                .constrainAs(scene10) {
                    // Hangs directly below the table, centered between the parent edges.
                    top.linkTo(anchor = scene5.bottom, margin = 0.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                },
        )
        LottieAssetAnimation(
            "ai_teacher_home_page_microscope.json",
            Modifier
                .size(139.sdp, 40.sdp)
                .constrainAs(scene11) {
                    // Sits on top of the table, aligned to the parent's start rather than to the
                    // table's 23.sdp inset.
                    bottom.linkTo(anchor = scene5.top, margin = 0.dp)
                    start.linkTo(anchor = parent.start, margin = 0.dp)
                },
        )
        // The factory runs when the view is first created, not on each recomposition; tapping the
        // view calls intos with the activity.
        AndroidView(factory = { context ->
            viewModelInlined.createTeacherView(context)
        }, modifier = Modifier
            .size(41.sdp)
            .constrainAs(scene12) {
                top.linkTo(anchor = parent.top, margin = 22.sdp)
                end.linkTo(anchor = parent.end, margin = 46.sdp)
            }
            .clickWithSound { viewModelInlined.intos(activity) }
        )

        val dialogTextState = viewModelInlined.dialogTextState
        run {
            // Reading the state here makes this block recompose on every text change. An empty
            // string keeps the text laid out but with a transparent background, so no bubble
            // shows; RoundedCornerShape(50) is 50 percent, giving a pill.
            val dialogStr = dialogTextState.value
            Text(
                text = dialogStr,
                fontWeight = FontWeight.Normal,
                color = Color.White,
                fontSize = 11.spdp,
                modifier = Modifier
                    .background(
                        color = if (dialogStr.isEmpty()) Color.Transparent else Color(
                            0x8F000000
                        ),
                        shape = RoundedCornerShape(50)
                    )
                    .padding(horizontal = 14.sdp, vertical = 3.sdp)
                    .constrainAs(scene15) {
                        // The bubble's bottom lines up with the teacher view's bottom, starting at
                        // the parent's start edge.
                        bottom.linkTo(anchor = scene12.bottom, margin = 0.dp)
                        start.linkTo(anchor = parent.start, margin = 0.dp)
                    },
            )
        }
        // setVoice runs again on every recomposition, not just once.
        val ttsViewModel = viewModel<TtsViewModel>()

        ttsViewModel.setVoice(TtsViewModel.voiceAiyuan())
        val dialogText = dialogTextState.value
        // Keyed on the text, so the effect restarts and cancels the previous one whenever the text
        // changes; it also runs on first composition, even for an empty string.
        LaunchedEffect(key1 = dialogText) { ttsViewModel.speak(activity, dialogTextState.value) }

        val productState = viewModelInlined.productState
        AnimatedVisibility(
            visible = productState.value != null,
            modifier = Modifier.fillMaxSize(),
        ) {
            // During the exit animation this content is still composed while the product is
            // already null, so the image falls back to an empty data string until it disappears.
            val contentRootProduct = productState.value
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(
                            contentRootProduct?.coverUrlSmall()
                                ?: ""
                        )
                        .placeholder(R.drawable.back_illustrated_teacher_page)
                        .error(R.drawable.back_illustrated_error)
                        .build()
                ),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0xFF192d28))
                    .clickWithSound {
                        // The buy URL is supplied lazily through the lambda, falling back to an
                        // empty string when there is no product.
                        activity.switchFullScreen { contentRootProduct?.buyUrl() ?: "" }
                    },
            )
        }
        // The helper is handed to SideEffect, so it runs after every successful composition; being
        // remembered on scope and channel, the same instance is kept until either changes, and
        // start and end are taken from the run that built it.
        SideEffect(remember(scope, channel) {
            ContentRootConstraintLayout1Helpers(scope, start, end, channel)
        })
    }

}
