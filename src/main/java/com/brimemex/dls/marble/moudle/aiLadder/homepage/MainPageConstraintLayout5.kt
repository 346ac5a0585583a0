/*
 * Draws the AI ladder home page inside a ConstraintLayoutScope: background, star animation,
 * drifting clouds, top-bar counters, a one-time tip bubble, page-index buttons, a function row and
 * a works-result notice. The main content and the guide content are swapped by whether
 * aiPointGuideDelegate holds a value. The view model is shared state: this code writes
 * scrollOffset and reads loadingState, listIndexState, starNum, delayMillis and worksNoticeState.
 * The same lazyListState is handed to the background image, the main content, the scroll effect
 * and the page-index items, so they all follow one list position. Each composition resets the
 * scope first and ends by comparing the helpers hash to decide whether onHelpersChanged must run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieView
import com.brimemex.dls.marble.compose.support.BubbleBgColor
import com.brimemex.dls.marble.compose.support.ShapeText
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.floating
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.compose.support.singleClickable
import com.brimemex.dls.marble.moudle.aiLadder.ui.AIIndexItem
import com.brimemex.dls.marble.moudle.aiLadder.ui.DynamicImage
import kotlin.math.ceil
import ai.model.AIPointGuide
import ai.model.AiLadderInfo
import util.ScreenUtils as ScreenUtil

/**
 * Holds no state of its own beyond the injected dependencies. The two MutableState delegates are
 * read during composition, so changes to the ladder info or the guide trigger recomposition of
 * this layout.
 */
class MainPageConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity,
    private val aiLadderInfoDelegate: MutableState<AiLadderInfo?>,
    private val aiPointGuideDelegate: MutableState<AIPointGuide?>
) {

    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * layout().
     */
    @Composable
    operator fun invoke() {
        // Writes contentTracker on every composition, before the scope is reset and refilled.
        contentTracker.value = Unit
        // The hash is captured before reset so it can be compared with the value left after all
        // constraints below are declared.
        val helpersHashCode = scope.helpersHashCode
        // Clears the constraints from the previous pass; without this, references created with
        // createRef would pile up across recompositions.
        scope.reset()
        with(scope) {
            val lazyListState = rememberLazyListState()

            //计算滚动距离
            val scrollDistance = remember {
                // Remembered without keys, so the distance is computed once, when this code enters
                // composition. Worked example, if the two dp terms convert to 165 px and 216 px on
                // a 1080 x 2400 px screen: 1200 + 165 + (540 - 216) / 144 * 25 = 1421.25 px, which
                // is then turned back into dp.
                val screenWidth = ScreenUtil.getScreenWidth(activity)
                pxToDp(
                    ScreenUtil.getScreenHeight(activity) / 2f + dpToPx((55 * screenScale()).dp) +
                        (screenWidth / 2f - dpToPx((72 * screenScale()).dp)) / 144 * 25
                )
            }
            // Runs on every recomposition, but after the first pass it always writes the same
            // remembered distance.
            viewModel.scrollOffset = scrollDistance.dp

            // Shares lazyListState with the page content, so the background can follow the list's
            // scroll position.
            DynamicImage(Modifier.fillMaxSize(), lazyListState)

            LottieView(
                "qladder_home_page_star.json",
                Modifier.fillMaxWidth()
                    .height((169 * screenScale()).dp)
                    .constrainAs(createRef()) { top.linkTo(parent.top) }
            )

            // The clouds part while the guide loads (the loading state lasts the clouds' duration).
            val isCloudSpread by viewModel.loadingState

            // This block and the next use opposite conditions on the same state, so exactly one is
            // visible. A change in the guide crossfades between them.
            AnimatedVisibility(
                visible = aiPointGuideDelegate.value == null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // MainPageContent is built on each recomposition and gets the shared list state,
                // the view model and the activity.
                with(MainPageContent(lazyListState, viewModel, activity)) { content() }
            }

            AnimatedVisibility(
                visible = aiPointGuideDelegate.value != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Shown only while a guide value exists; renderContent receives the delegate
                // itself rather than its current value.
                renderContent(activity, viewModel, aiPointGuideDelegate)
            }

            // Keyed on the list index, so scrollToCenter runs on first composition and again,
            // cancelling the earlier run, every time listIndexState changes.
            LaunchedEffect(viewModel.listIndexState.intValue) {
                scrollToCenter(lazyListState, viewModel, activity)
            }

            // Target gap for the clouds. Example with screenWidthDp 360 and scale 1: spread gives
            // 180 + 50 = 230 dp; otherwise 0 dp, which brings them back together.
            val cloudRightStartSpace =
                if (isCloudSpread)
                    screenWidthDp().dp / 2 + (50 * screenScale()).dp
                else
                    (0 * screenScale()).dp

            // The tween length comes from viewModel.delayMillis, so the cloud motion takes the
            // same time as that delay.
            val cloudOffset = animateDpAsState(
                targetValue = cloudRightStartSpace,
                animationSpec = tween(viewModel.delayMillis.toInt()),
                label = "cloudRight",
            )

            // 左右两片云按动画偏移量向两侧移开
            LottieView(
                "qladder_home_page_cloud_left.json",
                Modifier.fillMaxWidth()
                    .height((120 * screenScale()).dp)
                    .constrainAs(createRef()) { bottom.linkTo(parent.bottom) }
                    .offset { IntOffset(-cloudOffset.value.roundToPx(), 0) }
            )

            // Mirrors the left cloud. The left cloud uses the negated offset, so both move apart
            // by the same amount. The offset is read inside the lambda, so animation frames only
            // re-place the clouds instead of recomposing them.
            LottieView(
                "qladder_home_page_cloud_right.json",
                Modifier.fillMaxWidth()
                    .height((120 * screenScale()).dp)
                    .constrainAs(createRef()) { bottom.linkTo(parent.bottom) }
                    .offset { IntOffset(cloudOffset.value.roundToPx(), 0) }
            )

            // Destructures eleven references in one call. Only worksResultRef is used while a
            // guide is shown, because every other ref belongs to the branch below.
            val (backRef, starIconRef, starNumRef, avatarRef, nodesRowRef, functionRowRef, aiCoinIconRef,
                aiCoinNumRef, bubbleRef, bubbleArrowRef, worksResultRef) = createRefs()

            // The top bar, counters, bubble, page row and function row exist only while no guide
            // is shown.
            if (aiPointGuideDelegate.value == null) {
                //返回TopBar
                Image(
                    painter = painterResource(R.drawable.icon_back_white_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .size((32 * screenScale()).dp)
                        .constrainAs(backRef) {
                            // The back button anchors the layout: the avatar, the star counter and
                            // the coin counter are all positioned relative to backRef.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .singleClickable(BackPressClick(activity))
                )

                // The factory receives the delegate itself. No update block is passed here, so
                // this call does nothing further after the view has been created.
                AndroidView(
                    factory = AvatarViewFactory(aiLadderInfoDelegate),
                    modifier = Modifier
                        .size((50 * screenScale()).dp)
                        .constrainAs(avatarRef) {
                            // Placed directly below the back button and left-aligned with it.
                            top.linkTo(backRef.bottom)
                            start.linkTo(backRef.start)
                        }
                )

                //Star
                val starNum by animateIntAsState(
                    targetValue = viewModel.starNum.value,
                    animationSpec = tween(1000, easing = LinearEasing),
                    label = "starNumAnim",
                )
                // The box ends at the star icon's start and is centred vertically on the back
                // button, so it reads as a pill to the left of the icon. The large start padding
                // leaves room on that side.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height((21 * screenScale()).dp)
                        .constrainAs(starNumRef) {
                            // Linking both top and bottom to the back button centres this 21-dp
                            // box on the 32-dp button.
                            top.linkTo(backRef.top)
                            bottom.linkTo(backRef.bottom)
                            end.linkTo(starIconRef.start)
                        }
                        .background(Color(0x8F000000), RoundedCornerShape(50))
                        .padding(start = (20 * screenScale()).dp, end = (9 * screenScale()).dp)
                        .singleClickable(StarCurrencyClick(viewModel, activity))
                        .onGloballyPositioned(CoordinatesCapture(activity))
                ) {
                    // Shows the animated value. A change from 10 to 40 counts up through the
                    // values in between over one second, at a steady rate.
                    Text(
                        text = starNum.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFFFFEC41),
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Bold,
                    )
                }

                // Pinned to the parent's end edge; the star counter depends on this ref for its
                // own end position.
                Image(
                    painter = painterResource(R.drawable.icon_star_exchange_star),
                    contentDescription = null,
                    modifier = Modifier
                        .size((27 * screenScale()).dp)
                        .constrainAs(starIconRef) {
                            top.linkTo(backRef.top)
                            bottom.linkTo(backRef.bottom)
                            // The icon and the counter pill use different click handlers,
                            // StarCurrencyAction and StarCurrencyClick.
                            end.linkTo(parent.end)
                        }
                        .singleClickable(StarCurrencyAction(viewModel, activity))
                )

                //ai coin
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height((21 * screenScale()).dp)
                        .constrainAs(aiCoinNumRef) {
                            // Sits on the row below the back button, right-aligned.
                            top.linkTo(backRef.bottom)
                            end.linkTo(parent.end)
                        }
                        .background(Color(0x8F000000), RoundedCornerShape(50))
                        .padding(start = (20 * screenScale()).dp, end = (9 * screenScale()).dp)
                        .singleClickable(EnergyDrillClick(viewModel, activity))
                ) {
                    // Shows an empty string while the info or its coin count is null.
                    Text(
                        text = aiLadderInfoDelegate.value?.aiCoinNum?.toString() ?: "",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFFFFEC41),
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Bold,
                    )
                }

                Image(
                    painter = painterResource(R.drawable.icon_ai_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .size((27 * screenScale()).dp)
                        .constrainAs(aiCoinIconRef) {
                            // Start and end are both linked to the pill's start, so the icon is
                            // centred on that edge. Half of the 27-dp icon lands inside the pill's
                            // 20-dp start padding.
                            top.linkTo(aiCoinNumRef.top)
                            bottom.linkTo(aiCoinNumRef.bottom)
                            start.linkTo(aiCoinNumRef.start)
                            end.linkTo(aiCoinNumRef.start, goneMargin = 0.dp)
                        }
                        .singleClickable(EnergyDrillAction(viewModel, activity))
                )

                //简介文案
                val aiCoinBubbleShown = remember { mutableStateOf(activity.hasShownAiCoinTip()) }
                // The initial value comes from the activity once and is remembered. When the flag
                // becomes true, the bubble, the arrow and the launched effect all leave
                // composition together.
                if (!aiCoinBubbleShown.value) {
                    // Placed under the coin icon and starting at its left edge.
                    ShapeText(
                        modifier = Modifier
                            .size((72 * screenScale()).dp, (22 * screenScale()).dp)
                            .constrainAs(bubbleRef) {
                                top.linkTo(aiCoinIconRef.bottom)
                                start.linkTo(aiCoinIconRef.start)
                            }
                            .floating(),
                        backgroundColor = BubbleBgColor,
                        text = "AI能量钻",
                        color = Color.White,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Medium,
                    )
                    Image(
                        painter = painterResource(R.drawable.icon_bubble_arrow_top),
                        contentDescription = null,
                        modifier = Modifier
                            .size((10 * screenScale()).dp, (3 * screenScale()).dp)
                            .constrainAs(bubbleArrowRef) {
                                // The arrow's bottom touches the bubble's top, and it is centred
                                // between the bubble's start and end.
                                bottom.linkTo(bubbleRef.top)
                                start.linkTo(bubbleRef.start)
                                end.linkTo(bubbleRef.end)
                            }
                            .floating()
                    )
                    // A constant key means the coroutine starts once when the bubble appears and
                    // is not restarted by recomposition. It is cancelled if the bubble branch
                    // leaves composition.
                    LaunchedEffect(null) {
                        // Receives the activity and the shown-flag state.
                        aiCoinTipCoroutine(activity, aiCoinBubbleShown)
                    }
                }

                // 按每页节点数分页
                Row(
                    modifier = Modifier.constrainAs(nodesRowRef) {
                        // Spans from the back button's start to the coin icon's end, under the
                        // star counter; the items are centred inside that span.
                        top.linkTo(starNumRef.bottom)
                        start.linkTo(backRef.start)
                        end.linkTo(aiCoinIconRef.end)
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While no info is loaded the total is 0, so pageCount is 0 and no index items
                    // are drawn.
                    val totalNodes = aiLadderInfoDelegate.value?.totalNodes ?: 0
                    // Falls back to 30 nodes per page when the info is missing.
                    val nodesNumOfNavigate = aiLadderInfoDelegate.value?.nodesNumOfNavigate ?: 30
                    // Rounds up so a partial last page still gets an item. Example: 75 nodes at 30
                    // per page gives ceil(2.5) = 3 pages.
                    val pageCount = ceil(totalNodes.toFloat() / nodesNumOfNavigate).toInt()
                    var pageStart = 0
                    // Continuing the example, the pages are 1–30, 31–60 and 61–75; the last page
                    // is capped at totalNodes instead of at a full page.
                    for (page in 1..pageCount) {
                        if (page == pageCount) {
                            AIIndexItem(lazyListState, pageStart + 1, totalNodes)
                        } else {
                            AIIndexItem(lazyListState, pageStart + 1, pageStart + nodesNumOfNavigate)
                        }
                        pageStart += nodesNumOfNavigate
                    }
                }

                // Placed at the bottom-left of the parent, with items aligned to the bottom.
                Row(
                    modifier = Modifier.constrainAs(functionRowRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // No items are drawn while the info or its function list is null. Each item
                    // has a 14-dp start gap, including the first one.
                    aiLadderInfoDelegate.value?.functionList?.forEach { item ->
                        Box(Modifier.padding(start = (14 * screenScale()).dp)) {
                            // Each icon gets its own OnTabClick built from its list item.
                            AsyncImage(
                                model = item.icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((46 * screenScale()).dp, (49 * screenScale()).dp)
                                    .align(Alignment.Center)
                                    .singleClickable(OnTabClick(item)),
                            )

                            //红点
                            if (item.remindFlag == true) {
                                // The check against true treats a null remindFlag as false.
                                Image(
                                    painter = painterResource(R.drawable.icon_dot_tag),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((9 * screenScale()).dp)
                                        .align(Alignment.TopEnd),
                                )
                            }
                        }
                    }
                }
            }

            // Read outside the guide branch, so a works notice can appear whether or not a guide
            // is shown.
            val worksResult = viewModel.worksNoticeState.value
            if (worksResult != null) {
                // Keyed on null, so dismissal starts when a notice first appears. It is not
                // restarted if the state moves from one non-null notice to another.
                LaunchedEffect(null) {
                    // Gets the MutableState itself rather than the current notice.
                    autoDismissNotice(viewModel.worksNoticeState)
                }
                // Centred in the parent. The rows are stacked with 15 scaled dp between them.
                Column(
                    modifier = Modifier.constrainAs(worksResultRef) { centerTo(parent) },
                    verticalArrangement = Arrangement.spacedBy((15 * screenScale()).dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null list draws an empty column.
                    worksResult?.list?.forEach { result ->
                        Row(
                            modifier = Modifier
                                .height((36 * screenScale()).dp)
                                .background(Color(0x8F000000), RoundedCornerShape(50))
                                .padding(start = (5 * screenScale()).dp, end = (18 * screenScale()).dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon is picked per result from its success flag.
                            Image(
                                painter = painterResource(
                                    if (result.success) R.drawable.icon_ai_ladder_works_result_success
                                    else R.drawable.icon_ai_ladder_works_result_fail
                                ),
                                contentDescription = null,
                                modifier = Modifier.size((26 * screenScale()).dp),
                            )
                            // A null toast is shown as an empty string.
                            Text(
                                text = result.toast ?: "",
                                modifier = Modifier.padding(start = (9 * screenScale()).dp),
                                color = Color.White,
                                fontSize = scaledSp(16),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }

        // Only when declaring the constraints changed the helpers hash is onHelpersChanged
        // scheduled, and it runs after this composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }

}
