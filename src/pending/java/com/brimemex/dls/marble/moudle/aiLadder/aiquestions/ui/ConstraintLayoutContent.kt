/*
 * Builds the form body inside a constraint layout. A scrolling column holds a header, a voice row
 * and two text inputs, and below it sit a generate button, a next icon and sometimes an
 * energy-cost badge. Each run reads aiWriteData.status() again and derives every enabled flag,
 * label, colour and brush from it. User actions go back through callback objects built from
 * viewModel and aiWriteData; cached callbacks and constraint blocks are replaced only when their
 * listed keys change. The run ends by passing a ConstraintLayoutContentEffect built from scope,
 * start, end and channel to l2_2.m.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.activity.compose.v_2
import androidx.compose.foundation.i3_2
import androidx.compose.foundation.l5_2
import androidx.compose.foundation.layout.h8_2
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
import androidx.compose.ui.e_2
import androidx.compose.ui.h0_2
import androidx.compose.ui.graphics.e2_2
import androidx.compose.ui.graphics.p2_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.j2_2
import androidx.compose.ui.text.font.x0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.m_2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.speech.SpeechPlayer
import com.brimemex.dls.marble.compose.Spacers
import com.brimemex.dls.marble.compose.support.TextSupport
import com.brimemex.dls.marble.compose.support.TextUnits
import com.brimemex.dls.marble.compose.support.VoicePlayers
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIQuestionsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.VideoPlayers
import dimension.Dimens
import kotlin.collections.r0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import lambda.ComposableLambdas
import painter.Painters
import screen.ScreenScale
import shape.RoundedShapes
import to.FormWidgets
import voice.VoiceItem
import java.util.Objects
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.clickable

/**
 * A two-argument function object that takes a composer and a changed mask; Lambda is given arity 2
 * to match Function2. contentTracker and compositionSource are written at the start of each run,
 * and scope supplies every layout reference. channel, start and end are used only by the closing
 * effect. showVoiceChooseDialog is only forwarded to the voice choose click handler.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: j2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val aiWriteData: AIWriteData,
    private val viewModel: AIQuestionsViewModel,
    private val showVoiceChooseDialog: Ref.ObjectRef<*>
) : Lambda<Unit>(2), Function2<j0_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    @a0_2(applier = "androidx.compose.ui.UiComposable")
    @s_2
    override operator fun invoke(composer: j0_2, changed: Int) {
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
        // The tracker is written on every run before any content is emitted.
        contentTracker.setValue(Unit)
        // The source only moves from Unknown to Content; any other value already set is left as it
        // is.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        val layoutScope = scope
        composer.I(295460857)
        // Three references are taken up front, one each for the column, the generate button and
        // the next icon. The energy badge gets its own reference later, only when it is shown.
        val refs = layoutScope.m0()
        val contentRef = refs.a()
        val generateRef = refs.i()
        val nextRef = refs.j()
        val baseModifier = h0_2.d0
        val scrollModifier = l5_2.m(
            baseModifier.fillMaxSize(), l5_2.f(0, composer, 0, 1), false, null, false, 14,
            null
        )
        composer.I(1849434622)
        // This constraint block has no change keys, unlike the callbacks further down. A new one
        // is stored only when the value read back equals composerCompanion.a().
        var contentConstrain = composer.k0()
        val composerCompanion = j0_2.a
        if (contentConstrain == composerCompanion.a()) {
            contentConstrain = ContentColumnConstrain
            composer.c0(contentConstrain)
        }
        val contentConstrainBlock = contentConstrain as Function1<Any?, Unit>
        composer.E()
        val columnModifier = layoutScope.k0(scrollModifier, contentRef, contentConstrainBlock)
        val arrangements = r_2.a
        val verticalArrangement = arrangements.y()
        val alignments = e_2.a
        val columnMeasurePolicy = o0_2.b(verticalArrangement, alignments.u(), composer, 0)
        val columnHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
        val columnLocalMap = composer.r()
        val columnMaterialized = androidx.compose.ui.o_2.n(composer, columnModifier)
        val nodeCompanion = g_2.g0
        val columnFactory = nodeCompanion.b()
        // This emit sequence repeats for the voice row and the energy badge row, each with its own
        // measure policy, hash, local map and materialized modifier. c0_2.r() is called only when
        // composer.W() is null.
        if (!Objects.nonNull(composer.W())) {
            c0_2.r()
        }
        composer.w()
        if (composer.T()) {
            composer.r0(columnFactory)
        } else {
            composer.s()
        }
        val columnUpdater = l9_2.d(composer)
        l9_2.o(columnUpdater, columnMeasurePolicy, nodeCompanion.f())
        l9_2.o(columnUpdater, columnLocalMap, nodeCompanion.h())
        l9_2.i(columnUpdater, columnHash, nodeCompanion.c())
        l9_2.l(columnUpdater, nodeCompanion.a())
        l9_2.o(columnUpdater, columnMaterialized, nodeCompanion.g())
        val columnScope = t0_2.a
        AIWriteViewKt.AIWriteHeader(aiWriteData, composer, 0)
        Spacers.VerticalSpace(14, composer, 6)
        AIWriteViewKt.SectionTitle("\u9009\u62e9\u97f3\u8272", 0.0f, composer, 6, 2)
        // Sizes scale with ScreenScale.uiScale(). At a scale of 1.0 the row is 41 high with a
        // corner of 21, about half its height.
        val voiceRowSizeModifier = baseModifier.fillMaxWidth().height(Dimens.dp(41 * ScreenScale.uiScale()))
        val colorCompanion = p2_2.b
        val voiceRowModifier = voiceRowSizeModifier.background(colorCompanion.w(), RoundedShapes.rounded(Dimens.dp(21 * ScreenScale.uiScale())))
        val voiceRowAlignment = alignments.q()
        val voiceRowMeasurePolicy = n7.e(arrangements.w(), voiceRowAlignment, composer, 48)
        val voiceRowHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
        val voiceRowLocalMap = composer.r()
        val voiceRowMaterialized = androidx.compose.ui.o_2.n(composer, voiceRowModifier)
        val voiceRowFactory = nodeCompanion.b()
        if (!Objects.nonNull(composer.W())) {
            c0_2.r()
        }
        composer.w()
        if (composer.T()) {
            composer.r0(voiceRowFactory)
        } else {
            composer.s()
        }
        val voiceRowUpdater = l9_2.d(composer)
        l9_2.o(voiceRowUpdater, voiceRowMeasurePolicy, nodeCompanion.f())
        l9_2.o(voiceRowUpdater, voiceRowLocalMap, nodeCompanion.h())
        l9_2.i(voiceRowUpdater, voiceRowHash, nodeCompanion.c())
        l9_2.l(voiceRowUpdater, nodeCompanion.a())
        l9_2.o(voiceRowUpdater, voiceRowMaterialized, nodeCompanion.g())
        val rowScope = s7_2.a
        Spacers.HorizontalSpace(5, composer, 6)
        // selectedVoice is looked up with selectedVoiceIndex and is null whenever voiceList is
        // null. Every later voice label, player and button text depends on it.
        val voiceList = aiWriteData.voiceList()
        val selectedVoice: VoiceItem?
        if (voiceList != null) {
            selectedVoice = r0_2.b3(voiceList, aiWriteData.selectedVoiceIndex())
        } else {
            selectedVoice = null
        }
        // Starts empty and is overwritten only when aiWriteData.subtitle() is non-null, so the
        // subtitle input never receives null.
        var subtitle = ""
        // A video player is used only when a voice is selected and its lastExampleUrl is
        // non-empty. Otherwise the else branch shows a voice play button.
        if (selectedVoice != null && selectedVoice.lastExampleUrl.length != 0) {
            composer.I(-2080562399)
            val activity = composer.a0(v_2.c()) as BaseActivity
            val lastExampleUrl = selectedVoice.lastExampleUrl
            val lastExampleUrl1 = selectedVoice.lastExampleUrl
            val questionsViewModel = viewModel
            // lastExampleUrl is passed in two argument positions, and the viewModel is handed to
            // the ExampleVideoContent lambda.
            VideoPlayers.VideoPlayer(
                lastExampleUrl, activity, false, 0, lastExampleUrl1,
                ComposableLambdas.rememberLambda(1673310473, true, ExampleVideoContent(questionsViewModel), composer, 54),
                composer, 196992, 8
            )
            composer.E()
        } else {
            // Reached when no voice is selected or its example URL is empty. The play button is
            // then built from whatever example text and voice type exist.
            composer.I(-2081316784)
            val lastVoiceType: Pair<String, String>?
            if (selectedVoice != null) {
                lastVoiceType = selectedVoice.lastVoiceType
            } else {
                lastVoiceType = null
            }
            val voiceModifier = baseModifier.size(Dimens.dp(32 * ScreenScale.uiScale()))
            val exampleText = selectedVoice?.exampleText ?: ""
            val first = lastVoiceType?.first ?: ""
            val second = lastVoiceType?.second ?: ""
            // Missing parts fall back to empty strings. With no selected voice, exampleText is ""
            // and the config is VoiceConfig("", 1.0f, "").
            val voiceConfig = SpeechPlayer.VoiceConfig(first, 1.0f, second)
            composer.I(1849434622)
            // This play-state handler uses the same keyless caching as the column constraint
            // block.
            var playStateChange = composer.k0()
            if (playStateChange == composerCompanion.a()) {
                playStateChange = VoicePlayStateChange
                composer.c0(playStateChange)
            }
            val onPlayStateChange = playStateChange as Function1<Any?, Unit>
            composer.E()
            // The button is 32 * uiScale square, uses a fixed pool name literal, and swaps between
            // the play and pause drawables.
            VoicePlayers.VoicePlayButton(
                voiceModifier, exampleText,
                R.drawable.ic_agent_voice_play,
                R.drawable.ic_agent_voice_pause, "WS_LADDER_SOUND_POOL_NAME", voiceConfig, null, null,
                false, onPlayStateChange, composer, 805334406, 448
            )
            composer.E()
        }
        Spacers.HorizontalSpace(7, composer, 6)
        // A fixed fallback label is shown when no voice is selected.
        val voiceName = selectedVoice?.name ?: "\u97f3\u8272"
        val nameFontSize = TextUnits.sp(15)
        val nameColor = colorCompanion.a()
        AIAgentCreatorKt.AIAgentText(
            voiceName, null, 0L, nameFontSize, 0.0f, q7_2.a(rowScope, baseModifier, 1.0f, false, 2, null),
            nameColor, null, 0, composer, 1575936, 406
        )
        Spacers.WeightSpace(rowScope, 0.0f, composer, 6, 1)
        val canChooseVoice: Boolean
        // Choosing a voice is enabled only at status 0 or 3. Status 1 or 2 gives false.
        if (aiWriteData.status() != 0 && aiWriteData.status() != 3) {
            canChooseVoice = false
        } else {
            canChooseVoice = true
        }
        composer.I(1179863232)
        // The choose button is left out entirely at status 2. At status 1 it is still shown, but
        // with canChooseVoice false.
        if (aiWriteData.status() != 2) {
            // The label has one form when no voice is selected and another when one already is.
            val chooseText = if (selectedVoice == null) "\u9009\u62e9" else "\u91cd\u65b0\u9009\u62e9"
            val chooseModifier = baseModifier.width(Dimens.dp(82 * ScreenScale.uiScale())).height(Dimens.dp(30 * ScreenScale.uiScale()))
            val questionsViewModel = viewModel
            val dialogRef = showVoiceChooseDialog
            // ChooseVoiceClick is built fresh on every run rather than cached, so it always
            // carries the current canChooseVoice and dialog reference.
            FormWidgets.SelectButton(
                chooseText, chooseModifier, canChooseVoice,
                ChooseVoiceClick(canChooseVoice, questionsViewModel, dialogRef), composer, 48, 0
            )
        }
        composer.E()
        // Fixed-width spacer of 6 * uiScale emitted after the choose button.
        h8_2.a(baseModifier.width(Dimens.dp(6 * ScreenScale.uiScale())), composer, 6)
        composer.u()
        Spacers.VerticalSpace(9, composer, 6)
        AIWriteViewKt.SectionTitle("\u6570\u5b57\u4eba\u8bf4", 0.0f, composer, 6, 2)
        Spacers.VerticalSpace(9, composer, 6)
        val generatingOrDone: Boolean
        // Status 1 or 2 disables both text inputs; every other status leaves them editable.
        if (aiWriteData.status() != 2 && aiWriteData.status() != 1) {
            generatingOrDone = false
        } else {
            generatingOrDone = true
        }
        val subtitleEnabled = !generatingOrDone
        val currentSubtitle = aiWriteData.subtitle()
        if (currentSubtitle != null) {
            subtitle = currentSubtitle
        }
        composer.I(-1633490746)
        // The callback is rebuilt when either viewModel or aiWriteData differs from the previous
        // run, so it never holds an old pair.
        val subtitleChanged = composer.m0(viewModel) or composer.m0(aiWriteData)
        var subtitleCallback = composer.k0()
        if (subtitleChanged || subtitleCallback == composerCompanion.a()) {
            val questionsViewModel = viewModel
            val writeData = aiWriteData
            subtitleCallback = SubtitleChange(questionsViewModel, writeData)
            composer.c0(subtitleCallback)
        }
        val onSubtitleChange = subtitleCallback as Function1<Any?, Unit>
        composer.E()
        // Besides the enabled flag and current text, the input receives a placeholder, the number
        // 50 and the tag "digitalHumanSubtitleInput".
        FormWidgets.TextInput(
            subtitleEnabled, subtitle, "\u8f93\u5165\u4f60\u5e0c\u671b\u6570\u5b57\u4eba\u8bf4\u51fa\u7684\u8bdd", 50,
            "digitalHumanSubtitleInput", onSubtitleChange, composer, 28032, 0
        )
        Spacers.VerticalSpace(14, composer, 6)
        AIWriteViewKt.SectionTitle("\u52a8\u4f5c\u63cf\u8ff0", 0.0f, composer, 6, 2)
        Spacers.VerticalSpace(9, composer, 6)
        val actionEnabled = !generatingOrDone
        val actionDescription = aiWriteData.actionDescription()
        composer.I(-1633490746)
        // Same keys as the subtitle callback, so the action handler is rebuilt under the same
        // conditions.
        val actionChanged = composer.m0(viewModel) or composer.m0(aiWriteData)
        var actionCallback = composer.k0()
        if (actionChanged || actionCallback == composerCompanion.a()) {
            val questionsViewModel = viewModel
            val writeData = aiWriteData
            actionCallback = ActionDescriptionChange(questionsViewModel, writeData)
            composer.c0(actionCallback)
        }
        val onActionChange = actionCallback as Function1<Any?, Unit>
        composer.E()
        FormWidgets.TextInput(
            actionEnabled, actionDescription,
            "\u6dfb\u52a0\u52a8\u4f5c\u548c\u955c\u5934\u8bed\u8a00\uff0c\u5982\u955c\u5934\u63a8\u8fdb\u5bf9\u7740\u955c\u5934\u8bf4",
            50, "actionDescriptionInput", onActionChange, composer, 28032, 0
        )
        // The 69-unit spacer is the last child emitted in the column before it is closed.
        Spacers.VerticalSpace(69, composer, 6)
        composer.u()
        val canGenerate: Boolean
        // At status 2 generation is always allowed. At status 0 or 3 it needs a non-empty
        // subtitle, a non-empty generateParam and selectedVoiceIndex above -1, so an index of -1
        // blocks it. Status 1 and any other value give false. Example: status 0, subtitle "hi",
        // param "x", index 0 gives true; the same with index -1 gives false.
        if (aiWriteData.status() != 0 && aiWriteData.status() != 3) {
            if (aiWriteData.status() != 2) {
                canGenerate = false
            } else {
                canGenerate = true
            }
        } else {
            val subtitleText: CharSequence? = aiWriteData.subtitle()
            if (subtitleText == null || subtitleText.length == 0) {
                canGenerate = false
            } else {
                val paramText: CharSequence? = aiWriteData.generateParam()
                if (paramText == null || paramText.length == 0 || aiWriteData.selectedVoiceIndex() <= -1) {
                    canGenerate = false
                } else {
                    canGenerate = true
                }
            }
        }
        // The generate and next references are passed together, in that order, to layoutScope.L
        // with m_2.c.b().
        val chainRefs = arrayOf<androidx.constraintlayout.compose.n1_2>(generateRef, nextRef)
        layoutScope.L(chainRefs, m_2.c.b())
        composer.I(5004770)
        // Each button's constraint block is built from the other button's reference: generate from
        // nextRef and next from generateRef. Each block is rebuilt when that reference changes.
        val nextRefChanged = composer.H(nextRef)
        var generateConstrain = composer.k0()
        if (nextRefChanged || generateConstrain == composerCompanion.a()) {
            generateConstrain = GenerateButtonConstrain(nextRef)
            composer.c0(generateConstrain)
        }
        val generateConstrainBlock = generateConstrain as Function1<Any?, Unit>
        composer.E()
        // The generate button is 105 by 36, both multiplied by uiScale.
        val generateSizeModifier = layoutScope.k0(baseModifier, generateRef, generateConstrainBlock).width(Dimens.dp(105 * ScreenScale.uiScale())).height(Dimens.dp(36 * ScreenScale.uiScale()))
        composer.I(-1746271574)
        // canGenerate is a key because GenerateClick stores it at construction. Without it, a
        // cached handler would keep the value from an earlier run.
        val generateClickChanged = composer.K(canGenerate) or composer.m0(viewModel) or composer.m0(aiWriteData)
        var generateCallback = composer.k0()
        if (generateClickChanged || generateCallback == composerCompanion.a()) {
            val questionsViewModel = viewModel
            val writeData = aiWriteData
            generateCallback = GenerateClick(canGenerate, questionsViewModel, writeData)
            composer.c0(generateCallback)
        }
        val onGenerateClick = generateCallback as Function0<Unit>
        composer.E()
        // The click modifier is attached whatever canGenerate is. The flag reaches the handler
        // only as GenerateClick's constructor argument.
        val generateModifier = generateSizeModifier.clickable(onClick = onGenerateClick)
        // Status 2 and status 1 each have their own label, and every other status shares a third.
        val generateText = if (aiWriteData.status() == 2) "\u91cd\u65b0\u751f\u6210"
        else if (aiWriteData.status() == 1) "\u751f\u6210\u4e2d..." else "\u7acb\u5373\u751f\u6210"
        // Status 2 uses its own fixed text colour; every other status uses colorCompanion.w().
        val generateTextColor = if (aiWriteData.status() == 2) androidx.compose.ui.graphics.r2_2.d(4281648985L) else colorCompanion.w()
        val generateFontSize = TextUnits.sp(15)
        val generateFontWeight = x0_2.c.o()
        // A gradient brush is passed only when canGenerate is true and viewModel.loadingState()
        // holds false; otherwise the brush argument is null. Status 2 picks one pair of colours
        // and every other status picks the other.
        TextSupport.BrushText(
            generateModifier, p2_2.w(androidx.compose.ui.graphics.r2_2.d(4278190080L), 0.16f, 0.0f, 0.0f, 0.0f, 14, null),
            if (canGenerate && !(viewModel.loadingState().getValue() as Boolean))
                e2_2.a_2.t(
                    e2_2.c,
                    if (aiWriteData.status() == 2)
                        kotlin.collections.h0_2.Q(
                            *arrayOf(
                                p2_2.n(androidx.compose.ui.graphics.r2_2.d(4293722096L)),
                                p2_2.n(androidx.compose.ui.graphics.r2_2.d(4290835148L))
                            )
                        )
                    else
                        kotlin.collections.h0_2.Q(
                            *arrayOf(
                                p2_2.n(androidx.compose.ui.graphics.r2_2.d(4284607160L)),
                                p2_2.n(androidx.compose.ui.graphics.r2_2.d(4281915743L))
                            )
                        ), 0.0f, 0.0f, 0, 14, null
                ) else null, null, generateText,
            generateTextColor, generateFontSize, null, generateFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 102236208, 0, 1048200
        )
        Spacers.HorizontalSpace(14, composer, 6)
        val canGoNext: Boolean
        // Next is enabled at status 2, or at status 1 when nextEnabled() is true. Example: status
        // 1 with nextEnabled false gives false, and status 0 always gives false.
        if (aiWriteData.status() != 2 && (aiWriteData.status() != 1 || !aiWriteData.nextEnabled())) {
            canGoNext = false
        } else {
            canGoNext = true
        }
        // The gray drawable is used whenever canGoNext is false.
        val nextPainter = Painters.fromResource(
            if (!canGoNext) R.drawable.ic_question_next_gray else R.drawable.ic_question_next,
            composer, 0
        )
        val iconSize = 14f
        // The next icon and the badge scale by ScreenScale.layoutScale(), not uiScale. The same 14
        // factor later sets the coin's height.
        val nextPaddingModifier = s6_2.v(baseModifier, Dimens.dp(ScreenScale.layoutScale() * iconSize), 0.0f, 0.0f, 0.0f, 14, null)
        composer.I(5004770)
        val generateRefChanged = composer.H(generateRef)
        var nextConstrain = composer.k0()
        if (generateRefChanged || nextConstrain == composerCompanion.a()) {
            nextConstrain = NextButtonConstrain(generateRef)
            composer.c0(nextConstrain)
        }
        val nextConstrainBlock = nextConstrain as Function1<Any?, Unit>
        composer.E()
        // The next icon is 40 * layoutScale square.
        val nextSizeModifier = layoutScope.k0(nextPaddingModifier, nextRef, nextConstrainBlock).size(Dimens.dp(40 * ScreenScale.layoutScale()))
        composer.I(-1746271574)
        // canGoNext is a key for the same reason as canGenerate: NextClick captures it when built.
        val nextClickChanged = composer.K(canGoNext) or composer.m0(viewModel) or composer.m0(aiWriteData)
        var nextCallback = composer.k0()
        if (nextClickChanged || nextCallback == composerCompanion.a()) {
            val questionsViewModel = viewModel
            val writeData = aiWriteData
            nextCallback = NextClick(canGoNext, questionsViewModel, writeData)
            composer.c0(nextCallback)
        }
        val onNextClick = nextCallback as Function0<Unit>
        composer.E()
        val nextModifier = nextSizeModifier.clickable(onClick = onNextClick)
        val painterStable = androidx.compose.ui.graphics.painter.e_2.`$stable`
        // The icon is drawn with an empty content description string.
        i3_2.d(nextPainter, "", nextModifier, null, null, 0.0f, null, composer, painterStable or 0x30, 120)
        composer.I(-1375665620)
        // The badge is emitted only at status 2 with an energyCost above zero. A cost of 0 or
        // status 1 leaves it out, together with its reference.
        if (aiWriteData.status() == 2 && aiWriteData.energyCost() > 0) {
            val energyBackground = androidx.compose.ui.graphics.r2_2.d(4292013311L)
            val energyCorner = 9f
            // The factor 9 sets both the corner radius and the first padding value, and 2 sets the
            // second padding value, all multiplied by layoutScale.
            val energyPaddingModifier = s6_2.s(
                baseModifier.background(energyBackground, RoundedShapes.rounded(Dimens.dp(ScreenScale.layoutScale() * energyCorner))),
                Dimens.dp(energyCorner * ScreenScale.layoutScale()), Dimens.dp(2 * ScreenScale.layoutScale())
            )
            // This reference exists only while the badge is shown, because it is created inside
            // the condition.
            val energyRef = layoutScope.l0()
            composer.I(5004770)
            // The badge's constraint block depends on generateRef, so it is rebuilt only when the
            // generate button's reference changes.
            val energyRefChanged = composer.H(generateRef)
            var energyConstrain = composer.k0()
            if (energyRefChanged || energyConstrain == composerCompanion.a()) {
                energyConstrain = EnergyCostConstrain(generateRef)
                composer.c0(energyConstrain)
            }
            val energyConstrainBlock = energyConstrain as Function1<Any?, Unit>
            composer.E()
            val energyModifier = layoutScope.k0(energyPaddingModifier, energyRef, energyConstrainBlock)
            val energyAlignment = alignments.q()
            val energyMeasurePolicy = n7.e(arrangements.w(), energyAlignment, composer, 48)
            val energyHash = java.lang.Long.hashCode(c0_2.l(composer, 0))
            val energyLocalMap = composer.r()
            val energyMaterialized = androidx.compose.ui.o_2.n(composer, energyModifier)
            val energyFactory = nodeCompanion.b()
            if (!Objects.nonNull(composer.W())) {
                c0_2.r()
            }
            composer.w()
            if (composer.T()) {
                composer.r0(energyFactory)
            } else {
                composer.s()
            }
            val energyUpdater = l9_2.d(composer)
            l9_2.o(energyUpdater, energyMeasurePolicy, nodeCompanion.f())
            l9_2.o(energyUpdater, energyLocalMap, nodeCompanion.h())
            l9_2.i(energyUpdater, energyHash, nodeCompanion.c())
            l9_2.l(energyUpdater, nodeCompanion.a())
            l9_2.o(energyUpdater, energyMaterialized, nodeCompanion.g())
            // The coin is 13 wide and iconSize (14) high, both multiplied by layoutScale.
            i3_2.d(
                Painters.fromResource(R.drawable.ic_yellow_coin, composer, 6), "",
                baseModifier.width(Dimens.dp(13 * ScreenScale.layoutScale())).height(Dimens.dp(iconSize * ScreenScale.layoutScale())),
                null, null, 0.0f, null, composer,
                painterStable or 0x1b0, 120
            )
            Spacers.HorizontalSpace(3, composer, 6)
            // The cost is appended right after a hyphen, so a cost of 5 makes the text end in
            // "-5".
            val energyText = "\u80fd\u91cf\u94bb-" + aiWriteData.energyCost()
            val energyFontSize = TextUnits.sp(9)
            d60_2.t(
                energyText, null, p2_2.w(colorCompanion.a(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), null, energyFontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122
            )
            composer.u()
        }
        composer.E()
        composer.E()
        // Only scope and channel decide when the effect is rebuilt. start and end are captured
        // when it is built and are not checked as keys.
        val effectChanged = composer.m0(scope) or composer.m0(channel)
        val currentScope = scope
        val startState = start
        val endState = end
        val currentChannel = channel
        var effect = composer.k0()
        if (effectChanged || effect == composerCompanion.a()) {
            effect = ConstraintLayoutContentEffect(currentScope, startState, endState, currentChannel)
            composer.c0(effect)
        }
        l2_2.m(effect as Function0<Unit>, composer, 0)
        // Runs under the same v0_2.H() check that guarded the v0_2.R call at the start of the run.
        if (v0_2.H()) {
            v0_2.Q()
        }
    }
}
