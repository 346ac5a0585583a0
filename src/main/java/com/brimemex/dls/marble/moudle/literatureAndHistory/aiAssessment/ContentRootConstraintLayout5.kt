// ConstraintLayout keeps these members for its own inline functions only
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * Builds the same children as ContentRootConstraintLayout1, with the same refs and constraint
 * blocks, but keeps no constraint snapshots; instead it calls onHelpersChanged when the scope's
 * helpers hash differs after composing.
 */
class ContentRootConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: AiTestViewModel,
    private val activity: AiTestActivity,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker makes its readers recompose together with this content
        contentTracker.value = Unit


        // Captured before the reset so that the check at the end compares the hash from the
        // previous pass with the one this pass produces.
        val previousHelpers = scope.helpersHashCode


        // Clears the previous pass's refs and constraints, so createRef below starts from the
        // beginning again and each child keeps its ref.
        scope.reset()
        Image(
            painter = painterResource(id = R.drawable.img_ai_test_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        val top = scope.createRef()
        // fillMaxWidth with aspect ratio 21.37931 makes the banner width / 21.37931 tall, for
        // example about 50.5 px on a 1080 px screen.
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
        // Likewise, a 1080 px width gives a height of about 10.5 px here (1080 / 103.333336).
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


        // Restarts only when the item count changes, cancelling a scroll still in progress; edits
        // that keep the size do not scroll.
        LaunchedEffect(viewModel.itemState.size) {
            scrollToLastItemEffect(viewModel, lazyListState)
        }

        val conversation = scope.createRef()
        LazyColumn(
            modifier = scope.constrainAs(Modifier.fillMaxWidth(), conversation, remember(top, bottom) {
                // Remembered against both refs because the block captures them.
                ConstrainAboveBelow(top, bottom)
            }),
            state = lazyListState,
            content = remember(viewModel, activity) {
                // The list content builder is kept per view model and activity pair, so
                // recomposition reuses it.
                LazyItemsBuilder(viewModel, activity)
            },
        )

        val back = scope.createRef()
        // The side length is 29.dp times getScreenScale(), so a scale of 2 gives a 58.dp square.
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = scope.constrainAs(Modifier
                    .size(29.dp.times(getScreenScale()), 29.dp.times(getScreenScale())), back, remember {
                ConstrainIconSpacing
            }).clickWithSound(null, null, onClick = remember(activity) {
                // One back handler is kept per activity, so the click modifier gets the same
                // lambda across recompositions.
                NavigateBackAction(activity)
            }),
            contentScale = ContentScale.Crop,
        )


        // An unchanged hash schedules nothing, so the callback fires only on passes that change
        // the helpers.
        if (scope.helpersHashCode != previousHelpers) {
            // SideEffect defers the callback until this composition is applied, so it never runs
            // for a discarded pass.
            SideEffect(onHelpersChanged)
        }
    }

}

private fun ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: ConstrainScope.() -> Unit) =
    with(this) { modifier.constrainAs(ref, block) }
