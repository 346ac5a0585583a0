/*
 * Runs the AI question screen for a ladder step, started either with step, point, ladder and test
 * ids or in practice mode with an AI type. In init the intent goes to the view model, and
 * ContentRoot then draws from the view model's states: overview questions, user record, end
 * dialog, result, loading and retry dialog. Question types 1 and 2 get the SPower page, and every
 * other type gets the general page with a full-screen video layer. When a result arrives,
 * openLinkOrFinish runs, either after the star animation when stars were gained or straight away
 * through a LaunchedEffect when none were.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.compose.HorizontalSpacer
import com.brimemex.dls.marble.compose.VerticalSpacer
import com.brimemex.dls.marble.compose.support.GradientButtonText
import com.brimemex.dls.marble.compose.support.safeClickable
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIQuestionPage
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIQuestionPageSPower
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimplePlayMusicControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.ui.FullScreenVideoLayout
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity
import kotlin.random.Random
import screen.dpFactor
import sound.SoundManager
import app.util.BarUtils
import app.util.ResUtils

/**
 * Ladder 的AI问答页
 */
class QLadderAITestActivity : BaseLadderComposeActivity<QLadderAITestViewModel>() {

    /**
     * Lazy, so it is built on first access; the release call in onDestroy will create it even if
     * FullScreenVideoLayout never drew.
     */
    val videoControllerManager by lazy { SimpleVideoControllerManager(this) }
    val musicControllerManager by lazy { SimplePlayMusicControllerManager(this) }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, stepId: Int, pointId: Long, ladderId: Long, testId: Long = 0L) {
            val intent = Intent(context, QLadderAITestActivity::class.java)
            intent.putExtra("stepId", stepId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("ladderID", ladderId)
            intent.putExtra("testId", testId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart4Practice(context: Context, aiType: Int) {
            val intent = Intent(context, QLadderAITestActivity::class.java)
            intent.putExtra("aiType", aiType)
            intent.putExtra("isPractice", true)
            context.startActivity(intent)
        }

        fun startRandom(context: Context) {
            // nextInt(4) yields 0 to 3, each picking one step and point pair with ladderId 0; for
            // example, 2 starts stepId 1 at pointId 1295.
            val random = Random.nextInt(4)
            when (random) {
                0 -> actionStart(context, 1, 1294, 0)
                1 -> actionStart(context, 2, 1294, 0)
                2 -> actionStart(context, 1, 1295, 0)
                3 -> actionStart(context, 2, 1295, 0)
            }
        }
    }

    /**
     * Lazy callback, registered with the dispatcher in init so that back presses, including the
     * ones forwarded from the page callbacks, reach it.
     */
    val onBackPressedCallback by lazy { BackPressCallback(this) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showConfirmDialog(title: String, showState: MutableState<Boolean>, sureClick: () -> Unit) {
        if (showState.value) {
            // Keyed on showState, so the same dismiss lambda is reused across recompositions of
            // one state object.
            val onDismiss = remember(showState) {
                {
                    showState.value = false
                }
            }
            BasicAlertDialog(
                onDismissRequest = onDismiss,
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            ) {
                AICustomDialogContent(title, showState, sureClick)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ContentRoot(viewModel: QLadderAITestViewModel) {
        // QuestionDetail
        val questions = viewModel.overviewState.value?.questions?.map { it.question }
        val aiQuestionInfo = viewModel.userRecordState.value
        // Draws nothing only when both are null; with a user record but no questions, questionType
        // is null and the general page is shown.
        if (questions == null && aiQuestionInfo == null) return
        val questionType = questions?.firstOrNull()?.questionType
        // A nonzero id on the first question's user record wins over the type: for example, type 8
        // with record id 5 gets an empty title and a null subtitle.
        val questionId =
            viewModel.overviewState.value?.questions?.firstOrNull()?.aiQuestionUserRecord?.id
                ?: 0L

        // 设置 title
        val title = when {
            questionId != 0L -> ""
            questionType == 8 -> "动动手，试一试"
            questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value -> "动动手，试一试"
            questionType == 9 -> "动动手，动动脑"
            questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value -> "动动手，动动脑"
            questionType == 1 || questionType == 2 -> "选一选"
            else -> ""
        }

        val subtitle = when {
            questionId != 0L -> null
            questionType == 8 -> null
            questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value -> null
            // Of the literal types, only type 9 gets a subtitle; every branch shown above it gives
            // null.
            questionType == 9 -> "动动手，动动脑,填写提示词，生成你的创作吧"
            else -> null
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // questionType can only be 1 or 2 when questions was non-null, which is what lets the
            // !! below hold.
            if (listOf(1, 2).contains(questionType)) {
                AIQuestionPageSPower(title, questions!!) {
                    // The page reports an int, and renderRetry turns it into back (0) or reload
                    // (2).
                    renderRetry(viewModel, it)
                }
            } else {
                AIQuestionPage(title, subtitle) {
                    // Goes through the dispatcher so that the registered BackPressCallback handles
                    // it like a hardware back press.
                    onBackPressedDispatcher.onBackPressed()
                }
                FullScreenVideoLayout(videoControllerManager)
            }

            if (viewModel.showEndDialogState.value) {
                // A full-screen layer with a no-indication clickable takes the taps, so the page
                // beneath cannot be touched while the end popup is up.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(interactionSource = null, indication = null, enabled = true) {

                        }
                ) {
                    RetryPopupContent(viewModel)
                }
            }

            //Show star up popup
            val aiLadderPoint = viewModel.resultState.value
            if (aiLadderPoint != null) {
                val starNum = aiLadderPoint.starNum ?: 0
                // A missing starNum counts as 0, which skips the animation.
                if (starNum > 0) {
                    StarUpAnimPage(aiLadderPoint.beforeStarNum ?: 0, starNum) {
                        openLinkOrFinish(viewModel)
                    }
                } else {
                    // Keyed on the result, so finishing runs once per result value as a side
                    // effect instead of during composition.
                    LaunchedEffect(aiLadderPoint) {
                        openLinkOrFinish(viewModel)
                    }
                }
            }
            if (viewModel.loadingState.value) {
                // Shows the network-error retry popup; since back and outside taps are off, only
                // the popup's buttons or onDismissRequest clear loadingState.
                BasicAlertDialog(
                    onDismissRequest = { viewModel.loadingState.value = false },
                    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                ) {
                    ConfirmPopupContent(viewModel)
                }
            }


            // Bound to retryDialogState; confirming calls resetQuestionRecords but leaves the
            // dialog state as it is.
            showConfirmDialog("重新生成会消耗能量钻，能量钻数量有限，确定重新生成吗？", viewModel.retryDialogState) {
                viewModel.resetQuestionRecords()
            }
        }

    }

    /**
     * Values other than 0 and 2 are ignored.
     */
    private fun renderRetry(viewModel: QLadderAITestViewModel, type: Int) {
        if (type == 0) {// back
            onBackPressedDispatcher.onBackPressed()
        } else if (type == 2) {
            viewModel.initData()
        }
    }


    @Composable
    private fun ConfirmPopupContent(viewModel: QLadderAITestViewModel) {
        // Every size is multiplied by dpFactor, so the popup scales with the screen factor.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(14.dp * dpFactor)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ResUtils.getString(R.string.network_connect_error_retry),
                modifier = Modifier
                    .widthIn(max = 300.dp * dpFactor)
                    .padding(start = 36.dp * dpFactor, top = 18.dp * dpFactor, end = 36.dp * dpFactor),
                color = Color(0xFF121212).copy(alpha = 0.87f),
                fontSize = 14.scaledSp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(18)
            Row(
                modifier = Modifier.padding(horizontal = 14.dp * dpFactor)
            ) {
                GradientButtonText(
                    modifier = Modifier
                        .width(148.dp * dpFactor)
                        .height(34.dp * dpFactor)
                        .safeClickable {
                            // Closes only this activity, back to whatever launched it.
                            finish()
                        },
                    brush = Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                    text = "回首页",
                    color = Color(0xFF34C759),
                    fontSize = 14.scaledSp,
                    fontWeight = FontWeight.SemiBold,
                )
                HorizontalSpacer(12)
                GradientButtonText(
                    modifier = Modifier
                        .width(148.dp * dpFactor)
                        .height(34.dp * dpFactor)
                        .safeClickable {
                            // Starts the reload first, then hides the dialog so the page shows
                            // again.
                            viewModel.initData()
                            viewModel.loadingState.value = false
                        },
                    brush = Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                    text = "重试",
                    color = Color.White,
                    fontSize = 14.scaledSp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            VerticalSpacer(18)
        }
    }

    @Composable
    private fun RetryPopupContent(viewModel: QLadderAITestViewModel) {
        Column() {
            Text(text = "", fontSize = 14.sp)
        }
    }


    @Composable
    private fun AICustomDialogContent(title: String, showState: MutableState<Boolean>, sureClick: () -> Unit) {
        Column() {
            Text(text = title)

            Row() {
                // Cancel just clears showState, which removes the dialog on the next composition.
                Box(modifier = Modifier.clickable { showState.value = false }) {
                    Text(text = "")
                }
                // Confirm runs sureClick and leaves showState unchanged.
                Box(modifier = Modifier.clickable { sureClick.invoke() }) {
                    Text(text = "")
                }
            }
        }
    }


    override fun createViewModel(): QLadderAITestViewModel {
        return QLadderAITestViewModel()
    }

    /**
     * Always finishes; with a null result or a null linkUrl it finishes without opening anything.
     */
    private fun openLinkOrFinish(viewModel: QLadderAITestViewModel) {
        val aiLadderPoint = viewModel.resultState.value
        if (aiLadderPoint != null) {
            val linkUrl = aiLadderPoint.linkUrl
            if (linkUrl != null) {
                linkUrl.openLink()
            }
        }
        finish()
    }

    override fun onViewModelReady(viewModel: QLadderAITestViewModel) {
        viewModel.initData()
    }

    /**
     * Bars are made transparent and hidden, and the back callback is registered, before
     * super.init; the intent is loaded into the view model before super.init runs.
     */
    override fun init(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)

        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        viewModel.loadIntent(intent)
        super.init(bundle)
        // Sets up the sound config for the teen sound group under "dorbeLor", tied to this
        // activity.
        SoundManager.getOrCreateConfig(LadderHomePageActivity.getTeenSoundGroup(), "dorbeLor", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the video player is freed once the activity has been torn
        // down.
        videoControllerManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes coins on every resume, including returns from other screens such as settings.
        viewModel.freshCoins()
    }

    /**
     * Leaves this screen once settings have been opened.
     */
    override fun startToSettings() {
        super.startToSettings()
        finish()
    }

    /**
     * A fragment inside a DialogFragment is closed by dismissing the whole dialog, allowing state
     * loss; any other fragment is removed with a plain committed transaction.
     */
    override fun removeFragment(fragment: Fragment) {
        val parentFragment = fragment.parentFragment
        if (parentFragment is DialogFragment) {
            parentFragment.dismissAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}
