/*
 * Builds the ladder page's guide card inside a ConstraintLayout scope supplied by the caller, and
 * reads the current LearningPoint from qLadderGuideInfoState on each composition. A background
 * image is centered in a half-height box with an empty constraint block, and a TTS button sits
 * over that image. The activity starts speaking the guide voice text once. When step is 3, only
 * the cover picture is shown over the background. For any other step, a card is built from a
 * transparent drawable-backed panel, a title, a bordered cover and a step bar, chained by
 * ConstrainTitleToIcon and ConstrainBarToAnchor. All sizes are dp values multiplied by
 * screenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.LearningPoint

/**
 * Holds no composition state of its own; everything shown is read through the two MutableState
 * fields, so writing to them recomposes this content.
 */
class QLadderConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val activity: QLadderHomePageActivity,
    private val qLadderGuideInfoState: MutableState<LearningPoint?>,
) {
    /**
     * Must be called inside the ConstraintLayout content lambda whose scope was passed in, because
     * createRefs and constrainAs come from that scope.
     */
    @Composable
    fun invoke() {
        with(scope) {
            // imageview is placed only when step is 3, while dcl, tv, cover and bar are placed
            // only in the other branch.
            val (tw, iv, tts, dcl, tv, bar, cover, imageview) = createRefs()
            // Full-width box taking half the parent height; its only job is to be the area the
            // background image is centered in.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .constrainAs(tw) {}
            )
            // Background sized 208 x 266 scaled dp; with screenScale() at 1 that is 208 x 266 dp,
            // and at 1.5 it becomes 312 x 399 dp.
            Image(
                painterResource(id = R.drawable.back_qladder_step_blue),
                null,
                modifier = Modifier
                    .size((208 * screenScale()).dp, (266 * screenScale()).dp)
                    .constrainAs(iv) {
                        // Linking all four edges to tw with zero margins centers the image inside
                        // the box both ways.
                        top.linkTo(tw.top, 0.dp)
                        start.linkTo(tw.start, 0.dp)
                        end.linkTo(tw.end, 0.dp)
                        // The third argument is the margin used when tw is gone; both margins are
                        // zero here.
                        bottom.linkTo(tw.bottom, 0.dp, 0.dp)
                    }
            )
            // Centered on the background image; a missing guide point gives it empty text, and it
            // shares ttsManagerState with the activity's speaking call below.
            WsTtsButton(
                modifier = Modifier
                    .size((36 * screenScale()).dp)
                    .constrainAs(tts) {
                        start.linkTo(iv.start, 0.dp)
                        end.linkTo(iv.end, 0.dp)
                        top.linkTo(iv.top, 0.dp)
                        bottom.linkTo(iv.bottom, 0.dp)
                    },
                text = qLadderGuideInfoState.value?.voiceText ?: "",
                ttsManagerState = ttsManagerState
            )
            // This local val shadows the constructor property name inside the with block; the
            // scope is tied to this composition and handed to the activity for its speaking work.
            val scope = rememberCoroutineScope()
            // A constant null key starts the effect once when this content enters composition, and
            // recompositions do not restart it, so the guide text is not re-spoken on every state
            // change.
            LaunchedEffect(null) {
                activity.speakGuideVoiceText(
                    ttsManagerState = ttsManagerState,
                    guideInfoState = qLadderGuideInfoState,
                    scope = scope
                )
            }
            // Step 3 replaces the whole card with the cover alone, 196 x 183 scaled dp, centered
            // on the background image; a null guide point goes to the other branch.
            if (qLadderGuideInfoState.value?.step == 3) {
                AsyncImage(
                    model = qLadderGuideInfoState.value?.cover,
                    contentDescription = null,
                    modifier = Modifier
                        .size((196 * screenScale()).dp, (183 * screenScale()).dp)
                        .constrainAs(imageview) {
                            start.linkTo(iv.start)
                            end.linkTo(iv.end)
                            top.linkTo(iv.top)
                            bottom.linkTo(iv.bottom)
                        }
                )
            } else {
                // transparent content; the item background is drawn from a drawable resource
                Image(
                    ColorPainter(Color.Transparent),
                    null,
                    modifier = Modifier
                        .width((202 * screenScale()).dp)
                        .constrainAs(dcl) {
                            // Its vertical extent runs from the background's top to the bottom of
                            // bar, and bar is itself placed further down relative to this panel
                            // and to cover.
                            centerHorizontallyTo(iv)
                            top.linkTo(iv.top)
                            bottom.linkTo(bar.bottom)
                        }
                        .drawableBackground(LocalContext.current, R.drawable.back_qladder_qitem_step_main)
                )
                // Title sits at the panel's top, centered on it; at most two lines are shown, a
                // longer title ends in an ellipsis, and a null title becomes empty text.
                Text(
                    text = qLadderGuideInfoState.value?.videoTitle ?: "",
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xE0000000),
                    fontSize = scaledSp(16),
                    lineHeight = scaledSp(20),
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    modifier = Modifier
                        .constrainAs(tv) {
                            centerHorizontallyTo(dcl)
                            top.linkTo(dcl.top)
                        }
                        .wrapContentHeight()
                )
                // Centered on the panel and placed 7 scaled dp under the title through
                // ConstrainTitleToIcon(dcl, tv); the placeholder drawable shows while loading and
                // on error. Border comes before clip with the same rounded shape, so the cropped
                // picture's corners match the border.
                AsyncImage(
                    model = qLadderGuideInfoState.value?.cover,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.icon_default_placeholder),
                    error = painterResource(id = R.drawable.icon_default_placeholder),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size((188 * screenScale()).dp, (104 * screenScale()).dp)
                        .constrainAs(cover, ConstrainTitleToIcon(dcl, tv))
                        .border(
                            (3 * screenScale()).dp,
                            when (qLadderGuideInfoState.value?.step) {
                                // Step 0 and step 1 each get their own border color, and every
                                // other value, including a null guide point, gets the third.
                                0 -> Color(0xFFFF9800)
                                1 -> Color(0xFF068EFF)
                                else -> Color(0xFFAF52DE)
                            },
                            RoundedCornerShape((7 * screenScale()).dp)
                        )
                        .clip(RoundedCornerShape((7 * screenScale()).dp))
                )
                // Uses the same step mapping as the border: 0, 1, then anything else. It is
                // centered on the panel and hangs directly under the cover through
                // ConstrainBarToAnchor(dcl, cover).
                Image(
                    painterResource(
                        id = when (qLadderGuideInfoState.value?.step) {
                            0 -> R.drawable.back_qladder_qitem_step_1
                            1 -> R.drawable.back_qladder_qitem_step_2
                            else -> R.drawable.back_qladder_qitem_step_3
                        }
                    ),
                    null,
                    modifier = Modifier
                        .size((151 * screenScale()).dp, (28 * screenScale()).dp)
                        .constrainAs(bar, ConstrainBarToAnchor(dcl, cover))
                )
            }
        }
    }


}
