/*
 * Builds the body of a ConstraintLayout for the voice-clone step. Inside it is a scrollable column
 * whose content depends on whether VoiceCloneState holds voice info: without it, a notice and a
 * record button; with it, the saved voice with play and edit controls and a grid of clone options.
 * Below the column sit a clone button and a next-step icon, plus a cost badge when a finished
 * clone has a positive cost. Status codes from VoiceCloneState drive the labels, colours,
 * gradients and enabled flags. Click handlers and constraint lambdas are read back from the
 * composer and rebuilt only when their inputs change. The body ends by handing
 * ConstraintLayoutEffect to l2_2.m.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.i3_2
import androidx.compose.foundation.l5_2
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.n7
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q7_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s6_2
import androidx.compose.foundation.layout.s7_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.d60_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.l9_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v0_2
import androidx.compose.ui.draw.l_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.e2_2
import androidx.compose.ui.graphics.p2_2
import androidx.compose.ui.graphics.r2_2
import androidx.compose.ui.h0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.j2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.x0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.m_2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.MarbleComposeUtils
import com.brimemex.dls.marble.compose.support.ActionButton
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ExampleVideoPlayer
import com.brimemex.dls.marble.moudle.dorbeLor.vm.RecordPlayer
import dimens.DimensUtil
import java.util.Objects
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import resource.ImageResources
import screen.ScreenScale
import shape.CornerShapes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.clickable

/**
 * Acts as a two-argument function, called with a composer and a changed mask, so every value it
 * uses comes from these fields. contentTracker, compositionSource, scope, channel, start and end
 * are layout plumbing. aiWriteData, viewModel and activity feed the UI. When voice info is
 * present, activity must be non-null because that branch passes it with !!.
 */
