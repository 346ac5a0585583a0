package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.foundation.k1_2
import androidx.compose.foundation.layout.h3_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.n2_2
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.text.style.t_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.drawBehindResource
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToSp
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import ai.model.AIPointGuide
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.o_2
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border

/**
 * AI天梯首页 MainPage 中 ConstraintLayout 的内容
 */
class AILadderHomePageConstraintLayout1(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: e2_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: o_2<*>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val ttsManagerState: MutableState<Any?>,
    private val activity: AILadderHomePageActivity,
    private val aiPointGuideDelegate: MutableState<AIPointGuide?>,
) : (Composer, Int) -> Unit {
    /**
     * Draws the children in a fixed order: background, spacer, step panel, TTS button, card,
     * title, cover and step badge. Each child after the background is placed by a constraint
     * lambda bound to a ref from scope.m0().
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.l() holds, the whole body is
        // bypassed, so none of the state writes or effect registrations below run.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (z_2.c0()) {
                z_2.p0(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            contentTracker.value = Unit
            // Only an Unknown source is replaced; a source already recorded is left as it is.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            composer.G(-1570329928)
            val refs = scope.m0()
            val parent = refs.a()
            val start = refs.i()
            val end = refs.j()
            val top = refs.k()
            val bottom = refs.l()
            val center = refs.m()
            val baseline = refs.n()
            val backgroundPainter = painterResource(R.drawable.bg_ai_ladder)
            val contentScale = ContentScale.a.a()
            val modifier = Modifier
            k1_2.b(
                backgroundPainter, null, modifier.fillMaxSize(), null, contentScale, 0.0f, null,
                composer, 25008, 104
            )
            val spacerModifier = modifier.fillMaxWidth().fillMaxHeight(0.5f)
            // 约束 lambda 按引用缓存在组合中，引用变化时重新创建
            composer.G(-881924984)
            var parentConstraint = composer.i0()
            val empty = Composer.a.a()
            // A lambda is built and passed to composer.a0() only when composer.i0() returns the
            // Composer.a.a() sentinel; otherwise the earlier instance is reused.
            if (parentConstraint == empty) {
                // CenterConstraint captures no ref, so unlike the later constraints it has no key
                // check.
                parentConstraint = CenterConstraint
                composer.a0(parentConstraint)
            }
            composer.C()
            h3_2.a(scope.k0(spacerModifier, parent, parentConstraint as (Any?) -> Unit), composer, 0)
            val stepBackgroundPainter = painterResource(R.drawable.back_qladder_step_blue)
            // Sizes scale with getScreenScale(); at a scale of 1.5 this is 312 × 399.
            val stepBackgroundModifier =
                modifier.size(Dp(208 * getScreenScale()), Dp(266 * getScreenScale()))
            composer.G(-881910848)
            val parentChanged = composer.F(parent)
            var startConstraint = composer.i0()
            // Rebuilt when parent changes, so the lambda never anchors to an outdated ref.
            if (parentChanged || startConstraint == empty) {
                startConstraint = BelowAnchorConstraint(parent)
                composer.a0(startConstraint)
            }
            composer.C()
            k1_2.b(
                stepBackgroundPainter, null,
                scope.k0(stepBackgroundModifier, start, startConstraint as (Any?) -> Unit), null, null, 0.0f, null,
                composer, 48, 120
            )
            val ttsSizeModifier = modifier.size(Dp(36 * getScreenScale()))
            composer.G(-881898351)
            val startChanged = composer.F(start)
            var endConstraint = composer.i0()
            if (startChanged || endConstraint == empty) {
                endConstraint = AboveAnchorConstraint(start)
                composer.a0(endConstraint)
            }
            composer.C()
            val ttsModifier = scope.k0(ttsSizeModifier, end, endConstraint as (Any?) -> Unit)
            // With no guide yet, the button gets an empty text instead of null.
            val voiceText = aiPointGuideDelegate.value?.voiceText ?: ""
            WsTtsButton(
                ttsModifier, voiceText, DorbeLorViewModel.ttsViewModel(), ttsManagerState, false, composer,
                3456, 16
            )
            // The coroutine scope holder is created once and kept; the voice effect below is keyed
            // on the scope it yields.
            var scopeCanceller = composer.i0()
            if (scopeCanceller == empty) {
                val canceller = m0_2(EffectsKt.m(EmptyCoroutineContext, composer))
                composer.a0(canceller)
                scopeCanceller = canceller
            }
            val coroutineScope = (scopeCanceller as m0_2).a()
            composer.G(-881883015)
            // `or` evaluates all three checks on every run; `||` would skip the later calls
            // whenever an earlier one is true.
            val effectKeysChanged =
                composer.k0(activity) or composer.F(aiPointGuideDelegate) or composer.k0(coroutineScope)
            var voiceEffect = composer.i0()
            if (effectKeysChanged || voiceEffect == empty) {
                voiceEffect =
                    AiPointGuideVoiceEffect(activity, ttsManagerState, aiPointGuideDelegate, coroutineScope, null)
                composer.a0(voiceEffect)
            }
            composer.C()
            EffectsKt.h(null, voiceEffect as (Any?, Any?) -> Any?, composer, 6)
            val cardPainter = ColorPainter(Color.Transparent, null)
            val cardSizeModifier = modifier.width(Dp(202 * getScreenScale()))
            composer.G(-881850714)
            // Same `or` rule as above: both refs are checked on every run.
            val cardKeysChanged = composer.F(start) or composer.F(center)
            var topConstraint = composer.i0()
            if (cardKeysChanged || topConstraint == empty) {
                topConstraint = CardConstraint(start, center)
                composer.a0(topConstraint)
            }
            composer.C()
            k1_2.b(
                cardPainter, null,
                scope.k0(cardSizeModifier, top, topConstraint as (Any?) -> Unit).drawBehindResource(
                    composer.Y(AndroidCompositionLocals_androidKt.g()),
                    R.drawable.back_qladder_qitem_step_main
                ), null, null, 0.0f, null, composer, 48, 120
            )
            val videoTitle = aiPointGuideDelegate.value?.videoTitle ?: ""
            val fontWeight = q0_2.c.o()
            val titleColor = n2_2.d(3758096384L)
            val fontSize = intToSp(16)
            val lineHeight = intToSp(20)
            val overflow = t_2.b.c()
            val textAlign = androidx.compose.ui.text.style.i_2.b.a()
            composer.G(-881818886)
            val topChanged = composer.F(top)
            var bottomConstraint = composer.i0()
            if (topChanged || bottomConstraint == empty) {
                bottomConstraint = VideoTitleConstraint(top)
                composer.a0(bottomConstraint)
            }
            composer.C()
            a8_2.c(
                videoTitle, scope.k0(modifier, bottom, bottomConstraint as (Any?) -> Unit).wrapContentHeight(),
                titleColor, fontSize, null, fontWeight, null, 0L, null,
                androidx.compose.ui.text.style.i_2.h(textAlign), lineHeight, overflow, false, 2, 0, null, null,
                composer, 200064, 3126, 119248
            )
            val cover = aiPointGuideDelegate.value?.cover
            val placeholderPainter = painterResource(R.drawable.icon_default_placeholder)
            val errorPainter = painterResource(R.drawable.icon_default_placeholder)
            val coverContentScale = ContentScale.a.a()
            val coverSizeModifier =
                modifier.size(Dp(188 * getScreenScale()), Dp(104 * getScreenScale()))
            composer.G(-881786914)
            val coverKeysChanged = composer.F(top) or composer.F(bottom)
            var baselineConstraint = composer.i0()
            if (coverKeysChanged || baselineConstraint == empty) {
                baselineConstraint = CoverConstraint(top, bottom)
                composer.a0(baselineConstraint)
            }
            composer.C()
            val coverModifier = scope.k0(coverSizeModifier, baseline, baselineConstraint as (Any?) -> Unit)
            val borderWidth = Dp(3 * getScreenScale())
            // 按 step 选择封面边框颜色
            val borderColor = when (aiPointGuideDelegate.value?.step) {
                0 -> n2_2.d(4291883775L)
                1 -> n2_2.d(4291484415L)
                2 -> n2_2.d(4291493850L)
                else -> n2_2.d(4294237951L)
            }
            // One radius feeds both the border shape and the clip, so the border follows the
            // clipped corners; at scale 1.5 it is 10.5.
            val cornerRadius = 7f
            coil.compose.t_2.b(
                cover, null,
                coverModifier.border(borderWidth, borderColor, RoundedCornerShape(Dp(getScreenScale() * cornerRadius))).clip(RoundedCornerShape(Dp(cornerRadius * getScreenScale()))),
                placeholderPainter, errorPainter, null, null, null, null, null, coverContentScale, 0.0f, null, 0,
                false, null, composer, 48, 6, 64480
            )
            // The badge index is one ahead of step: step 0 shows step_1, step 2 shows step_3, and
            // anything else, including null, shows step_4.
            val stepBadgePainter = painterResource(when (aiPointGuideDelegate.value?.step) {
                    0 -> R.drawable.back_ai_ladder_ai_item_step_1
                    1 -> R.drawable.back_ai_ladder_ai_item_step_2
                    2 -> R.drawable.back_ai_ladder_ai_item_step_3
                    else -> R.drawable.back_ai_ladder_ai_item_step_4
                })
            composer.G(-881740210)
            val badgeKeysChanged = composer.F(top) or composer.F(baseline)
            var centerConstraint = composer.i0()
            if (badgeKeysChanged || centerConstraint == empty) {
                centerConstraint = StepBadgeConstraint(top, baseline)
                composer.a0(centerConstraint)
            }
            composer.C()
            k1_2.b(
                stepBadgePainter, null, scope.k0(modifier, center, centerConstraint as (Any?) -> Unit), null, null,
                0.0f, null, composer, 48, 120
            )
            // Closes the group opened before scope.m0(); the layout side effect is set up outside
            // it.
            composer.C()
            val sideEffectKeysChanged = composer.k0(scope) or composer.k0(channel)
            var layoutSideEffect = composer.i0()
            if (sideEffectKeysChanged || layoutSideEffect == empty) {
                // this.start and this.end are the constructor states, not the local refs of the
                // same names declared above.
                layoutSideEffect = AILadderHomePageConstraintLayout1SideEffect(scope, this.start, this.end, channel)
                composer.a0(layoutSideEffect)
            }
            EffectsKt.k(layoutSideEffect as () -> Unit, composer, 0)
            // Paired with z_2.p0 above under the same z_2.c0() check, so the two calls stay
            // balanced.
            if (z_2.c0()) {
                z_2.o0()
            }
        }
    }
}
