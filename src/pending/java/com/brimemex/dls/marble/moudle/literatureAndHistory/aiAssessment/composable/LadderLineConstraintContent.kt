/*
 * Composes the body of a ConstraintLayout for one question: a WsTtsButton given the resolution
 * text, then a fixed heading string and the resolution string passed to a8_2.c, each with its own
 * constrainAs modifier. Each constraint block is kept in the composer's remembered values and
 * rebuilt only when the reference it anchors to changes. Before any child, the body marks
 * contentTracker and promotes the composition source from Unknown to Content. After the children
 * it remembers a LadderLineEffect built from the scope, the start and end states and the channel,
 * and runs it as a SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.foundation.layout.w
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import c3.g_2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.moudle.question.entity.Question1
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.sp

class LadderLineConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Int?>,
    private val start: MutableState<Int>,
    private val end: MutableState<Int>,
    private val question1: Question1,
) : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // skipped and the earlier output stays; for example changed 0 or 1 always runs the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
                )
            }
            // Assigned on every run of the body, before any child is emitted.
            contentTracker.value = Unit
            // Only an Unknown source is changed, so a source already set elsewhere is left as it
            // is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            scope.b0()
            composer.G(1675298106)
            val constrainedLayoutReferences = scope.m0()
            val text1 = constrainedLayoutReferences.a()
            val textBox3 = constrainedLayoutReferences.i()
            val text2 = constrainedLayoutReferences.j()
            val ttsModifier = Modifier.w(g_2.b(R.dimen.dp_22, composer, 6))
            composer.G(-1331426067)
            var ttsBlock = composer.rememberedValue()
            // Composer.Empty means nothing was stored yet, so the shared TopEndConstraint object
            // is stored once and reused on every later recomposition, with no key that could
            // replace it.
            if (ttsBlock === Composer.Empty) {
                ttsBlock = TopEndConstraint
                composer.updateRememberedValue(ttsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val ttsConstraint = ttsBlock as (ConstrainScope) -> Unit
            composer.C()
            val question = question1.question
            // A null question or null resolution gives an empty string, and the button is still
            // emitted with it.
            val resolution = question?.resolution ?: ""
            // Read-aloud button for the resolution text, pinned to the top start
            WsTtsButton(
                with(scope) { ttsModifier.constrainAs(text1, ttsConstraint) },
                resolution,
                null,
                null,
                false,
                composer,
                0,
                28,
            )
            val default = FontWeight.Companion
            val titleWeight = FontWeight.SemiBold
            // ARGB literal with alpha 0xFF, so the heading color is fully opaque.
            val titleColor = Color(0xFF3B3A36)
            val titleSize = (g_2.b(R.dimen.sp_14, composer, 6)).sp
            composer.G(-1331409102)
            // The heading is placed relative to text1, so a changed text1 reference forces a new
            // AnchorBelowConstraint; otherwise the remembered one is reused.
            val titleChanged = composer.changed(text1)
            var titleBlock = composer.rememberedValue()
            if (titleChanged || titleBlock === Composer.Empty) {
                titleBlock = AnchorBelowConstraint(text1)
                composer.updateRememberedValue(titleBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val titleConstraint = titleBlock as (ConstrainScope) -> Unit
            composer.C()
            a8_2.c(
                "题目解析",
                with(scope) { Modifier.constrainAs(textBox3, titleConstraint) },
                titleColor,
                titleSize,
                null,
                titleWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196998,
                0,
                131024,
            )
            // question1.question is read again here, so the button and the detail text each apply
            // the same empty-string fallback on their own.
            val detailQuestion = question1.question
            val detailResolution = detailQuestion?.resolution ?: ""
            val detailWeight = FontWeight.Normal
            // Alpha 0xE0 is 224 of 255, so the detail text is black at about 88% opacity.
            val detailColor = Color(0xE0000000)
            val detailSize = (g_2.b(R.dimen.sp_14, composer, 6)).sp
            val detailLineHeight = (g_2.b(R.dimen.sp_20, composer, 6)).sp
            composer.G(-1331390452)
            // Keyed on text1 because the detail block anchors to text1's bottom, not to the
            // heading's textBox3 reference.
            val detailChanged = composer.changed(text1)
            var detailBlock = composer.rememberedValue()
            if (detailChanged || detailBlock === Composer.Empty) {
                detailBlock = FillParentAnchorConstraint(text1)
                composer.updateRememberedValue(detailBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val detailConstraint = detailBlock as (ConstrainScope) -> Unit
            composer.C()
            a8_2.c(
                detailResolution,
                with(scope) { Modifier.constrainAs(text2, detailConstraint) },
                detailColor,
                detailSize,
                null,
                detailWeight,
                null,
                0L,
                null,
                null,
                detailLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196992,
                0,
                130000,
            )
            composer.C()
            // changedInstance compares by identity, and using or rather than || evaluates both
            // checks on every pass; only a new scope or channel object rebuilds the effect, while
            // start and end are not part of the key.
            val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === Composer.Empty) {
                effect = LadderLineEffect(scope, start, end, channel)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            SideEffect(effect as () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
