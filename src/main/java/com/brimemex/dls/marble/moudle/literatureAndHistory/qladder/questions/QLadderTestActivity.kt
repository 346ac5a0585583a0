/*
 * Runs one ladder quiz session on screen: launch extras are copied into a QuestionViewModel2, the
 * view model loads the questions, and ContentRoot picks a read-aloud, fill-colour or general
 * QuestionPage layout from the question types. Submitting fills resultState, which leads to a star
 * animation when stars were earned, then an optional medal card parsed from extraModuleInfo, and
 * finally a step result or unit report activity. The UI steps share the view model's
 * questionState, resultState and loadingState, plus two local flags, showCardPage and
 * showResultPage. System back is intercepted and adds a WsLadderFragment overlay instead of
 * leaving the screen.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment

import com.alibaba.fastjson.util.TypeUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.setupImmersiveEdge
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.CardUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.FillColorQuestion
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.ReadQuestion
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.stairs.bean.KnowledgeStairExamResult

import teen.fragment.FragmentHost
import screen.density
import app.util.ResUtils
import app.util.BarUtils

/**
 * Serves as its own FragmentHost, but only addFragment and removeFragment have bodies; every other
 * host method is empty.
 */
class QLadderTestActivity : BaseComposeActivity<QuestionViewModel2>(), FragmentHost {
    /**
     * Built on first access in init and enabled from construction (the true passed to
     * OnBackPressedCallback), so it takes every back press from then on.
     */
    val onBackPressedCallback by lazy { BackPressedCallback(this) }

    companion object {

        /**
         * Unit-test entry: sets isUnit to true and sends no stepId or pointId, so init reads -1
         * for both.
         */
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, stageNo: Int, stageSectionNo: Int) {
            val intent = Intent(context, QLadderTestActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("stageSectionNo", stageSectionNo)
            intent.putExtra("isUnit", true)
            context.startActivity(intent)
        }

        /**
         * Step entry: sends no isUnit, stageNo or stageSectionNo, so init reads false and -1 for
         * them. The overload is chosen by the third argument's type: Int here selects the unit
         * entry above, Long selects this one.
         */
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, stepId: Int, pointId: Long) {
            val intent = Intent(context, QLadderTestActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stepId", stepId)
            intent.putExtra("pointId", pointId)
            context.startActivity(intent)
        }
    }

