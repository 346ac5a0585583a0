/*
 * Composes a unit-summary page inside a ConstraintLayout scope: a background, centred
 * text-to-speech title buttons, a height-capped card, a bottom bar, an optional next arrow and two
 * looping cloud animations. One remembered QuestionAudios holds one icon state per title and a
 * play state. That play state decides whether the arrow shows and calls onClick(4) when it reaches
 * END_LISTENER. The scope is reset before its content is built. Helper hash codes are compared
 * before and after, so onHelpersChanged runs only when the helper set changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import app.learning.LadderSectionInfo
import app.util.PrefsUtils

internal class UnitStep1PageContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val info: LadderSectionInfo,
    private val maxHeight: Dp,
    private val onClick: (step: Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The shared tracker is written at the start of every composition of this content, before
        // any constraints are built.
        contentTracker.value = Unit
        // The hash is taken before reset so that the check at the end can compare the helpers from
        // the last pass with those just created.
        val tempRefs = scope.helpersHashCode
        scope.reset()
        with(scope) {
            Image(
                painterResource(id = R.drawable.img_qladder_notelist_bg),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // The flag is read from preferences on each composition, with false as the default. It
            // is not observed, so a change made elsewhere shows only after the next recomposition.
            val isHasReadDone =
                PrefsUtils.getBoolean(
                    questionFileKey,
                    info.readKey,
                    false
                )
            // remember has no keys, so the holder is built once. It gets one state for the main
            // title plus one per point title, so 3 point titles give 4 states. A later change to
            // pointTitles does not resize it.
            var questionAudios =
                remember {
                    mutableStateOf(QuestionAudios().apply {
                        addStates(mutableStateOf(0))
                        info.pointTitles?.forEach {
                            addStates(mutableStateOf(0))
                        }
                    })
                }
            questionAudios.value.LoadKey(info.readKey)
            // The effect is keyed on readKey, so collection restarts when the key changes and is
            // cancelled when the page leaves composition. Collected values are discarded.
            LaunchedEffect(info.readKey) {
                questionAudios.value.getFilesUrl.collect { }
            }
            // The effect re-runs on every change of the play state, but only the END_LISTENER
            // value triggers onClick(4).
            LaunchedEffect(questionAudios.value.playState.value) {
                if (questionAudios.value.playState.value == BaseAudioMgr.END_LISTENER) {
                    onClick.invoke(4)
                }
            }

            //主标题
            val baseTitle_ref = scope.createRef()

            AutoPlayTtsButton(
                text = "我们在本单元学习了", modifier = Modifier
                    .width((getScreenScale() * 0f).dp)
                    .constrainAs(baseTitle_ref) {
                        centerVerticallyTo(parent)
                        centerHorizontallyTo(parent)
                    },
                iconState = questionAudios.value.states[0]
            )

            //小标题的部分
            info.pointTitles?.forEachIndexed { index, pt ->
                val pt_ref = scope.createRef()
                AutoPlayTtsButton(
                    text = pt, modifier = Modifier
                        .width((getScreenScale() * 0f).dp)
                        .constrainAs(pt_ref) {
                            centerVerticallyTo(parent)
                            centerHorizontallyTo(parent)
                        },
                    iconState = questionAudios.value.states[index + 1]
                )

            }
            // These two refs anchor the card and the bottom bar.
            val (pointText, pointTitle) = scope.createRefs()
            // 卡片高度不超过可用高度减去底部留白
            var cardHeight = (350 * getScreenScale()).dp
            // The card is capped at 30 scaled dp below maxHeight. With scale 1 and maxHeight
            // 300dp, 350 exceeds 270, so the card is 270dp; with maxHeight 500dp it stays 350dp.
            if (cardHeight > maxHeight - (getScreenScale() * 30).dp) {
                cardHeight = maxHeight - (30 * getScreenScale()).dp
            }
            //卡片
            ConstraintLayout(
                modifier =
                Modifier
                    .height(cardHeight)
                    .constrainAs(pointTitle) {
                        centerVerticallyTo(parent)
                        centerHorizontallyTo(parent)
                    }
                    .clip(
                        RoundedCornerShape(
                            topStart = (getScreenScale() * 18).dp,
                            topEnd = (18 * getScreenScale()).dp
                        )
                    )
            ) {
                // The card content gets the same audio holder and read flag as this page, so its
                // playback changes the state read here.
                Content(questionAudios, info, isHasReadDone)
            }

            //底部栏
            ConstraintLayout(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(pointText) {
                        bottom.linkTo(parent.bottom)
                    }
                    .height((46 * getScreenScale()).dp)
            ) {
                Content2(onClick)
            }
            //下一关的箭头
            if (isHasReadDone || questionAudios.value.playState.value > 1) {
                // The arrow shows once the read flag is saved or the play state is above 1. It
                // calls onClick(5) and is drawn above its siblings through zIndex.
                val arrow_ref = scope.createRef()
                val img = painterResource(id = R.drawable.ic_question_next)
                Image(
                    painter = img,
                    alpha = 1f,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(arrow_ref) {
                            centerVerticallyTo(parent)
                            end.linkTo(parent.end)
                        }
                        .width((40 * getScreenScale()).dp)
                        .clickWithSound {
                            onClick.invoke(5)
                        }
                        .zIndex(1f)
                )
            }
            //云朵
            val lottie_leftTop = "qladder_home_page_cloud_left.json"
            val lottie_rightBottom = "qladder_home_page_cloud_right.json"
            // One cloud is pinned to the top, 100dp in from the start; the other is pinned to the
            // bottom end. Both are full width and 120 scaled dp tall.
            val leftTop_ref = scope.createRef()
            LottieLoopForever(
                lottie_leftTop,
                Modifier
                    .fillMaxWidth()
                    .height((getScreenScale() * 120).dp)
                    .constrainAs(leftTop_ref) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, 100.dp)
                    }
            )
            val rightBottom_ref = scope.createRef()
            LottieLoopForever(
                lottie_rightBottom,
                Modifier
                    .fillMaxWidth()
                    .height((120 * getScreenScale()).dp)
                    .constrainAs(rightBottom_ref) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }
        // SideEffect runs the callback only after this composition is applied, and only when
        // building the content changed the helpers' hash.
        if (scope.helpersHashCode != tempRefs) {
            SideEffect(onHelpersChanged)
        }
    }

}
