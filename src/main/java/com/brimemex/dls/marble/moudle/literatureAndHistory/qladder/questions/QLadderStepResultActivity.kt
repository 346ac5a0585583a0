/*
 * Shows the result screen at the end of a ladder step and counts down ten seconds before following
 * the step's next link. actionStart puts the ladder, step and point ids and the AI flag into the
 * intent, init copies them onto the view model, onViewModelReady starts the load, and ContentRoot
 * draws StepResultPage once progressState holds a value. The shareVisible flag ties the Compose
 * countdown to the fragment host methods: shareResult raises it and adds the share fragment,
 * removeFragment lowers it, and the countdown holds its value while the flag is up.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core2.AppHolder
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionPreview
import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.RecordShareFragment
import teen.fragment.FragmentHost
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import app.util.BarUtils
import app.certificate.CoverVideo
import app.certificate.StepProgress

class QLadderStepResultActivity : BaseComposeActivity<StepResultViewModel>(), FragmentHost {
    /**
     * Read by the countdown on each tick and written by shareResult and removeFragment; while it
     * is true the count is held, though the one-second loop keeps running.
     */
    var shareVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Assigned each time ContentRoot composes; shareResult reads it, so shareResult must not run
     * before the first composition or the lateinit access throws.
     */
    lateinit var vModel: StepResultViewModel

    companion object {
        @JvmStatic
        fun actionStart(
            context: Context,
            ladderId: Long,
            currentStepId: Int,
            pointId: Long,
            isAi: Boolean = false
        ) {
            context.startActivity(
                Intent(context, QLadderStepResultActivity::class.java).apply {
                    // These keys must match the names init reads back; the step id is sent as an
                    // Int and the other two ids as Longs.
                    putExtra("ladderId", ladderId)
                    putExtra("stepId", currentStepId)
                    putExtra("pointId", pointId)
                    putExtra("isAi", isAi)
                }
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        finishWhenNotTop()
        // Absent extras fall back to -1 for the ids and false for isAi, and all four values are
        // set on the view model before super.init is called.
        val stepId = intent.getIntExtra("stepId", -1)
        val pointId = intent.getLongExtra("pointId", -1)
        val ladderId = intent.getLongExtra("ladderId", -1)
        val isAi = intent.getBooleanExtra("isAi", false)
        viewModel.ladderId = ladderId
        viewModel.pointId = pointId
        viewModel.pointStep = stepId
        viewModel.isAi = isAi
        super.init(savedInstanceState)
    }

    override fun onViewModelReady(viewModel: StepResultViewModel) {
        viewModel.loadData()
    }

    @Composable
    override fun ContentRoot(viewModel: StepResultViewModel) {
        this.vModel = viewModel
        // Nothing is drawn while progressState is still null, so the countdown starts only after
        // the data has arrived.
        viewModel.progressState.value?.let { stepInfo ->
            StepResultPage(stepInfo)
        }
    }

    @Preview(device = "spec:parent=pixel_5, orientation=landscape")
    @Composable
    fun Preview() {
        // AppHolder.context is set from the preview's context before the sample StepProgress is
        // built.
        AppHolder.context = LocalContext.current
        val stepResultInfo = StepProgress().apply {
            point = PointLearnInfo().apply {
                title = "【古】中国文史发展歌 · 三皇五帝"
            }
            voiceText = "太棒啦！你已完成知识点学习"
            coverList = arrayListOf(
                CoverVideo().apply {
                    cover = QuestionPreview.getQuestionImageUrl()
                    videoTitle = "象形识字法（一）"
                },
                CoverVideo().apply {
                    cover = QuestionPreview.getQuestionImageUrl()
                    videoTitle = "大禹治水"
                },
                CoverVideo().apply {
                    cover = QuestionPreview.getQuestionImageUrl()
                    videoTitle = "象形识字法象形识字法象形识字法（一）"
                }
            )
        }
        StepResultPage(stepResultInfo)
    }

    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun StepResultPage(stepInfo: StepProgress? = null) {
        // Seconds left before the page advances on its own, starting at 10 and shown as the
        // bottom-right text.
        val cutGone = remember { mutableIntStateOf(10) }
        // Keyed on stepInfo so the lambda uses the current link; when nextStepLinkUrl is null, a
        // tap and the end of the countdown both do nothing.
        val onItemClick: () -> Unit = remember(stepInfo) {
            {
                stepInfo?.nextStepLinkUrl?.let { link ->
                    link.handleLink2 {}
                }
            }
        }
        // True means the voice text is shown; a tap sets it to false, and a new voiceText resets
        // it to true because voiceText is the remember key.
        val starCategoryIsHide = remember(stepInfo?.voiceText) { mutableStateOf(true) }
        // Incrementing this key restarts the LaunchedEffect below, which turns the effect into a
        // loop with one pass per second.
        val countdownTrigger = remember { mutableIntStateOf(0) }

        // 倒计时结束后自动进入下一步，分享页打开时暂停
        LaunchedEffect(countdownTrigger.intValue) {
            // At zero the next link is opened once and the loop ends, because the trigger is no
            // longer incremented. Starting from 10 with no sharing, this happens on the eleventh
            // pass, after about ten seconds.
            if (cutGone.intValue <= 0) {
                onItemClick()
                return@LaunchedEffect
            }
            delay(1000)
            // While the share fragment is open the count stays the same but the trigger still
            // advances, so counting resumes within a second after shareVisible drops.
            if (!shareVisible.value) {
                cutGone.intValue -= 1
            }
            countdownTrigger.intValue += 1
        }
        LaunchedEffect(stepInfo) {
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // 以 475 为基准高度按比例换算尺寸
            val scaledDp = remember(this) { { value: Int -> maxHeight * (value / 475f) } }
            ConstraintLayout(modifier = Modifier.width(maxWidth).height(maxHeight)) {
                // ConstraintBlock pins the title to the parent top and centres it between both
                // edges; the voice text hangs below the title with a scaled gap of 16.
                val (titleRef, voiceRef, nextRef, shareRef) = createRefs()

                // 1.知识点标题
                BasicText(
                    text = stepInfo?.point?.title.orEmpty(),
                    modifier = Modifier
                        .constrainAs(titleRef, ConstraintBlock)
                        .padding(top = scaledDp(24))
                )

                // 2.语音文案
                if (starCategoryIsHide.value) {
                    // Drawn only while starCategoryIsHide is true; one tap removes it for good
                    // unless voiceText changes.
                    BasicText(
                        text = stepInfo?.voiceText.orEmpty(),
                        modifier = Modifier
                            .constrainAs(voiceRef) {
                                top.linkTo(titleRef.bottom, margin = scaledDp(16))
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .clickable { starCategoryIsHide.value = false }
                    )
                }

                // 3.下一步（倒计时）
                BasicText(
                    text = cutGone.intValue.toString(),
                    modifier = Modifier
                        .constrainAs(nextRef) {
                            // Tapping the countdown number opens the next link at once, without
                            // waiting for zero.
                            bottom.linkTo(parent.bottom, margin = scaledDp(24))
                            end.linkTo(parent.end, margin = scaledDp(24))
                        }
                        .clickable { onItemClick() }
                )

                // 4.分享
                Box(
                    modifier = Modifier
                        .constrainAs(shareRef) {
                            // An empty square, 48 scaled units wide, in the bottom-left corner
                            // serves as the share button.
                            bottom.linkTo(parent.bottom, margin = scaledDp(24))
                            start.linkTo(parent.start, margin = scaledDp(24))
                        }
                        .size(scaledDp(48))
                        .clickable { shareResult() }
                )
            }
        }
    }

    override fun createViewModel(): StepResultViewModel = StepResultViewModel()

    fun shareResult() {
        // The event carries the same ladder, point and step ids as the resume event; here they are
        // read from viewModel, while the fragment below is built from vModel.
        AnalysisApi.trackItem(
            "",
            "wechatShare",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", viewModel.pointId.toString(),
            "processName", viewModel.pointStep.toString()
        )
        // The flag is raised before the fragment is added, so the count stays frozen for the whole
        // time the share view is shown.
        shareVisible.value = true
        val shareFragment = RecordShareFragment.createLadderFragment(
            vModel.ladderId,
            vModel.pointId,
            vModel.pointStep
        )
        addFragment(shareFragment, true)
    }

    override fun removeFragmentNow(fragment: Fragment) {
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        // The fragment is laid over android.R.id.content, on top of the Compose page.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
    }

    override fun addFragmentToBackStack(fragment: Fragment, containerId: Int) {
    }

    override fun popFragmentWithAnim(fragment: Fragment, containerId: Int) {
    }

    override fun removeFragmentWithAnim(fragment: Fragment, containerId: Int) {
    }

    override fun pushFragmentWithAnim(fragment: Fragment, addToBackStack: Boolean, containerId: Int) {
    }

    override fun popFragment(fragment: Fragment) {
    }

    override fun removeFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the removal go ahead even after the state has been saved;
        // only a RecordShareFragment clears shareVisible and lets the countdown continue.
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        if (fragment is RecordShareFragment) {
            shareVisible.value = false
        }
    }

    override fun goBack(fragment: Fragment) {
    }

    override fun pushFragment(fragment: Fragment, inclusive: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from a followed link; when isChallengeDone is
        // false the page is tagged processEndPage, otherwise teachSegmentEndPage.
        AnalysisApi.showHolderItem(
            this,
            if (!viewModel.isChallengeDone) "processEndPage" else "teachSegmentEndPage",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", viewModel.pointId.toString(),
            "processName", viewModel.pointStep.toString()
        )
    }
}
