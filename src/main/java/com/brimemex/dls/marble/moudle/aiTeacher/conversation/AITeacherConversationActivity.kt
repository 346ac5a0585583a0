/*
 * Shows a conversation with one AI teacher: the teacher's picture sits at the bottom left and a
 * web page filling the rest of the width renders the chat, which the activity drives by calling
 * JavaScript functions on it. Picked photos are uploaded and the first URL lands in the draft
 * text, and speech input is hosted as a fragment whose text is checked for sensitive words before
 * use. The current chat id is kept in step with the home page's teacher-to-chat map and with a
 * persisted session id. The static send state records what happened in the latest session. The web
 * page is created only after the view model has filled the conversation info, which the page-load
 * callback then depends on.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.BarUtils
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.arrayListClass
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.aiTeacher.AITeacherHomePageActivity
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.other.upload.ImageUploadViewModel
import sound.SoundManager
import teen.fragment.FragmentHost
import android.view.ViewGroup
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
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.screenHeightDp
import com.brimemex.dls.marble.compose.support.screenWidthDp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherConversationInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CameraCaptureActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.core.ServerUrls
import kotlinx.coroutines.launch

/**
 * classDesc: Ai老师对话页面
 */
class AITeacherConversationActivity : BaseComposeActivity<AITeacherConversationViewModel>(),
    FragmentHost {

    //老师id
    private var teacherId: Long = -1

    //会话id
    private var chatId: String? = null

    /**
     * Companion values belong to the class, not to an instance, so they keep their values across
     * openings of this page within the same process.
     */
    companion object {
        @JvmStatic
        fun actionStart(context: Context, teacherId: Long) {
            val intent = Intent(context, AITeacherConversationActivity::class.java)
            intent.putExtra("teacherId", teacherId)
            context.startActivity(intent)
        }

        //和AI一次会话的发送状态  -1 未发送   0 已生成会话 没有发送消息  1 发送过消息
        @JvmStatic
        var sendAiMessageState: Int = -1

        // 返回老师首页时要弹出的对话框：1 为聊过两次及以上，0 为不足两次，-1 为不弹
        @JvmStatic
        var dialogType: Int = -1
    }

    /**
     * Activity-scoped image uploader, kept apart from the view model that createViewModel
     * supplies.
     */
    private val imageViewModel: ImageUploadViewModel by viewModels()

    override fun createViewModel(): AITeacherConversationViewModel {
        return AITeacherConversationViewModel()
    }


    /**
     * Sets teacherId and chatId before calling super.init, so anything the base class starts from
     * there already sees them.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.getWsSoundGroup(),
            "WS_LADDER_SOUND_POOL_NAME",
            this
        )
        SoundManager.getOrCreateConfig(
            LadderHomePageActivity.getTeenSoundGroup(),
            "dorbeLor",
            this
        )
        // With no extra the id stays -1, and the map lookup below then yields null unless an entry
        // was stored under -1.
        teacherId = intent.getLongExtra("teacherId", -1)
        chatId = AITeacherHomePageActivity.getTeacherChatMap()[teacherId]
        // Whenever a new session id is published under this key, the page adopts it, records it
        // for this teacher on the home page and marks the session as having sent a message.
        PersistentLiveData.createTyped("ai_message_factory_current_chat_id", String::class.java).observe(
            this@AITeacherConversationActivity
        ) { sessionId ->
            chatId = sessionId
            AITeacherHomePageActivity.getTeacherChatMap()[teacherId] = sessionId
            sendAiMessageState = 1
        }
        super.init(savedInstanceState)
    }

    /**
     * Fetches the teacher's info; its arrival in conversationInfoState is what lets ContentRoot
     * add the web page.
     */
    override fun onViewModelReady(viewModel: AITeacherConversationViewModel) {
        viewModel.getConversationInfo(teacherId)
    }

    @Composable
    override fun ContentRoot(viewModel: AITeacherConversationViewModel) {
        ContentRoot(viewModel.conversationInfoState)
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view with the teacher id under the teacherName key.
        AnalysisApi.showPage(
            this,
            "dialogueFlowPage",
            "teacherName",
            teacherId.toString()
        )
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 888 results that carry a photo list; other results pass
        // through to super only.
        if (requestCode == 888 && data != null && data.hasExtra("photo_list")) {
            // On API 33 and later the typed overload is used; earlier the cast yields null for a
            // wrong type, and nothing is uploaded.
            val photoList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializableExtra(
                        "photo_list",
                        arrayListClass<PhotoInfo>()
                    )
                else
                    data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>
            photoList?.apply {
                // Images are compressed to at most 3 * 1024 * 1024 = 3,145,728 bytes before
                // upload.
                imageViewModel.uploadLocalImages(
                    this,
                    compressMaxSize = 3 * 1024 * 1024
                ) {
                    // Only the first uploaded image's URL goes into the draft; an empty list or a
                    // null URL leaves the draft empty.
                    viewModel.draftTextState.value = this.getOrNull(0)?.imageUrl ?: ""
                }
            }
        }

    }

    /**
     * Does nothing at all, not even updating chatId or the map, until the web fragment has been
     * added under its tag. For teacher 5 and chat abc the page receives loadChatHistory with
     * {"tid":5,"chatId":"abc"}; a null chatId also drops this teacher's entry from the home page
     * map, and the state goes back to 0.
     */
    fun loadConversation(chatId: String? = null) {
        (supportFragmentManager.findFragmentByTag(
            "webFragment"
        ) as? WebFragment)?.let {
            val json = JSONObject()
            json.put("tid", teacherId)
            json.put("chatId", chatId)
            it.callJs("loadChatHistory(`${json.toJSONString()}`)")
            this.chatId = chatId
            if (chatId != null) AITeacherHomePageActivity.getTeacherChatMap()[teacherId] = chatId
            else AITeacherHomePageActivity.getTeacherChatMap().remove(teacherId)
            sendAiMessageState = 0
        }
    }

    /**
     * Like loadConversation, this is a no-op until the web fragment exists.
     */
    fun sendAiMessage(content: String, image: String?) {
        (supportFragmentManager.findFragmentByTag("webFragment") as? WebFragment)?.let {
            val json = JSONObject()
            // Newlines become <br> so multi-line text reaches the page as HTML breaks.
            json.put("content", content.replace("\n", "<br>"))
            json.put("image", image)
            // escape characters that would end the JS template literal
            val payload = json.toJSONString().replace("`", "\\`").replace("$", "\\\$")
            // For example, content cost $5 is passed as cost \$5, so the literal neither ends
            // early nor expands a placeholder.
            it.callJs("sendAiMessage(`$payload`)")
            //发送消息
            sendAiMessageState = 1
        }
    }

    /**
     * The speech input page is added over the content; the other host calls do nothing here.
     */
    override fun addFragment(page: Fragment, needBack: Boolean) {
        // needBack is ignored and nothing goes on the back stack, so the added page leaves only
        // through removeFragment.
        supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, page)
            .commit()
    }

    override fun pushFragment(page: Fragment, needBack: Boolean) {}

    override fun replaceFragment(page: Fragment, needBack: Boolean) {}

    override fun pushFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {}

    override fun addFragmentToBackStack(page: Fragment, anim: Int) {}

    override fun popFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun removeFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun popFragment(page: Fragment) {}

    override fun removeFragmentNow(page: Fragment) {}

    override fun removeFragment(page: Fragment) {
        // Removes at once and does not throw if the activity state is already saved.
        supportFragmentManager
            .beginTransaction()
            .remove(page)
            .commitNowAllowingStateLoss()
    }

    override fun goBack(page: Fragment) {}


    /**
     * Starts empty; playTts skips playback while it is empty.
     */
    private var ssmlContent = ""

    var teacherName: String? = null

    //是否点击了语音合成
    var pendingTts = false

    /**
     * 语音播放: through the web page fragment's TTS, whose voice TtsVoiceCallback set
     */
    fun playTts(pendingTts: Boolean) {
        // Reads the field into a local once, so the check and the call use the same text.
        val ssmlContent = this.ssmlContent
        if (ssmlContent.isNotEmpty()) {
            (supportFragmentManager.findFragmentByTag("webFragment") as? WebFragment)?.viewModel?.playTTS(ssmlContent)
        }
        // Cleared after every attempt, whether or not anything was played.
        this.pendingTts = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The teacher name is appended to the page URL and sent with the recording analytics.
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
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (teacherRef, webRef) = createRefs()
            // 老师形象, sized as AIAgentChatActivity sizes its teacher beside the page
            val teacherWidth = (screenWidthDp() * 0.9f * 0.75f).coerceAtMost(screenHeightDp() * 0.32f).dp
            AsyncImage(
                model = state.value?.teacherAvatar,
                contentDescription = null,
                modifier = Modifier.size(teacherWidth, teacherWidth / 0.75f)
                    .constrainAs(teacherRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
            )
            // 对话框: the teacher's web page, once the conversation info is there
            if (state.value != null) {
                // The factory runs when this view first enters composition; it never enters while
                // the info is null, so the page is built with the info present.
                AndroidView(
                    factory = WebFragmentContainerFactory(this@AITeacherConversationActivity, state),
                    modifier = Modifier.constrainAs(webRef, ConstraintFullWidth(teacherRef))
                )
            }
        }
    }

    /**
     * Stretches the web page from the teacher image's end edge to the parent's end and over the
     * full height; fillToConstraints makes both sizes equal the space between the links.
     */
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

    /**
     * Builds the container view and adds the web fragment under the tag webFragment, the tag every
     * other lookup in the activity uses.
     */
    class WebFragmentContainerFactory(
        private val activity: AITeacherConversationActivity,
        private val state: MutableState<AiTeacherConversationInfo?>
    ) : Function1<Context, FragmentContainerView> {


        override fun invoke(context: Context): FragmentContainerView {
            return FragmentContainerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The transaction below adds the fragment into this view through its id, so the id
                // has to be set first.
                id = R.id.container
                activity.supportFragmentManager.beginTransaction().let {
                    val fragment = WebFragment()
                    // The page URL is the mobile site base URL with the teacher name appended.
                    fragment.loadUrl(ServerUrls.getInstance().mobileSiteBaseUrl2.plus("") + activity.teacherName)
                    fragment.addLoadFinishListener(
                        TtsVoiceCallback(fragment, activity, this@WebFragmentContainerFactory.state)
                    )
                    // Queued on the view rather than run here, so web settings and loading happen
                    // after the factory has returned the view.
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
        ) : Function1<String?, Boolean> {
            /**
             * Runs when the page finishes loading: applies the teacher's voice (empty if none) and
             * speed level to the page's TTS, then tries to play.
             */
            override fun invoke(t: String?): Boolean {
                val ttsViewModel = fragment.viewModel
                // The non-null assertion depends on the info being set, which holds when the
                // container was created.
                val ttsVoice = state.value!!.ttsVoice ?: ""
                val ttsSpeedLevel = state.value!!.ttsSpeedLevel
                ttsViewModel.voice = DorbeLorViewModel.TtsVoice(ttsVoice, ttsSpeedLevel)
                activity.playTts(activity.pendingTts)
                return true
            }
        }

        class FragmentReadyRunnable(
            private val fragment: WebFragment
        ) : Runnable {

            /**
             * Web settings are applied before loading starts.
             */
            override fun run() {
                fragment.initWebSettings()
                fragment.startLoad()
            }
        }

    }

    /**
     * With a screen scale of 1.5 the start margin is 3 * 1.5 = 4.5 dp.
     */
    object ConstraintBottomMargin : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, margin = (3 * getScreenScale()).dp)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }


    /**
     * Centres vertically on the anchor and starts 5 scaled dp after its end.
     */
    class ConstraintBelowAnchor(private val anchor: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.centerVerticallyTo(anchor)
            scope.start.linkTo(anchor.end, margin = (5 * getScreenScale()).dp)
        }
    }


    /**
     * Pins only the bottom edge to the parent.
     */
    object ConstraintBottomLink : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }


    /**
     * Pins only the end edge to the parent.
     */
    object ConstraintEndLink : Function1<ConstrainScope, Unit> {


        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end)
        }
    }


    /**
     * Centres horizontally on the anchor and sits 12 scaled dp above the parent's bottom.
     */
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

        /**
         * An item 300 px wide gives (300, 0), an offset of exactly one own width to the right.
         */
        override fun invoke(size: IntSize): IntOffset {
            return IntOffset(size.width, 0)
        }
    }


    object LongDimensionConverter : Function1<IntSize, IntOffset> {


        /**
         * Same mapping as DimensionConverter: an offset of one full width along x, zero along y.
         */
        override fun invoke(size: IntSize): IntOffset {
            return IntOffset(size.width, 0)
        }
    }


    /**
     * Goes through the dispatcher, so registered back callbacks run before the default back
     * handling.
     */
    class BackPressHandler(private val activity: AITeacherConversationActivity) :
        Function0<Unit> {
        override fun invoke() {
            goBack()
        }

        fun goBack() {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Records the camera click, then opens the camera capture page once the permission request
     * succeeds.
     */
    class CameraPermissionAction(private val activity: AITeacherConversationActivity) :
        Function0<Unit> {

        override fun invoke() {
            requestCameraPermission()
        }

        private fun requestCameraPermission() {
            AnalysisApi.trackItem("", "camera")
            activity.requestPermissions(
                arrayOf(),
                Runnable {
                    CameraCaptureActivity.startForResult(activity)
                }
            )
        }
    }

    /**
     * Records the recording button click with the teacher name, which becomes the text null when
     * the name is null.
     */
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

            activity.requestPermissions(
                arrayOf(),
                SpeechRecognitionShowRunnable(
                    activity,
                    viewModel
                )
            )
        }

        /**
         * Shows the speech page over the content and listens for its stt_result tied to the
         * activity's lifecycle; setting the listener again replaces the earlier one for that key.
         */
        class SpeechRecognitionShowRunnable(
            private val activity: AITeacherConversationActivity,
            private val viewModel: AITeacherConversationViewModel
        ) : Runnable {

            override fun run() = with(activity) {
                addFragment(SpeechRecognitionFragment(), false)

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

            /**
             * Only a result flagged true is used, with missing text treated as empty. The
             * sensitive-word check runs in a coroutine, and only text that passes is sent with the
             * current draft, which is then cleared.
             */
            override fun onFragmentResult(requestKey: String, result: Bundle) {
                if (result.getBoolean("result")) {
                    val sttText = result.getString("text") ?: ""
                    activity.lifecycleScope.launch {
                        if (viewModel.checkSensitiveWord(sttText)) {
                            activity.sendSpeechText(sttText, viewModel.draftTextState.value)
                            viewModel.draftTextState.value = ""
                        }
                    }
                }
                // Clears the stored result in every case, so a later listener for stt_result does
                // not receive it again.
                activity.supportFragmentManager.clearFragmentResult("stt_result")
            }

        }
    }
}
