/*
 * Builds the download screen inside a ConstraintLayout scope: a top bar, a lazy list filled from
 * the view model, and a bottom panel that slides in while a downloading text is set. Each
 * composition clears the scope, creates its references again, and lays out the three children
 * against them. It compares the helpers hash from before and after the rebuild. When the hash
 * changes, it calls onHelpersChanged once that composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.common.TopBar

class ContentRootConstraintLayoutLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MaterialsDownloadViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tracker is written on every run of this content, before any reference or child is
        // created.
        contentTracker.value = Unit
        // This hash is captured before reset so it can be compared with the hash produced by this
        // pass's helpers at the end.
        val interfaceConstraintHelpers = scope.helpersHashCode
        // Clears the scope's per-pass bookkeeping, so the createRefs call below starts fresh
        // instead of adding to the references of earlier recompositions.
        scope.reset()
        with(scope) {
            val (titleBarRef, listRef, animatedContentRef) = createRefs()
            // Remembered so the text survives recomposition; the same state object goes to both
            // the list content and the animated panel.
            val downloadingText = remember { mutableStateOf("") }
            TopBar(
                modifier = Modifier.constrainAs(titleBarRef) { constrainToParent() },
                title = "资料下载"
            )
            val contentConstraints = ContentConstraints(titleBarRef)
            LazyColumn(
                modifier = Modifier.constrainAs(listRef, contentConstraints),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = DownloadListContent(viewModel, downloadingText)
            )
            // Any non-empty text shows the panel, and setting the text back to an empty string
            // hides it again.
            val isAnimatedContentVisible = downloadingText.value.isNotEmpty()
            // The enter and exit offsets equal the panel's full height, so with 423 dp it starts
            // 423 dp below its resting position and leaves the same way.
            AnimatedVisibility(
                visible = isAnimatedContentVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(423.dp)
                    .constrainAs(animatedContentRef) { constrainToParentEnd() },
                enter = slideInVertically { fullHeight -> fullHeight },
                exit = slideOutVertically { fullHeight -> fullHeight },
                content = AnimatedDownloadContent(downloadingText)
            )
        }
        // Helpers created during this pass differ from the previous ones
        if (interfaceConstraintHelpers != scope.helpersHashCode) {
            // SideEffect runs the callback only after this composition is successfully applied, so
            // a discarded composition never triggers it.
            SideEffect(onHelpersChanged)
        }
    }
}
