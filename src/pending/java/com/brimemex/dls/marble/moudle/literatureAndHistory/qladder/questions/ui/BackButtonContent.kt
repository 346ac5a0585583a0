/*
 * Composable content for a ConstraintLayout that holds one clickable back icon. Each run writes
 * the content tracker, records the composition source, sizes the icon by ScreenScale, binds it to
 * a reference through a constraint block kept in composer slots, and wraps onClick in a
 * BackClickAction. It ends by handing a ConstraintLayoutClickAction over scope, start, end and
 * channel to EffectsKt.k. Every composer.G call is matched by a later composer.C, so keep them
 * paired when adding children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import androidx.compose.ui.res.painterResource

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreenScale

import kotlinx.coroutines.channels.Channel

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import com.brimemex.dls.marble.compose.support.clickable

class BackButtonContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onClick: Function1<*, *>
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.l() returns true.
        // For example, changed = 6 gives 6 and 3 = 2, so l() decides, while changed = 1 always
        // runs the body.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            // Only an Unknown source is replaced with Content, so a source that is already
            // recorded stays as it is.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            val layoutScope = scope
            composer.G(-1399494664)
            val backIcon = painterResource(R.drawable.icon_back_white_dark)
            // The icon side is 32 dp times the scale factor, so a factor of 1.5 gives 48 dp.
            val backModifier = Modifier.size(Dp(32 * ScreenScale.factor()))
            val backRef = layoutScope.l0()
            composer.G(231956727)
            var backConstraints = composer.i0()
            val companion = Composer.a
            // The constraint block is the shared BackButtonConstraints instance, stored on the
            // first pass and reused afterwards.
            if (backConstraints == companion.a()) {
                backConstraints = BackButtonConstraints.INSTANCE
                composer.a0(backConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val backBlock = backConstraints as (Any?) -> Unit
            composer.C()
            val constrainedModifier = layoutScope.k0(backModifier, backRef, backBlock)
            composer.G(231962260)
            val onClickChanged = composer.F(onClick)
            var backClick = composer.i0()
            // A new BackClickAction is built when composer.F reports onClick as changed, so the
            // icon does not keep calling an old callback.
            if (onClickChanged || backClick == companion.a()) {
                backClick = BackClickAction(onClick)
                composer.a0(backClick)
            }
            @Suppress("UNCHECKED_CAST")
            val backAction = backClick as () -> Unit
            composer.C()
            ImageKt.b(backIcon, null,
                constrainedModifier.clickable(onClick = backAction),
                null, null, 0.0f, null, composer, 48, 120)
            composer.C()
            // Boolean or evaluates both k0 calls every time, unlike ||. The effect object is
            // replaced when either scope or channel is reported as changed.
            val effectChanged = composer.k0(scope) or composer.k0(channel)
            var constraintsEffect = composer.i0()
            if (effectChanged || constraintsEffect == companion.a()) {
                constraintsEffect = ConstraintLayoutClickAction(scope, start, end, channel)
                composer.a0(constraintsEffect)
            }
            @Suppress("UNCHECKED_CAST")
            EffectsKt.k(constraintsEffect as () -> Unit, composer, 0)
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