    /**
     * Copies the extras into the view model before super.init, so whatever the base init starts
     * already sees the ids. addCallback is called without a lifecycle owner, so the callback stays
     * registered until it is removed.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        window.setupImmersiveEdge()
        window.hideSystemBars()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Each missing extra falls back to -1, or to false for isUnit, which shows which entry
        // point started the screen.
        val step = intent.getIntExtra("stepId", -1)
        val knowledge = intent.getLongExtra("pointId", -1)
        viewModel.pointId = knowledge
        viewModel.stepId = step
        viewModel.isUnit = intent.getBooleanExtra("isUnit", false)
        viewModel.ladderId = intent.getLongExtra("ladderId", -1)
        viewModel.stageNo = intent.getIntExtra("stageNo", -1)
        viewModel.stageSectionNo = intent.getIntExtra("stageSectionNo", -1)
        super.init(savedInstanceState)
    }

    /**
     * Finishes after the base settings behaviour, so coming back from settings does not return to
     * this quiz.
     */
    override fun startToSettings() {
        super.startToSettings()
        finish()
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    /**
     * Takes the unit flag from the activity's own view model but the ids from the model argument,
     * and opens the report for the matching entry point. This activity is not finished here.
     */
    fun openResultPage(model: QuestionViewModel2) {
        if (!viewModel.isUnit) {
            QLadderStepResultActivity.actionStart(
                this,
                model.ladderId,
                model.stepId,
                model.pointId
            )
        } else {
            QLadderUnitReportActivity.actionStart(
                this,
                model.ladderId,
                model.stageNo,
                model.stageSectionNo
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ContentRoot(viewModel: QuestionViewModel2) {
        // Stays null until questionState holds questions. While it is null nothing is drawn, and
        // that includes the network-retry dialog further down, which sits inside the same null
        // check.
        val questions: List<QuestionDetail>? =
            viewModel.questionState.value?.questions?.map { it.question }
        // showCardPage is set by the star animation's end or by the LaunchedEffect. showResultPage
        // goes to QuestionPage as stopReader and turns true once the medal card is shown.
        var showCardPage by remember { mutableStateOf(false) }
        val showResultPage = remember { mutableStateOf(false) }

        if (questions != null) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The read-aloud layout is used only when the list holds exactly one question of
                // type 4; a type 4 question among several goes to QuestionPage.
                if (questions.size == 1 && questions[0].questionType == 4) {
                    // 朗读
                    var hasRecordPermission by remember {
                        // Checked when first remembered; afterwards only the grant callback below
                        // changes it, which recomposes into ReadQuestion.
                        mutableStateOf(hasPermission("android.permission.RECORD_AUDIO"))
                    }
                    if (hasRecordPermission) {
                        // 已经授权
                        ReadQuestion(question = questions[0])
                    } else {
                        // 没有语音授权
                        var isShowPermissionCard by remember {
                            mutableStateOf(true)
                        }
                        if (isShowPermissionCard) {
                            // Dismissing the permission dialog finishes the activity rather than
                            // only closing the dialog.
                            Dialog(
                                onDismissRequest = {
                                    finish()
                                },
                                properties =
                                DialogProperties(
                                    usePlatformDefaultWidth = false
                                )
                            ) {
                                Card(
                                    modifier = Modifier.size(
                                        336.density,
                                        128.density
                                    ),
                                    colors = CardDefaults.cardColors(containerColor = Color.White)
                                ) {
                                    Text(
                                        text = "朗读需要开启录音权限哦～\n否则将无法使用",
                                        modifier = Modifier.padding(top = 18.density)
                                            .align(Alignment.CenterHorizontally),
                                        color = Color(0xDE121212),
                                        fontSize = 14.intToDpPacked(),
                                        fontWeight = FontWeight.Medium,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 20.intToDpPacked()
                                    )

                                    Row(
                                        modifier = Modifier.padding(top = 20.density)
                                            .align(Alignment.CenterHorizontally)
                                    ) {
                                        // The first button leaves the quiz by finishing the
                                        // activity.
                                        textButton(
                                            Modifier
                                                .size(
                                                    148.density,
                                                    34.density
                                                )
                                                .soundClickable(
                                                    onClick = {
                                                        finish()
                                                    },
                                                ),
                                            text = "",
                                            textColor = Color(0xFF34C759),
                                            fontSize = 14.intToDpPacked(),
                                            fontWeight = FontWeight.SemiBold,
                                            background =
                                            Brush.horizontalGradient(
                                                0f to Color(0xFFECFFF0),
                                                1f to Color(0xFFC0F2CC)
                                            )
                                        )

                                        // The second button hides the card before asking for the
                                        // permission, and only the grant callback sets
                                        // hasRecordPermission to true.
                                        textButton(
                                            Modifier
                                                .padding(start = 14.density)
                                                .size(
                                                    148.density,
                                                    34.density
                                                )
                                                .soundClickable(
                                                    onClick = {
                                                        isShowPermissionCard = false
                                                        requestPermissions(arrayOf("android.permission.RECORD_AUDIO")) {
                                                            hasRecordPermission = true
                                                        }
                                                    },
                                                ),
                                            text = "",
                                            textColor = Color.White,
                                            fontSize = 14.intToDpPacked(),
                                            fontWeight = FontWeight.SemiBold,
                                            background =
                                            Brush.horizontalGradient(
                                                0f to Color(0xFF8FE6A4),
                                                1f to Color(0xFF34C759)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (questions.size == 1 && questions[0].questionType == 6) {
                    // A single type 6 question gets its own screen with no title or submit wiring
                    // from here.
                    FillColorQuestion(
                        question = questions[0]
                    )
                } else {
                    // The spoken title depends only on the first question's type. For example, a
                    // list that opens with a type 5 question gets the drag prompt even if later
                    // questions differ. Types 1 and 2 get a prompt only for a unit test whose
                    // medal is active.
                    val title = when (questions.getOrNull(0)?.questionType) {
                        1,
                        2 -> {
                            if (viewModel.isUnit) {
                                if (viewModel.questionState.value?.isMedalActive == true) {
                                    "挑战单元测试，看看你的知识掌握情况吧"
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                        }

                        5 -> {
                            "拖动正确的词语到相应的位置，把句子补充完整"
                        }

                        7 -> {
                            "找一找，连连看，将合适词语连起来"
                        }

                        else -> ""
                    }

                    // onClick codes: 0 goes through the back dispatcher, so BackPressedCallback
                    // adds the WsLadderFragment overlay, 2 submits the answers, and any other code
                    // is ignored.
                    QuestionPage(
                        ttsText = title,
                        questions = questions,
                        isFromUnit = viewModel.isUnit,
                        stopReader = showResultPage,
                        onClick = {
                            when (it) {
                                0 -> {
                                    this@QLadderTestActivity.onBackPressedDispatcher.onBackPressed()
                                }

                                2 -> {
                                    viewModel.submitAnswer()
                                }
                            }
                        },
                    )
                }

                // Read through the state delegate, so a new resultState value recomposes this
                // block and starts the ending sequence.
                val cardInfo by viewModel.resultState
                cardInfo?.let {
                    // A positive star count plays the animation first, counting up from
                    // beforeStarNum; a null star is treated as 0 and skips the animation.
                    if ((it.star ?: 0) > 0) {
                        StarUpAnimPage(
                            beforeStarNum = it.beforeStarNum ?: 0,
                            addStarNum = it.star ?: 0,
                            over = {
                                val info = cardInfo?.let { result ->
                                    kotlin.runCatching {
                                        // Exceptions from the cast are caught by runCatching and
                                        // become null, so a missing or malformed extraModuleInfo
                                        // means the medal card is skipped.
                                        TypeUtils.castToJavaBean(result.extraModuleInfo, KnowledgeStairExamResult::class.java)
                                    }.getOrNull()
                                }
                                if (info == null) {
                                    openResultPage(viewModel)
                                } else {
                                    showCardPage = true
                                }
                            },
                        )
                    } else LaunchedEffect(it) {
                        // Once per result, not on every recomposition.
                        val info = kotlin.runCatching {
                            TypeUtils.castToJavaBean(it.extraModuleInfo, KnowledgeStairExamResult::class.java)
                        }.getOrNull()
                        // Same branching as the animation's over callback: with no parsable medal
                        // info the result page opens at once, otherwise the card stage starts.
                        if (info == null) {
                            openResultPage(viewModel)
                        } else {
                            showCardPage = true
                        }
                    }
                }

                if (showCardPage) {
                    // Set during composition, so QuestionPage sees stopReader as true for as long
                    // as the card stage is showing.
                    showResultPage.value = true
                    // 结果为空或无法解析时，直接结束本次组合
                    val info = cardInfo?.let {
                        kotlin.runCatching {
                            TypeUtils.castToJavaBean(it.extraModuleInfo, KnowledgeStairExamResult::class.java)
                        }.getOrNull()
                    } ?: return

                    // The gradeID value joins ladderId, stageNo and stageSectionNo with dashes;
                    // for ladder 12, stage 3, section 2 it is "12-3-2". state is "0" when the
                    // medal is active, and "1" when it is false or null.
                    AnalysisApi.openMod(
                        "levelCard",
                        "gradeID",
                        this@QLadderTestActivity.viewModel.ladderId.toString() + "-" +
                            this@QLadderTestActivity.viewModel.stageNo + "-" +
                            this@QLadderTestActivity.viewModel.stageSectionNo,
                        "ladderID",
                        this@QLadderTestActivity.viewModel.ladderId.toString(),
                        "state",
                        if (info.medalActive == true) {
                            "0"
                        } else {
                            "1"
                        },
                    )

                    // Null medal fields fall back to defaults, with isGot false when medalActive
                    // is null. When the card animation ends, the result page opens.
                    CardUpAnimPage(
                        url = info.medalActiveIcon ?: "",
                        name = info.medalName ?: "",
                        timeStr = info.medalTime ?: "",
                        isGot = info.medalActive ?: false,
                        curNum = info.beforeMedalNum,
                        upNum = info.acquireMedalNum,
                        over = {
                            openResultPage(viewModel)
                        }
                    )
                }
            }

            // Shown while loadingState is true. Back presses and outside taps cannot dismiss it,
            // so the user must pick one of the two buttons.
            if (viewModel.loadingState.value) {
                BasicAlertDialog(
                    onDismissRequest = {
                        viewModel.loadingState.value = false
                    },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    Column(
                        modifier = Modifier.background(
                            Color.White,
                            shape = RoundedCornerShape(14.density)
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Uses the shared network retry message from the string resources.
                        Text(
                            text = ResUtils.getString(com.brimemex.dls.marble.R.string.network_connect_error_retry),
                            modifier = Modifier.widthIn(max = 265.density)
                                .padding(
                                    start = 36.density,
                                    end = 36.density,
                                    top = 18.density
                                ),
                            color = Color(0xFF121212).copy(alpha = 0.87f),
                            fontSize = 14.intToDpPacked(),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )

                        VSpace(18)

                        Row(
                            modifier = Modifier.padding(horizontal = 14.density)
                        ) {
                            // The left button gives up and finishes the activity.
                            textButton(
                                modifier = Modifier.width(148.density)
                                    .height(34.density)
                                    .soundClick {
                                        finish()
                                    },
                                text = "",
                                textColor = Color(0xFF34C759),
                                background = Brush.linearGradient(
                                    listOf(
                                        Color(0xFFECFFF0),
                                        Color(0xFFC0F2CC)
                                    )
                                )
                            )

                            HSpace(12)

                            // The right button sends the answers again, then clears loadingState
                            // so the dialog closes; any later failure would have to set the flag
                            // again.
                            textButton(
                                modifier = Modifier.width(148.density)
                                    .height(34.density)
                                    .soundClick {
                                        viewModel.submitAnswer()
                                        viewModel.loadingState.value = false
                                    },
                                text = "",
                                textColor = Color.White,
                                background = Brush.linearGradient(
                                    listOf(
                                        Color(0xFF8FE6A4),
                                        Color(0xFF34C759)
                                    )
                                )
                            )
                        }
                        VSpace(18)
                    }
                }
            }
        }
    }

    /**
     * Always enabled, so the system back gesture never finishes the activity directly. Each press
     * adds another WsLadderFragment through addFragment.
     */
    class BackPressedCallback(private val activity: QLadderTestActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity.addFragment(WsLadderFragment(), true)
        }
    }

    /**
     * isBackOk is ignored. The fragment is laid over android.R.id.content with no back stack
     * entry, and commit runs asynchronously.
     */
    override fun addFragment(fragment: Fragment, isBackOk: Boolean) {
        supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                fragment
            ).commit()
    }

    /**
     * Commits right away and allows state loss, so the removal also goes through after the
     * activity state has been saved.
     */
    override fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(
                fragment
            ).commitNowAllowingStateLoss()
    }

    /**
     * Like the other empty overrides below, this satisfies FragmentHost and does nothing when
     * called.
     */
    override fun pushFragment(fragment: Fragment, isVisible: Boolean) {

    }

    override fun addFragmentToBackStack(fragment: Fragment, newOrientation: Int) {

    }

    override fun popFragmentWithAnim(fragment: Fragment, newOrientation: Int) {

    }

    override fun removeFragmentWithAnim(fragment: Fragment, newOrientation: Int) {

    }

    override fun popFragment(fragment: Fragment) {

    }

    override fun removeFragmentNow(fragment: Fragment) {

    }

    override fun pushFragmentWithAnim(fragment: Fragment, from: Boolean, newOrientation: Int) {
    }

    /**
     * Runs after init has copied the extras, so initData can load questions for the ladder, step,
     * point or stage ids already stored.
     */
    override fun onViewModelReady(viewModel: QuestionViewModel2) {
        viewModel.initData()
    }

    override fun goBack(fragment: Fragment) {

    }

    override fun replaceFragment(fragment: Fragment, isVisible: Boolean) {

    }
}
