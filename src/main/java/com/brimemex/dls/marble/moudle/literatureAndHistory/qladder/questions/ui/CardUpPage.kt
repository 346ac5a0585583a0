/*
 * Shows a full-width dimmed overlay announcing whether a card was won, with a sound effect, spoken
 * text and, on success, a timed chain of animations before the page closes itself. CardUpAnimPage
 * keeps its animation values and flags in remembered state. One effect requests audio focus, plays
 * a sound and then speaks. A second effect, present only when isGot, waits until
 * firstLottiePlaying turns false, slides the star and then the text in, and runs a count-up and a
 * bounce in parallel. Each finishing path sets isOver before calling over, and every computed
 * offset and animation is handed to CardUpAnimConstraintContent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ladder.util.LadderSoundHelper

// 动画部分
suspend fun animateBounce(bounceAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>): AnimationResult<Float, AnimationVector1D> {
    // Both calls suspend, so the scale first springs out to 1.2 and only then springs back to 1;
    // the returned result is that of the return stage.
    bounceAnim.element.animateTo(1.2f, spring(stiffness = 50f))
    return bounceAnim.element.animateTo(1f, spring(stiffness = 50f))
}


@Composable
fun CardUpAnimPage(
    url: String,
    name: String,
    timeStr: String,
    isGot: Boolean,
    curNum: Int,
    upNum: Int,
    over: () -> Unit
) {
    val isOver = remember {
        mutableStateOf(false)
    }
    // This check sits above the other remember calls, so once isOver is true the page draws
    // nothing and starts no effects.
    if (isOver.value) return
    // 为true时表示第一段Lottie动画正在播放
    val firstLottiePlaying = remember() {
        // Starts equal to isGot, so on a failed card the flag is already false.
        mutableStateOf(isGot)
    }
    val starTranslateAnimProgress = remember() {
        Animatable(0f)
    }
    val upTextTranslateAnim = remember() {
        Animatable(0f)
    }
    val starCountUpAnim = remember() {
        // Seeded with curNum so the count-up starts from the current value and not from zero.
        Animatable(curNum.toFloat())
    }
    val bounceAnim = remember() {
        Animatable(1f)
    }
    val viewModel: DorbeLorViewModel = viewModel()
    val context = LocalContext.current

    // The constant key means this runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = "voice") {
        viewModel.questionView?.reset()
        VideoAudioFocusManager(
            object : StairsCallback {
                override fun onRetry() {
                }

                override fun onLoadingChanged(loading: Boolean) {
                }
            }, context
        ).requestAudioFocus2()
        viewModel.voice = DorbeLorViewModel.defaultVoice()
        // The delays (1000 ms on success, 800 ms on failure) let the sound effect play before the
        // speech starts.
        if (isGot) {
            LadderSoundHelper.playPointComplete()
            delay(1000)
        } else {
            LadderSoundHelper.playCardFail()
            delay(800)
        }
        viewModel.playTTS(
            if (isGot) "太棒了，你已获得${name}卡" else "差一点就拿到卡牌啦，继续加油呀！"
        )
    }
    if (isGot) {
        LaunchedEffect(key1 = "anim") {

            // 等待第一段动画播放结束
            while (firstLottiePlaying.value) {
                // Polls every 100 ms rather than observing the state, so the entry animations may
                // start up to about 100 ms late.
                delay(100)
            }
            // 依次播放两个进入动画
            starTranslateAnimProgress.animateTo(
                1f, animationSpec = tween(
                    durationMillis = 800
                )
            )
            // Runs only after the 800 ms star slide has finished, so the two entry slides take
            // about 1600 ms together.
            upTextTranslateAnim.animateTo(
                1f, animationSpec = tween(
                    durationMillis = 800
                )
            )
            // 同时启动数字动画和弹跳动画
            val starAnimJob = launch {
                StarCountAnimCoroutine(starCountUpAnim, curNum, upNum)()
            }
            val bounceAnimJob = launch {
                BounceAnimCoroutine(bounceAnim)()
            }

            // Joining both jobs means the 500 ms close delay counts from whichever of the count-up
            // and the bounce ends last.
            starAnimJob.join()
            bounceAnimJob.join()
            // 整体动画结束延迟后关页面
            delay(500L)
            // isOver is set before over() so the overlay empties even if the caller keeps it in
            // composition.
            isOver.value = true
            over()
        }
    }


    BoxWithConstraints(
        Modifier.fillMaxWidth()
    ) {
        // 要处理的UI偏移值
        val starImgOffsetX =
            maxWidth / 2f - (57 * getScreenScale()).dp
        // The offset is negative, which shifts the text upward by almost half the available
        // height.
        val upTextOffsetY = -(maxHeight / 2f - (13 * getScreenScale()).dp)
        val bounceImgOffsetX = maxHeight / 2f - (12 * getScreenScale()).dp
        // For example, with maxHeight 400dp and a screen scale of 1, bounceImgOffsetX is 200 − 12
        // = 188dp, and this gives about 114.5dp.
        val bounceLottieSize = bounceImgOffsetX * 0.60888888888f
        val modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.72f))
            .clickable {
                // A won card ignores taps, so only the failure overlay can be dismissed early.
                if (isGot) return@clickable
                // 展示未点亮的时候点按背景取消动画
                isOver.value = true
                over()
            }
        androidx.constraintlayout.compose.ConstraintLayout(modifier = modifier) {
            CardUpAnimConstraintContent(
                isGot = isGot,
                firstLottiePlaying = firstLottiePlaying,
                bounceAnimProgress = bounceAnim,
                url = url,
                bounceLottieSize = bounceLottieSize,
                starImgOffsetX = starImgOffsetX,
                upTextOffsetY = upTextOffsetY,
                bounceImgOffsetX = bounceImgOffsetX,
                starTranslateAnimProgress = starTranslateAnimProgress,
                upTextTranslateAnim = upTextTranslateAnim,
                name = name,
                timeStr = timeStr,
                upNum = upNum,
                starCountUpAnim = starCountUpAnim
            )

        }

    }
}

@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun cardPre() {
    val url = QuestionPreview.getLadderImageUrl()
    // isGot is false here, so the preview shows the failure path, and tapping the background
    // dismisses it.
    CardUpAnimPage(url, "测试卡片", "2020-2-2", false, 1, 1) {
    }
}
