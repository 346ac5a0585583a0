/*
 * Renders the scratch-card note step of a question ladder in Jetpack Compose. scratchQuestion
 * drops a null note, creates the tip flag and the per-note read states once, and measures the
 * screen so ScratchQuestionContent can scale heights against a design 475 units high.
 * ScratchQuestionContent lays out the whole page in one ConstraintLayout: the top bar, an optional
 * share entrance, the yellow card that holds the scratch card, and the step image with the cover.
 * Scratching the card open (scratchcardState.completed) enables the next button, starts the reader
 * coroutine and lowers the tip flag shared through topTipState. Back, next and share clicks all
 * leave through onClick as an Int code.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard.ScratchcardBox
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard.rememberScratchcardState
import kotlin.jvm.internal.Ref
import app.learning.PointNote

/**
 * 刮画笔记题: the note card of [mutableQuestion]; [onClick] gets 0 (back), 1 (next step) or 2 (share).
 */
@Composable
fun scratchQuestion(
    mutableQuestion: PointNote?,
    ladderId: Long,
    onClick: (Int) -> Unit,
) {
    // A null note renders nothing, because the function returns before any state is remembered or
    // any layout is emitted.
    val data = mutableQuestion ?: return
    // The tip starts up (true); this one state object is shared by TopAudioText, the reader
    // coroutine and the effect that hides the tip.
    val tipState = remember { mutableStateOf(true) }
    val topTipState = remember { Ref.ObjectRef<MutableState<Boolean>>() }
    // The holder is remembered and element is reassigned on every recomposition; because tipState
    // is remembered too, it keeps pointing at the same state object.
    topTipState.element = tipState
    // One read state per note, so the reader and the note cards share them.
    val autoReader = remember {
        Ref.ObjectRef<MutableState<QuestionAudios>>().apply {
            // The number of read states is fixed at the first composition from data.notes, and a
            // null notes list gives an empty QuestionAudios; remember has no key, so a later
            // change of notes does not rebuild it.
            element = mutableStateOf(QuestionAudios().apply { data.notes?.forEach { _ -> addStates(mutableStateOf(0)) } })
        }
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // scales a design size (475 high) to the available height
        val dpRate = { value: Int -> maxHeight * (value / 475f) }
        // For example, with maxHeight 950dp, dpRate(303) = 950 × 303 / 475 = 606dp, which is the
        // card height used below.
        ScratchQuestionContent(ladderId, onClick, dpRate, topTipState, data, autoReader)
    }
}

