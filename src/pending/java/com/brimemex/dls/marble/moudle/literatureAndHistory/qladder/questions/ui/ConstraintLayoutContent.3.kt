/*
 * Composable content of the constraint layout that hosts the retention popup. Each composition
 * writes the content tracker and moves the composition source from Unknown to Content if it is
 * still Unknown. It then calls the scope's b0 and emits a white card of 336 by 128 scaled units,
 * centered by ConstraintBlock, whose body is RetentionPopupContent. After each successful
 * composition, a SideEffect runs ConstraintSetSender, which snapshots the scope's constraints. On
 * the first run it fills the start and end states; afterwards it pushes the snapshot into the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.screenScale
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val dialog: ComposeKernelDialog,
    private val questionViewModel: ReadQuestionViewModel,
    private val skipDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source value that is already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.b0()
        Card(
            colors = CardDefaults.b(
                Color.White,
            ),
            modifier = with(scope) {
                // At screenScale 1.0 the card is 336 by 128 dp. ConstraintBlock then centers it on
                // the parent.
                Modifier.size(
                    Dp(336 * screenScale()),
                    Dp(128 * screenScale()),
                ).constrainAs(scope.l0(), ConstraintBlock)
            },
            content = {
                with(
                    RetentionPopupContent(
                        dialog = dialog,
                        questionViewModel = questionViewModel,
                        skipDelegate = skipDelegate,
                    ),
                ) {
                    // with() supplies the RetentionPopupContent receiver, so its ColumnScope
                    // extension can run inside the card's column.
                    Content()
                }
            },
        )
        SideEffect(
            effect = remember(scope, channel) {
                ConstraintSetSender(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel,
                )
            },
        )
    }
}
