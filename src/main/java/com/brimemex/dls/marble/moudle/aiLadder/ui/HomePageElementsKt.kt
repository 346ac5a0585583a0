/*
 * Defines reusable ConstraintLayout constraint blocks as classes implementing
 * Function1<ConstrainScope, Unit>, so an instance can be passed directly to constrainAs. It also
 * defines a click handler that opens a stage's star box. Each block reads getScreenScale() when it
 * is invoked, so its margins follow the current scale. The click handler records an analytics
 * event and calls the view model inside the given coroutine scope. It then either publishes a
 * successful result into a MutableState for the UI to observe, or shows a network-error toast and
 * refreshes the home page.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import ai.model.AiOpenBoxResult
import ai.model.AIPoint
import ai.model.AIStage
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Insets the item 14dp from the top and bottom of the layout parent, scaled. The constructor's
 * parent is a separate reference from constrainAs.parent and is used only in the tag-icon branch.
 */
internal class TagIconsConstraints(
    private val aiPoint: AIPoint,
    private val parent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val s = getScreenScale()
        constrainAs.top.linkTo(constrainAs.parent.top, margin = (14.dp * s))
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = (14.dp * s))
        // Wrap-content width lets the item's content decide its width, while the horizontal links
        // only position it.
        constrainAs.width = Dimension.wrapContent

        val tagIcons = aiPoint.tagIcons
        // With tag icons the item is placed against the given reference, otherwise centered in the parent
        if (tagIcons != null && tagIcons.isNotEmpty()) {
            constrainAs.end.linkTo(constrainAs.parent.start, margin = (14.dp * s))
            constrainAs.start.linkTo(parent.start)
        } else {
            constrainAs.centerHorizontallyTo(constrainAs.parent)
        }
    }
}

/**
 * This is a stateless object, so one shared instance serves every use. It centers the item
 * vertically in the parent and places the item's start 14dp past the parent's end.
 */
internal object ConstrainTitle : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.start.linkTo(constrainAs.parent.end, margin = 14.dp * getScreenScale())
    }
}

/**
 * Takes its vertical position from anchor and its horizontal position from other, so the two
 * references may differ.
 */
private class ConstrainBelowOffset(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(anchor)
        constrainAs.end.linkTo(other.start, margin = (-6).dp * getScreenScale())
    }
}

/**
 * Both axes follow the same anchor. The start is linked to the anchor's own start with a scaled
 * -10dp margin.
 */
private class ConstrainOffsetStart(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(anchor)
        constrainAs.start.linkTo(anchor.start, margin = (-10).dp * getScreenScale())
    }

}

/**
 * At scale 1 the item's end sits 30dp before the anchor's start, so the item lies to the anchor's
 * start side.
 */
private class ConstrainOffsetEnd(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(anchor)
        constrainAs.end.linkTo(anchor.start, margin = 30.dp * getScreenScale())
    }

}

/**
 * Vertically centered on anchor, with its start aligned to other's start and no margin.
 */
private class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(anchor)
        constrainAs.start.linkTo(other.start)
    }

}

/**
 * Used as a plain () -> Unit click callback. Each invocation launches its own coroutine in the
 * given scope.
 */
private class OpenBoxClick(
    private val scope: CoroutineScope,
    private val viewModel: AILadderHomePageViewModel,
    private val stage: AIStage,
    private val openBoxResult: MutableState<AiOpenBoxResult?>
) : () -> Unit {
    override fun invoke() {
        launchOpenBox()
    }

    private fun launchOpenBox() {
        // Tracked before the request, so it is recorded whatever the outcome.
        AnalysisApi.trackItem("", "giftBox", "state", "0")
        scope.launch {
            val result = viewModel.openStarBox(stage.pointId, stage.step)
            if (result.success) {
                // Writing the MutableState triggers recomposition of anything that reads it, which
                // is how the successful result reaches the UI.
                openBoxResult.value = result
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                // Refreshing after the error toast reloads the home page data, so the displayed
                // stage matches the latest data.
                viewModel.refreshHomePage()
            }
        }
    }
}
