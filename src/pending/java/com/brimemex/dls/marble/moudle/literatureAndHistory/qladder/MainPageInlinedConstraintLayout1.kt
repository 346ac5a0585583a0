/*
 * Draws the ladder home screen as the content of a ConstraintLayout: a full-screen background
 * image, a star animation, two cloud animations that slide apart, and either the ladder path or
 * the guide, chosen by whether guide info is present. When no guide is shown it also adds the
 * header controls, a row of node-range tabs and a side menu, each shown or hidden by flags on the
 * current LadderPlanInfo. One composition pass flags the content tracker and composition source,
 * resets the scope, then creates every constraint reference. After the pass is applied, a side
 * effect sends the newest ConstraintSet into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet

import coil.compose.AsyncImage

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.AssetLottieAnimation
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.noRippleClickable
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.statusBarHeight

import kotlinx.coroutines.channels.Channel

import kotlin.math.ceil

import app.learning.LadderPlanInfo

import util.ScreenUtils

/**
 * Holds the layout's shared state rather than owning it: the tracker, source ref, start and end
 * sets and channel are passed in by the caller, and the two delegates hold the plan info and guide
 * info whose changes recompose this content.
 */
class MainPageInlinedConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity,
    private val qLadderInfoDelegate: MutableState<LadderPlanInfo?>,
    private val qLadderGuideInfoDelegate: MutableState<*>
) {
    /**
     * Called as instance(), so it runs as a plain composable; the applier annotation ties it to
     * the UI node tree.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // Written on every pass, so anything that reads contentTracker is tied to each
        // recomposition of this content.
        contentTracker.value = Unit
        // Moves the source only from Unknown to Content; any other value already set is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references made in the previous pass, so the createRef and createRefs calls
        // below start again; it must run before any of them.
        scope.reset()
        with(scope) {
            // Has no constraints, so it sits at the parent's top start, and fillMaxSize with Crop
            // covers the whole screen; a null plan info or URL gives a null model.
            AsyncImage(
                model = qLadderInfoDelegate.value?.backgroundUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // A fresh unnamed reference each pass pins the animation to the top; its height grows
            // with screenScale, for example 169dp at scale 1.
            AssetLottieAnimation(
                "qladder_home_page_star.json",
                Modifier
                    .fillMaxWidth()
                    .height((169 * screenScale()).dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                    }
            )
            // Reading this delegated state makes this content recompose when cloudShifted changes,
            // which moves the clouds below.
            val hideContentValue by viewModel.cloudShifted()
            val scrollState = rememberLazyListState()
            // vertical centre of the node path, measured once from the screen size
            val centerOffset = remember {
                // Worked example with height 2000px, width 1080px, scale 1, and dpToPx giving 165
                // for 55dp and 216 for 72dp: 2000/2 + 165 + (540 - 216) / 144 * 25 = 1000 + 165 +
                // 56.25 = 1221.25, which pxToDp then converts.
                val screenWidth = ScreenUtils.getScreenWidth(activity)
                pxToDp(
                    ScreenUtils.getScreenHeight(activity) / 2f + dpToPx((55 * screenScale()).dp)
                            + (screenWidth / 2f - dpToPx((72 * screenScale()).dp)) / 144 * 25
                )
            }
            // Called on every pass, but always with the same remembered value.
            viewModel.setNodeCenterOffset(centerOffset)
            // This block and the next use opposite conditions, so the path and the guide
            // cross-fade and only one stays visible.
            AnimatedVisibility(
                visible = qLadderGuideInfoDelegate.value == null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LadderPath(scrollState, viewModel)
            }
            AnimatedVisibility(
                visible = qLadderGuideInfoDelegate.value != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Receives the current guide info, which is non-null while this block is visible.
                LadderGuide(activity, viewModel, qLadderGuideInfoDelegate.value)
            }
            // Runs when first composed and is restarted whenever the scroll level or scroll node
            // changes; a restart cancels a scroll still running.
            LaunchedEffect(
                key1 = viewModel.scrollLevel().value,
                key2 = viewModel.scrollNode().value
            ) {
                viewModel.scrollToNode(scrollState, activity)
            }
            // Refocuses the list each time the focused node changes, using the same list state
            // that LadderPath draws.
            LaunchedEffect(
                key1 = viewModel.focusedNode().value
            ) {
                viewModel.focusNode(scrollState, activity)
            }
            // Gives the distance each cloud moves out: half the status bar plus 50dp scaled when
            // shifted, and zero otherwise, which brings both clouds back.
            val showGuideCloudlanValue =
                if (hideContentValue) {
                    statusBarHeight() / 2 + (50 * screenScale()).dp
                } else {
                    (0 * screenScale()).dp
                }
            // Animates toward that target over cloudAnimDuration milliseconds; a change during an
            // animation starts a new one from the current value.
            val cloudRightValue = animateDpAsState(
                targetValue = showGuideCloudlanValue,
                animationSpec = tween(viewModel.cloudAnimDuration().toInt()),
                label = "cloudRight"
            )
            // Both clouds use this height so they line up along the top edge.
            val cloudHeight = 120
            // The offset block reads the animated value at placement, so each frame moves the
            // cloud left without recomposing; a value of 40dp shifts it 40dp to the left.
            AssetLottieAnimation(
                "qladder_home_page_cloud_left.json",
                Modifier
                    .fillMaxWidth()
                    .height((screenScale() * cloudHeight).dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .offset { IntOffset(-cloudRightValue.value.roundToPx(), 0) }
            )
            // Mirror of the left cloud, pinned to the parent end and moved right by the same
            // animated amount.
            AssetLottieAnimation(
                "qladder_home_page_cloud_right.json",
                Modifier
                    .fillMaxWidth()
                    .height((cloudHeight * screenScale()).dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .offset { IntOffset(cloudRightValue.value.roundToPx(), 0) }
            )
            // Destructures ten references at once; references whose branch is skipped on this pass
            // end up with no composable bound to them.
            val (backRef, starIconRef, starCountRef, wechatLabelRef, wechatIconRef,
                headerViewRef, climbPathRef, nodeTabsRef, sideMenuRef, beginnerTaskRef) = createRefs()
            // Uses the same condition as the path, so the header and menus are shown only while no
            // guide is shown.
            if (qLadderGuideInfoDelegate.value == null) {
                Image(
                    painter = painterResource(R.drawable.icon_back_white_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .size((screenScale() * 32).dp)
                        .constrainAs(backRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .noRippleClickable(onClick = { activity.finish() })
                )
                // An ImageView made by the factory, centred on the back button vertically and
                // pinned to the right edge; taps go to onHeaderClick.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    modifier = Modifier
                        .size((50 * screenScale()).dp)
                        .constrainAs(headerViewRef) {
                            top.linkTo(backRef.top)
                            bottom.linkTo(backRef.bottom)
                            end.linkTo(parent.end)
                        }
                        .noRippleClickable(onClick = { viewModel.onHeaderClick(activity) })
                )
                // The beginner-task animation and the star counter take the same slot to the right
                // of the back button, and only one of them is composed.
                if (qLadderInfoDelegate.value?.isShowBeginnerTaskIcon == true) {
                    AssetLottieAnimation(
                        "teen_ladder_beginner_task.json",
                        Modifier
                            .size((42 * screenScale()).dp)
                            .constrainAs(beginnerTaskRef) {
                                top.linkTo(backRef.top)
                                bottom.linkTo(backRef.bottom)
                                start.linkTo(backRef.end)
                            }
                            .noRippleClickable(onClick = { viewModel.openBeginnerTask(activity) })
                    )
                } else {
                    // A pill behind the star icon: its start links to the star icon's start and
                    // its 20dp scaled start padding keeps the number clear of the icon, which is
                    // drawn above because it is declared later.
                    Box(
                        Modifier
                            .wrapContentWidth()
                            .height((21 * screenScale()).dp)
                            .constrainAs(starCountRef) {
                                top.linkTo(backRef.top)
                                bottom.linkTo(backRef.bottom)
                                start.linkTo(starIconRef.start)
                            }
                            .background(Color(0x8F000000), RoundedCornerShape(50))
                            .padding(start = (20 * screenScale()).dp, end = (9 * screenScale()).dp)
                            .noRippleClickable(onClick = { viewModel.openAlleTor(activity) })
                    ) {
                        Text(
                            text = qLadderInfoDelegate.value?.starNum?.toString() ?: "",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFFFFEC41),
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Both the icon and the pill open the same screen through openAlleTor.
                    Image(
                        painter = painterResource(R.drawable.icon_star_exchange_star),
                        contentDescription = null,
                        modifier = Modifier
                            .size((27 * screenScale()).dp)
                            .constrainAs(starIconRef) {
                                top.linkTo(backRef.top)
                                bottom.linkTo(backRef.bottom)
                                start.linkTo(backRef.end)
                            }
                            .noRippleClickable(onClick = { viewModel.openAlleTor(activity) })
                    )
                }
                // Placed below the back button and left-aligned with it.
                Image(
                    painter = painterResource(R.drawable.icon_climb_path_qladder),
                    contentDescription = null,
                    modifier = Modifier
                        .width((84 * screenScale()).dp)
                        .height((25 * screenScale()).dp)
                        .constrainAs(climbPathRef) {
                            top.linkTo(backRef.bottom)
                            start.linkTo(backRef.start)
                        }
                        .noRippleClickable(onClick = { viewModel.openClimbPath(activity) })
                )
                // Uses the same top link as the climb-path image, so both start below the back
                // button.
                Row(
                    modifier = Modifier.constrainAs(nodeTabsRef) {
                        top.linkTo(backRef.bottom)
                        start.linkTo(parent.start)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no plan info, totalNodes is 0, tabCount is 0 and the loop draws no tab.
                    val totalNodes = qLadderInfoDelegate.value?.totalNodes ?: 0
                    // A missing per-tab count falls back to 50.
                    val nodesPerTab = qLadderInfoDelegate.value?.nodesNumOfNavigate ?: 50
                    // Example: 120 nodes at 50 per tab gives ceil(2.4) = 3 tabs, covering 1–50,
                    // 51–100 and 101–120.
                    val tabCount = ceil(totalNodes.toFloat() / nodesPerTab).toInt()
                    // one tab per block of nodesPerTab nodes; the last one ends at totalNodes
                    var tabStart = 0
                    for (tab in 1..tabCount) {
                        // The last tab ends at totalNodes rather than at a full block; with 100
                        // nodes the second tab still ends at 100.
                        if (tab == tabCount) {
                            LadderNodeTab(scrollState, tabStart + 1, totalNodes)
                        } else {
                            LadderNodeTab(scrollState, tabStart + 1, tabStart + nodesPerTab)
                        }
                        // Moves the start to the next block; after tab k it equals k *
                        // nodesPerTab.
                        tabStart += nodesPerTab
                    }
                }
                if (qLadderInfoDelegate.value?.isShowAddWechatButton == true) {
                    // Runs in the composition body, so the event is sent on each pass that enters
                    // this branch.
                    AnalysisApi.trackEvent(activity, "wechatButton", "ladderID", viewModel.ladderId().toString())
                    // The label's end links to the icon's end and its 26dp scaled end padding runs
                    // under the 29dp icon, which is declared later and so drawn on top.
                    Box(
                        Modifier
                            .wrapContentWidth()
                            .height((22 * screenScale()).dp)
                            .constrainAs(wechatLabelRef) {
                                top.linkTo(wechatIconRef.top)
                                bottom.linkTo(wechatIconRef.bottom)
                                end.linkTo(wechatIconRef.end)
                            }
                            .background(Color(0x8F000000), RoundedCornerShape(50))
                            .padding(start = (11 * screenScale()).dp, end = (26 * screenScale()).dp)
                            .noRippleClickable(onClick = { activity.showAddWechat(qLadderInfoDelegate.value) })
                    ) {
                        Text(
                            text = "\u6dfb\u52a0\u4f34\u5b66\u8001\u5e08",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // Below the back button at the right edge, with a white ring drawn by the
                    // border before the circular clip.
                    AsyncImage(
                        model = qLadderInfoDelegate.value?.addWechatIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size((29 * screenScale()).dp)
                            .constrainAs(wechatIconRef) {
                                top.linkTo(backRef.bottom)
                                end.linkTo(parent.end)
                            }
                            .border((1 * screenScale()).dp, Color.White, CircleShape)
                            .clip(CircleShape)
                            .noRippleClickable(onClick = { activity.showAddWechat(qLadderInfoDelegate.value) })
                    )
                }
                // Pinned to the bottom-right corner; the optional buttons appear left to right in
                // the order written, and the wrong-book button is always present.
                Row(
                    modifier = Modifier.constrainAs(sideMenuRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                    verticalAlignment = Alignment.Bottom
                ) {
                    if (qLadderInfoDelegate.value?.showTalkingPictureButton == true) {
                        // Shown only when the plan turns the button on and also supplies a
                        // non-empty link.
                        if (!qLadderInfoDelegate.value?.talkingPictureLinkUrl.isNullOrEmpty()) {
                            Box(
                                Modifier
                                    .width((60 * screenScale()).dp)
                                    .height((screenScale() * 49).dp)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.icon_qladder_pic_desc),
                                    contentDescription = "\u770b\u56fe\u5199\u8bdd",
                                    modifier = Modifier
                                        .padding(start = (5 * screenScale()).dp, end = (9 * screenScale()).dp)
                                        .size((46 * screenScale()).dp, (49 * screenScale()).dp)
                                        .noRippleClickable(onClick = {
                                            viewModel.openLink(qLadderInfoDelegate.value?.talkingPictureLinkUrl)
                                        })
                                )
                                // A small badge at the box's top end, raised 10dp scaled so it
                                // sticks out above the button.
                                if (viewModel.picDescNewVisible().value) {
                                    Image(
                                        painter = painterResource(R.drawable.icon_qladder_pic_desc_new),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width((29 * screenScale()).dp)
                                            .height((12 * screenScale()).dp)
                                            .align(Alignment.TopEnd)
                                            .offset(y = (-10 * screenScale()).dp)
                                    )
                                }
                            }
                        }
                    }
                    // Shown whenever the link is non-empty, with no separate on/off flag.
                    if (!qLadderInfoDelegate.value?.relatedRLinkUrl.isNullOrEmpty()) {
                        Box(
                            Modifier
                                .width((60 * screenScale()).dp)
                                .height((screenScale() * 49).dp)
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_live),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = (5 * screenScale()).dp, end = (9 * screenScale()).dp)
                                    .size((46 * screenScale()).dp, (49 * screenScale()).dp)
                                    .noRippleClickable(onClick = {
                                        viewModel.openLink(qLadderInfoDelegate.value?.relatedRLinkUrl)
                                    })
                            )
                        }
                    }
                    // The column lets an optional label sit above the icon, aligned to its end.
                    if (qLadderInfoDelegate.value?.readAndWritingShow == true) {
                        Column(
                            modifier = Modifier
                                .padding(start = (5 * screenScale()).dp, end = (0 * screenScale()).dp)
                                .width((55 * screenScale()).dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (!qLadderInfoDelegate.value?.readAndWritingLabel.isNullOrEmpty()) {
                                Box(
                                    Modifier
                                        .size((32 * screenScale()).dp, (12 * screenScale()).dp)
                                        .background(
                                            Color(0xFFFF8802),
                                            RoundedCornerShape(
                                                (screenScale() * 6).dp,
                                                (screenScale() * 6).dp,
                                                (6 * screenScale()).dp,
                                                (1 * screenScale()).dp
                                            )
                                        )
                                        .align(Alignment.End)
                                ) {
                                    Text(
                                        text = qLadderInfoDelegate.value?.readAndWritingLabel ?: "\u65b0\u6279\u6539",
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                        fontSize = scaledSp(7),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }
                            // Always drawn inside the column; taps open the read-and-writing
                            // screen whether or not the label is shown.
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_read_write),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((46 * screenScale()).dp, (49 * screenScale()).dp)
                                    .noRippleClickable(onClick = { viewModel.openReadAndWriting(activity) })
                            )
                        }
                    }
                    // Sized and padded the same way as the other optional buttons, so the row
                    // keeps a steady spacing.
                    if (!qLadderInfoDelegate.value?.relatedQuestionBankLinkUrl.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.icon_qladder_question_bank),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = (5 * screenScale()).dp, end = (9 * screenScale()).dp)
                                .size((46 * screenScale()).dp, (49 * screenScale()).dp)
                                .noRippleClickable(onClick = {
                                    viewModel.openLink(qLadderInfoDelegate.value?.relatedQuestionBankLinkUrl)
                                })
                        )
                    }
                    // Has no condition, so the row is never empty while the header block is shown.
                    Image(
                        painter = painterResource(R.drawable.icon_qladder_wrong_book),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = (5 * screenScale()).dp)
                            .size((screenScale() * 46).dp, (49 * screenScale()).dp)
                            .noRippleClickable(onClick = { viewModel.openWrongBook(activity) })
                    )
                    // The AI button is taller, 67dp scaled, and because the row aligns to the
                    // bottom it rises above its neighbours.
                    if (qLadderInfoDelegate.value?.isShowAiTeacher == true) {
                        Image(
                            painter = painterResource(R.drawable.icon_qladder_ai),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = (14 * screenScale()).dp)
                                .size((46 * screenScale()).dp, (67 * screenScale()).dp)
                                .noRippleClickable(onClick = { openAiTeacher(qLadderInfoDelegate.value) })
                        )
                    }
                }
            }
        }
        // Keyed on scope and channel, so one lambda is kept across passes; it reads end and start
        // only when it runs, so it sees their values after this pass.
        val onContentApplied = remember(scope, channel) {
            {
                // hands the latest constraints over to the animated layout
                val constraintSet = end.value ?: start.value
                // Prefers the end set and falls back to the start set; if both are null nothing is
                // sent, and trySend never suspends.
                if (constraintSet != null) channel.trySend(constraintSet)
            }
        }
        // Runs after each successful composition is applied, so the constraints are handed over
        // once per pass.
        SideEffect(onContentApplied)
    }
}
