/*
 * Draws one step of a ladder screen inside a constraint layout: a backdrop tile, a half-bright
 * overlay that fades in for the current item, and a foreground picked by item.type (a level
 * signpost, a learning-stage card or a medal). The class is the layout's content block. It
 * receives the constraint-layout scope, tracker states and channel from outside. On each pass it
 * marks the tracker, resets the scope, creates references and constrained children, and after
 * composition sends the scope to the channel when the start and end states hold equal values.
 * QLadderViewModel supplies the vertical margin and the current index and receives every click;
 * DorbeLorViewModel is passed through for locked-report and gray-medal clicks. The file-level
 * suppressions let the code reach constraint-layout declarations that would otherwise be hidden
 * from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.ComposeLottie
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.screenScale as ScreenScale
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.onSoundClick
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lesson.LearningStep
import kotlin.math.roundToInt

class QItemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val item: LearningStep,
    private val viewModel: QLadderViewModel,
    private val itemIndex: Int,
    private val firstIndex: Int,
    private val firstOffset: Int,
    private val context: Context,
    private val ttsViewModel: DorbeLorViewModel,
) : @Composable () -> Unit {
    /**
     * Each call is one composition pass, and the steps keep a fixed order. First the tracker and
     * source are marked, then the scope is reset. Next come the references and the constrained
     * children. Last, the SideEffect is registered that may hand the scope on.
     */
    @Composable
    override fun invoke() {
        // Assigning the tracker on every pass lets code that reads this state observe that the
        // content has run again.
        contentTracker.value = Unit
        // The source only moves from Unknown to Content here; a value already set to something
        // else is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded before any createRef call below. Each pass
        // therefore builds its references and constraints from a fresh start instead of adding to
        // the old ones.
        scope.reset()
        with(scope) {
            // Every other child is positioned relative to this reference, so it has to exist
            // before any of them is constrained.
            val background = createRef()
            // Backdrop tile. Type 1 uses the blue drawable, and every other type (0, 2 or unknown)
            // uses the yellow one. Sizes are design units times ScreenScale: at 1.0 the tile is
            // 137 by 175 dp, at 1.2 about 164 by 210 dp.
            Image(
                painter = painterResource(
                    if (item.type == 1) {
                        R.drawable.back_qladder_step_blue
                    } else {
                        R.drawable.back_qladder_step_yellow
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((ScreenScale * 137).dp, (ScreenScale * 175).dp)
                    .constrainAs(background) {
                        // Only the horizontal position comes from the parent; the vertical one is
                        // the margin on the next line.
                        centerHorizontallyTo(parent)
                        // The top margin is computed by the view model from this item's index plus
                        // the first index and first offset handed to the constructor. When those
                        // inputs change on a later pass, the tile and everything linked to it move
                        // together.
                        top.linkTo(parent.top, viewModel.itemTopMargin(itemIndex, firstIndex, firstOffset))
                    },
                alignment = Alignment.BottomCenter
            )
            // Alpha of the white overlay, kept across recompositions. It starts at 0, so the
            // overlay stays invisible until the effect below raises it.
            val highlight = remember { Animatable(0f) }
            //半亮的背景
            Image(
                painter = painterResource(R.drawable.back_qladder_step_white),
                contentDescription = null,
                modifier = Modifier
                    .size((ScreenScale * 137).dp, (175 * ScreenScale).dp)
                    .constrainAs(createRef()) {
                        // Centred on the backdrop at the same size, so at full alpha it covers the
                        // tile exactly.
                        centerTo(background)
                    }
                    .alpha(highlight.value)
            )
            // Coroutines launched here belong to this composable and are cancelled when the item
            // leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Keyed on the current index, so the block runs on first composition and again each
            // time that value changes. It reruns in every item, not only in the two whose
            // highlight changes.
            DisposableEffect(viewModel.currentIndex.value) {
                // brightens the item that became current and dims the others
                coroutineScope.launch {
                    // animateTo cancels an animation still running on the same Animatable, so
                    // quick changes settle on the latest target. Example: the current index moves
                    // from 3 to 4. Item 4 fades to 1, item 3 fades to 0, and all other items
                    // animate from 0 to 0, which shows no change.
                    highlight.animateTo(if (viewModel.currentIndex.value == itemIndex) 1f else 0f)
                }
                // Nothing to undo on dispose; the launched animation is bound to coroutineScope,
                // not to this effect.
                onDispose { }
            }
            // The item type picks the foreground. Each branch casts attachedData with as?, so a
            // null or unexpected payload leaves only the two backdrop images. A type other than 0,
            // 1 or 2 also leaves only those two images.
            when (item.type) {
                0 -> {
                    // A type-0 item is a signpost that shows the ladder level and title of a
                    // QLadderPoint.
                    val point = item.attachedData as? QLadderPoint
                    if (point != null) {
                        // The post and board need named references because the label, title and
                        // lower piece are positioned against them.
                        val (pointPost, titleBoard) = createRefs()
                        Image(
                            painter = painterResource(R.drawable.back_qladder_qitem_point1),
                            contentDescription = null,
                            modifier = Modifier
                                .size((45 * ScreenScale).dp, (118 * ScreenScale).dp)
                                .constrainAs(pointPost) {
                                    // The post hugs the backdrop's start edge.
                                    start.linkTo(background.start)
                                    // Vertical centring is shared with the board below, so the
                                    // post and the board sit on one centre line.
                                    centerVerticallyTo(background)
                                }
                        )
                        // Label with the point's ladderLevelNo. Its 8 dp gap from the post's top
                        // is a plain dp value and does not grow with ScreenScale the way the image
                        // sizes do.
                        Text(
                            text = "第${point.ladderLevelNo}级",
                            modifier = Modifier.constrainAs(createRef()) {
                                top.linkTo(pointPost.top, 8.dp)
                                centerHorizontallyTo(pointPost)
                            },
                            color = Color(0xFF9D4C00),
                            fontSize = scaledSp(9),
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = scaledSp(11)
                        )
                        // Board beside the post, 112 by 42 design units.
                        Image(
                            painter = painterResource(R.drawable.back_qladder_qitem_point2),
                            contentDescription = null,
                            modifier = Modifier
                                .size((112 * ScreenScale).dp, (42 * ScreenScale).dp)
                                .constrainAs(titleBoard) {
                                    // The board starts where the post ends, so widening the post
                                    // pushes the board further along.
                                    start.linkTo(pointPost.end)
                                    centerVerticallyTo(background)
                                }
                        )
                        // A null title shows as an empty string. The text is centred on the board,
                        // and wrapContentWidth keeps it at its own width, centred inside whatever
                        // width the constraints give.
                        Text(
                            text = point.title ?: "",
                            modifier = Modifier
                                .constrainAs(createRef()) {
                                    centerTo(titleBoard)
                                }
                                .wrapContentWidth(Alignment.CenterHorizontally),
                            color = Color(0xFF9D4C00),
                            fontSize = scaledSp(10),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = scaledSp(14)
                        )
                        // Third signpost piece, placed under the board and aligned to the
                        // backdrop's end edge rather than to the post.
                        Image(
                            painter = painterResource(R.drawable.back_qladder_qitem_point3),
                            contentDescription = null,
                            modifier = Modifier
                                .size((94 * ScreenScale).dp, (55 * ScreenScale).dp)
                                .constrainAs(createRef()) {
                                    top.linkTo(titleBoard.bottom)
                                    end.linkTo(background.end)
                                }
                        )
                    }
                }
                1 -> {
                    // A type-1 item is a learning stage. Its layout depends on the bean's step,
                    // learnStatus and flags, and on the item's own stepNum and latestLearned.
                    val data = item.attachedData as? QLadderPoint.LearnStagesBean
                    if (data != null) {
                        // Seven references are created on every pass, but each branch uses only
                        // some of them. The step-3 layout uses bigCover and report; the other
                        // layout uses card, title, cover and stepTag. Both use stepNumber.
                        val (stepNumber, card, title, stepTag, cover, bigCover, report) = createRefs()
                        // Round badge in the backdrop's top-start corner. The Box stacks the
                        // number text over the badge image and centres it.
                        Box(
                            modifier = Modifier
                                .size((ScreenScale * 28).dp)
                                .constrainAs(stepNumber) {
                                    top.linkTo(background.top)
                                    start.linkTo(background.start)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.back_qladder_qitem_step_num),
                                contentDescription = null,
                                modifier = Modifier.size((28 * ScreenScale).dp)
                            )
                            // The number comes from the item's stepNum, not from the stage bean.
                            Text(
                                text = item.stepNum.toString(),
                                color = Color.White,
                                fontSize = scaledSp(8),
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        // A step value of 3 gets the single large-cover layout. Any other step
                        // value gets the card layout in the else branch.
                        if (data.step == 3) {
                            // The whole large cover is the click target and forwards the bean to
                            // onStageClick, the same call the card makes in the other layout.
                            AsyncImage(
                                model = data.cover,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((117 * ScreenScale).dp, (109 * ScreenScale).dp)
                                    .constrainAs(bigCover) {
                                        centerTo(background)
                                    }
                                    .onSoundClick {
                                        viewModel.onStageClick(data)
                                    }
                            )
                            // learnStatus 1 puts a lock in the cover's top-end corner and 3 puts a
                            // tick there. Status 2 and every other value add nothing.
                            when (data.learnStatus) {
                                1 -> {
                                    Image(
                                        painter = painterResource(R.drawable.icon_qladder_lock),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size((23 * ScreenScale).dp)
                                            .constrainAs(createRef()) {
                                                top.linkTo(bigCover.top)
                                                end.linkTo(bigCover.end)
                                            }
                                    )
                                }
                                2 -> {}
                                3 -> {
                                    Image(
                                        painter = painterResource(R.drawable.icon_tick_green3),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size((23 * ScreenScale).dp)
                                            .constrainAs(createRef()) {
                                                top.linkTo(bigCover.top)
                                                end.linkTo(bigCover.end)
                                            }
                                    )
                                }
                                else -> {}
                            }
                            // Report button under the cover at the backdrop's end edge. When a
                            // report exists, an animated asset opens it with the context.
                            // Otherwise a static icon routes the click to onLockedReportClick
                            // together with the TTS view model. Both variants reuse the report
                            // reference, and only one exists per pass.
                            if (data.isHasLearnReport) {
                                ComposeLottie(
                                    "qladder_home_page_ai_report.json",
                                    Modifier
                                        .size((50 * ScreenScale).dp)
                                        .constrainAs(report) {
                                            top.linkTo(bigCover.bottom)
                                            end.linkTo(background.end)
                                        }
                                        .onSoundClick {
                                            viewModel.openLearnReport(context, data)
                                        }
                                )
                            } else {
                                Image(
                                    painter = painterResource(R.drawable.icon_qladder_ai_report),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((50 * ScreenScale).dp)
                                        .constrainAs(report) {
                                            top.linkTo(bigCover.bottom)
                                            end.linkTo(background.end)
                                        }
                                        .onSoundClick {
                                            viewModel.onLockedReportClick(data, ttsViewModel)
                                        }
                                )
                            }
                            // The update marker exists only while the flag is set. Turning the
                            // flag on creates a fresh transition, so the bob restarts from offset
                            // 0.
                            if (data.isUpdateRemindFlag) {
                                // Runs from 0 to dpToPx of 4 scaled dp in 500 ms, linearly, then
                                // back again, so one down-and-up cycle lasts 1 s. With ScreenScale
                                // 1.5, the value passed to dpToPx is 6 dp.
                                val translation = rememberInfiniteTransition(label = "updateAnim").animateFloat(
                                    initialValue = 0f,
                                    targetValue = dpToPx((4 * ScreenScale).dp),
                                    animationSpec = infiniteRepeatable(
                                        tween(500, easing = LinearEasing),
                                        RepeatMode.Reverse
                                    ),
                                    label = "translationUpdate"
                                )
                                // The offset lambda reads the animated value while the image is
                                // being placed. Each frame therefore shifts it without recomposing
                                // this content. The value is rounded to whole pixels and moves the
                                // image only vertically, downward as it grows.
                                Image(
                                    painter = painterResource(R.drawable.ws_ladder_step_updated),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((38 * ScreenScale).dp, (17 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            // The marker's bottom edge meets the top of the large
                                            // cover, at its end edge.
                                            bottom.linkTo(bigCover.top)
                                            end.linkTo(bigCover.end)
                                        }
                                        .offset { IntOffset(0, translation.value.roundToInt()) }
                                )
                            }
                            // The latest-learned marker sits just above the step badge, starting
                            // at the badge's end edge. Its transition is separate from the update
                            // marker's, so both markers can show and bob at the same time.
                            if (item.latestLearned) {
                                val translation = rememberInfiniteTransition(label = "latestLearnedAnim").animateFloat(
                                    initialValue = 0f,
                                    targetValue = dpToPx((4 * ScreenScale).dp),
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
                                        .size((58 * ScreenScale).dp, (23 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            bottom.linkTo(stepNumber.top)
                                            start.linkTo(stepNumber.end)
                                        }
                                        .offset { IntOffset(0, translation.value.roundToInt()) }
                                )
                            }
                        } else {
                            // The transparent painter gives an image that draws nothing of its
                            // own. The visible card comes from drawableBackground, while this
                            // image supplies the click target and the fixed scaled width of 134.
                            Image(
                                painter = ColorPainter(Color.Transparent),
                                contentDescription = null,
                                modifier = Modifier
                                    .width((134 * ScreenScale).dp)
                                    .constrainAs(card) {
                                        // The card's bottom follows the step tag's top, so the
                                        // card grows or shrinks with the title, cover and tag
                                        // stack above it.
                                        centerHorizontallyTo(background)
                                        bottom.linkTo(stepTag.top)
                                    }
                                    .drawableBackground(
                                        LocalContext.current,
                                        R.drawable.back_qladder_qitem_step_main
                                    )
                                    .onSoundClick {
                                        // Clicks on the card forward the stage bean, matching the
                                        // large-cover click.
                                        viewModel.onStageClick(data)
                                    }
                            )
                            // Stage title centred over the card. It allows up to two lines, and
                            // longer text ends in an ellipsis. A null title shows as an empty
                            // string.
                            Text(
                                text = data.title ?: "",
                                modifier = Modifier
                                    .constrainAs(title) {
                                        centerHorizontallyTo(card)
                                        // The title is pinned to the background's top, so the top
                                        // margin that moves the background moves it as well.
                                        top.linkTo(background.top)
                                    }
                                    .wrapContentWidth(),
                                color = Color(0xE0000000),
                                fontSize = scaledSp(10),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                lineHeight = scaledSp(14),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                            // The same drawable is shown while the cover loads and when loading
                            // fails.
                            val placeholder = painterResource(R.drawable.icon_default_placeholder)
                            val error = painterResource(R.drawable.icon_default_placeholder)
                            // Border colour by step: 0, 1, or anything else. Step 3 never reaches
                            // this branch, so the else case covers 2 and any other value. The tag
                            // image below uses the same three-way split, so the border and tag
                            // change together.
                            val borderColor = when (data.step) {
                                0 -> Color(0xFFFF9500)
                                1 -> Color(0xFF068EFF)
                                else -> Color(0xFFAF52DE)
                            }
                            // Cover under the title, filling 123 by 68 scaled units with Crop,
                            // which trims whatever overflows. The border comes before the clip in
                            // the chain, so the clip shapes the image inside while the border is
                            // drawn with the same rounded corners.
                            AsyncImage(
                                model = data.cover,
                                contentDescription = null,
                                modifier = Modifier
                                    .size((123 * ScreenScale).dp, (68 * ScreenScale).dp)
                                    .constrainAs(cover) {
                                        top.linkTo(title.bottom)
                                        centerHorizontallyTo(card)
                                    }
                                    .border(
                                        (2 * ScreenScale).dp,
                                        borderColor,
                                        RoundedCornerShape((ScreenScale * 7).dp)
                                    )
                                    .clip(RoundedCornerShape((7 * ScreenScale).dp)),
                                placeholder = placeholder,
                                error = error,
                                contentScale = ContentScale.Crop
                            )
                            // Step tag picked by the same step split as the border colour.
                            Image(
                                painter = painterResource(
                                    when (data.step) {
                                        0 -> R.drawable.back_qladder_qitem_step_1
                                        1 -> R.drawable.back_qladder_qitem_step_2
                                        else -> R.drawable.back_qladder_qitem_step_3
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((96 * ScreenScale).dp, (18 * ScreenScale).dp)
                                    .constrainAs(stepTag) {
                                        // The stack runs downward from the backdrop's top: title,
                                        // then cover, then tag. The card's bottom is tied to the
                                        // top of the tag.
                                        top.linkTo(cover.bottom)
                                        centerHorizontallyTo(card)
                                    }
                            )
                            // learnStatus 1 puts a lock and 3 puts a tick in the card's top-end
                            // corner. Status 2 and other values add nothing.
                            when (data.learnStatus) {
                                1 -> {
                                    Image(
                                        painter = painterResource(R.drawable.icon_qladder_lock),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size((23 * ScreenScale).dp)
                                            .constrainAs(createRef()) {
                                                top.linkTo(card.top)
                                                end.linkTo(card.end)
                                            }
                                    )
                                }
                                2 -> {}
                                3 -> {
                                    Image(
                                        painter = painterResource(R.drawable.icon_tick_green3),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size((23 * ScreenScale).dp)
                                            .constrainAs(createRef()) {
                                                top.linkTo(card.top)
                                                end.linkTo(card.end)
                                            }
                                    )
                                }
                                else -> {}
                            }
                            // In this layout the update marker rests on the tag's top at the
                            // backdrop's end edge. In the large-cover layout it sits on top of the
                            // cover instead. It bobs the same way.
                            if (data.isUpdateRemindFlag) {
                                val translation = rememberInfiniteTransition(label = "updateAnim").animateFloat(
                                    initialValue = 0f,
                                    targetValue = dpToPx((4 * ScreenScale).dp),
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
                                        .size((38 * ScreenScale).dp, (17 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            // Bottom on the tag's top, aligned to the backdrop's
                                            // end rather than to the card.
                                            bottom.linkTo(stepTag.top)
                                            end.linkTo(background.end)
                                        }
                                        .offset { IntOffset(0, translation.value.roundToInt()) }
                                )
                            }
                            // Same latest-learned marker as in the large-cover layout, anchored to
                            // the step badge.
                            if (item.latestLearned) {
                                val translation = rememberInfiniteTransition(label = "latestLearnedAnim").animateFloat(
                                    initialValue = 0f,
                                    targetValue = dpToPx((4 * ScreenScale).dp),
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
                                        .size((58 * ScreenScale).dp, (23 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            bottom.linkTo(stepNumber.top)
                                            start.linkTo(stepNumber.end)
                                        }
                                        .offset { IntOffset(0, translation.value.roundToInt()) }
                                )
                            }
                        }
                    }
                }
                2 -> {
                    // A type-2 item is a medal section whose look and click handling depend on
                    // medalStatus.
                    val data = item.attachedData as? LadderInfo.SectionList
                    if (data != null) {
                        // The medal reference is created before the status check. When no status
                        // case matches, no medal child uses it, and only the latest-learned marker
                        // below can refer to it.
                        val medal = createRef()
                        // medalStatus is compared as an exact string. A null or any value other
                        // than the four listed falls into else, and no medal is drawn.
                        when (data.medalStatus) {
                            "WAITING_CHALLENGE" -> {
                                // A medal waiting for a challenge is clickable through
                                // onMedalClick, gets a bling animation centred on it, and shows
                                // status badge 1, 54 units wide, under it.
                                AsyncImage(
                                    model = data.medalImage,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((80 * ScreenScale).dp, (131 * ScreenScale).dp)
                                        .constrainAs(medal) {
                                            centerTo(background)
                                        }
                                        .onSoundClick {
                                            viewModel.onMedalClick(context, data)
                                        }
                                )
                                // Declared after the medal, so the bling is drawn on top of it.
                                ComposeLottie(
                                    "qladder_home_page_card_bling.json",
                                    Modifier.constrainAs(createRef()) {
                                        centerTo(medal)
                                    }
                                )
                                Image(
                                    painter = painterResource(R.drawable.icon_qladder_card_status_1),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((54 * ScreenScale).dp, (13 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            top.linkTo(medal.bottom)
                                            centerHorizontallyTo(medal)
                                        }
                                )
                            }
                            "WAITING_FULL_STAR" -> {
                                // A medal waiting for full stars matches the challenge case except
                                // for its badge: status badge 2, 38 units wide.
                                AsyncImage(
                                    model = data.medalImage,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((80 * ScreenScale).dp, (131 * ScreenScale).dp)
                                        .constrainAs(medal) {
                                            centerTo(background)
                                        }
                                        .onSoundClick {
                                            viewModel.onMedalClick(context, data)
                                        }
                                )
                                ComposeLottie(
                                    "qladder_home_page_card_bling.json",
                                    Modifier.constrainAs(createRef()) {
                                        centerTo(medal)
                                    }
                                )
                                Image(
                                    painter = painterResource(R.drawable.icon_qladder_card_status_2),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((38 * ScreenScale).dp, (13 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            top.linkTo(medal.bottom)
                                            centerHorizontallyTo(medal)
                                        }
                                )
                            }
                            "GRAY" -> {
                                // A gray medal has no bling and no badge. Its click goes to
                                // onGrayMedalClick with the item itself, the TTS view model and
                                // the section, not to onMedalClick.
                                AsyncImage(
                                    model = data.medalImage,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((80 * ScreenScale).dp, (131 * ScreenScale).dp)
                                        .constrainAs(medal) {
                                            centerTo(background)
                                        }
                                        .onSoundClick {
                                            viewModel.onGrayMedalClick(item, ttsViewModel, data)
                                        }
                                )
                            }
                            "FULL_STAR" -> {
                                // A full-star medal has no bling. It keeps the usual medal click
                                // and shows status badge 3, 46 units wide.
                                AsyncImage(
                                    model = data.medalImage,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((80 * ScreenScale).dp, (131 * ScreenScale).dp)
                                        .constrainAs(medal) {
                                            centerTo(background)
                                        }
                                        .onSoundClick {
                                            viewModel.onMedalClick(context, data)
                                        }
                                )
                                Image(
                                    painter = painterResource(R.drawable.icon_qladder_card_status_3),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size((46 * ScreenScale).dp, (13 * ScreenScale).dp)
                                        .constrainAs(createRef()) {
                                            top.linkTo(medal.bottom)
                                            centerHorizontallyTo(medal)
                                        }
                                )
                            }
                            else -> {}
                        }
                        // The latest-learned marker is centred above the medal's top edge and bobs
                        // like the markers in the stage layouts.
                        if (item.latestLearned) {
                            val translation = rememberInfiniteTransition(label = "latestLearnedAnim").animateFloat(
                                initialValue = 0f,
                                targetValue = dpToPx((4 * ScreenScale).dp),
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
                                    .size((58 * ScreenScale).dp, (23 * ScreenScale).dp)
                                    .constrainAs(createRef()) {
                                        bottom.linkTo(medal.top)
                                        centerHorizontallyTo(medal)
                                    }
                                    .offset { IntOffset(0, translation.value.roundToInt()) }
                            )
                        }
                    }
                }
                else -> {}
            }
        }
        // A SideEffect runs after this pass's composition has been applied, so by then the scope
        // holds every reference and constraint created above. It is registered again on each pass.
        SideEffect {
            // hands the constraints gathered in this pass over to the measuring side
            if (start.value == end.value) {
                // Nothing is sent on a pass where start and end hold different values. trySend
                // does not suspend, and its result is not checked, so a send the channel cannot
                // take at once is dropped.
                channel.trySend(scope)
            }
        }
    }
}
