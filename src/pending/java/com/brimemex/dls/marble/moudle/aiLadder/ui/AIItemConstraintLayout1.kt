/*
 * Draws one step of a ladder list inside a Compose ConstraintLayout scope, as a composable
 * function object that the caller invokes where the layout's content block would run. invoke first
 * marks the content as recomposed and resets the scope, then draws the step background and,
 * depending on item.type and the runtime type of item.attachedData, either a point card (type 0
 * with an AIPoint) or a stage card (type 1 with an AIStage). Each child is placed by a remembered
 * constraint object keyed on the refs and values it reads. Stage cards also run a small gift state
 * machine: starStatus picks an idle or shaking gift, OpenBoxClick is handed openedGiftState, and
 * once that holds a result a one-shot animation plays and its end reports the result through
 * onGiftOpened. The last step hands the scope, the start and end ConstraintSet holders and the
 * channel to a remembered ConstraintLayoutEffect run through SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoop
import com.brimemex.dls.marble.compose.LottieOnce
import com.brimemex.dls.marble.compose.backgroundDrawable
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.waveVertical
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageViewModel
import lesson.LearningStep
import ai.model.AiOpenBoxResult
import ai.model.AIPoint
import ai.model.AIStage
import kotlinx.coroutines.channels.Channel

/**
 * The first six parameters are layout state shared with the enclosing ConstraintLayout and must be
 * the same objects that layout reads; the rest describe the step. itemIndex, firstIndex and
 * firstOffset only feed the background's offset constraint, context only feeds the point card's
 * backgroundDrawable calls (the stage card uses LocalContext.current instead), and activity only
 * reaches PointClickAction.
 */