@Composable
private fun ScratchQuestionContent(
    ladderId: Long,
    onClick: (Int) -> Unit,
    dpRate: (Int) -> Dp,
    topTipState: Ref.ObjectRef<MutableState<Boolean>>,
    data: PointNote,
    autoReader: Ref.ObjectRef<MutableState<QuestionAudios>>,
) {
    // Children are drawn in composition order, so the background is drawn first and the cloud
    // animations at the end are drawn over earlier content; only the next button is raised above
    // them with zIndex.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.img_qladder_notelist_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        val (topBar) = createRefs()
        // The top bar is a nested ConstraintLayout because NoteLayer is a ConstraintLayoutScope
        // extension and places its children in this inner scope.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(topBar) {
                    top.linkTo(parent.top)
                }
                .height((46 * screenScale).dp)
        ) {
            NoteLayer(
                onNoteContentClick = onClick,
                data = data,
                topTipState = topTipState
            )
        }
        // Elements that no other element links to take a fresh createRef() inline instead of a
        // named ref.
        val (sL, sL2, sL3, sL4, sL5, sL6, sL7) = createRefs()

        // The share label is read from persisted data keyed per ladder; for example, ladder 12
        // uses the key wsLadderShareEntrance12.
        val shareTitle = PersistentLiveData.createTyped(
            "wsLadderShareEntrance" + ladderId,
            String::class.java
        )
        // The pill and the WeChat icon appear only when a non-empty label is stored, and both
        // report 2.
        if(!shareTitle.value.isNullOrEmpty()){
            // 分享入口
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .height((22 * screenScale).dp)
                    .constrainAs(sL7) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFFFB546),
                                Color(0xFFFF7512)
                            )
                        ), shape = RoundedCornerShape(50)
                    )
                    .border(
                        width = (1 * screenScale).dp,
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFFFD190),
                                Color(0xFFFF5C00)
                            )
                        ),
                        shape = RoundedCornerShape(50)
                    )
                    .clickWithSound { onClick(2)  }
                    .padding(start = (20 * screenScale).dp,
                        end = (9 * screenScale).dp
                    )) {
                Text(
                    text = shareTitle.value?:"分享有奖",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFFFFFC),
                    fontSize = 10.scaledSp,
                    fontWeight = FontWeight.SemiBold
                )

            }

            //微信分享按钮
            Image(
                painter = painterResource(R.drawable.icon_share_wechat_round2) ,
                contentDescription = null,
                modifier = Modifier
                    .size((28 * screenScale).dp)
                    .constrainAs(createRef()) {
                        centerVerticallyTo(sL7)
                        // The icon sits 6dp to the right of the pill and is centered on it
                        // vertically, so it moves with the label's width.
                        start.linkTo(sL7.end, margin = 6.dp)
                    }
                    .clickWithSound {
                        onClick(2)
                    }
            )
        }

        // The yellow card has a fixed scaled height, and its bottom rests on the top of the line
        // image sL4, so the card's vertical position follows sL4 rather than the top of the
        // screen.
        Box(
            modifier = Modifier
                .height(dpRate(303))
                .constrainAs(sL) {
                    bottom.linkTo(sL4.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(
                    color = Color(0xFFFFCF46),
                    shape = RoundedCornerShape((18 * screenScale).dp)
                )
        ) {
        }

        Image(
            painter = painterResource(id = R.drawable.ic_note_new_title),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(sL3) {
                    // Linking both the top and the bottom to the card's top edge centers the title
                    // on that edge, so half of it sits above the card.
                    top.linkTo(sL.top)
                    bottom.linkTo(sL.top)
                    start.linkTo(sL.start)
                    end.linkTo(sL.end)
                }
                .width((89 * screenScale).dp)
                .height((23 * screenScale).dp)
        )

        val scratchcardState = rememberScratchcardState()
        val scrollState = rememberScrollState()
        // Reading completed and the tip value during composition makes the page recompose when
        // either changes, which re-evaluates shouldPlay and the next button's image.
        val shouldPlay = scratchcardState.completed && topTipState.element.value
        // A completed note opens the card; once open, with the tip still up, the notes are read.
        LaunchedEffect(key1 = scratchcardState.completed) {
            // The effect is keyed on completed, so each change of it cancels the running coroutine
            // and starts a new one with the state objects held at that moment.
            AutoReaderCoroutine(data, scratchcardState, topTipState.element, autoReader.element)()
        }
        // 刮开后收起顶部提示
        LaunchedEffect(key1 = shouldPlay){
            // Setting the tip to false makes shouldPlay false again, which relaunches this effect;
            // that second run finds shouldPlay false and does nothing.
            if(shouldPlay){
                topTipState.element.value = false
            }
        }

        // The card fills the space from 8dp below the title to 16dp above the card's bottom, and
        // the clip rounds both the overlay and the content.
        ScratchcardBox(                                //刮刮卡组件
            Modifier
                .constrainAs(sL2) {
                    top.linkTo(sL3.bottom, margin = 8.dp)
                    bottom.linkTo(sL.bottom, margin = 16.dp)
                    start.linkTo(sL.start)
                    end.linkTo(sL.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape((5 * screenScale).dp)),
            scratchcardState,
            overlay = {
                ScratchcardOverlay(data = data)
            },
            content = {
                ScratchBox(
                    data = data,
                    scrollState = scrollState,
                    audiosRef = autoReader
                )
            }
        )

        // A null noteIsCompleted counts as not completed, so the scratch hint animation shows
        // unless the flag is exactly true; the ratio 496/362 keeps its width about 1.37 times its
        // height.
        if (data.noteIsCompleted != true){
            OneLottie(
                "scratch_tip.json",
                modifier = Modifier
                    .constrainAs(createRef()) {
                        top.linkTo(sL2.bottom, margin = 2.dp)
                        centerHorizontallyTo(parent)
                    }
                    .aspectRatio(496f / 362f)
            )
        }


        Image(
            painter = painterResource(id = R.drawable.ic_note_new_line),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(sL4) {
                    // The line image hangs below the scratch card's right edge and joins the card
                    // above to the step image sL5 below.
                    top.linkTo(sL2.bottom, margin = 10.dp)
                    bottom.linkTo(sL5.top)
                    end.linkTo(sL2.end)
                }
                .width((24 * screenScale).dp)
                .height((148 * screenScale).dp)
        )

        Image(
            painter = painterResource(id = R.drawable.back_qladder_step_blue),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(sL5) {
                    top.linkTo(sL.bottom)
                    // The negative margin pushes the step image 36dp left, past the card's start
                    // edge.
                    start.linkTo(sL.start, margin = -36.dp)
                }
                .width((137 * screenScale).dp)
                .height((175 * screenScale).dp)
        )

        // The cover is loaded from data.cover and placed over the step image, 30dp down and 12dp
        // in from its top-start corner.
        AsyncImage(
            model = data.cover,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(sL6) {
                    top.linkTo(sL5.top, margin = 30.dp)
                    start.linkTo(sL5.start, margin = 12.dp)
                }
                .width((117 * screenScale).dp)
                .height((109 * screenScale).dp)
        )

        // Until the card is scratched open, the button shows the gray image and its click does
        // nothing; after that it shows the next image and reports 1.
        Image(
            painter = painterResource(
                id = if (scratchcardState.completed) R.drawable.ic_question_next
                else R.drawable.ic_question_gray
            ),
            contentDescription =  null,
            modifier = Modifier

                .constrainAs(createRef()) {
                    // The -12dp margin lifts the button so that it overlaps the card's bottom
                    // edge.
                    top.linkTo(sL.bottom, margin = -12.dp)
                    start.linkTo(parent.start, margin = 50.dp)
                }
                .size((40 * screenScale).dp)
                .clickWithSound {
                    if (scratchcardState.completed) onClick(1)
                }
                .zIndex(1f)
        )

        // The two cloud animations loop across the full width, one pinned to the top of the page
        // and one to the bottom.
        LottieLoopForever(
            "qladder_home_page_cloud_left.json",
            Modifier
                .fillMaxWidth()
                .height((120 * screenScale).dp)
                .constrainAs(createRef()){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )

        LottieLoopForever(
            "qladder_home_page_cloud_right.json",
            Modifier
                .fillMaxWidth()
                .height((120 * screenScale).dp)
                .constrainAs(createRef()){
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        )
    }
}

/** The top bar of the note page: the back arrow (reports 0) and the spoken tip. */
@Composable
private fun ConstraintLayoutScope.NoteLayer(
    onNoteContentClick: (Int) -> Unit,
    data: PointNote,
    topTipState: Ref.ObjectRef<MutableState<Boolean>>,
) {
    Image(
        painter = painterResource(R.drawable.icon_back_white_dark),
        contentDescription = null,
        modifier = Modifier
            .size((32 * screenScale).dp)
            .constrainAs(createRef(), ConstrainLabelEnd)
            .onWsLadderSoundClick(onClick = ClickFirstAction(onNoteContentClick))
    )
    // Only a note flagged exactly true drops the scratch step from the spoken tip; null or false
    // keep it.
    val text = if (data.noteIsCompleted == true) "读一读，记一记" else "刮一刮，读一读，记一记"
    // TopAudioText receives the shared tip state object itself, so the hide effect in
    // ScratchQuestionContent can switch the tip off.
    TopAudioText(text, topTipState.element)
}

/** The cover of the note card until it is scratched open; a completed note shows no cover. */
@Composable
private fun BoxScope.ScratchcardOverlay(data: PointNote) {
    if (data.noteIsCompleted == true) return
    // matchParentSize sizes the cover to the scratch card without affecting how the card is
    // measured, and the tips image sits centered on the gray fill.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color(0xFFD8D8D8)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.icon_teen_ladder_scratch_tips),
            contentDescription = null
        )
    }
}
