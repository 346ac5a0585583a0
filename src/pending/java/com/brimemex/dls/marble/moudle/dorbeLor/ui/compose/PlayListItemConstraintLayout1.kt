/*
 * Builds one playlist row inside a ConstraintLayout as six children, each tied to a reference from
 * scope.m0(). Each child's constraint lambda is taken from composer.i0() and rebuilt only when its
 * key changes or i0 returns Composer.a.a(). The current row is the one where
 * AudioPlayManager.isCurrentViewModel holds and the current index plus one equals serialNum. That
 * test, together with play states 0, 3 and 1, picks the icon, emits the animation and sets its
 * running flag. Status text appears only when item.isStatus is set. After every child, a
 * PlayListItemConstraintLayoutLambda built from scope, start, end and channel is passed to
 * EffectsKt.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.text.p_2
import androidx.compose.foundation.text.q_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.u5_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.graphics.painter.d_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.text.i0_2
import androidx.compose.ui.text.j0_2
import androidx.compose.ui.text.style.t_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.m_2
import androidx.constraintlayout.compose.n1_2
import resource.PainterResourceKt
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.channels.Channel
import dimension.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

/**
 * PlayListItem 约束布局内容
 *
 * 渲染播放列表条目，包括：
 * - 标题文本
 * - 时长/更新时间信息
 * - 播放/暂停图标
 * - 播放状态显示（"已播完" / "已播50%" 等）
 * - Lottie 播放中动画
 * - 分割线
 */
class PlayListItemConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val item: AudioBookResult.Items,
    private val audioPlayVM: AudioPlayViewModel,
    private val currentIndex: u5_2,
    private val currentPlayState: u5_2,
    private val currentTime: u5_2
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped and only composer.y() runs when the low two bits of changed equal 2
        // and composer.l() is true; for example changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            // This p0 call is paired with the o0 call at the end of the body, and each is guarded
            // by its own ComposerKt.c0() check.
            if (ComposerKt.c0()) {
                ComposerKt.p0(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // 更新内容追踪状态
            contentTracker.value = Unit
            // Only an Unknown source is changed to Content; any other value already set is kept.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }

            scope.b0()
            composer.G(-818129646)
            // Six references are taken, one for each child below; each goes to scope.k0 together
            // with that child's modifier and constraint lambda.
            val refs = scope.m0()
            val constraintTitle = refs.a()
            val constraintDuration = refs.i()
            val constraintPlayIcon = refs.j()
            val constraintPlayStatus = refs.k()
            val constraintLottie = refs.l()
            val constraintDivider = refs.m()

            scope.T(
                arrayOf<n1_2>(constraintTitle, constraintDuration),
                m_2.c.b()
            )

            // ---- 标题文本 ----
            run {
                // A null title is shown as empty text rather than skipping the child.
                val text = item.title ?: ""
                val fontWeight = q0_2.c.o()
                val textColor = l2_2.b.w()
                val fontSize = intToDpPacked(11)
                val lineHeight = intToDpPacked(16)
                val overflow = t_2.b.c()
                composer.G(-26380485)
                // TopStartConstraints has no key, so it is built only when i0() returns
                // Composer.a.a(); after that the same instance is reused.
                var titleConstraints = composer.i0()
                if (titleConstraints == Composer.a.a()) {
                    titleConstraints = TopStartConstraints
                    composer.a0(titleConstraints)
                }
                composer.C()
                val titleModifier = scope.k0(
                    Modifier,
                    constraintTitle,
                    titleConstraints as Function1<Any?, Unit>
                )
                // A url of length 0 is treated like null and also gives alpha 0.7; any non-empty
                // url gives 1.0.
                val url: CharSequence? = item.url
                TextKt.c(
                    text,
                    // 没有音频地址时降低透明度
                    androidx.compose.ui.draw.a_2.a(
                        titleModifier,
                        if (url != null && url.length != 0) 1.0f else 0.7f
                    ),
                    textColor, fontSize, null, fontWeight, null, 0L, null, null,
                    lineHeight, overflow, false, 2, 0, null, null,
                    composer, 200064, 3126, 119760
                )
            }

            // ---- 时长/更新时间 ----
            run {
                val durationInlineStyle = j0_2.b
                // The map keys are the same strings passed to q_2.b below. The update slot is
                // wider than the duration slot, 16 against 11, and both are 9 high.
                val inlineContents = mapOf(
                    "duration" to p_2(
                        i0_2(intToDpPacked(11), intToDpPacked(9), durationInlineStyle.e(), null),
                        UiElementsComposables.durationIconLambda
                    ),
                    "update" to p_2(
                        i0_2(intToDpPacked(16), intToDpPacked(9), durationInlineStyle.e(), null),
                        UiElementsComposables.updateIconLambda
                    )
                )
                val annotatedBuilder = androidx.compose.ui.text.e_2.a_2(0, 1, null)
                q_2.b(annotatedBuilder, "duration", null, 2, null)
                // duration is multiplied by 1000 and formatted in GMT so no zone offset is added.
                // For example, 125 gives 125000 and "2:05". 3725 gives 3725000, which reaches the
                // 3600000 threshold and prints "1:02:05".
                val durationMs = item.duration * 1000
                val dateFormat = if (durationMs >= 3600000) {
                    SimpleDateFormat("H:mm:ss", Locale.US)
                } else {
                    SimpleDateFormat("m:ss", Locale.US)
                }.apply {
                    timeZone = TimeZone.getTimeZone("GMT+00:00")
                }
                // Text is appended in a fixed order with no separators: duration slot, formatted
                // length, update slot, then updateTime as given.
                annotatedBuilder.n(dateFormat.format(durationMs))
                q_2.b(annotatedBuilder, "update", null, 2, null)
                annotatedBuilder.n(item.updateTime)
                val durationText = annotatedBuilder.x()

                val fontWeight = q0_2.c.o()
                // White at alpha 0x66 of 0xFF, about 40 percent; the status text uses the same
                // colour.
                val dimmedColor = Color(0x66FFFFFF)
                val fontSize = intToDpPacked(10)
                val paddedModifier = Modifier.padding(top = Dp.of(4 * getScreenScale()))
                composer.G(-26307377)
                // Unlike the title's lambda, DurationConstraints depends on constraintTitle, so it
                // is rebuilt when composer.F(constraintTitle) is true as well as when i0 returns
                // Composer.a.a().
                val titleChanged = composer.F(constraintTitle)
                var durationConstraints = composer.i0()
                if (titleChanged || durationConstraints == Composer.a.a()) {
                    durationConstraints = DurationConstraints(constraintTitle)
                    composer.a0(durationConstraints)
                }
                composer.C()
                TextKt.d(
                    durationText,
                    scope.k0(paddedModifier, constraintDuration, durationConstraints as Function1<Any?, Unit>),
                    dimmedColor, fontSize, null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, inlineContents, null, null,
                    composer, 200064, 0, 229328
                )
            }

            // ---- 播放/暂停按钮 ----
            run {
                // 判断是否为当前播放的条目
                val isCurrentItem = AudioPlayManager.isCurrentViewModel(audioPlayVM) &&
                        currentIndex.getCurrentIndex() + 1 == item.serialNum
                // 当前条目且处于播放状态时显示暂停图标
                val isPlaying = isCurrentItem && (currentPlayState.currentPlayState == 0 ||
                        currentPlayState.currentPlayState == 3 ||
                        currentPlayState.currentPlayState == 1)
                // Example: current index 2 and serialNum 3 with state 3 selects the pause
                // drawable. The same row with any other state, and every non-current row, gets the
                // play drawable.
                val iconRes = if (isPlaying) {
                    com.brimemex.dls.marble.R.drawable.icon_news_audio_play_pause
                } else {
                    com.brimemex.dls.marble.R.drawable.icon_news_audio_play_play
                }
                val painter = PainterResourceKt.painterResource(iconRes, composer, 0)
                val iconModifier = Modifier.size(Dp.of(21 * getScreenScale()))
                composer.G(-26279047)
                // Keyed on item through k0, so a different item rebuilds PlayIconConstraints.
                val itemChanged = composer.k0(item)
                var playIconConstraints = composer.i0()
                if (itemChanged || playIconConstraints == Composer.a.a()) {
                    playIconConstraints = PlayIconConstraints(item)
                    composer.a0(playIconConstraints)
                }
                composer.C()
                ImageKt.b(
                    painter,
                    null,
                    scope.k0(iconModifier, constraintPlayIcon, playIconConstraints as Function1<Any?, Unit>),
                    null, null, 0.0f, null,
                    composer, 48, 120
                )
            }

            // ---- 播放状态文字 ----
            composer.G(-26271078)
            // The G call just above and the C call after this block sit outside the if, so both
            // run whether or not isStatus is set.
            if (item.isStatus) {
                // 读取当前播放时间
                currentTime.getCurrentTime()
                // 播放进度百分比（至少显示1%）
                val progress = item.elapse.toFloat() / item.duration * 100
                // Elapse 30 of 120 gives 25 and "已播25%", and elapse 0 gives 0, which is raised to
                // 1. 99.9 truncates to 99, and only a value truncating to exactly 100 prints
                // "已播完", so elapse past duration shows, for example, "已播110%". With duration 0 and
                // elapse 0 the quotient is NaN, which fails the < 1 test and converts to 0.
                val progressPercent = if (progress < 1.0f) {
                    1
                } else {
                    progress.toInt()
                }
                val statusText = if (progressPercent == 100) {
                    "已播完"
                } else {
                    "已播$progressPercent%"
                }
                val statusTextWeight = q0_2.c.o()
                val statusTextColor = Color(0x66FFFFFF)
                val statusTextSize = intToDpPacked(10)
                composer.G(-26247488)
                // Status text is placed against constraintPlayIcon, so its lambda is rebuilt when
                // that reference changes.
                val playIconChanged = composer.F(constraintPlayIcon)
                var statusConstraints = composer.i0()
                if (playIconChanged || statusConstraints == Composer.a.a()) {
                    statusConstraints = PlayStatusConstraints(constraintPlayIcon)
                    composer.a0(statusConstraints)
                }
                composer.C()
                TextKt.c(
                    statusText,
                    scope.k0(Modifier, constraintPlayStatus, statusConstraints as Function1<Any?, Unit>),
                    statusTextColor, statusTextSize, null, statusTextWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131024
                )
            }
            composer.C()

            // ---- Lottie 播放动画 ----
            run {
                // lottieResult is computed for every row, and getLottieComposition() is read
                // twice: once for lottieState and once for the view itself.
                val lottieResult = com.airbnb.lottie.compose.w_2.u(
                    com.airbnb.lottie.compose.m_2.a_2.a(
                        com.airbnb.lottie.compose.m_2.a_2.b("lottie_news_audio_play_playing.json")
                    ),
                    null, null, null, null, null,
                    composer, 6, 62
                )
                val composition = lottieResult.getLottieComposition()
                val isAnimating = AudioPlayManager.isCurrentViewModel(audioPlayVM) &&
                        currentIndex.getCurrentIndex() + 1 == item.serialNum &&
                        (currentPlayState.currentPlayState == 0 ||
                                currentPlayState.currentPlayState == 3 ||
                                currentPlayState.currentPlayState == 1)
                val lottieState = com.airbnb.lottie.compose.a_2.c(
                    composition, isAnimating, false, false, null, 0.0f, Int.MAX_VALUE, null, false, false,
                    composer, 1572864, 956
                )

                composer.G(-26217791)
                // For the current row the view is emitted even when the state is not 0, 3 or 1;
                // then only isAnimating differs. Other rows emit nothing here, though lottieState
                // is still computed for them.
                if (AudioPlayManager.isCurrentViewModel(audioPlayVM) &&
                    currentIndex.getCurrentIndex() + 1 == item.serialNum
                ) {
                    val currentComposition = lottieResult.getLottieComposition()
                    composer.G(-26210722)
                    val stateChanged = composer.F(lottieState)
                    var progressProvider = composer.i0()
                    // The provider is built from lottieState, rebuilt when composer.F(lottieState)
                    // is true, and cast to () -> Float for the e_2.c call.
                    if (stateChanged || progressProvider == Composer.a.a()) {
                        progressProvider = ProgressFloatProvider(lottieState)
                        composer.a0(progressProvider)
                    }
                    composer.C()
                    val lottieModifier = Modifier.size(Dp.of(14 * getScreenScale()))
                    composer.G(-26204865)
                    var lottieConstraints = composer.i0()
                    // ParentTopConstraints takes no key, so it is built once and reused.
                    if (lottieConstraints == Composer.a.a()) {
                        lottieConstraints = ParentTopConstraints
                        composer.a0(lottieConstraints)
                    }
                    composer.C()
                    com.airbnb.lottie.compose.e_2.c(
                        currentComposition,
                        progressProvider as () -> Float,
                        scope.k0(lottieModifier, constraintLottie, lottieConstraints as Function1<Any?, Unit>),
                        false, false, false, false, null, false, null, null, null, false, false, null, null, false,
                        composer, 0, 0, 131064
                    )
                }
                composer.C()
            }

            // ---- 分割线 ----
            run {
                // d_2 is given white at alpha 0x14, about 8 percent, and drawn through ImageKt.b
                // as the divider line.
                val painter = d_2(
                    Color(0x14FFFFFF),
                    null
                )
                // The line is inset 28 × getScreenScale() from the start, fills the rest of the
                // width and is 1 × getScreenScale() high.
                val dividerModifier = Modifier.padding(start = Dp.of(28 * getScreenScale())).fillMaxWidth().height(Dp.of(1 * getScreenScale()))
                composer.G(-26188398)
                var dividerConstraints = composer.i0()
                if (dividerConstraints == Composer.a.a()) {
                    dividerConstraints = ParentStartConstraints
                    composer.a0(dividerConstraints)
                }
                composer.C()
                ImageKt.b(
                    painter,
                    null,
                    scope.k0(dividerModifier, constraintDivider, dividerConstraints as Function1<Any?, Unit>),
                    null, null, 0.0f, null,
                    composer, 48, 120
                )
            }
            // This closes the G call made right after scope.b0(); every child above is emitted
            // between the two.
            composer.C()

            // ---- 提交约束布局快照 ----
            val effectChanged = composer.k0(scope) or composer.k0(channel)
            var snapshotEffect = composer.i0()
            if (effectChanged || snapshotEffect == Composer.a.a()) {
                snapshotEffect = PlayListItemConstraintLayoutLambda(scope, start, end, channel)
                composer.a0(snapshotEffect)
            }
            // When invoked, the lambda copies scope's container into start and end on its first
            // run and sends later copies to channel.
            EffectsKt.k(snapshotEffect as Function0<Unit>, composer, 0)
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