class AIVoiceCloneViewConstraintLayout1(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: j2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val aiWriteData: VoiceCloneState,
    private val viewModel: AIDigitalHumanViewModel,
    private val activity: BaseActivity?,
) : Lambda<Unit>(2),
    Function2<j0_2, Int, Unit> {

    /**
     * Runs once per pass and emits the whole screen in a fixed order: tracker and source updates,
     * the column, the clone button, the next icon, the optional badge, then the effect. Each
     * composer.I(key) is closed by a composer.E(), and each composer.w() by a composer.u(), on
     * every branch; keep that pairing when adding or moving content.
     */
    @a0_2(applier = "androidx.compose.ui.UiComposable")
    @s_2
    override fun invoke(composer: j0_2, changed: Int) {
        // If the low two bits of changed equal 2 and composer.l() returns true, the body calls
        // composer.A() and returns. On that pass none of the content, constraints or effect below
        // is produced.
        if ((changed and 3) == 2 && composer.l()) {
            composer.A()
            return
        }
        if (v0_2.H()) {
            v0_2.R(
                -74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writes Unit into contentTracker on every pass that gets past the early return.
        contentTracker.setValue(Unit)
        // The source is set to Content only while it is still Unknown, so a source set earlier is
        // never overwritten here.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        val layoutScope = scope
        composer.I(-1308286048)
        // Three refs come from m0(). contentRef places the scrollable column, verticalChainRef
        // places the clone button and itemRef places the next icon. Use them by these roles, not
        // by their names.
        val rows = layoutScope.m0()
        val contentRef = rows.a()
        val verticalChainRef = rows.i()
        val itemRef = rows.j()
        val companion = h0_2.d0
        val scrollModifier = l5_2.m(
            companion.fillMaxSize(),
            l5_2.f(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )
        composer.I(1849434622)
        // ContentConstraints.INSTANCE is written into the slot only when k0() still returns the
        // companion's sentinel. It captures nothing, so unlike the handlers below it has no change
        // check.
        var contentConstraints = composer.k0()
        val composerCompanion = j0_2.a
        if (contentConstraints === composerCompanion.a()) {
            contentConstraints = ContentConstraints.INSTANCE
            composer.c0(contentConstraints)
        }
        val constrainContent = contentConstraints as Function1<Any?, Unit>
        composer.E()
        // Ties the scrollable, full-size column to contentRef through the ContentConstraints
        // lambda.
        val contentModifier = layoutScope.k0(scrollModifier, contentRef, constrainContent)
        val arrangement = r_2.a
        val top = arrangement.y()
        val alignment = e_2.a
        val columnPolicy = o0_2.b(top, alignment.u(), composer, 0)
        val columnHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
        val columnLocals = composer.r()
        val columnModifier = androidx.compose.ui.o_2.n(composer, contentModifier)
        val nodeCompanion = g_2.g0
        val columnFactory: Function0<g_2> = nodeCompanion.b()
        if (!Objects.nonNull(composer.W())) {
            c0_2.r()
        }
        composer.w()
        // Node pattern shared by the column and every box and row below. composer.T() chooses
        // between passing the factory to r0 and calling s(). The updater then gets the measure
        // policy, the locals, the hash, nodeCompanion.a() and the modifier, in that order. The
        // children follow until the matching composer.u().
        if (composer.T()) {
            composer.r0(columnFactory)
        } else {
            composer.s()
        }
        val columnUpdater = l9_2.d(composer)
        l9_2.o(columnUpdater, columnPolicy, nodeCompanion.f())
        l9_2.o(columnUpdater, columnLocals, nodeCompanion.h())
        l9_2.i(columnUpdater, columnHash, nodeCompanion.c())
        l9_2.l(columnUpdater, nodeCompanion.a())
        l9_2.o(columnUpdater, columnModifier, nodeCompanion.g())
        val columnScope = t0_2.a
        // The branch is chosen by getVoiceInfo() alone; status plays no part in this choice.
        if (aiWriteData.getVoiceInfo() == null) {
            composer.I(-1379470098)
            // DimensUtil.toDp(0 * scale) is 0 for any scale, which matches the 0.0f the voice
            // branch passes to sectionTitle.
            AIWriteViewKt.sectionTitle(
                "注意事项",
                DimensUtil.toDp(0 * ScreenScale.scale()),
                composer,
                54,
                0
            )
            MarbleComposeUtils.verticalSpace(
                9,
                composer,
                6
            )
            val notice = aiWriteData.getNotice()
            val noticeSize = ScreenScale.sp(17)
            val colors = p2_2.b
            // The notice text uses colors.a() at alpha 0.88 and a size of ScreenScale.sp(17).
            d60_2.t(
                notice, null, p2_2.w(
                    colors.a(),
                    0.88f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ), null, noticeSize, null, null, null, 0L,
                null, null, 0L,
                0, false,
                0, 0,
                null, null, composer, 24960, 0, 262122
            )
            MarbleComposeUtils.verticalSpace(
                14,
                composer,
                6
            )
            // The corner value 23 is half the height of 46, so both ends are fully rounded at any
            // scale. For example, at scale 1.5 the height is 69 and the radius is 34.5. The voice
            // branch builds the same shape.
            val recordBoxModifier = l_2.a(
                companion.fillMaxWidth().height(DimensUtil.toDp(46 * ScreenScale.scale())), CornerShapes.rounded(DimensUtil.toDp(23 * ScreenScale.scale()))
            )
            composer.I(-1746271574)
            // StartRecordingClick is rebuilt only when viewModel, activity or aiWriteData is
            // reported changed, or when the slot still holds the sentinel. Otherwise the handler
            // read back from k0() is reused.
            val recordChanged =
                composer.m0(viewModel) or composer.m0(activity) or composer.m0(aiWriteData)
            var recordClick = composer.k0()
            if (recordChanged || recordClick === composerCompanion.a()) {
                recordClick = StartRecordingClick(viewModel, activity, aiWriteData)
                composer.c0(recordClick)
            }
            val onRecordClick = recordClick as Function0<Unit>
            composer.E()
            val recordClickModifier = recordBoxModifier.clickable(onClick = onRecordClick)
            val boxPolicy = androidx.compose.foundation.layout.c0_2.k(alignment.i(), false)
            val boxHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val boxLocals = composer.r()
            val boxModifier = androidx.compose.ui.o_2.n(composer, recordClickModifier)
            val boxFactory: Function0<g_2> = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(boxFactory)
            } else {
                composer.s()
            }
            val boxUpdater = l9_2.d(composer)
            l9_2.o(boxUpdater, boxPolicy, nodeCompanion.f())
            l9_2.o(boxUpdater, boxLocals, nodeCompanion.h())
            l9_2.i(boxUpdater, boxHash, nodeCompanion.c())
            l9_2.l(boxUpdater, nodeCompanion.a())
            l9_2.o(boxUpdater, boxModifier, nodeCompanion.g())
            val boxScope = BoxScopeInstance.a
            // Draws bg_voice_clone through drawableBackground, using a full-size modifier inside
            // the box. The voice branch draws the same background.
            i3_2.d(
                androidx.compose.ui.graphics.painter.d_2(
                    colors.s(),
                    null
                ), "",
                MarbleComposeUtils.drawableBackground(
                    companion.fillMaxSize(),
                    composer.a0(AndroidCompositionLocals_androidKt.d()),
                    R.drawable.bg_voice_clone
                ),
                null, null,
                0.0f,
                null, composer,
                androidx.compose.ui.graphics.painter.d_2.f or 0x30,
                120
            )
            // This row is built on the bare companion modifier. The voice branch's row uses
            // fillMaxSize and vertically centred alignment instead.
            val rowPolicy = n7.e(arrangement.w(), alignment.w(), composer, 0)
            val rowHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val rowLocals = composer.r()
            val rowModifier = androidx.compose.ui.o_2.n(composer, companion)
            val rowFactory: Function0<g_2> = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(rowFactory)
            } else {
                composer.s()
            }
            val rowUpdater = l9_2.d(composer)
            l9_2.o(rowUpdater, rowPolicy, nodeCompanion.f())
            l9_2.o(rowUpdater, rowLocals, nodeCompanion.h())
            l9_2.i(rowUpdater, rowHash, nodeCompanion.c())
            l9_2.l(rowUpdater, nodeCompanion.a())
            l9_2.o(rowUpdater, rowModifier, nodeCompanion.g())
            val rowScope = s7_2.a
            // The record icon is 25 scaled units square and is followed by a 2-unit gap before the
            // label.
            i3_2.d(
                ImageResources.painter(R.drawable.icon_voice_clone_btn_record, composer, 6),
                "",
                companion.size(DimensUtil.toDp(25 * ScreenScale.scale())),
                null, null,
                0.0f,
                null, composer, androidx.compose.ui.graphics.painter.e_2.`$stable` or 0x1b0,
                120
            )

            MarbleComposeUtils.horizontalSpace(
                2,
                composer,
                6
            )
            d60_2.t(
                "点击录音",
                null, colors.w(), null, ScreenScale.sp(15), null, x0_2.c.o(),
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1597830, 0, 262058
            )
            // Two closings are needed here, one for the row and one for the box. The following E()
            // closes the no-voice branch's group.
            composer.u()
            composer.u()
            composer.E()
        } else {
            composer.I(-1376797743)
            // The voice branch passes 0.0f and a trailing 2 to sectionTitle, where the other
            // branch passes a scaled zero and 0.
            AIWriteViewKt.sectionTitle(
                "我的音色",
                0.0f, composer,
                6, 2
            )
            MarbleComposeUtils.verticalSpace(9, composer, 6)
            // A null originalAudioUrl becomes an empty string before reaching rememberPlayer.
            // getVoiceInfo() is read again here and must still be non-null, as it was at the
            // branch test.
            val originalAudioUrl = aiWriteData.getVoiceInfo()!!.originalAudioUrl
            val audioUrl = originalAudioUrl ?: ""
            val baseActivity = activity
            // The player returned here is used by both the playing indicator and the play/pause
            // icon. Both read isPlaying() on the same pass, so they always switch together.
            val player: RecordPlayer = ExampleVideoPlayer.rememberPlayer(
                audioUrl,
                baseActivity!!, false, 1, null,
                composer,
                3456,
                16
            )

            val recordBoxModifier = l_2.a(
                companion.fillMaxWidth().height(DimensUtil.toDp(46 * ScreenScale.scale())), CornerShapes.rounded(DimensUtil.toDp(23 * ScreenScale.scale()))
            )
            val boxPolicy = androidx.compose.foundation.layout.c0_2.k(alignment.i(), false)
            val boxHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val boxLocals = composer.r()
            val boxModifier = androidx.compose.ui.o_2.n(composer, recordBoxModifier)
            val boxFactory: Function0<g_2> = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(boxFactory)
            } else {
                composer.s()
            }
            val boxUpdater = l9_2.d(composer)
            l9_2.o(boxUpdater, boxPolicy, nodeCompanion.f())
            l9_2.o(boxUpdater, boxLocals, nodeCompanion.h())
            l9_2.i(boxUpdater, boxHash, nodeCompanion.c())
            l9_2.l(boxUpdater, nodeCompanion.a())
            l9_2.o(boxUpdater, boxModifier, nodeCompanion.g())
            val boxScope = BoxScopeInstance.a
            val colors = p2_2.b
            i3_2.d(
                androidx.compose.ui.graphics.painter.d_2(
                    colors.s(),
                    null
                ), "",
                MarbleComposeUtils.drawableBackground(
                    companion.fillMaxSize(),
                    composer.a0(AndroidCompositionLocals_androidKt.d()),
                    R.drawable.bg_voice_clone
                ),
                null, null,
                0.0f,
                null, composer,
                androidx.compose.ui.graphics.painter.d_2.f or 0x30,
                120
            )
            // The row fills the pill and centres its children vertically. The first child is an
            // 18-unit leading gap.
            val k2 = companion.fillMaxSize()
            val centerVertically = alignment.q()
            val p1 =
                n7.e(
                    arrangement.w(),
                    centerVertically, composer, 48
                )
            val rowHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val rowLocals = composer.r()
            val rowModifier = androidx.compose.ui.o_2.n(composer, k2)
            val rowFactory: Function0<g_2> = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(rowFactory)
            } else {
                composer.s()
            }
            val rowUpdater = l9_2.d(composer)
            l9_2.o(rowUpdater, p1, nodeCompanion.f())
            l9_2.o(rowUpdater, rowLocals, nodeCompanion.h())
            l9_2.i(rowUpdater, rowHash, nodeCompanion.c())
            l9_2.l(rowUpdater, nodeCompanion.a())
            l9_2.o(rowUpdater, rowModifier, nodeCompanion.g())
            val rowScope = s7_2.a
            MarbleComposeUtils.horizontalSpace(
                18,
                composer,
                6
            )
            // While playing, a 32-unit lottie animation replaces the static 32-unit state icon.
            // Each choice has its own group key, so switching between them swaps the groups.
            if (player.isPlaying()) {
                composer.I(515453036)
                MarbleComposeUtils.lottie(
                    "lottin_voice_clone_play_state.json",
                    companion.size(DimensUtil.toDp(32 * ScreenScale.scale())),
                    composer,
                    54
                )
                composer.E()
            } else {
                composer.I(515731261)
                i3_2.d(
                    ImageResources.painter(
                        R.drawable.icon_voice_clone_state,
                        composer,
                        6
                    ),
                    "",
                    companion.size(DimensUtil.toDp(32 * ScreenScale.scale())),
                    null, null,
                    0.0f, null, composer, androidx.compose.ui.graphics.painter.e_2.`$stable` or 0x1b0,
                    120
                )
                composer.E()
            }
            MarbleComposeUtils.horizontalSpace(
                5,
                composer,
                6
            )
            val voiceName = aiWriteData.getVoiceInfo()!!.voiceName
            // A null voiceName shows as an empty string. nameModifier is the only child built from
            // rowScope with 1.0f, so the name gets whatever room the fixed-size icons and gaps
            // leave.
            val name = voiceName ?: ""
            val nameModifier = q7_2.a(
                rowScope,
                companion,
                1.0f,
                false,
                2,
                null
            )
            val white = colors.w()
            val nameSize = ScreenScale.sp(16)
            val fontWeights = x0_2.c
            d60_2.t(
                name,
                nameModifier, white, null, nameSize, null, fontWeights.k(),
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1597824, 0, 262056
            )

            MarbleComposeUtils.horizontalSpace(
                5,
                composer,
                6
            )
            // The pause drawable shows while the player is playing, and the play drawable shows
            // otherwise.
            val playIcon = ImageResources.painter(
                if (player.isPlaying()) R.drawable.ic_ai_voice_pause_dark else R.drawable.ic_ai_voice_play_dark,
                composer,
                0
            )
            // iconSize 32 sets both the play icon's size and the edit button's height.
            val iconSize = 32f
            val playModifier = companion.size(DimensUtil.toDp(ScreenScale.scale() * iconSize))
            composer.I(-1633490746)
            // PlayRecordingClick is rebuilt when viewModel or player changes, so a new player from
            // rememberPlayer gets a fresh handler.
            val playChanged = composer.m0(viewModel) or composer.H(player)
            var playClick = composer.k0()
            if (playChanged || playClick === composerCompanion.a()) {
                playClick = PlayRecordingClick(viewModel, player)
                composer.c0(playClick)
            }
            val onPlayClick = playClick as Function0<Unit>
            composer.E()
            i3_2.d(
                playIcon, "",
                playModifier.clickable(onClick = onPlayClick),
                null, null,
                0.0f,
                null, composer,
                androidx.compose.ui.graphics.painter.e_2.`$stable` or 0x30,
                120
            )
            MarbleComposeUtils.horizontalSpace(
                7,
                composer,
                6
            )
            composer.I(847976274)
            // The edit button and its trailing 7-unit gap are left out when status is 2. The
            // surrounding group key stays in place either way.
            if (aiWriteData.getStatus() != 2) {
                // The busy state's value must be a non-null Boolean, or the cast throws. For
                // example, status 0 with busy false enables the button; status 1, or busy true,
                // disables it.
                val editEnabled =
                    !(viewModel.getBusyState().getValue() as Boolean) && aiWriteData.getStatus() != 1
                val editModifier = companion.width(DimensUtil.toDp(55 * ScreenScale.scale())).height(DimensUtil.toDp(iconSize * ScreenScale.scale()))
                composer.I(-1224400529)
                // editEnabled is a key as well as a constructor argument, so toggling busy
                // rebuilds SelectVoiceClick. The modifier itself stays clickable either way.
                val editChanged = composer.K(editEnabled) or composer.m0(activity) or
                        composer.m0(viewModel) or composer.m0(aiWriteData)
                var editClick = composer.k0()
                if (editChanged || editClick === composerCompanion.a()) {
                    editClick = SelectVoiceClick(editEnabled, activity, viewModel, aiWriteData)
                    composer.c0(editClick)
                }
                val onEditClick = editClick as Function0<Unit>
                composer.E()
                // The button is 55 by 32 scaled units on colors.a() at alpha 0.6. The label is at
                // full alpha when enabled and at 0.5 when not.
                ActionButton.textButton(
                    editModifier.clickable(onClick = onEditClick),
                    p2_2.w(colors.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null),
                    null,
                    null, "编辑", p2_2.w(
                        colors.w(),
                        if (editEnabled) 1.0f else 0.5f,
                        0.0f, 0.0f, 0.0f, 14, null
                    ), ScreenScale.sp(14),
                    null, fontWeights.k(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer,
                    102260784, 0, 1048204
                )
                MarbleComposeUtils.horizontalSpace(
                    7,
                    composer,
                    6
                )
            }
            composer.E()
            // These close the row and then the pill box. The options title and grid below sit
            // directly in the column.
            composer.u()
            composer.u()
            MarbleComposeUtils.verticalSpace(11, composer, 6)
            AIWriteViewKt.sectionTitle(
                "克隆为", 0.0f,
                composer,
                6,
                2
            )
            val gridModifier = companion.fillMaxWidth()
            val gridSpacing = 11f
            // Both gaps are 11 times the scale. For example, scale 2 gives 22 in each direction.
            val horizontalGap = DimensUtil.toDp(ScreenScale.scale() * gridSpacing)
            val verticalGap = DimensUtil.toDp(gridSpacing * ScreenScale.scale())
            composer.I(-1633490746)
            // OptionGridBuilder is rebuilt when aiWriteData or viewModel changes, and is otherwise
            // read back from the slot.
            val gridChanged = composer.m0(aiWriteData) or composer.m0(viewModel)
            var gridItems = composer.k0()
            if (gridChanged || gridItems === composerCompanion.a()) {
                gridItems = OptionGridBuilder(aiWriteData, viewModel)
                composer.c0(gridItems)
            }
            val gridContent = gridItems as Function1<Any?, Unit>
            composer.E()
            // Three is passed first, with the gaps and the builder. The 67-unit spacer after the
            // grid is the last child of the voice branch.
            OptionGrid.verticalGrid(
                3,
                gridModifier,
                horizontalGap,
                verticalGap, gridContent,
                composer,
                3510, 0
            )
            MarbleComposeUtils.verticalSpace(67, composer, 6)
            composer.E()
        }
        // Closes the column opened before the branch. Everything after this is placed only through
        // the constraint refs.
        composer.u()

        // Cloning is allowed once a voice and a target exist, or when regenerating a finished clone
        val cloneEnabled =
            if (aiWriteData.getStatus() != 0 && aiWriteData.getStatus() != 3) {
                // Any status other than 0 or 3 ends here, so only 2 enables cloning. For example,
                // status 1 or 4 gives false.
                aiWriteData.getStatus() == 2
            } else if (aiWriteData.getVoiceInfo() != null) {
                // For status 0 or 3 with voice info, a null target or an empty one such as ""
                // disables cloning, while "abc" enables it.
                val target = aiWriteData.getCloneTarget()
                target != null && target.length != 0
            } else {
                false
            }

        // Passes the clone button's ref and the next icon's ref together, with m_2.c.b(). This
        // runs before either element's modifier is built.
        layoutScope.L(
            arrayOf<androidx.constraintlayout.compose.n1_2>(
                verticalChainRef,
                itemRef
            ), m_2.c.b()
        )
        composer.I(5004770)
        // ConstrainLabel captures itemRef, the next icon's ref, and is applied to the clone
        // button. The button's placement therefore depends on that icon. It is rebuilt when
        // itemRef changes.
        val buttonConstraintsChanged = composer.H(itemRef)
        var buttonConstraints = composer.k0()
        if (buttonConstraintsChanged || buttonConstraints === composerCompanion.a()) {
            buttonConstraints = ConstrainLabel(itemRef)
            composer.c0(buttonConstraints)
        }
        val constrainButton = buttonConstraints as Function1<Any?, Unit>
        composer.E()

        // The clone button is 105 by 36 scaled units and is constrained under verticalChainRef.
        val endDimension =
            layoutScope.k0(companion, verticalChainRef, constrainButton).width(DimensUtil.toDp(105 * ScreenScale.scale())).height(DimensUtil.toDp(36 * ScreenScale.scale()))

        composer.I(-1746271574)
        // cloneEnabled is a key, so the handler is rebuilt whenever the status or the target
        // changes the flag.
        val cloneChanged =
            composer.K(cloneEnabled) or composer.m0(viewModel) or composer.m0(aiWriteData)
        var cloneClick = composer.k0()
        if (cloneChanged || cloneClick === composerCompanion.a()) {
            cloneClick = scope_next_Onclick(
                cloneEnabled,
                viewModel,
                aiWriteData
            )
            composer.c0(cloneClick)
        }
        val onCloneClick = cloneClick as Function0<Unit>
        composer.E()
        val onClickable = endDimension.clickable(onClick = onCloneClick)
        // Status 2 gives "重新生成", status 1 gives "生成中...", and any other status gives "开始克隆".
        val str = if (aiWriteData.getStatus() == 2) "重新生成" else if (aiWriteData.getStatus() == 1) "生成中..." else "开始克隆"
        // Only status 2 uses the fixed colour; every other status uses colors.w().
        val color = if (aiWriteData.getStatus() == 2) r2_2.d(
            4281648985L
        ) else p2_2.b.w()
        val fontSize = ScreenScale.sp(15)
        val fontWeight = x0_2.c.o()

        // The gradient brush is passed only when cloning is enabled and the view model is not
        // busy. Status 2 picks the first pair of colours and any other status picks the second
        // pair. Otherwise the brush is null and only the 0.16-alpha base colour remains.
        ActionButton.textButton(
            onClickable, p2_2.w(
                r2_2.d(4278190080L),
                0.16f, 0.0f, 0.0f, 0.0f, 14, null
            ),
            if (cloneEnabled && !(viewModel.getBusyState().getValue() as Boolean))
                e2_2.a_2.t(
                    e2_2.c,
                    if (aiWriteData.getStatus() == 2)
                        kotlin.collections.h0_2.Q(
                            arrayOf(
                                p2_2.n(r2_2.d(4293722096L)),
                                p2_2.n(r2_2.d(4290835148L))
                            )
                        )
                    else
                        kotlin.collections.h0_2.Q(
                            arrayOf(
                                p2_2.n(r2_2.d(4284607160L)),
                                p2_2.n(r2_2.d(4281915743L))
                            )
                        ),
                    0.0f, 0.0f, 0, 14, null
                )
            else null,
            null, str, color, fontSize,
            null, fontWeight, null, 0L, null,
            null, 0L, 0, false,
            0, 0, null, null, composer, 102236208, 0, 1048200
        )

        MarbleComposeUtils.horizontalSpace(14, composer, 6)
        // The expression reduces to: status 2, or status 1 with isSkippable(). For example, status
        // 1 and skippable gives true; status 1 and not skippable gives false; status 0 gives
        // false.
        val nextEnabled =
            if (aiWriteData.getStatus() == 2) true else !(aiWriteData.getStatus() != 1 || !aiWriteData.isSkippable())
        // The gray drawable marks a disabled next step. The click handler still receives
        // nextEnabled.
        val next_icon = if (!nextEnabled) R.drawable.ic_question_next_gray else R.drawable.ic_question_next
        val nextPainter = ImageResources.painter(
            next_icon,
            composer,
            0
        )
        val nextPadding = 14f
        // The first scaled 14 goes to s6_2.v. The same nextPadding value also sets the coin height
        // in the badge.
        val paddedModifier = s6_2.v(
            companion,
            DimensUtil.toDp(ScreenScale.scale() * nextPadding),
            0.0f,
            0.0f,
            0.0f,
            14,
            null
        )
        composer.I(5004770)
        // NextStepClickConstrain captures verticalChainRef, so the next icon is placed relative to
        // the clone button. The badge's constraints capture the same ref.
        val nextConstraintsChanged = composer.H(verticalChainRef)
        var nextConstraints = composer.k0()
        if (nextConstraintsChanged || nextConstraints === composerCompanion.a()) {
            nextConstraints = NextStepClickConstrain(verticalChainRef)
            composer.c0(nextConstraints)
        }
        val constrainNext = nextConstraints as Function1<Any?, Unit>
        composer.E()
        // The next icon is 40 scaled units square and is laid out under itemRef.
        val onclick =
            layoutScope.k0(paddedModifier, itemRef, constrainNext).size(DimensUtil.toDp(40 * ScreenScale.scale()))
        composer.I(-1746271574)
        // NextStepClick is rebuilt when nextEnabled, viewModel or aiWriteData changes.
        val nextChanged =
            composer.K(nextEnabled) or composer.m0(viewModel) or composer.m0(aiWriteData)
        var nextClick = composer.k0()
        if (nextChanged || nextClick === composerCompanion.a()) {
            nextClick = NextStepClick(
                nextEnabled,
                viewModel,
                aiWriteData
            )
            composer.c0(nextClick)
        }
        val onNextClick = nextClick as Function0<Unit>
        composer.E()
        val nextClickModifier = onclick.clickable(onClick = onNextClick)
        val painterStable = androidx.compose.ui.graphics.painter.e_2.`$stable`
        i3_2.d(
            nextPainter,
            "",
            nextClickModifier,
            null, null,
            0.0f,
            null,
            composer,
            painterStable or 0x30,
            120
        )

        composer.I(-1288639988)
        // The badge appears only when status is 2 and getCost() is positive. A cost of 0 or less
        // shows nothing.
        if (aiWriteData.getStatus() == 2 && aiWriteData.getCost() > 0) {
            val badgeColor = r2_2.d(4292013311L)
            val badgeRadius = 9f
            // badgeRadius 9 sets both the corner rounding of the background and the first scaled
            // argument to s6_2.s. The second argument is 2 scaled units.
            val badgeModifier = s6_2.s(
                companion.background(badgeColor, CornerShapes.rounded(DimensUtil.toDp(ScreenScale.scale() * badgeRadius))),
                DimensUtil.toDp(badgeRadius * ScreenScale.scale()),
                DimensUtil.toDp(2 * ScreenScale.scale())
            )
            // The badge's ref is taken from l0() only on passes where the badge is shown.
            val badgeRef = layoutScope.l0()
            composer.I(5004770)
            val badgeConstraintsChanged = composer.H(verticalChainRef)
            var badgeConstraints = composer.k0()
            if (badgeConstraintsChanged || badgeConstraints === composerCompanion.a()) {
                // CostBadgeConstraints is rebuilt when verticalChainRef changes, so the badge
                // follows the clone button.
                badgeConstraints = CostBadgeConstraints(verticalChainRef)
                composer.c0(badgeConstraints)
            }
            val constrainBadge = badgeConstraints as Function1<Any?, Unit>
            composer.E()
            val badgeLayoutModifier = layoutScope.k0(badgeModifier, badgeRef, constrainBadge)
            val centerVertically = alignment.q()
            val badgePolicy = n7.e(arrangement.w(), centerVertically, composer, 48)
            val badgeHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val badgeLocals = composer.r()
            val badgeRowModifier = androidx.compose.ui.o_2.n(composer, badgeLayoutModifier)
            val badgeFactory: Function0<g_2> = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(badgeFactory)
            } else {
                composer.s()
            }
            val badgeUpdater = l9_2.d(composer)
            l9_2.o(badgeUpdater, badgePolicy, nodeCompanion.f())
            l9_2.o(badgeUpdater, badgeLocals, nodeCompanion.h())
            l9_2.i(badgeUpdater, badgeHash, nodeCompanion.c())
            l9_2.l(badgeUpdater, nodeCompanion.a())
            l9_2.o(badgeUpdater, badgeRowModifier, nodeCompanion.g())
            val badgeRowScope = s7_2.a
            // The coin is 13 scaled units wide and 14 tall.
            i3_2.d(
                ImageResources.painter(R.drawable.ic_yellow_coin, composer, 6),
                "",
                companion.width(DimensUtil.toDp(13 * ScreenScale.scale())).height(DimensUtil.toDp(ScreenScale.scale() * nextPadding)),
                null, null,
                0.0f,
                null, composer,
                painterStable or 0x1b0,
                120
            )
            MarbleComposeUtils.horizontalSpace(3, composer, 6)
            // The cost is appended after the fixed prefix. For example, a cost of 5 gives "能量钻-5".
            val costText = "能量钻-" + aiWriteData.getCost()
            val costSize = ScreenScale.sp(9)
            d60_2.t(
                costText, null, p2_2.w(p2_2.b.a(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null),
                null,
                costSize,
                null,
                null,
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
                24960,
                0,
                262122
            )
            // Closes the badge row.
            composer.u()
        }
        // The first E() closes the badge's group and the second closes the group opened just
        // before m0().
        composer.E()
        composer.E()

        // Only scope and channel are keys. A new start or end alone keeps the effect object built
        // earlier.
        val effectChanged = composer.m0(scope) or composer.m0(channel)
        val scope1 = scope
        val start1 = start
        val end1 = end
        val channel1 = channel
        var effect = composer.k0()
        if (effectChanged || effect === composerCompanion.a()) {
            effect = ConstraintLayoutEffect(
                scope1,
                start1,
                end1,
                channel1
            )
            composer.c0(effect)
        }
        // The effect object is handed to l2_2.m with 0 as the last argument.
        l2_2.m(
            effect as Function0<Unit>,
            composer,
            0
        )
        // Uses the same v0_2.H() check as the opening v0_2.R(...) call, so the closing call
        // happens only when the opening one did.
        if (v0_2.H()) {
            v0_2.Q()
        }
    }

}
