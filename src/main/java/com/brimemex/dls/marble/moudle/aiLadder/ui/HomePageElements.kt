/*
 * Renders the horizontal ladder list: AIIndexItem draws one range pill in the step index, AIItem
 * draws one list node as either a point card or a stage card, and DynamicImage cross-fades the
 * background images of the items currently on screen. All three read the same LazyListState and
 * the node list held by AILadderHomePageViewModel, so the index and the backgrounds follow
 * scrolling, and a tap on an index pill scrolls that list. Stage taps and gift-box opening go back
 * through the view model, and gift results are handed to the caller. Every size is multiplied by
 * screenScale() so the layout scales with the screen.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.annotation.SuppressLint
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.JsonAnimation
import com.brimemex.dls.marble.compose.JsonAnimationOnce
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.cornerEffect
import com.brimemex.dls.marble.compose.support.customClickable
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageViewModel
import kotlinx.coroutines.launch
import ai.model.AiOpenBoxResult
import ai.model.AIPoint
import ai.model.AIStage
import lesson.LearningStep
import kotlin.jvm.internal.Ref

/**
 * Shows one pill for the step range startStep..endStep. It is highlighted when the first stage
 * node at or after the list's first visible item has a stepNum inside that range. Otherwise it
 * shows a dimmer pill that scrolls the list to the range's first step when tapped.
 */
