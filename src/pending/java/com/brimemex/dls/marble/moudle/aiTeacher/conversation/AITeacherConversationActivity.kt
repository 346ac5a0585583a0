package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherConversationInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CameraCaptureActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import app.core.ServerUrls
import kotlinx.coroutines.launch
import fragmenthelper.replaceFragment

class AITeacherConversationActivity : BaseActivity() {

    private var ssmlContent = ""

    var teacherName: String? = null
    private val viewModel: AITeacherConversationViewModel by viewModels()

    //是否点击了语音合成
    var pendingTts = false

    /**
     * 语音播放
     */
    fun playTts(pendingTts: Boolean) {
        val ssmlContent = this.ssmlContent
        if (ssmlContent.isNotEmpty()) {
            viewModel.playSsmlTts(ssmlContent)
        }
        this.pendingTts = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.teacherName = intent.getStringExtra("teacherName")
    }

    /**
     * 发送语音识别得到的文本
     */
    fun sendSpeechText(text: String, draftText: String) {
    }

    /**
     * 主要内容布局
     * @param state MutableState<AiTeacherConversationInfo?>
     */
    @Composable
    fun ContentRoot(state: MutableState<AiTeacherConversationInfo?>) {

    }

    class ConstraintFullWidth(private val anchor: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(anchor.end)
            scope.end.linkTo(scope.parent.end)
            scope.top.linkTo(scope.parent.top)
            scope.bottom.linkTo(scope.parent.bottom)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.fillToConstraints
        }
    }

    class WebFragmentContainerFactory(
        private val activity: AITeacherConversationActivity,
        private val state: MutableState<AiTeacherConversationInfo?>
    ) : Function1<Context, FragmentContainerView> {


        override fun invoke(context: Context): FragmentContainerView {
            return FragmentContainerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                id = R.id.container
                activity.supportFragmentManager.beginTransaction().let {
                    val fragment = WebFragment()
                    fragment.loadUrl(ServerUrls.instance.mobileSiteBaseUrl.plus("") + activity.teacherName)
                    fragment.addLoadFinishListener(
                        TtsVoiceCallback(fragment, activity, this@WebFragmentContainerFactory.state)
                    )
                    this.post(
                        FragmentReadyRunnable(fragment)
                    )
                    it.add(
                        this,
                        fragment,
                        "webFragment"
                    ).commit()
                }
            }
        }

        //页面加载完成后设置音色与语速并播放
        class TtsVoiceCallback(
            private val fragment: WebFragment,
            private val activity: AITeacherConversationActivity,
            private val state: MutableState<AiTeacherConversationInfo?>
        ) : Function1<String, Boolean> {
            override fun invoke(t: String): Boolean {
                val ttsViewModel = fragment.getDorbeLorViewModel()
                val ttsVoice = state.value!!.ttsVoice ?: ""
                val ttsSpeedLevel = state.value!!.ttsSpeedLevel
                ttsViewModel.setVoice(DorbeLorViewModel.TtsVoice(ttsVoice, ttsSpeedLevel))
                activity.playTts(activity.pendingTts)
                return true
            }
        }

        class FragmentReadyRunnable(
            private val fragment: WebFragment
        ) : Runnable {

            override fun run() {
                fragment.initWebSettings()
                fragment.startLoad()
            }
        }

    }

    object ConstraintBottomMargin : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, margin = (3 * getScreenScale()).dp)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }


    class ConstraintBelowAnchor(private val anchor: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.centerVerticallyTo(anchor)
            scope.start.linkTo(anchor.end, margin = (5 * getScreenScale()).dp)
        }
    }


    object ConstraintBottomLink : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }


    object ConstraintEndLink : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end)
        }
    }


    class ConstraintStartOffset(private val anchor: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.centerHorizontallyTo(anchor)
            scope.bottom.linkTo(
                scope.parent.bottom,
                margin = (12 * getScreenScale()).dp
            )
        }
    }


    //按组件宽度横向偏移
    object DimensionConverter : Function1<IntSize, IntOffset> {

        override fun invoke(size: IntSize): IntOffset {
            return IntOffset(size.width, 0)
        }
    }


    object LongDimensionConverter : Function1<IntSize, IntOffset> {


        override fun invoke(size: IntSize): IntOffset {
            return IntOffset(size.width, 0)
        }
    }


    class BackPressHandler(private val activity: AITeacherConversationActivity) :
        Function0<Unit> {
        override fun invoke() {
            goBack()
        }

        fun goBack() {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    class CameraPermissionAction(private val activity: AITeacherConversationActivity) :
        Function0<Unit> {

        override fun invoke() {
            requestCameraPermission()
        }

        private fun requestCameraPermission() {
            AnalysisApi.trackItem("", "camera")
            requestPermissions(
                activity,
                arrayOf(),
                Runnable {
                    CameraCaptureActivity.startForResult(activity)
                }
            )
        }
    }

    class RecordingButtonAction(
        private val activity: AITeacherConversationActivity,
        private val viewModel: AITeacherConversationViewModel
    ) : Function0<Unit> {

        override fun invoke() {
            startSpeechRecognition()
        }

        private fun startSpeechRecognition() {
            AnalysisApi.trackItem(
                "",
                "recordingButton",
                "teacherName",
                activity.teacherName.toString()
            )

            requestPermissions(
                activity,
                arrayOf(),
                SpeechRecognitionShowRunnable(
                    activity,
                    viewModel
                )
            )
        }

        class SpeechRecognitionShowRunnable(
            private val activity: AITeacherConversationActivity,
            private val viewModel: AITeacherConversationViewModel
        ) : Runnable {

            override fun run() = with(activity) {
                replaceFragment(
                    SpeechRecognitionFragment()
                )

                supportFragmentManager.setFragmentResultListener(
                    "stt_result",
                    activity,
                    SttResultListener(activity, viewModel)
                )
            }
        }

        class SttResultListener(
            private val activity: AITeacherConversationActivity,
            private val viewModel: AITeacherConversationViewModel
        ) : FragmentResultListener {

            override fun onFragmentResult(requestKey: String, result: Bundle) {
                if (result.getBoolean("result")) {
                    val sttText = result.getString("text") ?: ""
                    activity.lifecycleScope.launch {
                        if (viewModel.checkSensitiveWord(sttText)) {
                            activity.sendSpeechText(sttText, viewModel.draftText.value)
                            viewModel.draftText.value = ""
                        }
                    }
                }
                activity.supportFragmentManager.clearFragmentResult("stt_result")
            }

        }
    }
}
