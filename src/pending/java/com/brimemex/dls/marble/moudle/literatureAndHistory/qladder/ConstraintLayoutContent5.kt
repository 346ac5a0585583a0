/*
 * Draws the ladder home page inside a ConstraintLayoutScope: a full-screen background, looping
 * star and cloud animations, either the node map or the guide, and, while no guide is showing, the
 * corner buttons, page-range row and bottom tool row chosen by flags in qLadderInfo. Each call
 * first writes contentTracker, takes the scope's helpers hash and resets the scope. Children then
 * register constraints through createRef, createRefs and constrainAs. At the end the hash is
 * compared and onHelpersChanged is scheduled when it moved. Reading qLadderInfo, qLadderGuideInfo
 * and the view model's states here makes recomposition follow them, and every click hands off to a
 * QLadderHomePageActivity function. The file-level suppression of invisible-member errors lets the
 * code reference members that would otherwise be out of reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.lottieLoop
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import kotlin.math.ceil
import app.util.ResUtils

/**
 * Content of the home page's ConstraintLayout, wrapped the same way ConstraintLayout wraps its content:
 * it marks the content as read, resets the scope and reports changed helpers afterwards.
 */
class ConstraintLayoutContent5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity,
    private val qLadderInfo: MutableState<LadderInfo?>,
    private val qLadderGuideInfo: MutableState<QLadderGuideInfo?>,
) {

    @Composable
    operator fun invoke() {
        // The assigned value carries no data. The write itself is what lets the holder of
        // contentTracker see this content as touched on every pass.
        contentTracker.value = Unit
        // The hash is captured before reset so the check at the end compares the helpers built in
        // this pass with those from the previous one.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears refs and helpers left from the last pass, so the createRef and createRefs
        // calls below start from a fresh scope on every recomposition.
        scope.reset()
        with(scope) {
            // This snapshot is used only for the background URL and the beginner-task check. Later
            // code reads qLadderInfo.value again, so both sources hold null until the ladder
            // loads.
            val ladderInfo = qLadderInfo.value

            // The background has no constraints and fills the whole layout. Crop scaling keeps its
            // aspect ratio and trims any overflow.
            AsyncImage(
                model = ladderInfo?.backgroundUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // The star animation spans the full width at the top of the parent. Its ref is created
            // inline and discarded, which works because reset runs every pass.
            lottieLoop(
                "qladder_home_page_star.json",
                Modifier.fillMaxWidth()
                    .height(169.dp * screenScale)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                    }
            )
            val newHomePageState = viewModel.newHomePageState
            val scrollState = rememberLazyListState()

            // Offset handed to the view model, computed once from the screen size
            val centerOffset = remember {
                val screenWidth = ResUtils.getScreenWidth(activity)
                pxToDp(
                    ResUtils.getScreenHeight(activity) / 2f + dpToPx(55.dp * screenScale)
                            + (screenWidth / 2f - dpToPx(72.dp * screenScale)) / 144 * 25
                )
            }
            // This is called on every recomposition with the same remembered value.
            viewModel.setCenterOffset(centerOffset)

            // The two AnimatedVisibility blocks use opposite conditions on the guide state, so one
            // of them is visible once settled. During a switch both can be on screen while one
            // fades out and the other fades in.
            AnimatedVisibility(
                visible = qLadderGuideInfo.value == null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The map shares scrollState with the page-range buttons and the two scroll
                // effects below, so all of them drive the same list.
                QLadderNodeMap(scrollState, viewModel)
            }
            AnimatedVisibility(
                visible = qLadderGuideInfo.value != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                QLadderGuide(activity, viewModel, qLadderGuideInfo)
            }

            // The effect runs on first composition. It is cancelled and restarted whenever either
            // max index changes, so only the latest scroll-to-max request finishes.
            LaunchedEffect(viewModel.maxNodeIndex.value, viewModel.maxPageIndex.value) {
                QLadderHomePageActivity.scrollToMaxSuspend(scrollState, viewModel, activity)
            }
            // This effect is keyed only on the loading state. A new value cancels any pending
            // scroll-to-progress and starts another.
            LaunchedEffect(viewModel.newLoadingState.value) {
                QLadderHomePageActivity.scrollToProgressSuspend(
                    viewModel,
                    scrollState,
                    activity
                )
            }

            // The clouds' target distance from centre. Example: with the new state on, a
            // 360dp-wide screen and screenScale 1, it is 180dp+50dp = 230dp. With the state off it
            // is 0.
            val cloudPosition = if (newHomePageState.value) {
                (screenWidthDp() / 2).dp + 50.dp * screenScale
            } else 0.dp * screenScale
            // The animation duration comes from the view model and is truncated to Int. Each
            // change of cloudPosition animates from wherever the current value is.
            val cloudOffset = animateDpAsState(
                cloudPosition,
                tween(durationMillis = viewModel.cloudAnimDuration.toInt()),
                label = "cloudRight"
            )

            // Both clouds sit at the bottom with full width. The left one moves by the negative
            // offset and the right one by the positive offset, so they slide apart symmetrically.
            // The lambda form of offset reads the animated value during placement, so animation
            // frames re-place the clouds without recomposing this content.
            lottieLoop(
                "qladder_home_page_cloud_left.json",
                Modifier.fillMaxWidth()
                    .height(120.dp * screenScale)
                    .constrainAs(createRef()) {
                        bottom.linkTo(parent.bottom)
                    }
                    .offset { IntOffset(-cloudOffset.value.roundToPx(), 0) }
            )
            lottieLoop(
                "qladder_home_page_cloud_right.json",
                Modifier.fillMaxWidth()
                    .height(120.dp * screenScale)
                    .constrainAs(createRef()) {
                        bottom.linkTo(parent.bottom)
                    }
                    .offset { IntOffset(cloudOffset.value.roundToPx(), 0) }
            )

            // All ten refs are allocated up front, even for composables that may not be emitted.
            // This lets a child link to a sibling declared after it, such as the star count to the
            // star icon.
            val (backRef, starIconRef, starCountRef, wechatTextRef, wechatIconRef,
                ladderIconRef, climbPathRef, navigateRowRef, toolRowRef, beginnerTaskRef) = createRefs()

            // The whole overlay of buttons appears only while no guide is active, matching the
            // map's visibility condition.
            if (qLadderGuideInfo.value == null) {
                // 显示返回按钮
                Image(
                    painter = painterResource(id = R.drawable.icon_back_white_dark),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp * screenScale)
                        .constrainAs(backRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .clickWithSound {
                            activity.finish()
                        }
                )

                // AndroidView runs the factory only when it creates the view, and there is no
                // update block. The icon view is therefore built from whatever qLadderInfo holds
                // at that moment.
                AndroidView(
                    factory = { context: Context ->
                        QLadderHomePageActivity.createLadderIconView(context, qLadderInfo.value)
                    },
                    modifier = Modifier.size(50.dp * screenScale)
                        .constrainAs(ladderIconRef) {
                            top.linkTo(backRef.bottom)
                            start.linkTo(backRef.start)
                        }
                        .clickWithSound {
                            QLadderHomePageActivity.openLadderList(viewModel, activity)
                        }
                )

                // 显示新人任务按钮
                if (ladderInfo?.isShowBeginnerTaskIcon == true) {
                    lottieLoop(
                        "teen_ladder_beginner_task.json",
                        Modifier.size(42.dp * screenScale)
                            .constrainAs(beginnerTaskRef) {
                                top.linkTo(backRef.top)
                                end.linkTo(parent.end)
                            }
                            .clickWithSound {
                                QLadderHomePageActivity.openBeginnerTask(viewModel, activity)
                            }
                    )
                } else {
                    // 显示星星数量
                    Box(
                        modifier = Modifier.wrapContentWidth()
                            .height(21.dp * screenScale)
                            .constrainAs(starCountRef) {
                                centerVerticallyTo(backRef)
                                start.linkTo(starIconRef.start)
                            }
                            .background(Color(0x8F000000), RoundedCornerShape(50))
                            .padding(start = 20.dp * screenScale, end = 9.dp * screenScale)
                            .clickWithSound {
                                QLadderHomePageActivity.openAlleTor(viewModel, activity)
                            }
                    ) {
                        // A null star count shows as empty text, so the pill shrinks to its
                        // padding.
                        Text(
                            text = qLadderInfo.value?.starNum?.toString() ?: "",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFFFFEC41),
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.icon_star_exchange_star),
                        contentDescription = null,
                        modifier = Modifier.size(27.dp * screenScale)
                            .constrainAs(starIconRef) {
                                // Both the icon and the pill open the same screen, so the whole
                                // counter area responds to taps.
                                centerVerticallyTo(backRef)
                                end.linkTo(parent.end)
                            }
                            .clickWithSound {
                                QLadderHomePageActivity.openAlleTor(viewModel, activity)
                            }
                    )
                }

                // The climb-path button sits below the back button's row at the end edge.
                Image(
                    painter = painterResource(id = R.drawable.icon_climb_path_qladder),
                    contentDescription = null,
                    modifier = Modifier.width(84.dp * screenScale)
                        .height(25.dp * screenScale)
                        .constrainAs(climbPathRef) {
                            top.linkTo(backRef.bottom)
                            end.linkTo(parent.end)
                        }
                        .clickWithSound {
                            QLadderHomePageActivity.openClimbPath(viewModel, activity)
                        }
                )

                // The row of node-range buttons is centred horizontally under the back button.
                Row(
                    modifier = Modifier.constrainAs(navigateRowRef) {
                        top.linkTo(backRef.bottom)
                        centerHorizontallyTo(parent)
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val totalCourses = qLadderInfo.value?.totalNodes ?: 0
                    // When the server gives no page size, 50 nodes per button is used.
                    val pageSize = qLadderInfo.value?.nodesNumOfNavigate ?: 50
                    // Example: 120 nodes with a page size of 50 give ceil(2.4) = 3 buttons. A null
                    // or zero total gives 0 buttons and an empty row.
                    val pageCount = ceil(totalCourses.toFloat() / pageSize).toInt()

                    var startIndex = 0
                    for (i in 0 until pageCount) {
                        val nodeStart = startIndex + 1
                        // The last button ends at the real total rather than a full page. With 120
                        // nodes the ranges are 1–50, 51–100 and 101–120.
                        val nodeEnd = if (i == pageCount - 1) totalCourses else startIndex + pageSize
                        NodeRangeButton(scrollState, nodeStart, nodeEnd)
                        startIndex += pageSize
                    }
                }

                if (qLadderInfo.value?.isShowAddWechatButton == true) {
                    // The report call runs during composition, so it fires on every recomposition
                    // that reaches this branch, not only once per display.
                    AnalysisApi.showItem(activity, "wechatButton", "ladderID", viewModel.ladderId.toString())
                    Box(
                        modifier = Modifier.wrapContentWidth()
                            .height(22.dp * screenScale)
                            .constrainAs(wechatTextRef) {
                                // The label pill starts at the icon's start and is vertically
                                // centred on it. Its 26dp start padding clears the 29dp icon,
                                // which is composed afterwards and drawn over the pill.
                                centerVerticallyTo(wechatIconRef)
                                start.linkTo(wechatIconRef.start)
                            }
                            .background(Color(0x8F000000), RoundedCornerShape(50))
                            .padding(start = 26.dp * screenScale, end = 11.dp * screenScale)
                            .clickWithSound {
                                QLadderHomePageActivity.openAddWechat(activity, qLadderInfo.value)
                            }
                    ) {
                        Text(
                            text = "添加伴学老师",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Normal,
                        )
                    }
                    // The circular icon sits at start under the back button. The border is applied
                    // before the clip and, like the pill, opens the add-WeChat flow.
                    AsyncImage(
                        model = qLadderInfo.value?.addWechatIcon,
                        contentDescription = null,
                        modifier = Modifier.size(29.dp * screenScale)
                            .constrainAs(wechatIconRef) {
                                top.linkTo(backRef.bottom)
                                start.linkTo(parent.start)
                            }
                            .border(1.dp * screenScale, Color.White, CircleShape)
                            .clip(CircleShape)
                            .clickWithSound {
                                QLadderHomePageActivity.openAddWechat(activity, qLadderInfo.value)
                            }
                    )
                }

                // The tool row is pinned bottom-left, and its entries are laid out left to right
                // in code order. Each entry except the wrong-book button depends on a flag or a
                // non-empty link.
                Row(
                    modifier = Modifier.constrainAs(toolRowRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                    verticalAlignment = Alignment.Bottom,
                ) {
                    val info = qLadderInfo.value
                    // The talking-picture button needs both the flag and a non-empty link URL.
                    // Either one alone hides it.
                    if (info?.showTalkingPictureButton == true && !info.talkingPictureLinkUrl.isNullOrEmpty()) {
                        Box(modifier = Modifier.width(60.dp * screenScale).height(49.dp * screenScale)) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_qladder_pic_desc),
                                contentDescription = "看图写话",
                                modifier = Modifier.padding(start = 5.dp * screenScale, end = 9.dp * screenScale)
                                    .size(46.dp * screenScale, 49.dp * screenScale)
                                    .clickWithSound {
                                        QLadderHomePageActivity.openTalkingPicture(viewModel, qLadderInfo.value)
                                    }
                            )

                            // The "new" badge is lifted 10dp above the button's top-end corner
                            // while pointDetailState is true.
                            if (viewModel.pointDetailState.value) {
                                Image(
                                    painter = painterResource(id = R.drawable.icon_qladder_pic_desc_new),
                                    contentDescription = null,
                                    modifier = Modifier.width(29.dp * screenScale)
                                        .height(12.dp * screenScale)
                                        .align(Alignment.TopEnd)
                                        .offset(y = (-10).dp * screenScale)
                                )
                            }
                        }
                    }

                    // The live button appears whenever the related link URL is non-empty. It has
                    // no separate flag.
                    if (!qLadderInfo.value?.relatedRLinkUrl.isNullOrEmpty()) {
                        Box(modifier = Modifier.width(60.dp * screenScale).height(49.dp * screenScale)) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_qladder_live),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 5.dp * screenScale, end = 9.dp * screenScale)
                                    .size(46.dp * screenScale, 49.dp * screenScale)
                                    .clickWithSound {
                                        QLadderHomePageActivity.openRelatedLink(viewModel, qLadderInfo.value)
                                    }
                            )
                        }
                    }

                    // The read-and-write entry stacks an optional label badge above the icon
                    // inside a 55dp column, with the badge aligned to the column's end.
                    if (qLadderInfo.value?.readAndWritingShow == true) {
                        Column(
                            modifier = Modifier.padding(start = 5.dp * screenScale, end = 0.dp * screenScale)
                                .width(55.dp * screenScale)
                        ) {
                            if (!qLadderInfo.value?.readAndWritingLabel.isNullOrEmpty()) {
                                Box(
                                    modifier = Modifier.size(32.dp * screenScale, 12.dp * screenScale)
                                        .background(
                                            Color(0xFFFF8802),
                                            RoundedCornerShape(
                                                6.dp * screenScale,
                                                6.dp * screenScale,
                                                6.dp * screenScale,
                                                1.dp * screenScale
                                            )
                                        )
                                        .align(Alignment.End)
                                ) {
                                    val finalLabel = qLadderInfo.value?.readAndWritingLabel ?: "新批改"
                                    Text(
                                        text = finalLabel,
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                        fontSize = scaledSp(7),
                                        fontWeight = FontWeight.Medium,
                                    )
                                }
                            }

                            Image(
                                painter = painterResource(id = R.drawable.icon_qladder_read_write),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp * screenScale, 49.dp * screenScale)
                                    .clickWithSound { QLadderHomePageActivity.launchHomework(viewModel, activity) }
                            )
                        }
                    }

                    // The question-bank button depends only on a non-empty link URL.
                    if (!qLadderInfo.value?.relatedQuestionBankLinkUrl.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_qladder_question_bank),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 5.dp * screenScale, end = 9.dp * screenScale)
                                .size(46.dp * screenScale, 49.dp * screenScale)
                                .clickWithSound {
                                    QLadderHomePageActivity.openQuestionBank(
                                        viewModel,
                                        qLadderInfo.value
                                    )
                                }
                        )
                    }

                    // The wrong-book button is the one tool shown unconditionally while the
                    // overlay is visible.
                    Image(
                        painter = painterResource(id = R.drawable.icon_qladder_wrong_book),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 5.dp * screenScale)
                            .size(46.dp * screenScale, 49.dp * screenScale)
                            .clickWithSound { QLadderHomePageActivity.openErrorBook(viewModel, activity) }
                    )

                    // The AI-teacher image is taller, 67dp instead of 49dp. Since the row is
                    // bottom-aligned, it rises above the other tools.
                    if (qLadderInfo.value?.isShowAiTeacher == true) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_qladder_ai),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 14.dp * screenScale)
                                .size(46.dp * screenScale, 67.dp * screenScale)
                                .clickWithSound { QLadderHomePageActivity.openAiTeacher(qLadderInfo.value) }
                        )
                    }
                }
            }
        }

        // Children have registered their helpers by this point. A changed hash schedules
        // onHelpersChanged as a SideEffect, so it runs only after this composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
