/*
 * Draws the rows of a scrolling ladder of learning steps in Jetpack Compose, reading shared data
 * from QLadderViewModel. QIndexItem draws one chip for a range of step numbers. The chip is
 * highlighted when the first type-1 item at or after the first visible list position has a stepNum
 * in that range. Tapping a plain chip logs an event and scrolls the list. QItem draws one list
 * item inside a fixed-width ConstraintLayout. Its background slides sideways by a bias the view
 * model computes from the item's index and the scroll position, and a white overlay flashes when
 * viewModel.flashTarget names this item. The content depends on item.type: type 0 shows a
 * QLadderPoint, type 1 a LearnStagesBean card and type 2 a SectionList medal. Taps go to
 * view-model methods.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.compose.LottieAssetAnimation
import com.brimemex.dls.marble.compose.ninePatchBackground
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.noRippleClickable
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.launch
import lesson.LearningStep
import kotlin.math.roundToInt

/**
 * Has two looks for the inclusive range startIndex..endIndex. Example: the first visible index is
 * 4, item 4 has type 0 and item 5 has type 1 with stepNum 7. The scan stops at 5, so a 6-10 chip
 * is highlighted and a 1-5 chip is drawn plain and can be tapped.
 */
@Composable
fun QIndexItem(
    listState: LazyListState,
    startIndex: Int,
    endIndex: Int,
    viewModel: QLadderViewModel = viewModel(),
) {
    // Only the first visible index is read here, not the pixel offset. This composable therefore
    // does not react to scrolling within one item, only to a change of the leading item.
    val firstVisible by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // first stage item at or after the first visible position
    var stepIndex = firstVisible
    // The size check is what ends the loop. Past the end, getOrNull gives null, and a null type
    // also passes the "not 1" test, so without the check the loop would never stop.
    while (stepIndex < viewModel.itemList.size && viewModel.itemList.getOrNull(stepIndex)?.type != 1) {
        stepIndex++
    }
    // If no type-1 item exists at or after the first visible position, stepIndex ends at
    // itemList.size and getOrNull gives null. A missing stepNum gives the same result. Either way
    // stepNum is 0, so only a range that contains 0 would be highlighted.
    val stepNum = viewModel.itemList.getOrNull(stepIndex)?.stepNum ?: 0
    // This scope belongs to the composition. The scroll launched from the click runs in it and is
    // cancelled if this chip leaves the composition.
    val scope = rememberCoroutineScope()
    // Both ends are inclusive. With stepNum 5, the range 1..5 matches and 6..10 does not.
    if (stepNum in startIndex..endIndex) {
        // Modifier order sets the geometry. The first horizontal padding leaves a margin outside
        // the pill. The background and border then fill the 19-unit height. The last padding
        // insets only the icon and text.
        Row(
            modifier = Modifier
                .padding(horizontal = (screenScale() * 4.5).dp)
                .height((19 * screenScale()).dp)
                .background(
                    Brush.horizontalGradient(
                        0f to Color(0xFFF8FDFF),
                        1f to Color(0xFFE0FEFF)
                    ),
                    RoundedCornerShape(50)
                )
                .border((1 * screenScale()).dp, Color.White, RoundedCornerShape(50))
                .padding(start = (6 * screenScale()).dp, end = (9 * screenScale()).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same 14-unit icon sits at the left of every highlighted chip. It is decorative
            // and has no content description.
            Image(
                painter = painterResource(R.drawable.icon_qladder_index_selected),
                contentDescription = null,
                modifier = Modifier.size((14 * screenScale()).dp)
            )
            // The label is simply the two range ends joined by a hyphen, for example "6-10".
            Text(
                text = "$startIndex-$endIndex",
                modifier = Modifier.padding(start = (2 * screenScale()).dp),
                color = Color(0xFF16A19A),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Bold
            )
        }
    } else {
        // The plain chip is one unit shorter (18) and uses a translucent fill with no border. Only
        // this form can be clicked, so tapping the chip that is already highlighted does nothing.
        Box(
            modifier = Modifier
                .padding(horizontal = (screenScale() * 4.5).dp)
                .height((18 * screenScale()).dp)
                .background(Color(0xB8F8FDFF), RoundedCornerShape(50))
                .padding(horizontal = (9 * screenScale()).dp)
                .noRippleClickable(onClick = {
                    Analysis.trackEvent("", "catalog", "ladderID", viewModel.ladderId.toString())
                    val target = viewModel.itemList.indexOfFirst { it.stepNum == startIndex }
                    if (target >= 0) {
                        // indexOfFirst matches the first item of any type whose stepNum equals
                        // startIndex. When nothing matches, target is -1 and the guard above skips
                        // the scroll. animateScrollToItem suspends, which is why it runs in a
                        // coroutine.
                        scope.launch { listState.animateScrollToItem(target) }
                    }
                }),
            contentAlignment = Alignment.Center
        ) {
            // Uses a smaller 11sp, translucent label than the 14sp label of the highlighted chip.
            Text(
                text = "$startIndex-$endIndex",
                color = Color(0xA327ACA5),
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The lint suppression covers reading firstVisibleItemIndex and firstVisibleItemScrollOffset
 * directly in composition. Those reads make QItem recompose as the list scrolls, which keeps the
 * horizontal bias in step with the scroll.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun QItem(
    item: LearningStep,
    listState: LazyListState,
    viewModel: QLadderViewModel = viewModel(),
    ttsViewModel: DorbeLorViewModel = viewModel<DorbeLorViewModel>().also {
        // A default argument is evaluated on every call that omits ttsViewModel, so setMode runs
        // on each such composition. viewModel() returns the instance stored for the current owner,
        // so the call always reaches that same object.
        it.setMode(DorbeLorViewModel.defaultMode())
    }
) {
    val context = LocalContext.current
    // indexOf searches itemList by equality on every composition. It gives -1 when the item is not
    // in the list. The result feeds both the bias calculation and the flash-target comparison.
    val index = viewModel.itemList.indexOf(item)
    // Both the index and the pixel offset are needed. Within one leading item only the offset
    // changes, so a bias computed from the index alone would jump from item to item instead of
    // sliding.
    val firstIndex = listState.firstVisibleItemIndex
    val firstOffset = listState.firstVisibleItemScrollOffset

    // The fixed width is 144 * screenScale and the background is 137 * screenScale wide, which
    // leaves 7 * screenScale of horizontal slack for the bias to move within. At screenScale 1,
    // bias 0 puts the background flush left, bias 1 puts it 7dp further right, and 0.5 centres it.
    ConstraintLayout(modifier = Modifier.width((144 * screenScale()).dp).fillMaxHeight()) {
        // backgroundRef is the anchor for almost every other child, so moving the background by
        // the bias carries the whole item's content with it.
        val backgroundRef = createRef()
        Image(
            painter = painterResource(
                if (item.type == 1) R.drawable.back_qladder_step_blue else R.drawable.back_qladder_step_yellow
            ),
            contentDescription = null,
            modifier = Modifier
                .size((137 * screenScale()).dp, (175 * screenScale()).dp)
                .constrainAs(backgroundRef) {
                    // Linking both top and bottom to the parent centres the 175-unit background
                    // vertically within the full height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The background is linked to both parent edges with a bias, so it is placed
                    // inside the 7-unit slack described in the comment above.
                    linkTo(
                        parent.start,
                        parent.end,
                        bias = viewModel.stepHorizontalBias(index, firstIndex, firstOffset)
                    )
                },
            alignment = Alignment.TopCenter
        )

        // white overlay that flashes when this step is highlighted
        val flashAlpha = remember { Animatable(0f) }
        // The overlay has the same 137 by 175 size and is pinned to the background's top-start, so
        // it covers the background exactly while the bias moves it. At alpha 0 it is invisible.
        Image(
            painter = painterResource(R.drawable.back_qladder_step_white),
            contentDescription = null,
            modifier = Modifier
                .size((137 * screenScale()).dp, (175 * screenScale()).dp)
                .constrainAs(createRef()) {
                    top.linkTo(backgroundRef.top)
                    start.linkTo(backgroundRef.start)
                }
                .alpha(flashAlpha.value)
        )
        // The flash animation is launched from this scope instead of the effect itself, so it runs
        // to its end even after the effect's key changes.
        val coroutineScope = rememberCoroutineScope()
        // The effect below is keyed on this index alone. Setting the same stepIndex again does not
        // restart it, so the same item only flashes again after the target has changed.
        val flashTarget = viewModel.flashTarget.stepIndex
        // Every composed item runs this effect, but only the one whose own index equals the target
        // starts the animation.
        DisposableEffect(flashTarget) {
            if (flashTarget == index) {
                coroutineScope.launch {
                    // The two animateTo calls run one after the other in one coroutine. The
                    // overlay fades in over 500 ms and then out over 500 ms, one second in all,
                    // and ends at alpha 0.
                    flashAlpha.animateTo(1f, tween(500))
                    flashAlpha.animateTo(0f, tween(500))
                }
            }
            onDispose { }
        }

        // Any type other than 0, 1 or 2 draws only the background and the flash overlay.
        when (item.type) {
            0 -> {
                // The safe cast means that a null attachedData, or data of any other class, leaves
                // the item with only its background.
                val ladderPoint = item.attachedData as? QLadderPoint
                if (ladderPoint != null) {
                    // Creates the two refs that the two texts are centred on.
                    val (levelRef, titleBackgroundRef) = createRefs()
                    // This 45 by 118 tile is pinned to the background's top-start corner and
                    // carries the level text.
                    Image(
                        painter = painterResource(R.drawable.back_qladder_qitem_point1),
                        contentDescription = null,
                        modifier = Modifier
                            .size((45 * screenScale()).dp, (118 * screenScale()).dp)
                            .constrainAs(levelRef) {
                                top.linkTo(backgroundRef.top)
                                start.linkTo(backgroundRef.start)
                            }
                    )
                    // Builds the label by putting the level number between two fixed characters,
                    // then centres it on the level tile.
                    Text(
                        text = "\u7b2c" + ladderPoint.ladderLevelNo + "\u7ea7",
                        modifier = Modifier.constrainAs(createRef()) { centerTo(levelRef) },
                        color = Color(0xFF9D4C00),
                        fontSize = scaledSp(9),
                        fontWeight = FontWeight.Medium,
                        lineHeight = scaledSp(11)
                    )
                    // The title tile starts at the level tile's end edge and shares the
                    // background's top, so the two tiles form one row.
                    Image(
                        painter = painterResource(R.drawable.back_qladder_qitem_point2),
                        contentDescription = null,
                        modifier = Modifier
                            .size((112 * screenScale()).dp, (42 * screenScale()).dp)
                            .constrainAs(titleBackgroundRef) {
                                top.linkTo(backgroundRef.top)
                                start.linkTo(levelRef.end)
                            }
                    )
                    // A null title shows as empty text. wrapContentHeight centres shorter text
                    // vertically within the space it is given on the title tile.
                    Text(
                        text = ladderPoint.title ?: "",
                        modifier = Modifier
                            .constrainAs(createRef()) { centerTo(titleBackgroundRef) }
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = Color(0xFF9D4C00),
                        fontSize = scaledSp(10),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = scaledSp(14)
                    )
                    // This third piece hangs from the title tile's bottom and is aligned to the
                    // background's right edge, not to the tiles.
                    Image(
                        painter = painterResource(R.drawable.back_qladder_qitem_point3),
                        contentDescription = null,
                        modifier = Modifier
                            .size((94 * screenScale()).dp, (55 * screenScale()).dp)
                            .constrainAs(createRef()) {
                                top.linkTo(titleBackgroundRef.bottom)
                                end.linkTo(backgroundRef.end)
                            }
                    )
                }
            }

            1 -> {
                // Like type 0, a missing or differently typed attachedData leaves only the
                // background.
                val learnStagesBean = item.attachedData as? QLadderPoint.LearnStagesBean
                if (learnStagesBean != null) {
                    // Seven refs are created up front, but each branch below uses only some of
                    // them: mainRef, titleRef, coverRef and stepTagRef only in the non-3 branch,
                    // largeCoverRef and reportRef only in the step-3 branch.
                    val (badgeRef, mainRef, titleRef, stepTagRef, coverRef, largeCoverRef, reportRef) = createRefs()
                    // The step-number badge is a 28-unit image with the item's stepNum drawn over
                    // it. It sits at the background's top-start in both branches and anchors the
                    // latest-learned marker.
                    Box(
                        modifier = Modifier
                            .size((28 * screenScale()).dp)
                            .constrainAs(badgeRef) {
                                top.linkTo(backgroundRef.top)
                                start.linkTo(backgroundRef.start)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.back_qladder_qitem_step_num),
                            contentDescription = null,
                            modifier = Modifier.size((28 * screenScale()).dp)
                        )
                        Text(
                            text = item.stepNum.toString(),
                            color = Color.White,
                            fontSize = scaledSp(8),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // step 3 uses a large cover layout with a report button. Every other step
                    // value uses the framed-card layout in the else branch.
                    if (learnStagesBean.step == 3) {
                        // last stage: large cover with report entry
                        AsyncImage(
                            model = learnStagesBean.cover,
                            contentDescription = null,
                            modifier = Modifier
                                .size((117 * screenScale()).dp, (109 * screenScale()).dp)
                                .constrainAs(largeCoverRef) { centerTo(backgroundRef) }
                                .noRippleClickable(onClick = { viewModel.onStageClick(learnStagesBean) })
                        )
                        // Shows an icon in the top-right corner of the large cover: status 1 shows
                        // a lock and status 3 a tick. Status 2 and any other value show nothing.
                        when (learnStagesBean.learnStatus) {
                            1 -> Image(
                                painter = painterResource(R.drawable.icon_qladder_lock),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        top.linkTo(largeCoverRef.top)
                                        end.linkTo(largeCoverRef.end)
                                    }
                            )

                            2 -> {}

                            3 -> Image(
                                painter = painterResource(R.drawable.icon_tick_green3),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        top.linkTo(largeCoverRef.top)
                                        end.linkTo(largeCoverRef.end)
                                    }
                            )

                            else -> {}
                        }
                        // Both report buttons share reportRef and the same place: right of the
                        // large cover and level with the background's bottom. With a report, the
                        // animation opens it using the context. Without one, the static icon goes
                        // to onReportIconClick together with ttsViewModel.
                        if (learnStagesBean.isHasLearnReport) {
                            LottieAssetAnimation(
                                "qladder_home_page_ai_report.json",
                                Modifier
                                    .size((50 * screenScale()).dp)
                                    .constrainAs(reportRef) {
                                        start.linkTo(largeCoverRef.end)
                                        bottom.linkTo(backgroundRef.bottom)
                                    }
                                    .noRippleClickable(onClick = {
                                        viewModel.openLearnReport(context, learnStagesBean)
                                    })
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_ai_report),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((50 * screenScale()).dp)
                                    .constrainAs(reportRef) {
                                        start.linkTo(largeCoverRef.end)
                                        bottom.linkTo(backgroundRef.bottom)
                                    }
                                    .noRippleClickable(onClick = {
                                        viewModel.onReportIconClick(learnStagesBean, ttsViewModel)
                                    })
                            )
                        }
                        // The infinite transition is created inside the condition. It starts when
                        // the flag becomes true and is dropped from composition when the flag
                        // turns false.
                        if (learnStagesBean.isUpdateRemindFlag) {
                            val updateTransition = rememberInfiniteTransition(label = "updateAnim")
                            // Bobs from 0 to 4 * screenScale dp, converted to pixels, over 500 ms,
                            // then reverses, giving a 1 s cycle. At screenScale 1 on a density-3
                            // screen the travel is 12 px.
                            val updateTranslation by updateTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = dpToPx((4 * screenScale()).dp),
                                animationSpec = infiniteRepeatable(
                                    tween(500, easing = LinearEasing),
                                    RepeatMode.Reverse
                                ),
                                label = "translationUpdate"
                            )
                            // The offset lambda reads the animated value during placement. The bob
                            // therefore only moves the image and does not recompose QItem on each
                            // frame. The image's bottom is pinned to the large cover's top-start.
                            Image(
                                painter = painterResource(R.drawable.ws_ladder_step_updated),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((38 * screenScale()).dp, (17 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(largeCoverRef.top)
                                        start.linkTo(largeCoverRef.start)
                                    }
                                    .offset { IntOffset(0, updateTranslation.roundToInt()) }
                            )
                        }
                        // Uses the same 0 to 4-unit, 1 s reversing bob as the update marker, but
                        // with a transition of its own, so the two run side by side.
                        if (item.latestLearned) {
                            val latestTransition = rememberInfiniteTransition(label = "latestLearnedAnim")
                            val latestTranslation by latestTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = dpToPx((4 * screenScale()).dp),
                                animationSpec = infiniteRepeatable(
                                    tween(500, easing = LinearEasing),
                                    RepeatMode.Reverse
                                ),
                                label = "translationLatestLearned"
                            )
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_latest_learned),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((58 * screenScale()).dp, (23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        // The marker sits directly above the step-number badge,
                                        // starting at the badge's left edge.
                                        bottom.linkTo(badgeRef.top)
                                        start.linkTo(badgeRef.start)
                                    }
                                    .offset { IntOffset(0, latestTranslation.roundToInt()) }
                            )
                        }
                    } else {
                        // The transparent painter makes the nine-patch background the only visible
                        // part. The fixed width of 134 * screenScale fits inside the 137 *
                        // screenScale step background.
                        Image(
                            painter = ColorPainter(Color.Transparent),
                            contentDescription = null,
                            modifier = Modifier
                                .width((134 * screenScale()).dp)
                                .constrainAs(mainRef) {
                                    // The frame's height stretches from the title's top to the
                                    // step tag's bottom, so the nine-patch grows with the title's
                                    // one or two lines. Vertically the frame depends on the title
                                    // and tag, while horizontally they depend on the frame. The
                                    // two axes are separate, so the layout can resolve.
                                    top.linkTo(titleRef.top)
                                    bottom.linkTo(stepTagRef.bottom)
                                    height = Dimension.fillToConstraints
                                    centerHorizontallyTo(backgroundRef)
                                }
                                .ninePatchBackground(LocalContext.current, R.drawable.back_qladder_qitem_step_main)
                                .noRippleClickable(onClick = { viewModel.onStageClick(learnStagesBean) })
                        )
                        // The title starts below the badge and is capped at two lines with an
                        // ellipsis. A third line never pushes the cover down. A null title shows
                        // as empty.
                        Text(
                            text = learnStagesBean.title ?: "",
                            modifier = Modifier
                                .constrainAs(titleRef) {
                                    top.linkTo(badgeRef.bottom)
                                    centerHorizontallyTo(mainRef)
                                }
                                .wrapContentHeight(),
                            color = Color(0xE0000000),
                            fontSize = scaledSp(10),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = scaledSp(14),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // One shape serves both the border and the clip, so the outline and the
                        // clipped image round the same corners.
                        val coverShape = RoundedCornerShape((7 * screenScale()).dp)
                        // The cover sits just below the title. The border is applied before the
                        // clip, so the clip only trims the image and not the 2-unit outline. The
                        // border colour depends on step: 0xFFFF9500 for step 0, 0xFF068EFF for
                        // step 1 and 0xFFAF52DE for any other step. The placeholder shows both
                        // while loading and on error.
                        AsyncImage(
                            model = learnStagesBean.cover,
                            contentDescription = null,
                            modifier = Modifier
                                .size((123 * screenScale()).dp, (68 * screenScale()).dp)
                                .constrainAs(coverRef) {
                                    top.linkTo(titleRef.bottom)
                                    centerHorizontallyTo(mainRef)
                                }
                                .border(
                                    (2 * screenScale()).dp,
                                    when (learnStagesBean.step) {
                                        0 -> Color(0xFFFF9500)
                                        1 -> Color(0xFF068EFF)
                                        else -> Color(0xFFAF52DE)
                                    },
                                    coverShape
                                )
                                .clip(coverShape),
                            placeholder = painterResource(R.drawable.icon_default_placeholder),
                            error = painterResource(R.drawable.icon_default_placeholder),
                            contentScale = ContentScale.Crop
                        )
                        // The tag image follows the same three-way choice as the border colour:
                        // step 0, step 1, or anything else. Step 3 never reaches here, so the
                        // fallback covers 2 and any other value.
                        Image(
                            painter = painterResource(
                                when (learnStagesBean.step) {
                                    0 -> R.drawable.back_qladder_qitem_step_1
                                    1 -> R.drawable.back_qladder_qitem_step_2
                                    else -> R.drawable.back_qladder_qitem_step_3
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size((96 * screenScale()).dp, (18 * screenScale()).dp)
                                .constrainAs(stepTagRef) {
                                    top.linkTo(coverRef.bottom)
                                    centerHorizontallyTo(mainRef)
                                }
                        )
                        // The same status rule as the large cover applies here, with the icon
                        // anchored to the frame's top-right instead.
                        when (learnStagesBean.learnStatus) {
                            1 -> Image(
                                painter = painterResource(R.drawable.icon_qladder_lock),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        top.linkTo(mainRef.top)
                                        end.linkTo(mainRef.end)
                                    }
                            )

                            2 -> {}

                            3 -> Image(
                                painter = painterResource(R.drawable.icon_tick_green3),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        top.linkTo(mainRef.top)
                                        end.linkTo(mainRef.end)
                                    }
                            )

                            else -> {}
                        }
                        // Here the update marker sits above the step tag at the background's right
                        // edge, while in the step-3 layout it sits above the large cover's left
                        // edge.
                        if (learnStagesBean.isUpdateRemindFlag) {
                            val updateTransition = rememberInfiniteTransition(label = "updateAnim")
                            val updateTranslation by updateTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = dpToPx((4 * screenScale()).dp),
                                animationSpec = infiniteRepeatable(
                                    tween(500, easing = LinearEasing),
                                    RepeatMode.Reverse
                                ),
                                label = "translationUpdate"
                            )
                            Image(
                                painter = painterResource(R.drawable.ws_ladder_step_updated),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((38 * screenScale()).dp, (17 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(stepTagRef.top)
                                        end.linkTo(backgroundRef.end)
                                    }
                                    .offset { IntOffset(0, updateTranslation.roundToInt()) }
                            )
                        }
                        // The marker is placed exactly as in the step-3 layout, above the badge,
                        // with the same bob.
                        if (item.latestLearned) {
                            val latestTransition = rememberInfiniteTransition(label = "latestLearnedAnim")
                            val latestTranslation by latestTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = dpToPx((4 * screenScale()).dp),
                                animationSpec = infiniteRepeatable(
                                    tween(500, easing = LinearEasing),
                                    RepeatMode.Reverse
                                ),
                                label = "translationLatestLearned"
                            )
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_latest_learned),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((58 * screenScale()).dp, (23 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(badgeRef.top)
                                        start.linkTo(badgeRef.start)
                                    }
                                    .offset { IntOffset(0, latestTranslation.roundToInt()) }
                            )
                        }
                    }
                }
            }

            // Type 2 shows a medal for a SectionList. A missing or differently typed attachedData
            // leaves only the background.
            2 -> {
                val taskNode = item.attachedData as? LadderInfo.SectionList
                if (taskNode != null) {
                    val medalRef = createRef()
                    // An unrecognised medalStatus matches the empty else branch and draws no medal
                    // image.
                    when (taskNode.medalStatus) {
                        "WAITING_CHALLENGE" -> {
                            // The 80 by 131 medal image is centred on the background. Tapping it
                            // opens the medal through openMedal with the context.
                            AsyncImage(
                                model = taskNode.medalImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((80 * screenScale()).dp, (131 * screenScale()).dp)
                                    .constrainAs(medalRef) { centerTo(backgroundRef) }
                                    .noRippleClickable(onClick = { viewModel.openMedal(context, taskNode) })
                            )
                            // The animation is centred on the medal. It is drawn after the medal,
                            // so it appears on top of it.
                            LottieAssetAnimation(
                                "qladder_home_page_card_bling.json",
                                Modifier.constrainAs(createRef()) { centerTo(medalRef) }
                            )
                            // A status tag is pinned to the medal's bottom edge. Each status that
                            // shows a tag uses a width that fits its own image: 54 here, 38 and 46
                            // below.
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_card_status_1),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((54 * screenScale()).dp, (13 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(medalRef.bottom)
                                        centerHorizontallyTo(medalRef)
                                    }
                            )
                        }

                        "WAITING_FULL_STAR" -> {
                            // Matches the WAITING_CHALLENGE layout, including the animation, apart
                            // from the narrower tag image.
                            AsyncImage(
                                model = taskNode.medalImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((80 * screenScale()).dp, (131 * screenScale()).dp)
                                    .constrainAs(medalRef) { centerTo(backgroundRef) }
                                    .noRippleClickable(onClick = { viewModel.openMedal(context, taskNode) })
                            )
                            LottieAssetAnimation(
                                "qladder_home_page_card_bling.json",
                                Modifier.constrainAs(createRef()) { centerTo(medalRef) }
                            )
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_card_status_2),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((38 * screenScale()).dp, (13 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(medalRef.bottom)
                                        centerHorizontallyTo(medalRef)
                                    }
                            )
                        }

                        "GRAY" -> {
                            // A GRAY medal has no tag and no animation. Its tap goes to
                            // onGrayMedalClick with the item and ttsViewModel instead of
                            // openMedal.
                            AsyncImage(
                                model = taskNode.medalImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((80 * screenScale()).dp, (131 * screenScale()).dp)
                                    .constrainAs(medalRef) { centerTo(backgroundRef) }
                                    .noRippleClickable(onClick = {
                                        viewModel.onGrayMedalClick(item, taskNode, ttsViewModel)
                                    })
                            )
                        }

                        "FULL_STAR" -> {
                            // FULL_STAR shows the medal and a tag but no animation, and its tap
                            // opens the medal like the waiting states.
                            AsyncImage(
                                model = taskNode.medalImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((80 * screenScale()).dp, (131 * screenScale()).dp)
                                    .constrainAs(medalRef) { centerTo(backgroundRef) }
                                    .noRippleClickable(onClick = { viewModel.openMedal(context, taskNode) })
                            )
                            Image(
                                painter = painterResource(R.drawable.icon_qladder_card_status_3),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((46 * screenScale()).dp, (13 * screenScale()).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(medalRef.bottom)
                                        centerHorizontallyTo(medalRef)
                                    }
                            )
                        }

                        else -> {}
                    }
                    // For a medal the latest-learned marker is centred above the medal, not above
                    // a badge. It bobs with the same 1 s reversing motion as in the stage layouts.
                    if (item.latestLearned) {
                        val latestTransition = rememberInfiniteTransition(label = "latestLearnedAnim")
                        val latestTranslation by latestTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = dpToPx((4 * screenScale()).dp),
                            animationSpec = infiniteRepeatable(
                                tween(500, easing = LinearEasing),
                                RepeatMode.Reverse
                            ),
                            label = "translationLatestLearned"
                        )
                        Image(
                            painter = painterResource(R.drawable.icon_qladder_latest_learned),
                            contentDescription = null,
                            modifier = Modifier
                                .size((58 * screenScale()).dp, (23 * screenScale()).dp)
                                .constrainAs(createRef()) {
                                    bottom.linkTo(medalRef.top)
                                    centerHorizontallyTo(medalRef)
                                }
                                .offset { IntOffset(0, latestTranslation.roundToInt()) }
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
