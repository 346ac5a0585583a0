/*
 * Shows the result of one ladder unit test. The activity reads the ladder, stage and section
 * numbers from its intent, puts them into QLadderUnitReportViewModel and asks it for the report,
 * and ContentRoot then observes that report's state. The screen is built in layers: a background
 * image, a back icon, a scrolling list and two bottom buttons. The list holds a summary board with
 * the correct count and the time taken, the report's analysis text, and one card per question
 * showing its options with the correct and chosen ones coloured, a favourite toggle and the
 * question's resolution. One bottom button restarts the test through QLadderTestActivity and the
 * other leaves the page, and each posts a click event first.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.addActivity
import com.brimemex.dls.marble.common.extensions.pageInEvent
import com.brimemex.dls.marble.common.extensions.postClick
import com.brimemex.dls.marble.common.extensions.postQLadderUnitReport
import com.brimemex.dls.marble.common.extensions.setupSystemBars
import com.brimemex.dls.marble.compose.support.GradientTextButton
import com.brimemex.dls.marble.compose.support.InlineIconText
import com.brimemex.dls.marble.compose.support.TtsButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.w
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.FavorViewModel
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import app.browseimage.BrowseImageBuilder
import app.question2.ExamReport
import app.util.BarUtils

/**
 * The screen's view model comes from createViewModel and is set up in onViewModelReady before the
 * report is requested.
 */
class QLadderUnitReportActivity : BaseComposeActivity<QLadderUnitReportViewModel>() {
    /**
     * Builds a new QLadderUnitReportViewModel on every call.
     */
    override fun createViewModel(): QLadderUnitReportViewModel = QLadderUnitReportViewModel()

    override fun onViewModelReady(viewModel: QLadderUnitReportViewModel) {
        viewModel.apply {

            // All three fields are filled before getReport is called. The keys match the ones
            // written by actionStart. A missing extra falls back to 0, so an intent without
            // "stageNo" leaves stage at 0.
            unitId = intent.getLongExtra("ladderId", 0L)
            stage = intent.getIntExtra("stageNo", 0)
            level = intent.getIntExtra("stageSectionNo", 0)
            getReport()

            // reportKey is read at this point, right after getReport has been started, together
            // with the ladder id as text.
            AnalysisApi.postQLadderUnitReport(
                this@QLadderUnitReportActivity,
                "ladderID", unitId.toString(),
                "gradeID", reportKey
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The status and navigation bars are configured and the activity is registered through
        // addActivity before super.init runs.
        BarUtils.makeStatusBarTransparentLight(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.setupSystemBars()
        addActivity(this)
        super.init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the retried test or the image viewer sends the
        // page event again.
        AnalysisApi.pageInEvent(this, "unitTestReportPage")
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderUnitReportViewModel) {
        // report stays null until reportState is filled. Every use below falls back to empty text
        // or 0 in that case.
        val report by viewModel.reportState
        // Used here only to stop the speech session when the host pauses.
        val ttsViewModel: TtsViewModel = viewModel()


        // The full-screen background is drawn first and cropped to fill the screen, so everything
        // after it draws on top.
        Image(
            painter = painterResource(id = R.drawable.back_qladder_unit_report),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // zIndex(1f) draws the back icon above its siblings that keep the default index, such as
        // the scrolling list, so content scrolled under it does not cover it.
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark), contentDescription = null,
            modifier = Modifier
                .padding(start = 14.w(), top = 7.w())
                .size(32.w())
                .clickWithSound {
                    // Goes through the back dispatcher, the same path as the system back gesture.
                    onBackPressedDispatcher.onBackPressed()
                }
                .zIndex(1f),
        )

        // Latest lifecycle event of the host, used to react to the page being paused
        var lifecycleEvent by remember { mutableStateOf<Lifecycle.Event?>(null) }
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Storing each event in state recomposes the screen and re-keys the
                    // LaunchedEffect below.
                    lifecycleEvent = event
                }
            }
            // The observer is added for the current owner and removed in onDispose. If the owner
            // changes, the old observer is removed before a new one is added.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Stops speech when the host pauses, so text being read does not carry on after the page
        // is left. It is keyed on the latest event, so every new event re-runs the check. It sits
        // outside the list, so it reacts wherever the list is scrolled.
        LaunchedEffect(lifecycleEvent) {
            if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
                ttsViewModel.stopSession()
            }
        }

