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
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

/**
 * The card-up page's content: the card (a [bounceLottieSize] × [bounceImgOffsetX] picture) with its
 * name and date; when it was got, the first Lottie and the "got" mark play, then the card flies to
 * the star counter ([starImgOffsetX] left, [upTextOffsetY] up, shrinking as
 * [starTranslateAnimProgress] runs), "+[upNum]" rises and fades, and the counter bounces while it
 * counts up.
 */
@Composable
fun ConstraintLayoutScope.CardUpAnimConstraintContent(
    isGot: Boolean,
    firstLottiePlaying: MutableState<Boolean>,
    bounceAnimProgress: Animatable<Float, AnimationVector1D>,
    url: String,
    bounceLottieSize: Dp,
    starImgOffsetX: Dp,
    upTextOffsetY: Dp,
    bounceImgOffsetX: Dp,
    starTranslateAnimProgress: Animatable<Float, AnimationVector1D>,
    upTextTranslateAnim: Animatable<Float, AnimationVector1D>,
    name: String,
    timeStr: String,
    upNum: Int,
    starCountUpAnim: Animatable<Float, AnimationVector1D>,
) {
    val scale = getScreenScale()
    if (isGot) {
        val starIcon = createRef()
        Box(
            modifier = Modifier
                .constrainAs(createRef(), CardTopConstraint(starIcon))
                .wrapContentWidth()
                .height((21 * scale).dp)
                .background(Color(0x8F000000), RoundedCornerShape(50))
                .padding(start = (20 * scale).dp, end = (9 * scale).dp)
                .scale(bounceAnimProgress.value),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = starCountUpAnim.value.toInt().toString(),
                modifier = Modifier.align(Alignment.CenterStart),
                color = Color(0xFFFFEC41),
                fontSize = intToDpPacked(11),
                fontWeight = FontWeight.Bold
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_question_card),
            contentDescription = null,
            modifier = Modifier
                .size((27 * scale).dp)
                .constrainAs(starIcon, CardBottomConstraint)
        )
    }
    val (star, card, content, time) = createRefs()
    Box(modifier = Modifier.constrainAs(star, CardSquareConstraint))
    if (firstLottiePlaying.value) {
        OneLottie(
            "lottie_question_card_bg.json",
            firstLottiePlaying,
            Modifier.constrainAs(createRef(), CardFillConstraint(star))
        )
        Image(
            painter = painterResource(R.drawable.ic_question_card_got),
            contentDescription = null,
            modifier = Modifier
                .width((54 * scale).dp)
                .height((45 * scale).dp)
                .constrainAs(createRef(), CardBarrierConstraint(card))
        )
    }
    val progress = starTranslateAnimProgress.value
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .width(bounceLottieSize)
            .height(bounceImgOffsetX)
            .constrainAs(card, CardHorizontalCenterConstraint(star))
            .offset(-starImgOffsetX * progress, upTextOffsetY * progress)
            .scale(1 - progress),
        contentScale = ContentScale.Fit
    )
    Text(
        text = if (isGot) "太棒了！你已获得了${name}卡" else "差一点就拿到卡牌啦，继续加油呀！",
        color = if (firstLottiePlaying.value && isGot) Color.Transparent else Color.White,
        fontSize = intToDpPacked(17),
        modifier = Modifier.constrainAs(content, CardConditionalConstraint(card, isGot, time, star))
    )
    Text(
        text = "$timeStr 获得",
        color = if (firstLottiePlaying.value && isGot) Color.Transparent else Color.White,
        fontSize = intToDpPacked(13),
        modifier = Modifier.constrainAs(time, TimeTextConstraints(content, star))
    )
    createVerticalChain(
        card,
        content.withChainParams(topMargin = (10 * scale).dp),
        time.withChainParams(topMargin = (3 * scale).dp),
        chainStyle = ChainStyle.Packed
    )
    if (upTextTranslateAnim.value > 0f) {
        Text(
            text = "+$upNum",
            color = Color(0xFFFFEC41),
            fontSize = intToDpPacked(11),
            modifier = Modifier
                .constrainAs(createRef(), CardMarginConstraint)
                .offset(0.dp, -(20 * scale).dp * upTextTranslateAnim.value)
                .alpha(1 - upTextTranslateAnim.value)
        )
    }
    // The burst plays once when the card was got; its own end clears it.
    val isPlayState = remember { mutableStateOf(isGot) }
    if (isPlayState.value) {
        OneLottie(
            "so_peng.json",
            isPlayState,
            Modifier
                .fillMaxSize()
                .constrainAs(createRef(), CardCenterConstraint)
        )
    }
}
