/*
 * Composes the body of an agent chat screen inside a ConstraintLayout: a background image, a back
 * button, a centered title, an avatar, a bottom gradient strip, a new conversation button, an
 * optional picture preview, and either share or chat content chosen by the view model's share
 * state. Each child takes a reference from scope.m0() and a constrain block through scope.k0. Most
 * blocks and click handlers are cached through the composer and rebuilt only when a value they use
 * is reported changed. Larger sections are handed to AIAgentChatActivity methods that receive the
 * same scope and references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import androidx.compose.foundation.k1_2
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f5_2
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.i_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.n2_2
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import coil.compose.t_2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.AnalysisComposeKt
import com.brimemex.dls.marble.compose.support.ScreensKt
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import com.brimemex.dls.marble.compose.support.soundClickable

/**
 * contentTracker is written on every pass that reaches the content, and onHelpersChanged is used
 * only when scope.X() differs between the start and end of that pass.
 */
class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo,
    private val viewModel: AIAgentChatViewModel,
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composeLayout: Composer, int: Int) {
        // The low two bits of int decide this branch. For example, int = 6 gives 6 and 3 = 2, so
        // when l() is also true only y() runs and none of the content below is emitted, while int
        // = 7 gives 3 and always falls through to the content.
        if ((int and 3) == 2 && composeLayout.l()) {
            composeLayout.y()
        } else {
            // p0 here and o0 at the end are each guarded by the same c0() check, so the two calls
            // appear together or not at all.
            if (z_2.c0()) {
                z_2.p0(
                    1200550679,
                    int,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }
            // The write to contentTracker happens on every pass that reaches this branch, before
            // any child is emitted.
            contentTracker.value = Unit
            // Takes a snapshot before b0() and before any child is added; it is compared with a
            // fresh X() after all children are emitted.
            val contentQuantity = scope.X()
            scope.b0()
            // This G is closed by the C() right after bottomBar. Every nested G in the body is
            // likewise closed by a C() before the next sibling section, so adding or removing
            // content has to keep each pair balanced.
            composeLayout.G(2111642164)
            // Go by where each reference is attached rather than by its name. teacherAvatarRef
            // holds the back button, returnTextRef the title, confirmTextRef the avatar,
            // dialogueContentRef the picture preview, topFunctionRef the new conversation button
            // and bgRef the gradient. newDialogIconRef, pictureIconRef, operateBarrierRef and
            // historyViewRef go to activity methods, and pictureIconRef also anchors the preview.
            val constraintRefs = scope.m0()
            val teacherAvatarRef = constraintRefs.a()
            val returnTextRef = constraintRefs.i()
            val confirmTextRef = constraintRefs.j()
            val newDialogIconRef = constraintRefs.k()
            val pictureIconRef = constraintRefs.l()
            val dialogueContentRef = constraintRefs.m()
            val operateBarrierRef = constraintRefs.n()
            val topFunctionRef = constraintRefs.o()
            val historyViewRef = constraintRefs.p()
            val bgRef = constraintRefs.b()

            // Tracking arguments are rebuilt from conversationInfo on every pass and sent with
            // activity.dialogueFlow to PageShow.
            val trackingArgs = activity.buildTrackingArgs(conversationInfo)
            AnalysisComposeKt.PageShow(
                AnalysisApi.Companion,
                activity.dialogueFlow,
                trackingArgs,
                composeLayout,
                6
            )

            val background = conversationInfo.background
            val contentScaleCompanion = ContentScale.a
            val backgroundScale = contentScaleCompanion.a()
            val modifierCompanion = Modifier
            // The background image fills the whole layout. It is the first child emitted and gets
            // no constrain block through scope.k0.
            t_2.c(
                background, null, modifierCompanion.fillMaxSize(), null, null, null, backgroundScale,
                0.0f, null, 0, false, null, composeLayout, 1573296, 0, 4024
            )

            val backPainter = painterResource(R.drawable.icon_back_white_dark)
            val iconSize = 32f
            // The size scales with ScreensKt.getSL(): if getSL() returns 1.5, the back icon is 1.5
            // × 32 = 48 dp. The 91, 57, 9, 15 and 7 dp values below scale the same way.
            val backModifier = modifierCompanion.size(Dp(ScreensKt.getSL() * iconSize))
            composeLayout.G(2146345232)
            var backConstraints = composeLayout.i0()
            val composerCompanion = Composer.a
            // This block links only to parent, so it uses nothing that can change, and only the
            // Composer.a.a() sentinel triggers building and storing it through a0.
            if (backConstraints === composerCompanion.a()) {
                backConstraints = { constrain: ConstrainScope ->
                    constrain.top.linkTo(constrain.parent.top)
                    constrain.start.linkTo(constrain.parent.start)
                }
                composeLayout.a0(backConstraints)
            }
            val backConstrainBlock = backConstraints as (ConstrainScope) -> Unit
            composeLayout.C()
            // The back button is attached to teacherAvatarRef, and the title and the new
            // conversation button align their tops and bottoms to this reference.
            val backButtonModifier = scope.k0(backModifier, teacherAvatarRef, backConstrainBlock)
            composeLayout.G(2146351438)
            // The click lambda calls activity.finish(), so it is rebuilt whenever k0 reports
            // activity as changed, not only on the sentinel.
            val activityChanged = composeLayout.k0(activity)
            var backClick = composeLayout.i0()
            if (activityChanged || backClick === composerCompanion.a()) {
                backClick = { activity.finish() }
                composeLayout.a0(backClick)
            }
            val onBackClick = backClick as () -> Unit
            composeLayout.C()
            // zIndex(1f) draws the back button above any sibling left at the default zIndex of 0.
            k1_2.b(
                backPainter, null,
                backButtonModifier.soundClickable(onClick = onBackClick).zIndex(1.0f),
                null, null, 0.0f, null, composeLayout, 48, 120
            )

            // A null title becomes an empty string, so the text element is still emitted.
            val title = conversationInfo.title ?: ""
            val titleWeight = FontWeight.c.o()
            val colorCompanion = Color.b
            val titleColor = colorCompanion.w()
            val titleSize = ScreensKt.scaledSp(18)
            composeLayout.G(2146365085)
            val backRefChanged = composeLayout.F(teacherAvatarRef)
            var titleConstraints = composeLayout.i0()
            // The block reads teacherAvatarRef, so F on that ref can force a rebuild. Linking
            // start and end to the parent centers the title horizontally, and top and bottom
            // center it on the back button.
            if (backRefChanged || titleConstraints === composerCompanion.a()) {
                titleConstraints = { constrain: ConstrainScope ->
                    constrain.top.linkTo(teacherAvatarRef.top)
                    constrain.bottom.linkTo(teacherAvatarRef.bottom)
                    constrain.start.linkTo(constrain.parent.start)
                    constrain.end.linkTo(constrain.parent.end)
                }
                composeLayout.a0(titleConstraints)
            }
            val titleConstrainBlock = titleConstraints as (ConstrainScope) -> Unit
            composeLayout.C()
            a8_2.c(
                title, scope.k0(modifierCompanion, returnTextRef, titleConstrainBlock), titleColor, titleSize, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composeLayout, 200064, 0, 131024
            )

            // activity.avatarSize returns a pair; the .value of each half goes to size.
            val (avatarWidth, avatarHeight) = activity.avatarSize(composeLayout, 0)
            val teacherAvatar = conversationInfo.teacherAvatar
            val avatarScale = contentScaleCompanion.e()
            // The insets padding modifier comes before size in the chain.
            val avatarModifier = WindowInsetsPadding_androidKt.b(modifierCompanion).size(avatarWidth.value, avatarHeight.value)
            composeLayout.G(2146383781)
            var avatarConstraints = composeLayout.i0()
            // The avatar, through confirmTextRef, is pinned to the parent's top and end. Like the
            // back block, it uses only parent and is built on the sentinel alone.
            if (avatarConstraints === composerCompanion.a()) {
                avatarConstraints = { constrain: ConstrainScope ->
                    constrain.top.linkTo(constrain.parent.top)
                    constrain.end.linkTo(constrain.parent.end)
                }
                composeLayout.a0(avatarConstraints)
            }
            val avatarConstrainBlock = avatarConstraints as (ConstrainScope) -> Unit
            composeLayout.C()
            t_2.c(
                teacherAvatar, null, scope.k0(avatarModifier, confirmTextRef, avatarConstrainBlock), null, null, null,
                avatarScale, 0.0f, null, 0, false, null, composeLayout, 1572912, 0, 4024
            )

            val stable = ConstraintLayoutScope.l
            // stable is the final int argument to teacherInfo, shareContent, chatContent,
            // floatingContent and bottomBar alike. teacherInfo receives the avatar's reference
            // confirmTextRef alongside newDialogIconRef.
            activity.teacherInfo(scope, conversationInfo, newDialogIconRef, confirmTextRef, composeLayout, stable)

            val gradientPainter = ColorPainter(colorCompanion.s(), null)
            // The strip spans the full width and is 91 × getSL() dp high, for example 182 dp when
            // getSL() returns 2. Its brush uses color stops at 0.0 and 1.0.
            val gradientModifier = modifierCompanion.fillMaxWidth().height(Dp(91 * ScreensKt.getSL())).background(brush = Brush.a_2.t(
                    Brush.b,
                    arrayOf(0.0f to Color.n(colorCompanion.s()), 1.0f to Color.n(n2_2.d(3422552064L))),
                    0.0f, 0.0f, 0, 14, null
                ))
            composeLayout.G(2146408131)
            var gradientConstraints = composeLayout.i0()
            // Only the bottom edge is linked; the full width comes from fillMaxWidth rather than
            // from start or end links.
            if (gradientConstraints === composerCompanion.a()) {
                gradientConstraints = { constrain: ConstrainScope ->
                    constrain.bottom.linkTo(constrain.parent.bottom)
                }
                composeLayout.a0(gradientConstraints)
            }
            val gradientConstrainBlock = gradientConstraints as (ConstrainScope) -> Unit
            composeLayout.C()
            k1_2.b(
                gradientPainter, null, scope.k0(gradientModifier, bgRef, gradientConstrainBlock), null, null, 0.0f,
                null, composeLayout, 48, 120
            )

            // Share state is read through f5_2.b on every pass. Share content needs a non-null
            // state with isShowShareButton true; a null state or a false flag falls to
            // chatContent.
            val shareState = f5_2.b(viewModel.shareState, null, composeLayout, 0, 1).value
            if (shareState != null && shareState.isShowShareButton) {
                // Two G calls open here: the inner one closes after the effect block is cast, and
                // the outer one closes after shareContent.
                composeLayout.G(2114494814)
                composeLayout.G(2146420664)
                // Using or instead of || evaluates both k0 calls on every pass, even when the
                // first returns true.
                val shareKeysChanged = composeLayout.k0(activity) or composeLayout.k0(conversationInfo)
                var shareEffect = composeLayout.i0()
                if (shareKeysChanged || shareEffect === composerCompanion.a()) {
                    // The block calls activity.onShareShown(conversationInfo) and returns a
                    // DisposableEffectResult whose dispose does nothing.
                    shareEffect = { _: DisposableEffectScope ->
                        activity.onShareShown(conversationInfo)
                        object : DisposableEffectResult {
                            override fun dispose() {
                            }
                        }
                    }
                    composeLayout.a0(shareEffect)
                }
                val shareEffectBlock = shareEffect as (DisposableEffectScope) -> DisposableEffectResult
                composeLayout.C()
                // The effect block is passed to EffectsKt.c together with Unit.
                EffectsKt.c(Unit, shareEffectBlock, composeLayout, 6)
                activity.shareContent(
                    scope,
                    pictureIconRef,
                    newDialogIconRef,
                    shareState,
                    viewModel,
                    conversationInfo,
                    composeLayout,
                    stable
                )
                composeLayout.C()
            } else {
                // This branch has its own G/C pair, separate from the share branch.
                composeLayout.G(2114854321)
                activity.chatContent(
                    scope, pictureIconRef, newDialogIconRef, conversationInfo, viewModel, composeLayout, stable
                )
                composeLayout.C()
            }

            // floatingContent runs after whichever branch was taken.
            activity.floatingContent(scope, viewModel, composeLayout, stable)

            // This G sits outside the if, so the C() after the if closes it whether or not the
            // preview is emitted.
            composeLayout.G(2146438371)
            // The preview appears only when inputText holds text. That same text is what t_2.b
            // shows and what previewPicture receives.
            if (viewModel.inputText.value.isNotEmpty()) {
                // The preview box is 57 × getSL() dp square, for example 57 dp when getSL()
                // returns 1.
                val previewModifier = modifierCompanion.size(Dp(57 * ScreensKt.getSL()))
                composeLayout.G(2146442867)
                val pictureRefChanged = composeLayout.F(pictureIconRef)
                var previewConstraints = composeLayout.i0()
                if (pictureRefChanged || previewConstraints === composerCompanion.a()) {
                    // Linking bottom to pictureIconRef.top and start to its start places the
                    // preview directly above that reference, left-aligned with it.
                    previewConstraints = { constrain: ConstrainScope ->
                        constrain.bottom.linkTo(pictureIconRef.top)
                        constrain.start.linkTo(pictureIconRef.start)
                    }
                    composeLayout.a0(previewConstraints)
                }
                val previewConstrainBlock = previewConstraints as (ConstrainScope) -> Unit
                composeLayout.C()
                // The preview is attached to dialogueContentRef and clipped to a rounded shape
                // with a radius of 9 × getSL() dp.
                val boxModifier = scope.k0(previewModifier, dialogueContentRef, previewConstrainBlock).clip(RoundedCornerShapeKt.roundedCornerShape(Dp(9 * ScreensKt.getSL())))

                // Preview box emitted directly as a layout node
                val alignmentCompanion = Alignment.a
                // The box's measure policy comes from m_2.j with alignmentCompanion.C() and false.
                val boxMeasurePolicy = m_2.j(alignmentCompanion.C(), false)
                val compositeKeyHash = r_2.j(composeLayout, 0)
                val localMap = composeLayout.p()
                val materializedModifier = i_2.n(composeLayout, boxModifier)
                val nodeCompanion = ComposeUiNode.h0
                val nodeFactory = nodeCompanion.a()
                // When U() is not an Applier, r_2.n() is called before any node work begins.
                if (composeLayout.U() !is Applier<*>) {
                    r_2.n()
                }
                // u() here is matched by s() at the end of this if block. The picture and close
                // icon are emitted between the two.
                composeLayout.u()
                // R() decides between p0(nodeFactory) and q().
                if (composeLayout.R()) {
                    composeLayout.p0(nodeFactory)
                } else {
                    composeLayout.q()
                }
                // The updater applies the measure policy, then the local map, then the composite
                // key hash, then the materialized modifier, in that order.
                val updater = f6_2.b(composeLayout)
                f6_2.j(updater, boxMeasurePolicy, nodeCompanion.f())
                f6_2.j(updater, localMap, nodeCompanion.h())
                val setCompositeKeyHash = nodeCompanion.b()
                // The hash is written only when R() is true or the stored i0() value differs from
                // compositeKeyHash.
                if (updater.R() || updater.i0() != compositeKeyHash) {
                    updater.a0(compositeKeyHash)
                    updater.n(compositeKeyHash, setCompositeKeyHash)
                }
                f6_2.j(updater, materializedModifier, nodeCompanion.g())
                val boxScope = BoxScopeInstance.a

                // pictureUrl is read once per pass, but the cached click lambda reads
                // inputText.value again when it runs, so it sees the text current at click time.
                val pictureUrl = viewModel.inputText.value
                val placeholder = painterResource(R.drawable.icon_default_placeholder)
                val pictureScale = contentScaleCompanion.a()
                val pictureModifier = modifierCompanion.fillMaxSize()
                composeLayout.G(673775167)
                // The lambda uses both activity and viewModel, so a change reported for either one
                // rebuilds it.
                val pictureKeysChanged = composeLayout.k0(activity) or composeLayout.k0(viewModel)
                var pictureClick = composeLayout.i0()
                if (pictureKeysChanged || pictureClick === composerCompanion.a()) {
                    pictureClick = { activity.previewPicture(viewModel.inputText.value) }
                    composeLayout.a0(pictureClick)
                }
                val onPictureClick = pictureClick as () -> Unit
                composeLayout.C()
                t_2.b(
                    pictureUrl, null,
                    pictureModifier.soundClickable(onClick = onPictureClick),
                    placeholder, null, null, null, null, null, null, pictureScale, 0.0f, null, 0, false, null,
                    composeLayout, 48, 6, 64496
                )

                val closePainter = painterResource(R.drawable.icon_ladder_ask_close)
                // The close icon is 15 × getSL() dp. Its background shape sets only the fourth
                // corner to 7 × getSL() dp, and it is positioned in the box through boxScope.g
                // with alignmentCompanion.A().
                val closeModifier = boxScope.g(
                    modifierCompanion.size(Dp(15 * ScreensKt.getSL())).background(n2_2.d(2566914048L), RoundedCornerShapeKt.cornerShape(0.0f, 0.0f, 0.0f, Dp(7 * ScreensKt.getSL()), 7, null)),
                    alignmentCompanion.A()
                )
                composeLayout.G(673808958)
                val viewModelChanged = composeLayout.k0(viewModel)
                var closeClick = composeLayout.i0()
                if (viewModelChanged || closeClick === composerCompanion.a()) {
                    // The cached close action calls viewModel.clearPicture() and depends only on
                    // viewModel.
                    closeClick = { viewModel.clearPicture() }
                    composeLayout.a0(closeClick)
                }
                val onCloseClick = closeClick as () -> Unit
                composeLayout.C()
                k1_2.b(
                    closePainter, null,
                    closeModifier.soundClickable(onClick = onCloseClick),
                    null, null, 0.0f, null, composeLayout, 48, 120
                )
                // This closes the node opened by u().
                composeLayout.s()
            }
            composeLayout.C()

            val newConversationPainter =
                painterResource(R.drawable.icon_ai_teacher_create_new_conversation)
            // iconSize is reused here, so this button matches the back button at 32 × getSL() dp.
            val newConversationModifier = modifierCompanion.size(Dp(ScreensKt.getSL() * iconSize))
            composeLayout.G(2146515684)
            val newConversationRefsChanged = composeLayout.F(teacherAvatarRef) or composeLayout.F(operateBarrierRef)
            var newConversationConstraints = composeLayout.i0()
            if (newConversationRefsChanged || newConversationConstraints === composerCompanion.a()) {
                // The button is vertically centered on the back button, with its end against
                // operateBarrierRef's start. That reference is also handed to bottomBar.
                newConversationConstraints = { constrain: ConstrainScope ->
                    constrain.top.linkTo(teacherAvatarRef.top)
                    constrain.bottom.linkTo(teacherAvatarRef.bottom)
                    constrain.end.linkTo(operateBarrierRef.start)
                }
                composeLayout.a0(newConversationConstraints)
            }
            val newConversationConstrainBlock = newConversationConstraints as (ConstrainScope) -> Unit
            composeLayout.C()
            val newConversationButtonModifier =
                scope.k0(newConversationModifier, topFunctionRef, newConversationConstrainBlock)
            composeLayout.G(2146521581)
            // Both activity and conversationInfo are checked because the click calls
            // activity.newDialogue(conversationInfo).
            val newConversationKeysChanged = composeLayout.k0(activity) or composeLayout.k0(conversationInfo)
            var newConversationClick = composeLayout.i0()
            if (newConversationKeysChanged || newConversationClick === composerCompanion.a()) {
                newConversationClick = { activity.newDialogue(conversationInfo) }
                composeLayout.a0(newConversationClick)
            }
            val onNewConversationClick = newConversationClick as () -> Unit
            composeLayout.C()
            k1_2.b(
                newConversationPainter, null,
                newConversationButtonModifier.soundClickable(onClick = onNewConversationClick),
                null, null, 0.0f, null, composeLayout, 48, 120
            )

            // bottomBar receives operateBarrierRef, which the new conversation button's end
            // depends on, as well as the back button's teacherAvatarRef and historyViewRef.
            activity.bottomBar(
                scope,
                operateBarrierRef,
                teacherAvatarRef,
                viewModel,
                conversationInfo,
                historyViewRef,
                composeLayout,
                stable
            )
            // This closes the outermost G opened before the references were created.
            composeLayout.C()

            // Helpers were added or removed during this composition
            if (scope.X() != contentQuantity) {
                // For example, if X() was 5 at the start and is 6 now, onHelpersChanged is passed
                // to EffectsKt.k. If the values are equal, nothing is scheduled.
                EffectsKt.k(onHelpersChanged, composeLayout, 6)
            }
            // This is the counterpart to the guarded p0 at the start of the body.
            if (z_2.c0()) {
                z_2.o0()
            }
        }
    }
}
