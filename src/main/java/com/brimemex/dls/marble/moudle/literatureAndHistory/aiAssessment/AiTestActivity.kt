/*
 * Runs an AI practice screen as a Compose activity that is started through actionStart with a
 * knowledge point id and an optional ladder id passed as intent extras. Once the view model is
 * ready, the point id is read and handed to createAiTest, and the ids are read again on every
 * resume for page tracking. ContentRoot renders the view model's item list in a lazy column, shows
 * a self-closing result dialog driven by examState, and asks for confirmation on Back until an
 * item of type 3 appears. The other composables draw the cards, option rows and submit button,
 * with every size multiplied by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.common.extensions.trackPage
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.configureImmersive
import com.brimemex.dls.marble.common.extensions.setPageModule
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager
import app.util.BarUtils

/**
 * AI 练习页面
 */
class AiTestActivity : BaseComposeActivity<AiTestViewModel>() {

    /**
     * Both ids stay 0 until the extras are read; a launch without the extras also leaves them 0,
     * because getLongExtra falls back to 0L.
     */
    var pointId: Long = 0L
    var ladderId: Long = 0L

    companion object {
        /**
         * Answer states read by ResultOption: 1 gives the green tint, -1 the red tint, and 0 a
         * white row with a faint border.
         */
        const val ANSWER_CORRECT = 1
        const val ANSWER_WRONG = -1
        const val ANSWER_NONE = 0

        val CORRECT_COLOR = Color(0xFFDFF9E5)
        val WRONG_COLOR = Color(0xFFFFE1DF)

        /**
         * JvmOverloads also gives Java callers a version without ladderId, which then sends 0L.
         * The extra keys must match the names read in onViewModelReady and onResume.
         */
        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context, pointId: Long, ladderId: Long = 0L) {
            val intent = Intent(context, AiTestActivity::class.java).apply {
                putExtra("pointId", pointId)
                putExtra("ladderId", ladderId)
            }
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): AiTestViewModel = AiTestViewModel()

    /**
     * The extras are read here, before createAiTest, so the view model builds the test for the id
     * this screen was launched with.
     */
    override fun onViewModelReady(viewModel: AiTestViewModel) {
        pointId = intent.getLongExtra("pointId", 0L)
        ladderId = intent.getLongExtra("ladderId", 0L)
        viewModel.createAiTest(pointId)
    }

