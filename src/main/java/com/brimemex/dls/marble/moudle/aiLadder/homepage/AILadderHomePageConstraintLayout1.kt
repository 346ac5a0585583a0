/*
 * Lays out the knowledge point guide as one ConstraintLayout. renderContent remembers a TTS
 * manager state that starts as null and builds an AILadderHomePageConstraintLayout1 over the
 * layout's scope, and that instance's invoke composes every child. Each size is a design value
 * multiplied by getScreenScale(). The card hangs from the step background's top, with title, cover
 * and badge stacked upward inside it. Every text, image and colour reads the current guide from
 * aiPointGuideDelegate, so a null guide gives empty texts and the fallback step style.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.drawBehindResource
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToSp
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import ai.model.AIPointGuide

/**
 * AI天梯首页 MainPage 中知识点引导的内容：背景、步骤底板、朗读按钮、卡片（标题、封面、步骤角标）。
 * The guide's voice text is read once when the content appears; when it ends the guide's link
 * opens and the guide closes (playVoiceTextCoroutine).
 */
class AILadderHomePageConstraintLayout1(
    private val scope: ConstraintLayoutScope,
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val activity: AILadderHomePageActivity,
    private val aiPointGuideDelegate: MutableState<AIPointGuide?>,
) {
    /**
     * Must run inside the ConstraintLayout content lambda whose scope was passed in, because
     * with(scope) is what makes createRefs and constrainAs available to the body; renderContent
     * calls the instance directly for this.
     */
    @Composable
    operator fun invoke() = with(scope) {
        // All seven references are created up front, so a child can link to one that is composed
        // later, as the card does with badge.
        val (spacer, stepBackground, tts, card, title, badge, cover) = createRefs()
        // The background has no constraints and fills the whole layout; being composed first, it
        // is drawn beneath every later child.
        Image(
            painterResource(R.drawable.bg_ai_ladder), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Spans the full width and half the layout's height, and is used only as an anchor for the
        // step background.
        Spacer(Modifier.fillMaxWidth().fillMaxHeight(0.5f).constrainAs(spacer, CenterConstraint))
        // 208 by 266 design units, each scaled: at a screen scale of 2 this is 416 by 532 dp.
        Image(
            painterResource(R.drawable.back_qladder_step_blue), null,
            Modifier.size(Dp(208 * getScreenScale()), Dp(266 * getScreenScale()))
                .constrainAs(stepBackground, BelowAnchorConstraint(spacer))
        )
        // With no guide yet, the button gets an empty text instead of null. It only shows the
        // reading; the effect below starts it.
        WsTtsButton(
            Modifier.size(Dp(36 * getScreenScale())).constrainAs(tts, AboveAnchorConstraint(stepBackground)),
            aiPointGuideDelegate.value?.voiceText ?: "",
            ttsManagerState = ttsManagerState,
            enabled = false,
        )
        // This scope is tied to the composition, so any coroutine launched in it is cancelled when
        // the content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The constant key runs the effect once on entering composition and never restarts it on
        // recomposition, even if the guide in aiPointGuideDelegate changes later.
        LaunchedEffect(null) {
            // It receives the state holders, not their values, so it reads the guide and TTS
            // manager as they stand when it runs.
            playVoiceTextCoroutine(activity, ttsManagerState, aiPointGuideDelegate, coroutineScope)
        }
        // The card's bottom is pinned to the step background's top; title, cover and badge stack
        // upward from there, and the card's top follows the badge.
        Image(
            ColorPainter(Color.Transparent), null,
            Modifier.width(Dp(202 * getScreenScale()))
                .constrainAs(card) {
                    // The card's top follows the badge's top, so its height grows with the title
                    // lines, the cover and the badge.
                    top.linkTo(badge.top)
                    bottom.linkTo(stepBackground.top)
                    centerHorizontallyTo(stepBackground)
                    // fillToConstraints makes the height exactly the span from the badge's top to
                    // the step background's top; the transparent painter adds no size, and the
                    // drawable drawn behind gives the card its look.
                    height = Dimension.fillToConstraints
                }
                .drawBehindResource(LocalContext.current, R.drawable.back_qladder_qitem_step_main)
        )
        // At most two lines, with an ellipsis after that; a taller title pushes the cover and
        // badge up and so enlarges the card.
        Text(
            text = aiPointGuideDelegate.value?.videoTitle ?: "",
            modifier = Modifier
                .constrainAs(title) {
                    // The title sits on the card's bottom edge, centred between its sides.
                    bottom.linkTo(card.bottom)
                    start.linkTo(card.start)
                    end.linkTo(card.end)
                }
                .wrapContentHeight(),
            color = Color(0xE0000000),
            fontSize = intToSp(16),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = intToSp(20),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // One radius feeds both the border shape and the clip, so the border follows the clipped
        // corners.
        val coverShape = RoundedCornerShape(Dp(7 * getScreenScale()))
        // The 188-unit cover is centred in the 202-unit card, which leaves 7 units on each side.
        AsyncImage(
            model = aiPointGuideDelegate.value?.cover,
            contentDescription = null,
            modifier = Modifier
                .size(Dp(188 * getScreenScale()), Dp(104 * getScreenScale()))
                .constrainAs(cover) {
                    centerHorizontallyTo(card)
                    bottom.linkTo(title.top)
                }
                .border(
                    Dp(3 * getScreenScale()),
                    // 按 step 选择封面边框颜色
                    when (aiPointGuideDelegate.value?.step) {
                        // A null guide or null step falls to the else colour, as does any step
                        // below 0 or above 2.
                        0 -> Color(0xFFD0F2FF)
                        1 -> Color(0xFFCADAFF)
                        2 -> Color(0xFFCAFFDA)
                        else -> Color(0xFFF4DEFF)
                    },
                    coverShape
                )
                .clip(coverShape),
            placeholder = painterResource(R.drawable.icon_default_placeholder),
            error = painterResource(R.drawable.icon_default_placeholder),
            contentScale = ContentScale.Crop,
        )
        Image(
            painterResource(
                when (aiPointGuideDelegate.value?.step) {
                    // Steps count from 0 while the drawables count from 1: step 0 shows step_1,
                    // and anything outside 0..2, null included, shows step_4.
                    0 -> R.drawable.back_ai_ladder_ai_item_step_1
                    1 -> R.drawable.back_ai_ladder_ai_item_step_2
                    2 -> R.drawable.back_ai_ladder_ai_item_step_3
                    else -> R.drawable.back_ai_ladder_ai_item_step_4
                }
            ), null,
            Modifier.constrainAs(badge) {
                // The badge sits on the cover's top at the card's start edge, and the card's top
                // links to the badge's top, which closes the upward stack.
                start.linkTo(card.start)
                bottom.linkTo(cover.top)
            }
        )
    }
}

/**
 * The knowledge point guide over the home page, shown while the view model holds a guide.
 */
@Composable
internal fun renderContent(
    activity: AILadderHomePageActivity,
    viewModel: AILadderHomePageViewModel,
    aiPointGuideDelegate: MutableState<AIPointGuide?>,
) {
    // Remembered across recompositions, this one holder goes to both the button and the voice
    // playback, so both see the same manager.
    val ttsManagerState = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
    ConstraintLayout(Modifier.fillMaxSize()) {
        // A new instance is built and invoked on each recomposition of the layout content; it
        // holds only its constructor arguments, and remembered values live in the composables it
        // calls.
        AILadderHomePageConstraintLayout1(this, ttsManagerState, activity, aiPointGuideDelegate)()
    }
}
