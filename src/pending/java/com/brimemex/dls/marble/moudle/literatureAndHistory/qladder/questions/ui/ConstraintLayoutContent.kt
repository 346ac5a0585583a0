/*
 * Builds the content of a constraint layout for a question card result and adds a side effect
 * after it. Each run marks contentTracker, sets compositionSource once, and resets the scope
 * before making any refs. When isGot is true it adds a star count badge and a card icon. The
 * background box, image and two text lines are always added. A Lottie background and a got icon
 * appear while firstLottiePlaying is true. The image shifts and shrinks with
 * starTranslateAnimProgress: at progress 0.5 with maxTransW 100 it moves 50dp and draws at half
 * scale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/**
 * Holds the states and animation holders captured from the caller and runs as a composable lambda.
 * Animatables are read through Ref holders, so each run reads the value current at that moment.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val isGot: Boolean,
    private val bounceAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>,
    private val firstLottiePlaying: MutableState<Boolean>,
    private val url: String,
    private val cardWidth: Ref.FloatRef,
    private val cardHeight: Ref.FloatRef,
    private val maxTransW: Ref.FloatRef,
    private val starTranslateAnimProgress: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>,
    private val maxTransH: Ref.FloatRef,
    private val name: String,
    private val timeStr: String,
    private val upTextTranslateAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>,
    private val upNum: Int,
    private val starCountUpAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Assigned on every run of the content. Whether readers of contentTracker get notified
        // depends on that state's equality policy, since the value is always Unit.
        contentTracker.value = Unit
        // Only an Unknown source becomes Content. A value that is already set is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Must come before any createRef or createRefs call, so that each run builds its refs
        // again from a cleared scope.
        scope.reset()
        with(scope) {
            // The icon ref is created before the badge is composed, so the badge's constraint can
            // point at an icon that is composed after it.
            if (isGot) {
                val cardIconId = createRef()
                val starCountId = createRef()
                // Star count badge next to the card icon
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height((21 * getScreenScale()).dp)
                        .constrainAs(starCountId, StarCountConstraint(cardIconId))
                        .background(Color(0x8F000000), RoundedCornerShape(50))
                        .padding(start = (20 * getScreenScale()).dp, end = (9 * getScreenScale()).dp)
                        .scale(bounceAnim.element.value),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The animated float is cut toward zero, so a value of 4.9 shows as 4 during
                    // the count up.
                    Text(
                        text = starCountUpAnim.element.value.toInt().toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFFFFEC41),
                        fontSize = intToDpPacked(11),
                        fontWeight = FontWeight.Bold,
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_question_card),
                    contentDescription = null,
                    modifier = Modifier
                        .size((27 * getScreenScale()).dp)
                        .constrainAs(cardIconId, CardBottomConstraint),
                )
            }

            // contentBottomID is passed into contentTopID's constraint before contentBottomID gets
            // its own constrainAs call.
            val (bgId, topGradientID, contentTopID, contentBottomID) = createRefs()
            //背景
            Box(
                modifier = Modifier
                    .constrainAs(bgId, CardSquareConstraint)
            )

            // firstLottiePlaying is both the condition here and the state handed to OneLottie as
            // ids.
            if (firstLottiePlaying.value) {
                val lottieBgId = createRef()
                OneLottie(jsonFileName = "lottie_question_card_bg.json", ids = firstLottiePlaying,
                    modifier = Modifier
                        .constrainAs(lottieBgId, CardFillConstraint(bgId)))

                val gotIconId = createRef()
                // zIndex 0.5 draws this icon above siblings that keep the default z index of 0.
                Image(
                    painter = painterResource(R.drawable.ic_question_card_got),
                    contentDescription = null,
                    modifier = Modifier
                        .width((54 * getScreenScale()).dp)
                        .height((45 * getScreenScale()).dp)
                        .constrainAs(gotIconId, CardBarrierConstraint(topGradientID))
                        .zIndex(0.5f),
                )
            }

            //图片
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .width(Dp(cardWidth.element))
                    .height(Dp(cardHeight.element))
                    .constrainAs(topGradientID, CardHorizontalCenterConstraint(bgId))
                    .offset(
                        (maxTransW.element * starTranslateAnimProgress.element.value).dp,
                        (maxTransH.element * starTranslateAnimProgress.element.value).dp
                    )
                    .scale(1 - starTranslateAnimProgress.element.value),
                contentScale = ContentScale.Crop,
            )

            // The message depends on isGot. A transparent colour hides the text but keeps its size
            // in the layout, so the chain spacing does not change when it is hidden.
            Text(
                text = if (isGot) "太棒了！你已获得了${name}卡" else "差一点就拿到卡牌啦，继续加油呀！",
                color = if (firstLottiePlaying.value || !isGot) Color.White else Color.Transparent,
                fontSize = intToDpPacked(17),
                modifier = Modifier
                    .constrainAs(contentTopID, CardConditionalConstraint(topGradientID, isGot, contentBottomID, bgId)),
            )
            // Shown only when firstLottiePlaying and isGot are both true; in every other case it
            // is transparent but still takes up space.
            Text(
                text = "$timeStr 获得",
                color = if (firstLottiePlaying.value&&isGot) Color.White else Color.Transparent,
                fontSize = intToDpPacked(13),
                modifier = Modifier
                    .constrainAs(contentBottomID, TimeTextConstraints(contentTopID, bgId)),
            )

            // Chains the image, the message and the time text vertically, with 10 and 3 units of
            // screen-scaled margin between them.
            createVerticalChain(
                topGradientID,
                contentTopID.withVerticalChainParams(topMargin = (10 * getScreenScale()).dp),
                contentBottomID.withVerticalChainParams(topMargin = (3 * getScreenScale()).dp),
                chainStyle = ChainStyle.b()
            )

            // Added only while the progress is above 0. At 0.5, with a screen scale of 1, the text
            // sits 10dp higher at half alpha; at 1 it is 20dp up and fully transparent.
            if (upTextTranslateAnim.element.value > 0f) {
                val upNumId = createRef()
                Text(
                    text = "+$upNum",
                    color = Color(0xFFFFEC41),
                    fontSize = intToDpPacked(11),
                    modifier = Modifier
                        .constrainAs(upNumId, CardUpConstraintB)
                        .offset(
                            (0 * getScreenScale()).dp,
                            -(20 * getScreenScale()).dp * upTextTranslateAnim.element.value
                        )
                        .alpha(1 - upTextTranslateAnim.element.value),
                )
            }
            // remember keeps the isGot value from the first composition, so a later change to
            // isGot does not update showStar. The same state object is passed to OneLottie.
            val showStar = remember { mutableStateOf(isGot) }
            if (showStar.value) {
                val starId = createRef()
                OneLottie(jsonFileName = "so_peng.json", ids = showStar, modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(starId, CardCenterConstraint))
            }
        }
        // Runs after each successful composition of this content, taking the same scope, start,
        // end and channel.
        SideEffect(ConstraintLayoutSideEffect(scope, start, end, channel))
    }
}