@Composable
fun AIIndexItem(
    listState: LazyListState,
    startStep: Int,
    endStep: Int,
    viewModel: AILadderHomePageViewModel = viewModel(),
) {
    // derivedStateOf makes this composable recompose only when the first visible index changes,
    // not on every pixel of scroll offset.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

    // The first stage at or after the first visible item decides which range is current
    var stageIndex = firstVisibleItemIndex
    // Point nodes (type 0) are skipped, so the current range is decided by the next stage node
    // (type 1). The size check stops the scan at the end of the list.
    while (stageIndex < viewModel.nodes.size && viewModel.nodes.getOrNull(stageIndex)?.type != 1) {
        stageIndex++
    }
    // When no stage follows the first visible item, the scan ends past the list, getOrNull gives
    // null and stepNum falls back to 0. Such a pill is then current only if its range contains 0.
    val stepNum = viewModel.nodes.getOrNull(stageIndex)?.stepNum ?: 0
    // For example, with the first visible item at 5, points at 5 and 6 and a stage with stepNum 12
    // at 7, the pill for 11..20 is current and the pill for 1..10 is not.
    val isCurrent = stepNum in startStep..endStep
    val coroutineScope = rememberCoroutineScope()

    // The current pill is taller, has a gradient fill, a white border and an icon, and has no
    // click handler.
    if (isCurrent) {
        Row(
            modifier = Modifier
                .padding(horizontal = (screenScale() * 4.5).dp)
                .height((19 * screenScale()).dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xFFF8FDFF),
                        1f to Color(0xFFE0FEFF),
                    ),
                    RoundedCornerShape(50),
                )
                .border((1 * screenScale()).dp, Color.White, RoundedCornerShape(50))
                .padding(start = (6 * screenScale()).dp, end = (9 * screenScale()).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.icon_ai_ladder_index_selected),
                contentDescription = null,
                modifier = Modifier.size((14 * screenScale()).dp),
            )
            Text(
                text = "$startStep-$endStep",
                modifier = Modifier.padding(start = (2 * screenScale()).dp),
                color = Color(0xFF008CFF),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Bold,
            )
        }
    } else {
        // The non-current pill always sends the catalog tracking event on tap, even when no scroll
        // follows.
        Box(
            modifier = Modifier
                .padding(horizontal = (screenScale() * 4.5).dp)
                .height((18 * screenScale()).dp)
                .background(Color(0xB8F8FDFF), RoundedCornerShape(50))
                .padding(horizontal = (9 * screenScale()).dp)
                .customClickable(onClick = {
                    AnalysisApi.trackItem("", "catalog", "ladderID", viewModel.ladderId.toString())
                    val index = viewModel.nodes.indexOfFirst { it.stepNum == startStep }.takeIf { it >= 0 }
                    if (index != null) {
                        // animateScrollToItem suspends, so it runs in a scope tied to this
                        // composable. The scope is cancelled if the pill leaves the composition.
                        // takeIf turns the -1 from indexOfFirst into null, so nothing scrolls when
                        // no node has stepNum equal to startStep.
                        coroutineScope.launch {
                            listState.animateScrollToItem(index)
                        }
                    }
                }),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "$startStep-$endStep",
                color = Color(0xA3008CFF),
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Draws one ladder node at a fixed width of 144 scaled dp over a background image anchored to the
 * bottom. Type 0 nodes are shown as AIPoint cards and type 1 nodes as AIStage cards. Any other
 * type, or attachedData of the wrong class, leaves only the background. onGiftOpened receives a
 * stage's gift result once its opening animation ends.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun AIItem(
    item: LearningStep,
    listState: LazyListState,
    viewModel: AILadderHomePageViewModel = viewModel(),
    onGiftOpened: (AiOpenBoxResult) -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val index = viewModel.nodes.indexOf(item)
    // Reading the scroll offset directly during composition makes this item recompose on every
    // scroll frame. This is the read the suppressed lint check refers to.
    val firstIndex = listState.firstVisibleItemIndex
    val firstOffset = listState.firstVisibleItemScrollOffset

    ConstraintLayout(
        modifier = Modifier
            .width((144 * screenScale()).dp)
            .fillMaxHeight()
    ) {
        val backgroundRef = createRef()
        // Stage nodes get the blue background and all other nodes the yellow one. The other
        // elements below are positioned relative to backgroundRef.
        Image(
            painter = painterResource(
                if (item.type == 1) R.drawable.back_qladder_step_blue else R.drawable.back_ai_ladder_step_yellow
            ),
            contentDescription = null,
            modifier = Modifier
                .size((screenScale() * 137).dp, (175 * screenScale()).dp)
                .constrainAs(backgroundRef) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            alignment = Alignment.TopCenter,
        )

        when (item.type) {
            0 -> {
                // The return leaves only the content lambda, so a type 0 node whose attachedData
                // is not an AIPoint still shows its background.
                val point = item.attachedData as? AIPoint ?: return@ConstraintLayout
                val (shineRef, imageRef, topicRef, infoRef, lockRef, clickRef) = createRefs()

                // The shine animation and the point image are anchored to the same spot just above
                // the background's top. The image is declared later, so it draws over the shine.
                JsonAnimation(
                    "ai_ladder_step_shine.json",
                    Modifier
                        .size((screenScale() * 133).dp, (96 * screenScale()).dp)
                        .constrainAs(shineRef) {
                            centerHorizontallyTo(backgroundRef)
                            bottom.linkTo(backgroundRef.top)
                        },
                )
                AsyncImage(
                    model = point.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size((133 * screenScale()).dp)
                        .constrainAs(imageRef) {
                            centerHorizontallyTo(backgroundRef)
                            bottom.linkTo(backgroundRef.top)
                        }
                        .cornerEffect(dpToPx((screenScale() * 8).dp)),
                )
                // The topic banner covers the top 47 scaled dp of the background, and a null topic
                // shows as empty text.
                Box(
                    modifier = Modifier
                        .size((137 * screenScale()).dp, (47 * screenScale()).dp)
                        .constrainAs(topicRef) {
                            centerHorizontallyTo(backgroundRef)
                            top.linkTo(backgroundRef.top)
                        }
                ) {
                    Image(
                        painter = painterResource(R.drawable.back_ai_ladder_topic_title),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                    )
                    Text(
                        text = point.topic ?: "",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // This fixed 76 scaled dp box sits directly under the point image. The lock row is
                // placed under it, and the click area ends at its bottom.
                ConstraintLayout(
                    modifier = Modifier
                        .size((137 * screenScale()).dp, (76 * screenScale()).dp)
                        .constrainAs(infoRef) {
                            centerHorizontallyTo(backgroundRef)
                            top.linkTo(imageRef.bottom)
                        }
                ) {
                }
                // A non-empty unlockTimeText shows a lock icon with that text on the lock2
                // background. Otherwise overTitle is shown in blue on the plain lock background.
                if (!point.unlockTimeText.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .height((22 * screenScale()).dp)
                            .constrainAs(lockRef) {
                                centerHorizontallyTo(backgroundRef)
                                top.linkTo(infoRef.bottom)
                            }
                            .drawableBackground(context, R.drawable.back_ai_ladder_lock2)
                            .padding(horizontal = (screenScale() * 8).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_lock_white),
                            contentDescription = null,
                            modifier = Modifier.size((14 * screenScale()).dp),
                        )
                        Text(
                            text = point.unlockTimeText ?: "",
                            modifier = Modifier.padding(start = (1 * screenScale()).dp),
                            color = Color.White,
                            fontSize = scaledSp(13),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .height((21 * screenScale()).dp)
                            .constrainAs(lockRef) {
                                centerHorizontallyTo(backgroundRef)
                                top.linkTo(infoRef.bottom)
                            }
                            .drawableBackground(context, R.drawable.back_ai_ladder_lock)
                            .padding(horizontal = (7 * screenScale()).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = point.overTitle ?: "",
                            color = Color(0xFF007BFF),
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                // Shared by the point's clicks, so taps within a second of the last opened popup
                // are dropped.
                val lastClickTime = remember { Ref.LongRef() }
                val activity = LocalActivity.current
                // The click area is full width and stretches from the image's top to the info
                // box's bottom, so the shine and the lock row sit outside it. The Activity from
                // LocalActivity is needed to build the action, and the tap does nothing when it is
                // null.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(clickRef) {
                            top.linkTo(imageRef.top)
                            bottom.linkTo(infoRef.bottom)
                            height = Dimension.fillToConstraints
                        }
                        .customClickable(onClick = {
                            // Shows the point's learning goal and operation targets.
                            activity?.let { AIItemClickAction(lastClickTime, it, point)() }
                        })
                )
            }

            1 -> {
                // As in the point branch, a type 1 node without an AIStage payload shows only its
                // background.
                val stage = item.attachedData as? AIStage ?: return@ConstraintLayout
                val (numberRef, mainRef, titleRef, stepTagRef, coverRef, giftRef) = createRefs()

                // The step number badge sits on the background's top-left corner and shows the
                // node's stepNum, not the stage's step.
                Box(
                    modifier = Modifier
                        .size((screenScale() * 28).dp)
                        .constrainAs(numberRef) {
                            top.linkTo(backgroundRef.top)
                            start.linkTo(backgroundRef.start)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.back_qladder_qitem_step_num),
                        contentDescription = null,
                        modifier = Modifier.size((28 * screenScale()).dp),
                    )
                    Text(
                        text = item.stepNum.toString(),
                        color = Color.White,
                        fontSize = scaledSp(8),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // The main tap area gets its height from the stack above it. The title sits on
                // this area's bottom, the cover sits on the title, the step tag sits on the cover,
                // and this area's top is tied back to the tag's top. The area therefore spans tag,
                // cover and title, and a tap opens the stage through the view model.
                Image(
                    painter = ColorPainter(Color.Transparent),
                    contentDescription = null,
                    modifier = Modifier
                        .width((134 * screenScale()).dp)
                        .constrainAs(mainRef) {
                            top.linkTo(stepTagRef.top)
                            bottom.linkTo(backgroundRef.top)
                            centerHorizontallyTo(backgroundRef)
                            height = Dimension.fillToConstraints
                        }
                        .drawableBackground(LocalContext.current, R.drawable.back_qladder_qitem_step_main)
                        .customClickable(onClick = {
                            viewModel.openStage(stage)
                        }),
                )
                // The title is limited to two lines with an ellipsis, and its height sets where
                // the cover and the step tag land above it.
                Text(
                    text = stage.title ?: "",
                    modifier = Modifier
                        .constrainAs(titleRef) {
                            bottom.linkTo(mainRef.bottom)
                            start.linkTo(mainRef.start)
                            end.linkTo(mainRef.end)
                        }
                        .wrapContentHeight(),
                    color = Color(0xE0000000),
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The cover's border colour is chosen by stage.step, with 0, 1 and 2 getting their
                // own colour and any other value the fourth. The same placeholder is shown while
                // loading and on error. The clip after the border keeps the cropped image inside
                // the rounded corners.
                AsyncImage(
                    model = stage.cover,
                    contentDescription = null,
                    modifier = Modifier
                        .size((123 * screenScale()).dp, (68 * screenScale()).dp)
                        .constrainAs(coverRef) {
                            centerHorizontallyTo(mainRef)
                            bottom.linkTo(titleRef.top)
                        }
                        .border(
                            (2 * screenScale()).dp,
                            when (stage.step) {
                                0 -> Color(0xFFD0F2FF)
                                1 -> Color(0xFFCADAFF)
                                2 -> Color(0xFFCAFFDA)
                                else -> Color(0xFFF4DEFF)
                            },
                            RoundedCornerShape((screenScale() * 7).dp),
                        )
                        .clip(RoundedCornerShape((7 * screenScale()).dp)),
                    placeholder = painterResource(R.drawable.icon_default_placeholder),
                    error = painterResource(R.drawable.icon_default_placeholder),
                    contentScale = ContentScale.Crop,
                )
                // The step tag uses the same mapping as the border: step 0 gives image 1, 1 gives
                // 2, 2 gives 3, and anything else gives 4. So a border colour and its tag image
                // always come as a pair.
                Image(
                    painter = painterResource(
                        when (stage.step) {
                            0 -> R.drawable.back_ai_ladder_ai_item_step_1
                            1 -> R.drawable.back_ai_ladder_ai_item_step_2
                            2 -> R.drawable.back_ai_ladder_ai_item_step_3
                            else -> R.drawable.back_ai_ladder_ai_item_step_4
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size((74 * screenScale()).dp, (19 * screenScale()).dp)
                        .constrainAs(stepTagRef) {
                            start.linkTo(mainRef.start)
                            bottom.linkTo(coverRef.top)
                        },
                )
                // Status 1 puts a lock icon on the main area's top-right corner and status 3 puts
                // a green tick there. Every other status shows neither.
                when (stage.learnStatus) {
                    1 -> {
                        val lockRef = createRef()
                        Image(
                            painter = painterResource(R.drawable.icon_qladder_lock),
                            contentDescription = null,
                            modifier = Modifier
                                .size((23 * screenScale()).dp)
                                .constrainAs(lockRef) {
                                    top.linkTo(mainRef.top)
                                    end.linkTo(mainRef.end)
                                },
                        )
                    }

                    3 -> {
                        val tickRef = createRef()
                        Image(
                            painter = painterResource(R.drawable.icon_tick_green3),
                            contentDescription = null,
                            modifier = Modifier
                                .size((23 * screenScale()).dp)
                                .constrainAs(tickRef) {
                                    top.linkTo(mainRef.top)
                                    end.linkTo(mainRef.end)
                                },
                        )
                    }

                    else -> {}
                }
                // The latest-learned badge sits to the right of the step number badge, with their
                // tops aligned.
                if (item.latestLearned) {
                    val latestRef = createRef()
                    Image(
                        painter = painterResource(R.drawable.icon_qladder_latest_learned),
                        contentDescription = null,
                        modifier = Modifier
                            .size((58 * screenScale()).dp, (23 * screenScale()).dp)
                            .constrainAs(latestRef) {
                                start.linkTo(numberRef.end)
                                top.linkTo(numberRef.top)
                            }
                            .cornerEffect(),
                    )
                }

                // The gift box works as a small state machine. While openBoxResult is null,
                // starStatus chooses the idle animation. A tap on the shaking box stores a result,
                // which switches to the one-shot opening animation until it finishes.
                val coroutineScope = rememberCoroutineScope()
                var openBoxResult by remember { mutableStateOf<AiOpenBoxResult?>(null) }
                if (openBoxResult != null) {
                    // isPlaying is remembered inside this branch, so it is dropped when
                    // openBoxResult returns to null. The next opening therefore starts again with
                    // a fresh true value.
                    val isPlaying = remember { mutableStateOf(true) }
                    JsonAnimationOnce(
                        "ai_ladder_gift_open.json",
                        isPlaying,
                        Modifier
                            .size((56 * screenScale()).dp)
                            .constrainAs(giftRef) {
                                end.linkTo(backgroundRef.end)
                                bottom.linkTo(stepTagRef.top)
                            },
                    )
                    // Deliver the result once the opening animation has finished
                    if (!isPlaying.value) {
                        // The result is delivered first. Then starStatus is set to 0 before the
                        // state is cleared, so the recomposition that follows takes the else
                        // branch with status 0 and shows no gift box.
                        onGiftOpened(openBoxResult!!)
                        stage.starStatus = 0
                        openBoxResult = null
                    }
                } else {
                    // Status 1 shows the resting box with an empty click handler. Status 2 shows
                    // the shaking box, which can be opened. Any other status shows no box.
                    when (stage.starStatus) {
                        1 -> JsonAnimation(
                            "ai_ladder_gift_normal.json",
                            Modifier
                                .size((56 * screenScale()).dp)
                                .constrainAs(giftRef) {
                                    end.linkTo(backgroundRef.end)
                                    bottom.linkTo(stepTagRef.top)
                                }
                                .customClickable(onClick = {}),
                        )

                        2 -> JsonAnimation(
                            "ai_ladder_gift_shaking.json",
                            Modifier
                                .size((56 * screenScale()).dp)
                                .constrainAs(giftRef) {
                                    end.linkTo(backgroundRef.end)
                                    bottom.linkTo(stepTagRef.top)
                                }
                                .customClickable(onClick = {
                                    coroutineScope.launch {
                                        // The assignment happens only after openStageBox returns
                                        // inside the coroutine. Until then the shaking box stays,
                                        // and later taps launch further calls.
                                        openBoxResult = viewModel.openStageBox(stage)
                                    }
                                }),
                        )

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Stacks the background images of the items on screen, each with an alpha equal to the share of
 * the screen width that its items cover. Scrolling then cross-fades smoothly from one background
 * to the next. Every image is drawn with the same caller-supplied modifier plus its own alpha.
 */
@SuppressLint("NewApi")
@Composable
fun DynamicImage(
    modifier: Modifier,
    listState: LazyListState,
    viewModel: AILadderHomePageViewModel = viewModel()
) {
    // This must match the width AIItem gives each list item (144 * screenScale dp), or the visible
    // widths drift from what is actually on screen.
    val itemWidth = dpToPx((144 * screenScale()).dp)
    val screenWidth = dpToPx(screenWidthDp().dp)
    // Both values are read through derivedStateOf, and the offset changes on every scroll frame,
    // so the alphas are recomputed as the list moves.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleItemScrollOffset by remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

    // Visible width of every background image, used as its alpha share of the screen
    val firstVisibleWidth = itemWidth - firstVisibleItemScrollOffset
    // Whatever the first item leaves visible is split into whole items and a partly visible last
    // item. For example, with itemWidth 400 px, screenWidth 1000 px and offset 100, the first item
    // shows 300 px, 700 px remain, one full item fits, the last shows 300 px and lastIndex is
    // first + 2.
    val remainingWidth = screenWidth - firstVisibleWidth
    val fullItemCount = (remainingWidth / itemWidth).toInt()
    // When the remainder is an exact multiple of itemWidth, lastVisibleWidth is 0 and the item at
    // lastIndex adds nothing. If the first item is wider than the screen, the negative remainder
    // truncates to 0 full items.
    val lastVisibleWidth = remainingWidth - fullItemCount * itemWidth
    val lastIndex = firstVisibleItemIndex + fullItemCount + 1

    // Widths are summed per image URL, so neighbouring items that share a background add up. In
    // the example, backgrounds A, A and B give A 700 px (alpha 0.7) and B 300 px (alpha 0.3).
    val imagePositions = HashMap<String, Float>()
    for (i in firstVisibleItemIndex..lastIndex) {
        // The loop stops at the end of the node list, so near the end the summed widths can fall
        // short of the screen width and the alphas add up to less than 1.
        val item = viewModel.nodes.getOrNull(i) ?: break
        imagePositions[item.backgroundImage] = imagePositions.getOrDefault(item.backgroundImage, 0f) +
            if (i == firstVisibleItemIndex) firstVisibleWidth else if (i == lastIndex) lastVisibleWidth else itemWidth
    }

    // HashMap iteration order is not defined, so the order in which the images are stacked is not
    // fixed. The coerceIn call keeps each alpha within 0 to 1 when the summed widths exceed the
    // screen width.
    for ((image, width) in imagePositions) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = modifier.alpha((width / screenWidth).coerceIn(0f, 1f)),
            contentScale = ContentScale.Crop,
        )
    }
}