    /**
     * The transparent bars, immersive mode and the ladder sound pool are all set up before
     * super.init is called.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.configureImmersive()
        // 加载音效池
        SoundManager.getOrCreateConfig(CustomLadderHomePageActivity.getWsSoundGroup(), "WS_LADDER_SOUND_POOL_NAME", this)
        super.init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The ids are read from the intent again rather than taken from the fields, then sent as
        // strings together with the page name each time the screen resumes.
        pointId = intent.getLongExtra("pointId", 0L)
        ladderId = intent.getLongExtra("ladderId", 0L)
        AnalysisApi.trackPage(this, "aiExercisePage", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
    }

    @Composable
    override fun ContentRoot(viewModel: AiTestViewModel) {
        // 离开确认弹窗
        var showExitDialog by remember { mutableStateOf(false) }
        // 列表中存在 itemType 为 3 的项时不再拦截返回
        val interceptBack = viewModel.itemState.firstOrNull { it.itemType == 3 } == null

        BackHandler(interceptBack) {
            showExitDialog = true
        }

        // Dismissing the dialog or tapping 继续 only hides it; 退出 hides it and then finishes the
        // activity.
        if (showExitDialog) {
            Dialog(onDismissRequest = { showExitDialog = false }) {
                // The effect is keyed on null, so it runs once each time the dialog enters
                // composition and tags the module as backModule; its dispose step does nothing.
                DisposableEffect(null) {
                    AnalysisApi.setPageModule("backModule")
                    onDispose { }
                }
                Card(
                    modifier = Modifier
                        .width((306 * screenScale()).dp)
                        .height((116 * screenScale()).dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Text(text = "确定退出练习吗？")
                    Row {
                        Text(
                            text = "继续",
                            modifier = Modifier.clickWithSound(null, null, onClick = { showExitDialog = false })
                        )
                        Text(
                            text = "退出",
                            modifier = Modifier.clickWithSound(null, null, onClick = {
                                showExitDialog = false
                                finish()
                            })
                        )
                    }
                }
            }
        }

        val scope = rememberCoroutineScope()
        var job by remember { mutableStateOf<Job?>(null) }
        // Because of the delegate, setting resultDialog to null writes null into
        // viewModel.examState, which closes the dialog on the next composition.
        var resultDialog by viewModel.examState
        if (resultDialog != null) {
            LaunchedEffect(resultDialog) {
                // The timer is stored in job so that a manual dismissal can cancel it. For
                // example, if the user dismisses at 600 ms, the job is cancelled, the state is
                // cleared and onResultDialogDismissed runs once. Without the cancel, the timer
                // would fire at 1500 ms and call onResultDialogDismissed a second time.
                job = scope.launch {
                    delay(1500)
                    resultDialog = null
                    viewModel.onResultDialogDismissed()
                }
            }
            Dialog(onDismissRequest = {
                job?.cancel()
                resultDialog = null
                viewModel.onResultDialogDismissed()
            }) {
                // Only the first part of the pair is shown; if the state is already null here,
                // orEmpty gives an empty text.
                Text(text = resultDialog?.first.orEmpty())
            }
        }

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Type 0 is the start card, 1 a question, 2 a text card and 3 the closing button.
            LazyColumn(modifier = Modifier.fillMaxSize(), content = LazyItemsBuilder(viewModel, this@AiTestActivity))
        }
    }

    /**
     * 单道题目卡片
     */
    @Composable
    fun LazyItemScope.QuestionItem(item: AiTestItem, viewModel: AiTestViewModel = viewModel()) {
        // With fadeInSpec and placementSpec set to null, only the fade-out runs. The background is
        // drawn after the outer padding, so the card is inset, for example by 87 dp on each side
        // when screenScale is 1.5. The bottom padding added after the background puts 12 scaled dp
        // of blue under the content.
        ConstraintLayout(
            modifier = Modifier
                .animateItem(fadeInSpec = null, placementSpec = null)
                .padding(
                    start = (58 * screenScale()).dp,
                    top = (7 * screenScale()).dp,
                    end = (58 * screenScale()).dp
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFB5EAFF), RoundedCornerShape((17 * screenScale()).dp))
                .padding(bottom = (12 * screenScale()).dp)
        ) {
            QuestionItemConstraintLayoutContent(item, viewModel, this@AiTestActivity)
        }
    }

    // 可选择的选项行
    @Composable
    fun QuestionOption(label: String, title: String, selected: Boolean, onClick: () -> Unit) {
        // A selected row is light blue with a transparent border, while an unselected row is white
        // with a translucent black border. The click is attached last, after the vertical padding,
        // and onClick is wrapped in a new lambda each time.
        Box(
            modifier = Modifier
                .padding(top = (8 * screenScale()).dp)
                .fillMaxWidth()
                .heightIn(min = (36 * screenScale()).dp)
                .wrapContentHeight()
                .background(
                    if (selected) Color(0xFFB5EAFF) else Color.White,
                    RoundedCornerShape((18 * screenScale()).dp)
                )
                .border(
                    (1 * screenScale()).dp,
                    if (selected) Color.Transparent else Color(0x14000000),
                    RoundedCornerShape((18 * screenScale()).dp)
                )
                .padding(vertical = (10 * screenScale()).dp)
                .clickWithSound(null, null, onClick = { onClick() })
        ) {
            // Both texts are centered vertically at the start. The label sits 12 scaled dp in, and
            // the title's 34 scaled dp horizontal padding starts it after the label.
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = (12 * screenScale()).dp)
                    .align(Alignment.CenterStart),
                color = Color(0xFF068EFF),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = (34 * screenScale()).dp)
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(),
                color = Color(0xFF302E2B),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(15)
            )
        }
    }

    // 答题结果选项，按正误着色
    @Composable
    fun ResultOption(label: String, title: String, answerStatus: Int) {
        // Any status other than 1 or -1 falls through to white. The border is hidden for every
        // nonzero status, so an unexpected value such as 2 gives a white row with no border.
        Box(
            modifier = Modifier
                .padding(top = (8 * screenScale()).dp)
                .fillMaxWidth()
                .heightIn(min = (36 * screenScale()).dp)
                .wrapContentHeight()
                .background(
                    when (answerStatus) {
                        ANSWER_WRONG -> WRONG_COLOR
                        ANSWER_CORRECT -> CORRECT_COLOR
                        else -> Color.White
                    },
                    RoundedCornerShape((18 * screenScale()).dp)
                )
                .border(
                    (1 * screenScale()).dp,
                    if (answerStatus != ANSWER_NONE) Color.Transparent else Color(0x14000000),
                    RoundedCornerShape((18 * screenScale()).dp)
                )
                .padding(vertical = (10 * screenScale()).dp)
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = (12 * screenScale()).dp)
                    .align(Alignment.CenterStart),
                color = Color(0xFF068EFF),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = (34 * screenScale()).dp)
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(),
                color = Color(0xFF302E2B),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(15)
            )
        }
    }

    /**
     * 开始项卡片
     */
    @Composable
    fun LazyItemScope.StartItem(item: AiTestItem, viewModel: AiTestViewModel = viewModel()) {
        // This uses the default animateItem, so fade-in, placement and fade-out all animate,
        // unlike the question and text cards.
        ConstraintLayout(
            modifier = Modifier
                .animateItem()
                .padding(top = (10 * screenScale()).dp, bottom = (5 * screenScale()).dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The arguments are a remembered Unit state, this constraint scope, an empty lambda,
            // the item, the activity and the view model; the returned value is then invoked to
            // draw the content.
            AiTestActivityStartItemConstraintLayout5(remember { mutableStateOf(Unit) }, this, {}, item, this@AiTestActivity, viewModel)()
        }
    }

    /**
     * 提交按钮，可用时为绿色
     */
    @Composable
    fun SubmitButton(submitButtonModifier: Modifier, enable: Boolean, onClick: () -> Unit) {
        // The caller's modifier comes first, so the caller sets the size and position.
        // RoundedCornerShape(50) means 50 percent corners, which makes a pill shape.
        Box(
            modifier = submitButtonModifier
                .background(
                    if (enable) Color(0xFF57D175) else Color(0x1A000000),
                    RoundedCornerShape(50)
                )
                .clickWithSound(null, null, enabled = enable, onClick = { onClick() })
        ) {
            Text(
                text = "提交",
                modifier = Modifier.align(Alignment.Center),
                color = if (enable) Color.White else Color(0xB8FFFFFF),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * 题干文本卡片
     */
    @Composable
    fun LazyItemScope.TextItem(item: AiTestItem, viewModel: AiTestViewModel = viewModel()) {
        // Only the fade-in is turned off here; placement and fade-out keep their default
        // animations.
        ConstraintLayout(
            modifier = Modifier
                .animateItem(fadeInSpec = null)
                .padding(top = (12 * screenScale()).dp, bottom = (5 * screenScale()).dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // This uses the same kind of arguments as the start card, but draws through Content on
            // the returned object instead of invoking it.
            TextItemConstraintLayout5(remember { mutableStateOf(Unit) }, this, {}, item, this@AiTestActivity, viewModel).Content()
        }
    }
}