class AIItemConstraintLayout1(

    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,

    private val item: LearningStep,
    private val viewModel: AILadderHomePageViewModel,
    private val itemIndex: Int,
    private val firstIndex: Int,
    private val firstOffset: Int,
    private val context: Context,
    private val onGiftOpened: (AiOpenBoxResult) -> Unit,
    private val activity: Activity
) : @Composable () -> Unit {


    /**
     * The tracker write, the source check and scope.reset must all happen before any createRef
     * call below, so this pass builds its references and constraints on a cleared scope.
     */
    @Composable
    override fun invoke() {
        // Same bookkeeping as the ConstraintLayout content block before running the item content
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already recorded for this layout is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references handed out in the previous pass, so the createRef and createRefs
        // calls below start again from a fresh set each composition instead of accumulating new
        // ones.
        scope.reset()
        with(scope) {
            // The background image is bound to this ref, and most children below anchor on it
            // either directly or through a ref that is itself anchored on it.
            val ConstraintLayoutParent = createRef()

            // Type 1 gets the blue background and every other type the yellow one; for example
            // type 2 shows the yellow background and nothing else, because the when below has no
            // branch for it. Sizes scale with getScreenScale(): at scale 1.2 this is 164.4 by 210
            // dp.
            Image(
                painter = painterResource(id =
                if (item.type == 1) R.drawable.back_qladder_step_blue
                else R.drawable.back_ai_ladder_step_yellow
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = getScreenScale().times(137f).dp,
                        height = getScreenScale().times(175).dp
                    )
                    .constrainAs(
                        ConstraintLayoutParent,
                        remember(viewModel, itemIndex, firstIndex, firstOffset) {
                            // Rebuilt only when the view model, the item index, firstIndex or
                            // firstOffset changes; otherwise the same constraint object is reused
                            // across recompositions.
                            LadderStepOffsetConstraint(
                                viewModel,
                                itemIndex,
                                firstIndex,
                                firstOffset
                            )
                        }
                    ),
                alignment = Alignment.TopCenter
            )
            // Type 0 carries an AIPoint, type 1 an AIStage
            when (item.type) {
                // If attachedData is not an AIPoint, the step shows only its background.
                0 -> {
                    // The safe cast yields null for a missing value or one of another type, which
                    // skips the whole point card.
                    val data = item.attachedData as? AIPoint
                    if (data != null) {
                        // Six refs created in one call; both card branches use the same names, but
                        // each ref is bound by at most one child per composition.
                        val (
                            LadderStepCoverRef, LadderStepNumRef, LadderStepLockedRef,
                            LadderStepStarRef, LadderStepStateRef, LadderBottomRef
                        ) = createRefs()
                        // Looping animation behind the point image, 133 by 96 dp before scaling.
                        LottieLoop(
                            "ai_ladder_step_shine.json",
                            Modifier
                                .size(
                                    width = getScreenScale().times(133f).dp,
                                    height = getScreenScale().times(96).dp
                                )
                                .constrainAs(
                                    LadderStepCoverRef,
                                    remember(ConstraintLayoutParent) {
                                        StepShineConstraint(ConstraintLayoutParent)
                                    }
                                )
                        )
                        // The point image is loaded from data.image with no placeholder or error
                        // painter, so nothing shows until it loads. waveVertical takes a pixel
                        // value: 8 dp scaled, for example 12 dp at scale 1.5, then converted by
                        // dpToPx.
                        AsyncImage(
                            model = data.image,
                            contentDescription = null,
                            modifier = Modifier
                                .size(getScreenScale().times(133f).dp)
                                .constrainAs(
                                    LadderStepNumRef,
                                    remember(ConstraintLayoutParent) {
                                        PointImageConstraint(ConstraintLayoutParent)
                                    }
                                )
                                .waveVertical(dpToPx(getScreenScale().times(8f).dp))
                        )
                        // Topic banner; the image fills the box first and the text is drawn after
                        // it, so the text sits on top. A null topic shows an empty text.
                        Box(
                            modifier = Modifier
                                .size(
                                    width = getScreenScale().times(137f).dp,
                                    height = getScreenScale().times(47).dp
                                )
                                .constrainAs(
                                    LadderStepLockedRef,
                                    remember(ConstraintLayoutParent) {
                                        PointTopicConstraint(ConstraintLayoutParent)
                                    }
                                )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.back_ai_ladder_topic_title),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                            Text(
                                text = data.topic ?: "",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = scaledSp(11),
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        // A nested ConstraintLayout with its own scope, so the refs used inside
                        // AIPointContent do not mix with the refs of this scope. It is placed from
                        // the parent ref and the point image's ref.
                        ConstraintLayout(
                            modifier = Modifier
                                .size(
                                    width = getScreenScale().times(137f).dp,
                                    height = getScreenScale().times(76).dp
                                )
                                .constrainAs(
                                    LadderStepStarRef,
                                    remember(ConstraintLayoutParent, LadderStepNumRef) {
                                        PointContentConstraint(ConstraintLayoutParent, LadderStepNumRef)
                                    }
                                )
                        ) {
                            AIPointContent(data)
                        }
                        // A null or empty unlockTimeText selects the over-title row instead. Both
                        // rows bind LadderStepStateRef to the content block's ref, but with
                        // different constraint objects, drawables and heights (22 versus 21 dp
                        // before scaling); only one row exists per composition, so the ref is
                        // bound once.
                        if (!data.unlockTimeText.isNullOrEmpty()) {
                            Row(
                                modifier = Modifier
                                    .height(getScreenScale().times(22).dp)
                                    .constrainAs(
                                        LadderStepStateRef,
                                        remember(ConstraintLayoutParent, LadderStepStarRef) {
                                            PointUnlockTimeConstraint(ConstraintLayoutParent, LadderStepStarRef)
                                        }
                                    )
                                    .backgroundDrawable(context, R.drawable.back_ai_ladder_lock2)
                                    .padding(horizontal = getScreenScale().times(8f).dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Lock icon followed by the unlock time text, centred vertically
                                // by the row.
                                Image(
                                    painter = painterResource(id = R.drawable.icon_lock_white),
                                    contentDescription = null,
                                    modifier = Modifier.size(getScreenScale().times(14).dp)
                                )
                                Text(
                                    text = data.unlockTimeText ?: "",
                                    modifier = Modifier.padding(start = getScreenScale().times(1).dp),
                                    color = Color.White,
                                    fontSize = scaledSp(13),
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        } else {
                            Row(
                                modifier = Modifier
                                    .height(getScreenScale().times(21).dp)
                                    .constrainAs(
                                        LadderStepStateRef,
                                        remember(ConstraintLayoutParent, LadderStepStarRef) {
                                            PointOverTitleConstraint(ConstraintLayoutParent, LadderStepStarRef)
                                        }
                                    )
                                    .backgroundDrawable(context, R.drawable.back_ai_ladder_lock)
                                    .padding(horizontal = getScreenScale().times(7).dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null overTitle shows an empty text in the fixed blue colour.
                                Text(
                                    text = data.overTitle ?: "",
                                    color = Color(0xFF007BFF),
                                    fontSize = scaledSp(11),
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                        // Time of the last click, shared with the click handler
                        val lastClickTime = kotlin.jvm.internal.Ref.LongRef()
                        lastClickTime.element = remember { 0L }
                        // Transparent click area over the item
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(
                                    LadderBottomRef,
                                    remember(LadderStepStarRef, LadderStepNumRef) {
                                        // The click area spans the full width and is placed from
                                        // the content block's ref and the point image's ref; its
                                        // empty content means it only adds a clickable region.
                                        // PointClickAction is built anew on each composition, with
                                        // lastClickTime, the activity and the point data.
                                        PointClickAreaConstraint(LadderStepStarRef, LadderStepNumRef)
                                    }
                                )
                                .clickWithSound(onClick = PointClickAction(lastClickTime, activity, data))
                        ) {}
                    }
                }
                // If attachedData is not an AIStage, the step shows only its background.
                1 -> {
                    // As with the point card, a missing or mistyped attachedData skips the whole
                    // stage card and leaves only the background.
                    val data = item.attachedData as? AIStage
                    if (data != null) {
                        val (
                            LadderStepCoverRef, LadderStepNumRef, LadderStepLockedRef,
                            LadderStepStarRef, LadderStepStateRef, LadderBottomRef
                        ) = createRefs()

                        // Step number badge: a 28 dp image with item.stepNum printed over it at 8
                        // scaled sp.
                        Box(
                            modifier = Modifier
                                .size(getScreenScale().times(28f).dp)
                                .constrainAs(
                                    LadderStepCoverRef,
                                    remember(ConstraintLayoutParent) {
                                        StepStartConstraint(ConstraintLayoutParent)
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.back_qladder_qitem_step_num),
                                contentDescription = null,
                                modifier = Modifier.size(getScreenScale().times(28f).dp)
                            )
                            Text(
                                text = item.stepNum.toString(),
                                color = Color.White,
                                fontSize = scaledSp(8),
                                fontWeight = FontWeight.SemiBold
                            )
                        }

                        // The transparent painter leaves the visible body to backgroundDrawable.
                        // The image has a width but no height modifier, so its height comes from
                        // StepSpanConstraint, which also reads LadderStepStarRef; that ref is
                        // bound further down, which works because createRefs made every ref before
                        // any child used one.
                        Image(
                            painter = ColorPainter(Color.Transparent),
                            contentDescription = null,
                            modifier = Modifier
                                .width(getScreenScale().times(134).dp)
                                .constrainAs(
                                    LadderStepNumRef,
                                    remember(ConstraintLayoutParent, LadderStepStarRef) {
                                        StepSpanConstraint(ConstraintLayoutParent, LadderStepStarRef)
                                    }
                                )
                                .backgroundDrawable(LocalContext.current, R.drawable.back_qladder_qitem_step_main)
                                .clickWithSound(onClick = remember(viewModel, data) {
                                    // Remembered on the view model and the stage, so the click
                                    // handler object is replaced only when either changes.
                                    GiftBoxClickAction(viewModel, data)
                                })
                        )

                        // Stage title capped at two lines with an ellipsis and placed from the
                        // body's ref; a null title shows an empty text.
                        Text(
                            text = data.title ?: "",
                            modifier = Modifier
                                .constrainAs(
                                    LadderStepLockedRef,
                                    remember(LadderStepNumRef) {
                                        StepTitleConstraint(LadderStepNumRef)
                                    }
                                )
                                .wrapContentHeight(),
                            color = Color(0xE0000000),
                            fontSize = scaledSp(10),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = scaledSp(14),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // The same placeholder painter is used while loading and on error. The
                        // border is drawn first and the clip follows with the same 7 dp radius, so
                        // the cropped cover keeps rounded corners.
                        AsyncImage(
                            model = data.cover,
                            placeholder = painterResource(id = R.drawable.icon_default_placeholder),
                            error = painterResource(id = R.drawable.icon_default_placeholder),
                            contentScale = ContentScale.Crop,
                            contentDescription = null,
                            modifier = Modifier.size(
                                width = getScreenScale().times(123).dp,
                                height = getScreenScale().times(68).dp
                            )
                                .constrainAs(
                                    LadderStepStateRef,
                                    remember(LadderStepNumRef, LadderStepLockedRef) {
                                        StepAlignConstraint(LadderStepNumRef, LadderStepLockedRef)
                                    }
                                )
                                .border(
                                    getScreenScale().times(2).dp,
                                    when (data.step) {
                                        // Border colour by data.step: values 0, 1 and 2 each have
                                        // their own colour, and any other value, negatives
                                        // included, uses the last one; for example step 5 gets the
                                        // last colour here and the step_4 badge below.
                                        0 -> Color(0xFFD0F2FF)
                                        1 -> Color(0xFFCADAFF)
                                        2 -> Color(0xFFCAFFDA)
                                        else -> Color(0xFFF4DEFF)
                                    },
                                    RoundedCornerShape(getScreenScale().times(7f).dp)
                                )
                                .clip(RoundedCornerShape(getScreenScale().times(7f).dp))
                        )
                        Image(
                            painter = painterResource(id = when (data.step) {
                                // Badge drawable by data.step, with the file suffix one above the
                                // value: step 0 uses step_1, step 2 uses step_3, and anything else
                                // uses step_4.
                                0 -> R.drawable.back_ai_ladder_ai_item_step_1
                                1 -> R.drawable.back_ai_ladder_ai_item_step_2
                                2 -> R.drawable.back_ai_ladder_ai_item_step_3
                                else -> R.drawable.back_ai_ladder_ai_item_step_4

                            }),
                            contentDescription = null,
                            modifier = Modifier.size(
                                width = getScreenScale().times(74).dp,
                                height = getScreenScale().times(19).dp
                            ).constrainAs(
                                LadderStepStarRef,
                                remember(LadderStepNumRef, LadderStepStateRef) {
                                    // The badge is placed from the body and the cover refs; it is
                                    // the child bound to LadderStepStarRef, which the body and the
                                    // gift constraints also read.
                                    StepBottomAlignConstraint(LadderStepNumRef, LadderStepStateRef)
                                }
                            )
                        )

                        // learnStatus 1 shows a lock icon and 3 a tick icon, each placed by its
                        // own constraint object; any other value shows neither. Each icon takes a
                        // fresh createRef(), which the reset at the top keeps from piling up
                        // across compositions.
                        when (data.learnStatus) {
                            1 -> {
                                Image(
                                    painter = painterResource(id = R.drawable.icon_qladder_lock),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(getScreenScale().times(23).dp)
                                        .constrainAs(
                                            createRef(),
                                            remember(LadderStepNumRef) {
                                                StepStartEdgeConstraint(LadderStepNumRef)
                                            }
                                        )

                                )
                            }

                            3 -> {
                                Image(
                                    painter = painterResource(id = R.drawable.icon_tick_green3),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(getScreenScale().times(23).dp)
                                        .constrainAs(
                                            createRef(),
                                            remember(LadderStepNumRef) {
                                                StepEdgeOffsetConstraint(LadderStepNumRef)
                                            }
                                        )

                                )
                            }
                        }
                        // The latest-learned tag is anchored on the step number badge's ref and
                        // gets the default vertical wave.
                        if (item.latestLearned) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_qladder_latest_learned),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(
                                        width = getScreenScale().times(58).dp,
                                        height = getScreenScale().times(23).dp
                                    )
                                    .constrainAs(
                                        createRef(),
                                        remember(LadderStepCoverRef) {
                                            StepPairAlignConstraint(LadderStepCoverRef)
                                        }
                                    )
                                    .waveVertical()

                            )
                        }
                        // The scope is tied to this point in the composition and is cancelled when
                        // it leaves, so coroutines launched through OpenBoxClick do not outlive
                        // this stage card.
                        val coroutineScope = rememberCoroutineScope()
                        // Remembered per stage card; null means no opening is in progress. In this
                        // class only OpenBoxClick is handed this state, and the handler below
                        // clears it.
                        val openedGiftState = remember { mutableStateOf(null as AiOpenBoxResult?) }
                        // While a result is held, the one-shot opening animation takes the
                        // LadderBottomRef slot in place of the idle or shaking gift.
                        if (openedGiftState.value != null) {
                            // Remembered inside this branch, so it is dropped when the branch
                            // leaves composition and every later opening starts again from true.
                            val CompositionState = remember {
                                mutableStateOf(true)
                            }
                            LottieOnce(
                                "ai_ladder_gift_open.json",
                                CompositionState,
                                Modifier
                                    .size(getScreenScale().times(56).dp)
                                    .constrainAs(
                                        LadderBottomRef,
                                        remember(ConstraintLayoutParent, LadderStepStarRef) {
                                            StepPairAlignTopConstraint(
                                                ConstraintLayoutParent,
                                                LadderStepStarRef
                                            )
                                        }
                                    )
                            )
                            // The opening animation has finished playing
                            if (!CompositionState.value) {
                                // The non-null assertion holds because the enclosing check passed
                                // in this same composition. The result is reported first, then
                                // starStatus is set to 0, then the state is cleared; on the next
                                // composition the else branch runs with starStatus 0, which
                                // matches neither gift case, so the slot stays empty.
                                onGiftOpened(openedGiftState.value!!)
                                data.starStatus = 0
                                openedGiftState.value = null

                            }
                        } else {
                            // starStatus 1 shows the idle gift and 2 the shaking gift, and only
                            // the shaking gift can start an opening; 0 or any other value draws
                            // nothing in LadderBottomRef.
                            when (data.starStatus) {
                                1 -> {
                                    LottieLoop(
                                        "ai_ladder_gift_normal.json",
                                        Modifier
                                            .size(getScreenScale().times(56).dp)
                                            .constrainAs(
                                                LadderBottomRef,
                                                remember(ConstraintLayoutParent, LadderStepStarRef) {
                                                    StepPairTopConstraint(
                                                        ConstraintLayoutParent,
                                                        LadderStepStarRef
                                                    )
                                                }
                                            )
                                            .clickWithSound(onClick = remember(data) {
                                                // Remembered on the stage alone, so the idle gift's
                                                // handler is rebuilt only when the stage object
                                                // changes.
                                                GiftNormalClickAction(data)
                                            })
                                    )
                                }

                                2 -> {
                                    LottieLoop(
                                        "ai_ladder_gift_shaking.json",
                                        Modifier
                                            .size(getScreenScale().times(56).dp)
                                            .constrainAs(
                                                LadderBottomRef,
                                                remember(ConstraintLayoutParent, LadderStepStarRef) {
                                                    GiftShakingConstraint(
                                                        ConstraintLayoutParent,
                                                        LadderStepStarRef
                                                    )
                                                }
                                            )
                                            .clickWithSound(
                                                onClick = remember(coroutineScope, viewModel, data) {
                                                    // Keyed on the coroutine scope, view model and
                                                    // stage; openedGiftState is not a key, but it is
                                                    // itself remembered, so the handler keeps writing to
                                                    // the same state object.
                                                    OpenBoxClick(
                                                        coroutineScope = coroutineScope,
                                                        viewModel = viewModel,
                                                        stage = data,
                                                        openedGiftState = openedGiftState
                                                    )
                                                }
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Built once per scope and channel; start and end are not keys, so the effect keeps the
        // holders it got first.
        val effect = remember(scope, channel) {
            ConstraintLayoutEffect(scope, start, end, channel)
        }
        // SideEffect runs the effect after every successful composition, when all constrainAs
        // calls above have already been registered in the scope.
        SideEffect(effect)

    }

}
