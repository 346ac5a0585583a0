/*
 * Composes a constraint layout's children and publishes the resulting constraint set after each
 * composition. It writes contentTracker so the measure policy reruns, then resets the scope. It
 * draws a full-size background, the caller's content and two looping clouds pinned to the top and
 * bottom. A SideEffect then snapshots the container into a RawConstraintSet. The suppressions let
 * the file use ConstraintLayout declarations that are not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.screenScale
import kotlinx.coroutines.channels.Channel

internal class HomeContainerContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Write the tracker so that its readers (the measure policy) run again with the content
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a value already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the previous composition's scope state before the content declares its
        // constraints again, so createRef and the constraint blocks start from a clean scope.
        scope.reset()
        // Emitted first, so it draws behind all later children.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.img_qladder_notelist_bg), contentDescription = null,
            contentScale = ContentScale.Fit//缩放
        )
        scope.content()
        with(scope) {
            // New refs are created on every composition; the clouds are added after the content,
            // so they draw above it.
            LottieLoopForever("qladder_home_page_cloud_left.json", Modifier.fillMaxWidth().height(120.dp * screenScale).constrainAs(createRef()) {
                top.linkTo(parent.top)
            })
            LottieLoopForever("qladder_home_page_cloud_right.json", Modifier.fillMaxWidth().height(120.dp * screenScale) .constrainAs(createRef()) {
                bottom.linkTo(parent.bottom)
            })
        }
        SideEffect {
            // The clone keeps this snapshot from changing when later compositions mutate the
            // container.
            val constraintSetHolder = RawConstraintSet(scope.containerObject.clone())

            // On the first run both start and end get the same set, so there is nothing to move
            // between. Later sets go through trySend, which never suspends, as a SideEffect can't.
            if (start.value == null || end.value == null) {
                start.value = constraintSetHolder
                end.value = start.value
            } else {
                channel.trySend(constraintSetHolder)
            }
        }
    }
}
