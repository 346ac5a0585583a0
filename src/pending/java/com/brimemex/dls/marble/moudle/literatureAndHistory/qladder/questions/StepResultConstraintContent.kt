/*
 * Lays out the step result screen as children of a parent ConstraintLayout scope, reading mode,
 * ladder id and step number from the activity's view model. The header and result card get the
 * named refs, and the decoration and button row are anchored to the card ref, so moving the card
 * moves them too. Clicks go back to activity methods, while the caller owns the mutable states:
 * the countdown shown on the main button, the auto-read state forwarded to the card, and the flag
 * that shows the animation.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.updateLottie

import app.certificate.StepProgress

/**
 * Content of the step result page's root ConstraintLayout: background, share entrance,
 * result card, action buttons and the celebration animation.
 */
@Composable
internal fun ConstraintLayoutScope.StepResultConstraintContent(
    activity: QLadderStepResultActivity,
    dpRate: (Int) -> Dp,
    yanhua: MutableState<Boolean>,
    result: StepProgress?,
    autoReadState: MutableIntState,
    gotoNext: () -> Unit,
    countDown: MutableIntState,
) {
    // isAiMode() is checked again below to swap the background, hide the share entrance, change
    // the tiger image with its size and anchor, and change the last button label.
    val viewModel = activity.viewModel
    val bgSource =
        if (viewModel.isAiMode()) R.drawable.bg_ai_question else R.drawable.img_qladder_result_bg
    Image(
        painter = painterResource(id = bgSource),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Only these three refs are named because other children link to them; each decorative child
    // gets its own createRef() inline.
    val (headerRef, cardRef, shareRef) = createRefs()
    // The header is a nested ConstraintLayout pinned to the parent's top-start, with a height of
    // 46 times screenScale(), so a scale of 1.5 gives 69 dp.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(headerRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .height((46 * screenScale()).dp)
    ) {
        StepResultTopBar(activity)
    }

    // The bus key includes the ladder id, so each ladder has its own share-entrance text; for id
    // 12 the key is "wsLadderShareEntrance12".
    val tiaozhan = LiveEventBus.create("wsLadderShareEntrance${viewModel.ladderId()}", String::class.java)
    // The share pill and WeChat icon appear together, only when the bus holds non-empty text and
    // the screen is not in AI mode.
    if (!tiaozhan.value.isNullOrEmpty() && !viewModel.isAiMode()) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height((22 * screenScale()).dp)
                .constrainAs(shareRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFFB546), Color(0xFFFF7512))),
                    RoundedCornerShape(50)
                )
                .border(
                    (1 * screenScale()).dp,
                    Brush.horizontalGradient(listOf(Color(0xFFFFD190), Color(0xFFFF5C00))),
                    RoundedCornerShape(50)
                )
                .clickWithSound {
                    activity.openShare()
                }
                .padding(start = (20 * screenScale()).dp, end = (9 * screenScale()).dp),
        ) {
            val btnText = tiaozhan.value ?: "分享有奖"
            Text(
                text = btnText,
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFFFEFC),
                fontSize = scaledSp(10),
                fontWeight = FontWeight.Medium,
            )
        }
        // The icon's end is linked to the pill's start and its center to the pill's center, so it
        // sits against the pill's left edge, just inside the parent's top-right corner.
        Image(
            painter = painterResource(id = R.drawable.icon_share_wechat_round2),
            contentDescription = null,
            modifier = Modifier
                .size((28 * screenScale()).dp)
                .constrainAs(createRef()) {
                    centerVerticallyTo(shareRef)
                    end.linkTo(shareRef.start)
                }
                .clickWithSound {
                    activity.shareToWechat()
                },
        )
    }

    // Card height and top margin go through the caller's dpRate rather than screenScale, so the
    // caller's function sets how 253 and 200 become dp; clip comes after constrainAs and rounds
    // the card with an 18 scaled radius.
    ConstraintLayout(
        modifier = Modifier
            .height(dpRate(253))
            .constrainAs(cardRef) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top, margin = dpRate(200))
            }
            .clip(RoundedCornerShape((18 * screenScale()).dp))
    ) {
        StepResultCardContent(activity, result, autoReadState, dpRate)
    }

    // The bottom of this image sits on the card's top edge at its start, so it rests above the
    // card's top-left corner.
    Image(
        painter = painterResource(id = R.drawable.ic_step_subtract),
        contentDescription = null,
        modifier = Modifier
            .width((27 * screenScale()).dp)
            .height((39 * screenScale()).dp)
            .constrainAs(createRef()) {
                bottom.linkTo(cardRef.top)
                start.linkTo(cardRef.start)
            },
    )
    // In AI mode the tiger is 85 by 124 and aligned to the card's end; otherwise it is 109 by 105
    // and centered over the card, in both cases standing on the card's top edge.
    Image(
        painter = painterResource(
            id = if (viewModel.isAiMode()) R.drawable.ic_step_tiger_ai else R.drawable.ic_step_tiger
        ),
        contentDescription = null,
        modifier = Modifier
            .width(((if (viewModel.isAiMode()) 85 else 109) * screenScale()).dp)
            .height(((if (viewModel.isAiMode()) 124 else 105) * screenScale()).dp)
            .constrainAs(createRef()) {
                bottom.linkTo(cardRef.top)
                if (activity.viewModel.isAiMode()) {
                    end.linkTo(cardRef.end)
                } else {
                    centerHorizontallyTo(cardRef)
                }
            },
    )

    Row(
        modifier = Modifier.constrainAs(createRef()) {
            top.linkTo(cardRef.bottom)
            centerHorizontallyTo(cardRef)
        }
    ) {
        // Steps below 3 get "下一步 "; later steps get "回首页" in AI mode and "学习报告 " otherwise. The
        // label is also passed to onNextClick, so the activity receives whichever text was chosen.
        var rollTxt = if (viewModel.currentStep() < 3) "下一步 "
        else if (viewModel.isAiMode()) "回首页" else "学习报告 "
        val url = result?.curStepLinkUrl
        // A null result or an empty curStepLinkUrl hides both the "再学一次" button and its 16 spacer,
        // leaving only the main button centered under the card.
        if (!url.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .height((36 * screenScale()).dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                        RoundedCornerShape((31 * screenScale()).dp)
                    )
                    .clickWithSound {
                        activity.openReport(result)
                    }
                    .padding(horizontal = (27 * screenScale()).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "再学一次",
                    color = Color(0xFF34C759),
                    fontSize = scaledSp(15),
                    fontWeight = FontWeight.Bold,
                )
            }
            WidthSpacer(16)
        }
        // Here the click modifier comes after padding, so its hit area is the content inside the
        // 27 scaled horizontal padding; the button above puts click before padding and covers the
        // whole pill.
        Row(
            modifier = Modifier
                .height((36 * screenScale()).dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                    RoundedCornerShape((31 * screenScale()).dp)
                )
                .padding(horizontal = (27 * screenScale()).dp)
                .clickWithSound {
                    activity.onNextClick(rollTxt, gotoNext)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reading countDown.intValue here makes the label recompose on each tick; with step 2
            // and a count of 5 it reads "下一步 5", while "回首页" has no trailing space before the
            // number.
            Text(
                text = "$rollTxt${countDown.intValue}",
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(15),
                fontWeight = FontWeight.Bold,
            )
            WidthSpacer(2)
            Icon(
                painter = painterResource(id = R.drawable.arrow_right_step_result),
                contentDescription = null,
                modifier = Modifier.size((14 * screenScale()).dp),
                tint = Color(0xFFFFFFFF),
            )
        }
    }

    // The animation is composed only while yanhua is true and is declared last, so it draws above
    // every other child. The same state object is passed to updateLottie along with a full-size
    // modifier centered on the parent.
    if (yanhua.value) {
        updateLottie(
            "so_peng.json",
            yanhua,
            Modifier
                .fillMaxSize()
                .constrainAs(createRef()) {
                    centerTo(parent)
                },
        )
    }
}
