/*
 * Shows a screen where the user edits a text for an AI agent prompt and then submits it. The
 * screen is launched through the companion start function with an IntentParam. Once the view model
 * is ready, that param is handed to loadData, and the UI draws from the view model's uiState. The
 * layout is split into an avatar on the left, a title, prompt switcher, text and submit button on
 * the right, and an overlay with back and reset controls. Tapping the text asks for microphone
 * permission and opens a speech recognition dialog. Its result is checked for sensitive words
 * before it replaces the text.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.HorizontalSpace
import com.brimemex.dls.marble.compose.common.TTSButtonTitle
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaleSp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIPageLayout
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.ActionBottomButton
import com.brimemex.dls.marble.moudle.aiLadder.ui.BackButton
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.rotate360
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class AIAgentTextEmbellishActivity : BaseLadderComposeActivity<AIAgentTextEmbellishViewModel>() {

    /**
     * Values carried by the launching Intent under the "param" key. pointId, step and isDetailFrom
     * are only forwarded to viewModel.submit, while agentId and isDetailFrom may be null.
     */
    @Parcelize
    data class IntentParam(val pointId: Long, val step: Int, val agentId: Long?, val isDetailFrom: Int?) :
        Parcelable

    /**
     * Read lazily on first access. It is null when the activity was started without a "param"
     * extra, and then onViewModelReady returns before calling loadData.
     */
    val param: IntentParam? by lazy {
        intent.getParcelableExtra<IntentParam>("param")
    }

    companion object {
        /**
         * The extra key "param" here must match the key read by the lazy param property, or param
         * comes back null.
         */
        fun start(context: Context, intentParam: IntentParam) {
            val i = Intent(context, AIAgentTextEmbellishActivity::class.java)
            i.putExtra("param", intentParam)
            context.startActivity(i)
        }
    }

    @Composable
    override fun ContentRoot(viewModel: AIAgentTextEmbellishViewModel) {
        // Renders nothing at all while uiState is still null, so none of the three panels appear
        // until the view model publishes an AgentUserUI.
        val userInputUI = viewModel.uiState.collectAsState().value
            ?: return
        AIPageLayout(
            Modifier.fillMaxSize(), leftContent = {
                LoadLeftContent(userInputUI)
            }, rightContent = {
                EmbellishRightContent(userInputUI)
            }, otherOnOverContent = {
                ConstraintContent(viewModel, userInputUI)
            })
    }

    @Composable
    private fun ConstraintLayoutScope.ConstraintContent(
        viewModel: AIAgentTextEmbellishViewModel,
        userInputUI: AIAgentTextEmbellishViewModel.AgentUserUI
    ) {
        // Every size on this screen is a fixed dp or sp value multiplied by getScreenScale, so the
        // layout scales with the screen instead of using raw dp.
        Box(modifier = Modifier.padding(top = (9 * getScreenScale()).dp)) {
            BackButton(this@AIAgentTextEmbellishActivity.onBackPressedDispatcher)
        }
        // The reset pill is constrained to the parent's top and end corner of the ConstraintLayout
        // overlay.
        val resetRef = createRef()
        Row(
            modifier = Modifier
                .constrainAs(resetRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(
                    top = (9 * getScreenScale()).dp,
                    end = (15 * getScreenScale()).dp
                )
                .background(
                    Color.Black.copy(alpha = 0.56f),
                    RoundedCornerShape((14 * getScreenScale()).dp)
                )
                .clickable {
                    // The click modifier comes before alpha, and alpha only dims the pill.
                    // refreshCurrentText is therefore invoked on every tap, whether or not
                    // isTextChanged is set.
                    viewModel.refreshCurrentText()
                }
                .alpha(if (userInputUI.isTextChanged) 1.0f else 0.4f)
                .padding(
                    start = (9 * getScreenScale()).dp,
                    top = (3 * getScreenScale()).dp,
                    end = (14 * getScreenScale()).dp,
                    bottom = (3 * getScreenScale()).dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_reset_prompt),
                contentDescription = "",
                modifier = Modifier.size((21 * getScreenScale()).dp)
            )
            Text(
                text =
                    "", modifier = Modifier.padding(start = (5 * getScreenScale()).dp),
                color = Color.White,
                fontSize = scaleSp(14)
            )
        }
    }

    @Composable
    fun EmbellishRightContent(agentUserPrompt: AIAgentTextEmbellishViewModel.AgentUserUI) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = (14 * getScreenScale()).dp)
        ) {
            // A null agentTitle becomes an empty string, so TTSButtonTitle always receives
            // non-null text.
            val userInput = agentUserPrompt.prompt.agentTitle ?: ""
            TTSButtonTitle(
                text = userInput,
                morePlayText = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (5 * getScreenScale()).dp)
                    .padding(horizontal = (9 * getScreenScale()).dp),
                maxLines = 2
            )
            // Remembered across recompositions so the change icon's rotate360 animation can be
            // triggered from the click handler below.
            val isRotate = remember {
                mutableStateOf(false)
            }

            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable {
                        isRotate.value = true
                        // The icon's rotation flag is set before asking the view model for the
                        // next prompt, so the spin starts on the same tap.
                        viewModel.nextPrompt()
                    }
                    .padding(
                        start = (10 * getScreenScale()).dp,
                        top = (19 * getScreenScale()).dp,
                        end = (20 * getScreenScale()).dp,
                        bottom = (10 * getScreenScale()).dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "", color = Color(4282760696), fontSize = scaleSp(14))
                HorizontalSpace(4)
                Image(
                    painter = painterResource(id = R.drawable.ic_ai_choice_change),
                    contentDescription = "",
                    modifier = Modifier.size((16 * getScreenScale()).dp).rotate360(isRotate)
                )
            }

            // weight(1f) makes this white card take all the vertical space left after the title
            // and the prompt switcher.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .padding(
                        top = (9 * getScreenScale()).dp,
                        bottom = (14 * getScreenScale()).dp
                    )
                    .background(Color.White, RoundedCornerShape((14 * getScreenScale()).dp))
                    .padding(
                        horizontal = (14 * getScreenScale()).dp,
                        vertical = (9 * getScreenScale()).dp
                    )
            ) {
                // Inside the card, this Box takes the remaining height, so long text scrolls
                // inside it while the button row stays pinned at the bottom.
                Box(modifier = Modifier.fillMaxWidth().weight(1.0f)) {
                    Text(
                        text = agentUserPrompt.text,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = (20 * getScreenScale()).dp)
                            .clickable {
                                // Tapping the text opens speech recognition pre-filled with the
                                // current text and the IME input type. A recognized result comes
                                // back through startRecordText.
                                startRecordText(
                                    SpeechRecognitionParam(
                                        agentUserPrompt.text,
                                        SpeechRecognitionParam.InputType.IME
                                    )
                                )
                            },
                        color = Color.Black.copy(alpha = 0.88f),
                        fontSize = scaleSp(17)
                    )
                    // Fades the bottom edge of the scrolling text into the background
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((14 * getScreenScale()).dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.White.copy(alpha = 0.1f), Color.White, Color.White)
                                )
                            )
                            .align(Alignment.BottomCenter)
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Both branches show the same label; only the colours and the click action
                    // differ.
                    val buttonText = agentUserPrompt.buttonTextOrEmpty
                    // Submission requires at least 10 characters of text, measured in UTF-16
                    // chars. For example, a 9-character text shows the grey button, while a
                    // 10-character text shows the gradient button that calls submit.
                    if (agentUserPrompt.text.length >= 10)
                        ActionBottomButton(
                            text = buttonText,
                            colors = listOf(
                                Color(4284607160), Color(4281915743)
                            ),
                            color = Color.White, onClick = {
                                viewModel.submit(
                                    this@AIAgentTextEmbellishActivity,
                                    agentUserPrompt.prompt.agentId,
                                    agentUserPrompt.text,
                                    param?.pointId,
                                    param?.step,
                                    param?.isDetailFrom
                                )
                            })
                    else {
                        // This branch has a greyed look and an empty onClick, so taps do nothing
                        // until the text reaches 10 characters.
                        ActionBottomButton(
                            text = buttonText,
                            colors = listOf(
                                Color.Black.copy(alpha = 0.16f), Color.Black.copy(alpha = 0.16f)
                            ),
                            color = Color.White.copy(alpha = 0.8f), onClick = {
                            })
                    }
                }
            }
        }
    }

    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun LoadLeftContent(
        agentUserUI: AIAgentTextEmbellishViewModel.AgentUserUI
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Avatar keeps a 3:4 aspect ratio inside the available space
            val width = maxWidth.value.coerceAtMost(maxHeight.value * 0.75f)
            AsyncImage(
                model = agentUserUI.prompt.teacherAvatar ?: "",
                contentDescription = "",
                modifier = Modifier
                    .width(width.dp)
                    .height((width / 0.75).toFloat().dp)
            )
        }
    }

    override fun onViewModelReady(viewModel: AIAgentTextEmbellishViewModel) {
        // Loading depends entirely on the intent param. Without it, loadData is skipped and the
        // screen keeps whatever uiState the view model starts with.
        viewModel.loadData(param ?: return)
    }

    /**
     * A fresh view model instance is built directly with its no-argument constructor.
     */
    override fun createViewModel() = AIAgentTextEmbellishViewModel()

    fun startRecordText(speechRecognitionParam: SpeechRecognitionParam?) {
        // The dialog is created and shown inside the requestPermissions callback for RECORD_AUDIO,
        // not before it.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
            val record = SpeechRecognitionDialog()
            record.show(supportFragmentManager, speechRecognitionParam,
                object : SpeechRecognitionDialog.ResultListener {
                    override fun onResult(text: String) {
                        // Launched in lifecycleScope because checkSensitiveWord is awaited here.
                        // The coroutine is tied to the activity's lifecycle and cancelled with it.
                        lifecycleScope.launch {
                            try {
                                // The recognized text replaces the current text only when the
                                // check returns true. Otherwise, or if the check throws, the text
                                // is dropped and the exception is only printed.
                                val isAllowSubmit = viewModel.checkSensitiveWord(text)
                                if (isAllowSubmit) {
                                    viewModel.updateText(text)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Dismisses the given fragment's parent only when that parent is a DialogFragment.
     * dismissAllowingStateLoss lets this run even after state has been saved, and any Throwable
     * raised here is swallowed silently.
     */
    fun dismissParentDialog(fragment: Fragment) {
        try {
            val parentFragment = fragment.parentFragment

            if (parentFragment is DialogFragment) {
                parentFragment.dismissAllowingStateLoss()
            }
        } catch (t: Throwable) {
        }
    }
}
