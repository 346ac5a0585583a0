/*
 * Draws a full-size box whose vertical gradient runs from clear at the top to translucent black at
 * the bottom, with the shared title text placed inside a ConstraintLayout. It can only be called
 * from an AnimatedVisibilityScope.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ContentRootAnimatedContent(
    private val titleState: MutableState<String>
) {

    @Composable
    fun AnimatedVisibilityScope.layoutAnimatedContent() {

        // Keyed on a constant, so the effect starts once on entering composition and is not
        // restarted by recomposition.
        DisposableEffect(null) {
            onDispose { }
        }

        // 纵向渐变背景：顶部透明，底部半透明黑色
        val modifier =
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1.0f to Color(0x54000000)
                    )
                )

        ConstraintLayout(modifier = modifier) {
            ConstraintLayoutContent(titleState)
        }
    }
}

@Composable
private fun ConstraintLayoutScope.ConstraintLayoutContent(
    titleState: MutableState<String>
) {
    // Reading value during composition subscribes this text, so any write to titleState recomposes
    // it.
    BasicText(text = titleState.value)
}
