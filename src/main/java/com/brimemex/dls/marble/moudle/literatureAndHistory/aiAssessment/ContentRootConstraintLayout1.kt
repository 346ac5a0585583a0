/*
 * Lays out the AI test screen inside a ConstraintLayout scope: a full-screen background, top and
 * bottom banners, a conversation list constrained between them and a back icon. Each call marks
 * the shared content tracker, resets the scope and creates refs again in a fixed order, binding
 * each child to its constraint block. After composition is applied, a copy of the scope's
 * container becomes a RawConstraintSet. The first copy seeds both start and end, and later ones go
 * to the channel. The list is scrolled by scrollToLastItemEffect whenever the view model's item
 * count changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")


package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import kotlinx.coroutines.channels.Channel

class ContentRootConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val viewModel: AiTestViewModel,
    private val activity: AiTestActivity,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker makes its readers recompose together with this content
        contentTracker.value = Unit

        // Only an Unknown source is switched to Content; a source already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }


        // Clears the refs and constraints of the previous pass, so this pass builds them afresh
        // instead of adding to them.
        scope.reset()
        Image(
            painter = painterResource(id = R.drawable.img_ai_test_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Refs are handed out in call order after the reset, so keeping the createRef calls in
        // this order keeps each child on the same ref from pass to pass.
        val top = scope.createRef()
        // With fillMaxWidth and this aspect ratio, a 1080 px wide screen gives a banner about 50.5
        // px high (1080 / 21.37931).
        Image(
            painter = painterResource(id = R.drawable.img_ai_test_top),
            contentDescription = null,
            modifier = scope.constrainAs(Modifier
                    .fillMaxWidth()
                    .aspectRatio(21.37931f), top, remember {
                    CenterConstraintBlock
                }),
            contentScale = ContentScale.Crop,
        )
        val bottom = scope.createRef()
        // The same rule applies here: 1080 px of width gives about 10.5 px of height (1080 /
        // 103.333336).
        Image(
            painter = painterResource(id = R.drawable.img_ai_test_bottom),
            contentDescription = null,
            modifier = scope.constrainAs(Modifier
                    .fillMaxWidth()
                    .aspectRatio(103.333336f), bottom, remember {
                    CenterHorizontalConstraintBlock
                }),
            contentScale = ContentScale.Crop,
        )

        val lazyListState = rememberLazyListState()


        // Keyed on the item count, so the effect restarts, cancelling any running scroll, only
        // when items are added or removed; changes that keep the size never scroll.
        LaunchedEffect(viewModel.itemState.size) {
            scrollToLastItemEffect(viewModel, lazyListState)
        }

        val conversation = scope.createRef()
        LazyColumn(
            modifier = scope.constrainAs(Modifier.fillMaxWidth(), conversation, remember(top, bottom) {
                // Rebuilt only when the top or bottom ref changes, since the block captures both.
                ConstrainAboveBelow(top, bottom)
            }),
            state = lazyListState,
            content = remember(viewModel, activity) {
                LazyItemsBuilder(viewModel, activity)
            },
        )

        val back = scope.createRef()
        // The icon side is 29.dp scaled by getScreenScale(), so a scale of 2 gives a 58.dp square.
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = scope.constrainAs(Modifier
                    .size(29.dp.times(getScreenScale()), 29.dp.times(getScreenScale())), back, remember {
                ConstrainIconSpacing
            }).clickWithSound(null, null, onClick = remember(activity) {
                NavigateBackAction(activity)
            }),
            contentScale = ContentScale.Crop,
        )


        // The first snapshot becomes both start and end, later ones go to the channel
        SideEffect {
            // Cloned so that later passes rebuilding the container leave this snapshot unchanged.
            val snapshot = RawConstraintSet(scope.containerObject.clone())

            if (start.value != null && end.value != null) {
                // trySend does not suspend; if the channel cannot take the snapshot now, the
                // snapshot is dropped.
                channel.trySend(snapshot)
            } else {
                start.value = snapshot
                end.value = start.value
            }
        }
    }

}

private fun ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: ConstrainScope.() -> Unit) =
    with(this) { modifier.constrainAs(ref, block) }