        // The list contains, in order: a top gap, the summary board, a gap, the analysis text, a
        // gap, and then all the question cards.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // The 180 gap comes before the summary board, so the top of the background image
                // shows until the list is scrolled.
                Spacer(modifier = Modifier.height(180.w()))
            }

            item {
                // The report is passed as it is. A null report shows zero values on the board.
                QuestionDetailBoard(
                    modifier = Modifier
                        .padding(start = 14.w(), end = 14.w())
                        .fillMaxWidth(),
                    questionState = report
                )
            }

            item {
                Spacer(modifier = Modifier.height(14.w()))
            }

            item {
                // A null report or a null analysis shows an empty string.
                Text(
                    text = report?.reportAnalysis.orEmpty(),
                    modifier = Modifier.padding(start = 14.w(), end = 14.w()),
                    color = Color(0xE0000000),
                    fontSize = 14.scaledSp()
                )
            }

            item {
                Spacer(modifier = Modifier.height(14.w()))
            }

            item {
                // Every question card is composed inside this one lazy item, so the cards are laid
                // out together rather than one item each. A null report or null question list
                // shows no cards.
                report?.questions?.forEachIndexed { index, question ->
                    QLadderChoiceQuestion(
                        modifier = Modifier
                            .padding(start = 14.w(), end = 14.w(), bottom = 14.w())
                            .fillMaxWidth(),
                        index = index,
                        question = question
                    )
                }
                // The bottom buttons take up 36 in height plus 14 of bottom padding, which is 50
                // in all. This 64 trailing gap lets the last card scroll clear of them.
                Spacer(modifier = Modifier.height(64.w()))
            }
        }

        // The buttons sit in a full-size Box drawn after the list, anchored at the bottom-end
        // corner over the content.
        Box(modifier = Modifier.fillMaxSize()) {
            // The retry button's end padding of 121 equals the finish button's padding of 23, plus
            // its width of 84, plus a 14 gap. This places the two buttons side by side with 14
            // between them.
            GradientTextButton(
                modifier = Modifier
                    .padding(end = 121.w(), bottom = 14.w())
                    .align(Alignment.BottomEnd)
                    .size(114.w(), 36.w())
                    .clickWithSound {
                        // The click event is posted before the test restarts and carries the same
                        // ladder and grade ids as the report event.
                        AnalysisApi.postClick(
                            "", "tryAgain",
                            "ladderID", viewModel.unitId.toString(),
                            "gradeID", viewModel.reportKey
                        )
                        // Starts the test again with the same unit, stage and level. This screen
                        // is not finished here, so it stays on the back stack underneath.
                        QLadderTestActivity.actionStart(
                            this@QLadderUnitReportActivity,
                            viewModel.unitId,
                            viewModel.stage,
                            viewModel.level
                        )
                    },
                brush = Brush.verticalGradient(
                    0f to Color(0xFFECFFF0),
                    1f to Color(0xFFC0F2CC)
                ),
                text = "再试一次",
                color = Color(0xFF34C759),
                fontSize = 15.scaledSp(),
                fontWeight = FontWeight.Bold
            )

            // The finish button sits at the far right, 23 from the edge and 14 above the bottom.
            GradientTextButton(
                modifier = Modifier
                    .padding(end = 23.w(), bottom = 14.w())
                    .align(Alignment.BottomEnd)
                    .size(84.w(), 36.w())
                    .clickWithSound {
                        AnalysisApi.postClick(
                            "", "finishButton",
                            "ladderID", viewModel.unitId.toString(),
                            "gradeID", viewModel.reportKey
                        )
                        // Leaves the page the same way as the back icon, after posting its click
                        // event.
                        onBackPressedDispatcher.onBackPressed()
                    },
                brush = Brush.verticalGradient(
                    0f to Color(0xFF8FE6A4),
                    1f to Color(0xFF34C759)
                ),
                text = "完成",
                color = Color.White,
                fontSize = 15.scaledSp(),
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Draws a two-line stat block: a bottom-aligned row of up to four bold green texts above a
     * grey caption. The values passed as titleImg and error use size 16, and title and progress
     * use size 11, so the duration reads like "3分25秒" as two number-and-unit pairs. For the
     * correct count, error and progress keep their "" defaults and show nothing.
     */
    @Composable
    fun DataDisplay(
        modifier: Modifier, titleImg: String, title: String, data: String, error: String = "",
        progress: String = ""
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bottom alignment lines up the smaller 11-size units with the foot of the 16-size
            // numbers.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = titleImg,
                    color = Color(0xFF22973F),
                    fontSize = 16.scaledSp(),
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = title,
                    color = Color(0xFF22973F),
                    fontSize = 11.scaledSp(),
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = error,
                    color = Color(0xFF22973F),
                    fontSize = 16.scaledSp(),
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = progress,
                    color = Color(0xFF22973F),
                    fontSize = 11.scaledSp(),
                    fontWeight = FontWeight.Bold
                )
            }

            // The caption sits 4 below the row, in a lighter translucent black.
            Text(
                text = data,
                modifier = Modifier.padding(top = 4.w()),
                color = Color(0xA3000000),
                fontSize = 11.scaledSp(),
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * Draws one option row coloured by its state. shouldSelected (a correct answer) is checked
     * before selected (the user's pick), so a correct pick shows green, a wrong pick shows red,
     * and every other option stays white.
     */
    @Composable
    fun QLadderChoiceOption(modifier: Modifier, option: QuestionOption, shouldSelected: Boolean, selected: Boolean) {
        val backgroundColor = when {
            shouldSelected -> Color(0xFFDFF9E5)
            selected -> Color(0xFFFFE1DF)
            else -> Color.White
        }

        // A minimum height of 42 with a corner radius of 21 (half of 42) makes a one-line row a
        // full pill shape. Taller rows keep the 21 corners.
        Row(
            modifier = modifier
                .heightIn(min = 42.w())
                .wrapContentHeight()
                .background(backgroundColor, RoundedCornerShape(21.w()))
                .border(1.w(), Color(0x14000000), RoundedCornerShape(21.w()))
                .padding(vertical = 10.w())
        ) {
            // The option number is shown first, or empty text if it is null.
            Text(
                text = option.optionNo.orEmpty(),
                modifier = Modifier.padding(start = 14.w(), top = 3.w()),
                color = Color(0xFF34C759),
                fontSize = 14.scaledSp(),
                fontWeight = FontWeight.Medium
            )

            // weight(1f) gives the text column all the width left over after the number and the
            // optional speech button.
            Column(
                modifier = Modifier
                    .padding(start = 14.w(), end = 14.w())
                    .weight(1f)
            ) {
                if (!option.title.isNullOrEmpty()) {
                    // The 9 bottom padding is added only when an image follows, to separate the
                    // text from it. Otherwise the padding is 0.
                    Text(
                        text = option.title.orEmpty(),
                        modifier = Modifier.padding(
                            top = 2.5.w(),
                            bottom = (if (!option.imageUrl.isNullOrEmpty()) 9 else 0).w()
                        ),
                        color = Color(0xE0000000),
                        fontSize = 14.scaledSp(),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.scaledSp()
                    )
                }

                // The image is shown only for a non-empty url. Tapping it opens the image browser
                // with that single url, with both the in and out transitions turned off.
                if (!option.imageUrl.isNullOrEmpty()) {
                    val context = LocalContext.current
                    AsyncImage(
                        model = option.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(125.w(), 94.w())
                            .clip(RoundedCornerShape(9.w()))
                            .clickWithSound {
                                // The browser is built from an Activity, so with any other context
                                // the tap does nothing.
                                if (context is Activity) {
                                    BrowseImageBuilder
                                        .fromActivity(context)
                                        .setUrls(option.imageUrl)
                                        .setNeedTransformIn(false)
                                        .setNeedTransformOut(false)
                                        .show()
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The speech button appears only when there is a title to read, and it is given the
            // title text.
            if (!option.title.isNullOrEmpty()) {
                TtsButton(
                    Modifier
                        .padding(end = 10.w())
                        .size(22.w()),
                    option.title!!
                )
            }
        }
    }

    /**
     * Builds one question card: a header with the number and favourite toggle, the title with a
     * single or multi tag, an optional first image, the options and a resolution box. Both view
     * models default to viewModel() lookups, and the unitId read from the first is the id sent
     * with favourite changes.
     */
    @Composable
    fun QLadderChoiceQuestion(
        modifier: Modifier,
        index: Int,
        question: Question1,
        viewModel: QLadderUnitReportViewModel = viewModel(),
        favorViewModel: FavorViewModel = viewModel()
    ) {
        Column(
            modifier = modifier
                .background(Color.White, RoundedCornerShape(9.w()))
                .clip(RoundedCornerShape(9.w()))
                .padding(bottom = 18.w())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.w())
                    .background(Color(0xFFC0F2CC)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // index is zero-based, so index 0 shows as "1题·解析".
                Text(
                    text = "${index + 1}题·解析",
                    modifier = Modifier
                        .padding(start = 14.w())
                        .weight(1f),
                    color = Color(0xE0000000),
                    fontSize = 11.scaledSp(),
                    fontWeight = FontWeight.Medium
                )

                // The icon state starts from question.isFavorite and afterwards changes only
                // through the successful favourite calls below.
                var collect by remember {
                    mutableStateOf(question.isFavorite)
                }

                Image(
                    painter = painterResource(
                        id = if (collect) R.drawable.icon_ws_test_favor else R.drawable.icon_ws_test_no_favor
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 9.w())
                        .size(22.w())
                        .clickWithSound {
                            AnalysisApi.postClick("", "collect")
                            // The branch is chosen by the question's own flag. On success, both
                            // the flag and collect flip, so the icon redraws and the next tap
                            // takes the other branch. If the callback gets false, both stay
                            // unchanged.
                            if (question.isFavorite) {
                                favorViewModel.doDeleteFavor(viewModel.unitId, question.questionId) {
                                    if (it) {
                                        question.isFavorite = false
                                        collect = false
                                    }
                                }
                            } else {
                                favorViewModel.doAddFavor(viewModel.unitId, question.questionId) {
                                    if (it) {
                                        question.isFavorite = true
                                        collect = true
                                    }
                                }
                            }
                        }
                )
            }

            // The title text leaves a 30 by 22 inline slot, filled by the tag below.
            InlineIconText(
                modifier = Modifier
                    .padding(start = 18.w(), top = 18.w(), end = 18.w(), bottom = 8.w())
                    .fillMaxWidth(),
                text = question.question?.title,
                placeholderWidth = 30.scaledSp(),
                placeholderHeight = 22.scaledSp(),
                color = Color(0xE0000000),
                fontSize = 14.scaledSp(),
                fontWeight = FontWeight.Medium,
                lineHeight = 20.scaledSp()
            ) {
                // Shows "多选" when there is more than one correct answer, otherwise "单选". A null
                // answer list counts as 0, so it shows as single.
                Text(
                    text = if ((question.question?.answer?.size ?: 0) > 1) "多选" else "单选",
                    color = Color(0xFF34C759),
                    fontSize = 11.scaledSp()
                )
            }

            // Only the first entry of imageUrls is shown and opened, after checking that the list
            // is not empty.
            if (!question.question?.imageUrls.isNullOrEmpty()) {
                val context = LocalContext.current
                AsyncImage(
                    model = question.question?.imageUrls!![0],
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 49.w(), top = 5.w(), bottom = 8.w())
                        .size(125.w(), 94.w())
                        .clip(RoundedCornerShape(9.w()))
                        .clickWithSound {
                            if (context is Activity) {
                                BrowseImageBuilder
                                    .fromActivity(context)
                                    .setUrls(question.question?.imageUrls!![0])
                                    .setNeedTransformIn(false)
                                    .setNeedTransformOut(false)
                                    .show()
                            }
                        },
                    contentScale = ContentScale.Crop
                )
            }

            // A null options list shows no rows. Each option is matched by id: shouldSelected
            // against the correct answers and selected against userAnswer, with a null list giving
            // false. For example, with answer [B] and userAnswer [C], B shows green and C shows
            // red.
            question.question?.options?.let { options ->
                for (option in options) {
                    QLadderChoiceOption(
                        modifier = Modifier
                            .padding(start = 18.w(), top = 9.w(), end = 18.w())
                            .fillMaxWidth(),
                        option = option!!,
                        shouldSelected = question.question!!.answer?.contains(option.id) ?: false,
                        selected = question.userAnswer?.contains(option.id) ?: false
                    )
                }
            }

            // The first padding spaces the box from the card edges. The background is painted
            // next, and the second padding then insets the text inside the tinted area.
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 18.w(), top = 14.w(), end = 18.w())
                    .fillMaxWidth()
                    .background(Color(0xFFF1FCF3), RoundedCornerShape(14.w()))
                    .padding(start = 14.w(), top = 10.w(), end = 10.w(), bottom = 18.w())
            ) {
                // The label is pinned to the top-start, and the resolution sits 6 below it, also
                // aligned to the start.
                val (label, analysis) = createRefs()
                Text(
                    text = "解析",
                    modifier = Modifier.constrainAs(label) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    color = Color(0xFF34C759),
                    fontSize = 14.scaledSp(),
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = question.question?.resolution.orEmpty(),
                    modifier = Modifier.constrainAs(analysis) {
                        top.linkTo(label.bottom, margin = 6.w())
                        start.linkTo(parent.start)
                    },
                    color = Color(0xE0000000),
                    fontSize = 14.scaledSp()
                )
            }
        }
    }

    /**
     * Draws the summary board, with the correct count in the top-left corner and the duration in
     * the top-right.
     */
    @Composable
    fun QuestionDetailBoard(
        modifier: Modifier,
        questionState: ExamReport?,
    ) {
        ConstraintLayout(
            modifier = modifier
                .background(Color(0xFFDFF9E5), RoundedCornerShape(18.w()))
                .padding(14.w()),
        ) {
            val (correctCount, duration) = createRefs()

            // A null report or null count shows "0", followed by "题" with the caption "答对".
            DataDisplay(
                modifier = Modifier.constrainAs(correctCount) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                titleImg = (questionState?.correctNum ?: 0).toString(),
                title = "题",
                data = "答对"
            )

            // The first value of timeInMinAndSec fills the minutes slot and the second fills the
            // seconds slot, through the error parameter. A missing pair shows "0分0秒".
            DataDisplay(
                modifier = Modifier.constrainAs(duration) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                titleImg = (questionState?.timeInMinAndSec?.first ?: 0).toString(),
                title = "分",
                data = "用时",
                error = (questionState?.timeInMinAndSec?.second ?: 0).toString(),
                progress = "秒"
            )
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, stageNo: Int, stageSectionNo: Int) {
            // Writes the same three keys that onViewModelReady reads, so any rename must change
            // both places together.
            val intent = Intent(context, QLadderUnitReportActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("stageSectionNo", stageSectionNo)
            context.startActivity(intent)
        }
    }
}
