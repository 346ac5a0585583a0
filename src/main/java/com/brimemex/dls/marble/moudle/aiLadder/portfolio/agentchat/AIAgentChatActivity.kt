/*
 * Hosts a Compose screen for chatting with an AI agent, with the conversation itself rendered by a
 * WebFragment embedded through AndroidView and driven by JavaScript calls. Native controls
 * (camera, speech input, history panel, share buttons, step completion) sit in a ConstraintLayout
 * around the web view and talk to the page through evaluateJs on the fragment tagged
 * "webFragment". The AIAgentChatViewModel holds the shared state: conversationInfo gates whether
 * anything is drawn, loadingState toggles the history overlay, shareState switches the bottom row
 * between normal and share buttons, and imageUrl carries a pending uploaded picture into the next
 * spoken message. Launch parameters arrive as a Parcelable IntentParam under the "param" extra
 * written by actionStart.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisReporter
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.arrayListClass
import com.brimemex.dls.marble.common.extensions.reportClick
import com.brimemex.dls.marble.common.extensions.startsWithHttp
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.compose.support.clickNoIndication
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.densityLazy
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenHeightDp
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.ShareUiInfo
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.ShareChatImage
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.showShareDialog
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CameraCaptureActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ComposeDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.NativeBridge
import com.brimemex.dls.marble.other.upload.ImageUploadViewModel
import app.core.ServerUrls
import com.brimemex.dls.marble.common.extensions.showFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ai.model.AiAgentConversationInfo

/**
 * Besides the chat UI, acts as NativeBridge.ShareHost, so the web page's share flow calls back
 * into startShare, setShareHighlight and showShareDialog here.
 */
class AIAgentChatActivity : BaseLadderComposeActivity<AIAgentChatViewModel>(), NativeBridge.ShareHost {

    /**
     * Passed as the second ShareUiInfo argument when the share dialog is built.
     */
    private val dialogueFlow = "agentDialogueFlow"

    /**
     * Compresses and uploads images picked by the camera screen; results flow into
     * viewModel.imageUrl.
     */
    private val uploader by viewModels<ImageUploadViewModel>()

    /**
     * Read once from the "param" extra that actionStart puts in; null when the activity is started
     * without it, in which case the web page URL is never loaded and initData is not called.
     */
    val intentParam by lazy { intent.getParcelableExtra<IntentParam>("param") }

    /**
     * Receives the result of CameraCaptureActivity, launched from the camera button in
     * BottomButtons.
     */
    private val chooseImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        // A missing data Intent or a non-OK result ends handling without touching the pending
        // image.
        val data: Intent = result.data ?: return@registerForActivityResult
        if (resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        try {
            if (data.hasExtra("photo_list")) {
                // API 33 and later need the class-typed getSerializableExtra; older versions use
                // the untyped call with a safe cast, so a wrong type yields null rather than a
                // crash.
                val dataList: ArrayList<PhotoInfo>? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializableExtra("photo_list", arrayListClass<PhotoInfo>())
                    else data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>

                if (dataList != null) {
                    // Once the upload callback runs, the first PhotoInfo's imageUrl becomes the
                    // pending image; an empty list or a null imageUrl stores an empty string,
                    // which re-enables the camera button because it is only enabled while imageUrl
                    // is empty.
                    uploader.uploadLocalImages(dataList, compressMaxSize = 3145728) {
                        val photoInfo = dataList.getOrNull(0) as PhotoInfo?
                        val uploadResult = photoInfo?.imageUrl ?: ""
                        viewModel.imageUrl.value = uploadResult
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Enabled only when BackCallBackListener says so; when disabled, the system's default back
     * handling applies instead.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // First priority: a visible history overlay is closed and nothing else happens.
            if (viewModel.loadingState.value) {
                viewModel.loadingState.value = false
                return
            }
            // With a conversation shown, back never finishes directly: step-type screens not
            // opened from detail ask through a ComposeDialogFragment built by
            // HistoryFragmentFactory, and other cases just consume the press.
            if (viewModel.conversationInfo.value != null) {
                if (intentParam?.isStepType() == true && intentParam?.isFromDetail() != true) {
                    ComposeDialogFragment().showWithListener(supportFragmentManager, HistoryFragmentFactory())
                }
                return
            }
            // Reached only with no conversationInfo while the callback is enabled.
            finish()
        }
    }

    /**
     * Written by the PersistentLiveData observer in init and by loadConversation.
     */
    var chatId: String? = null

    @Composable
    override fun ContentRoot(viewModel: AIAgentChatViewModel) {
        Box(modifier = Modifier.fillMaxSize()) {
            val info by viewModel.conversationInfo
            info?.let {
                ChatPageLayout(viewModel, it)
            }
        }
    }

    @Composable
    fun ChatPageLayout(
        viewModel: AIAgentChatViewModel,
        info: AiAgentConversationInfo
    ) {

        // Keeps backCallback's enabled flag in step with the current state on every composition of
        // the page.
        BackCallBackListener(viewModel)

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The Spacer below reserves a bottom-left area sized by getTeacherWidthAndHeight, and
            // the chat view is laid out to start at its end, so the web view fills the rest of the
            // width.
            val (teacherRef, chatViewRef, iconRef, buttonRef, historyRef) = createRefs()
            val shareState by viewModel.shareState.collectAsState()
            val (teacherWidth, teacherHeight) = getTeacherWidthAndHeight()

            Spacer(
                modifier = Modifier
                    .size(teacherWidth, teacherHeight)
                    .constrainAs(teacherRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
            )

            chatView(info, chatViewRef, teacherRef)

            val currentShareState = shareState
            // Any non-null shareState, including a default-constructed one, shows ShareButtons;
            // only null brings back the camera and speak buttons.
            if (currentShareState != null) {
                ShareButtons(buttonRef, chatViewRef, currentShareState, viewModel, info)
            } else {
                BottomButtons(buttonRef, chatViewRef, info, viewModel)
            }

            AgentHistoryView(iconRef, buttonRef, viewModel, info, historyRef)

            CompleteAction(viewModel)
        }
    }

    @Composable
    fun ConstraintLayoutScope.chatView(
        info: AiAgentConversationInfo,
        chatViewRef: ConstrainedLayoutReference,
        startRef: ConstrainedLayoutReference
    ) {
        // The factory runs once when the view is first created, so the fragment transaction and
        // URL load happen once per AndroidView instance, not per recomposition.
        AndroidView(
            factory = { context ->
                val fragmentContainer = FragmentContainerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Gives the container a fixed id so the fragment added to it can be attached
                    // to a view with that id.
                    id = R.id.container
                }
                val transaction = supportFragmentManager.beginTransaction()
                val webFragment = WebFragment()
                intentParam?.apply {
                    // Step, pointId and type become query parameters; a null value is written into
                    // the string as the text "null" by Kotlin string templates.
                    webFragment.loadUrl(ServerUrls.getInstance().getMobileSiteBaseUrl2() + "/agentDialog?step=${getStep()}&pointId=${getPointId()}&type=${getType()}")
                    // After the page finishes loading, the TTS voice is set from the conversation
                    // (empty voice name and speed 1.0 when absent) and the chat history is
                    // requested, because loadChatHistory needs the page's script to exist.
                    webFragment.addLoadFinishListener {
                        webFragment.viewModel.voice =
                            DorbeLorViewModel.TtsVoice(info.ttsVoice ?: "", info.ttsSpeedLevel ?: 1.0f)
                        loadConversation(info.agentId, info.chatId)
                        true
                    }
                    // Posted so the background and history are cleared after the container view
                    // has been attached and the fragment has had a chance to create its web view.
                    fragmentContainer.post {
                        webFragment.clearBackground()
                        webFragment.webView?.clearHistory()
                    }
                }
                transaction.add(fragmentContainer, webFragment, "webFragment").commit()
                fragmentContainer
            },
            modifier = Modifier.constrainAs(chatViewRef) {
                // Width and height come from the constraints: from the end of the reserved teacher
                // area to the parent's end, top to bottom.
                start.linkTo(startRef.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        // Subscribed before super.init; every chat id published under this key marks the user as
        // having chatted, which unlocks the complete button, and records the id.
        PersistentLiveData.createTyped("ai_message_factory_current_chat_id", String::class.java).observe(this) { chatId ->
            if (!viewModel.hasChatted.value) {
                viewModel.hasChatted.value = true
            }
            this.chatId = chatId
        }
        super.init(savedInstanceState)
        // Registered with this activity as lifecycle owner, so it is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun createViewModel(): AIAgentChatViewModel {
        return AIAgentChatViewModel()
    }

    override fun onViewModelReady(viewModel: AIAgentChatViewModel) {
        // Without launch parameters, initData is skipped.
        val param = intentParam ?: return
        viewModel.initData(param)
    }

    /**
     * Returns false when no WebFragment with the "webFragment" tag exists, so callers can tell
     * that the script was not run; true only means the script was handed to evaluateJs.
     */
    fun callWebFunction(funData: String): Boolean {
        val webFragment = supportFragmentManager.findFragmentByTag("webFragment")

        return (webFragment as? WebFragment)?.run {
            evaluateJs(funData)
            true
        } ?: false
    }

    /**
     * Asks the page to show one conversation; a null chatId is passed through as is, and the
     * historical chat chosen in AgentHistoryList arrives here with its own id.
     */
    fun loadConversation(agentId: Long, chatId: String? = null) {
        val jsonObject = JSONObject().apply {
            put("agentId", agentId)
            put("chatId", chatId)
        }

        // The JSON goes inside a JavaScript template string, so backslashes, backticks and dollar
        // signs are escaped first; e.g. a chatId of a`b is sent as a\`b.
        val funData = "loadChatHistory(`${escapeForJsTemplate(jsonObject.toJSONString())}`)"

        callWebFunction(funData)

        // Recorded whether or not the web call succeeded.
        this.chatId = chatId
    }

    /**
     * Does nothing if the web fragment is not present; otherwise marks the chat as started before
     * handing the message to the page.
     */
    fun sendMessage(content: String, image: String?) {
        val webFragment = (supportFragmentManager.findFragmentByTag("webFragment") as? WebFragment)
            ?: return

        viewModel.hasChatted.value = true

        val jsonObject = JSONObject().apply {
            put("content", content.let {
                // Newlines are removed rather than replaced by spaces, so "hi\nthere" is sent as
                // "hithere".
                it.replace("\n", "")
            })
            // A null or empty image is passed to the page unchanged.
            put("image", image)
        }

        val funData = "sendAiMessage(`${escapeForJsTemplate(jsonObject.toJSONString())}`)"

        webFragment.evaluateJs(funData)
    }

    // Keeps the text literal inside a JavaScript template string
    private fun escapeForJsTemplate(text: String): String =
        text.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$")

    /**
     * Called with the step result's link once completion is shown, either right away or after the
     * star animation ends; in every case the activity finishes.
     */
    fun openLinkOrFinish(linkUrl: String?) {
        linkUrl?.startsWithHttp
        finish()
    }

    override fun setShareHighlight(isSelected: Boolean) {
        // Only changes an existing share state; when shareState is null, update leaves it null.
        viewModel.shareState.update { it?.copy(isHeightLight = isSelected) }
    }

    override fun startShare() {
        // Entering share mode swaps the bottom row to ShareButtons.
        viewModel.shareState.value = AIAgentChatViewModel.AgentShareState(true)
    }

    override fun showShareDialog(url: String, width: Int, height: Int) {
        // Cleared first so the normal buttons return even if the method exits below for lack of
        // conversation data.
        viewModel.shareState.value = null
        val data = viewModel.conversationInfo.value ?: return
        // A missing ladder id is sent as 0 and a missing share URL as an empty string.
        val ladderId = data.ladderId ?: 0L
        val shareUrl = data.shareUrl ?: ""
        val source = ShareUiInfo(
            ladderId,
            dialogueFlow,
            AiTypeEnum.AGENT_CHAT,
            data.shareText,
            data.shareDescription,
            Uri.parse(shareUrl).buildUpon()
                .appendQueryParameter("chatimg", url)
                .build().toString(),
            data.shareIcon,
            buildTrackingArgs(data).map { it.orEmpty() }
        )
        showShareDialog(source) {
            ShareChatImage(url, width, height)
        }
    }

    /**
     * A fragment shown inside a DialogFragment is closed by dismissing that dialog, with
     * state-loss allowed; other fragments fall back to the base behaviour, and any exception from
     * either path is swallowed.
     */
    override fun finishFragment(fragment: Fragment) {
        try {
            val parentFragment = fragment.parentFragment
            if (parentFragment is DialogFragment) {
                parentFragment.dismissAllowingStateLoss()
                return
            }
            super.finishFragment(fragment)
        } catch (e: Throwable) {
        }
    }

    @Composable
    fun BackCallBackListener(viewModel: AIAgentChatViewModel) {
        val isShowHistory = viewModel.loadingState.value
        val isResultUI = viewModel.conversationInfo.value != null
        val canShowBackSureDialog = intentParam?.isStepType() == true &&
                intentParam?.isFromDetail() != true

        LaunchedEffect(isShowHistory, isResultUI, canShowBackSureDialog) {
            // && binds tighter than ||, so the callback is on when the history overlay is shown,
            // or when a conversation is shown on a step-type screen not opened from detail; e.g. a
            // conversation opened from detail leaves it off, so back uses the default handling.
            backCallback.isEnabled = isShowHistory || isResultUI && canShowBackSureDialog
        }
    }

    @Composable
    fun ConstraintLayoutScope.AgentHistoryView(
        iconRef: ConstrainedLayoutReference,
        buttonRef: ConstrainedLayoutReference,
        viewModel: AIAgentChatViewModel,
        info: AiAgentConversationInfo,
        historyRef: ConstrainedLayoutReference
    ) {

        // History icon, vertically centred on the bottom button row and pinned 14 scaled dp from
        // the right edge.
        Image(
            painter = painterResource(id = R.drawable.icon_ai_teacher_view_history),
            contentDescription = null,
            modifier = Modifier
                .size((32 * densityLazy).dp)
                .constrainAs(iconRef) {
                    centerVerticallyTo(buttonRef)
                    end.linkTo(parent.end, (14 * densityLazy).dp)
                }
                .clickWithSound {
                    AnalysisReporter.reportClick("", "historyRecord")
                    // Loading history goes through the view model, which is expected to drive
                    // loadingState and thus the two overlays below.
                    viewModel.loadHistory(info.agentId)
                },
        )

        // Full-screen layer above the page while loadingState is true.
        AnimatedVisibility(
            visible = viewModel.loadingState.value,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f),
        ) {
            AgentHistoryContent(viewModel).run { renderAgentHistory() }
        }

        val isVisibility = viewModel.loadingState.value

        // Side panel one third of the screen height wide, sliding in from and out to the right
        // edge by its own width.
        AnimatedVisibility(
            visible = isVisibility,
            modifier = Modifier
                .width((screenHeightDp() / 3).dp)
                .fillMaxHeight()
                .clickNoIndication {
                }
                .constrainAs(historyRef) {
                    end.linkTo(parent.end)
                }
                .zIndex(1f),
            enter = slideIn { IntOffset(it.width, 0) },
            exit = slideOut { IntOffset(it.width, 0) },
        ) {
            // Picking a past chat reloads the web page's history for the same agent with that chat
            // id.
            AgentHistoryList(viewModel, info) { historyChatId ->
                loadConversation(info.agentId, historyChatId)
            }
        }
    }

    @Composable
    fun ConstraintLayoutScope.BottomButtons(
        buttonRef: ConstrainedLayoutReference,
        centerRef: ConstrainedLayoutReference,
        info: AiAgentConversationInfo,
        viewModel: AIAgentChatViewModel
    ) {

        Row(
            modifier = Modifier
                .constrainAs(buttonRef) {
                    // Centred under the chat view rather than the whole screen, 12 scaled dp above
                    // the bottom.
                    centerHorizontallyTo(centerRef)
                    bottom.linkTo(parent.bottom, (12 * densityLazy).dp)
                },
            horizontalArrangement = Arrangement.spacedBy((6 * densityLazy).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Camera only for agents that accept images.
            if (info.supportImage) {
                // Only one pending image at a time: once an uploaded URL is waiting, the camera
                // button is dimmed to 0.6 alpha and disabled until a message consumes it.
                val enableCameraButton = viewModel.imageUrl.value.isEmpty()

                Image(
                    painter =
                        painterResource(id = R.drawable.icon_camera_green_ai),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(if (enableCameraButton) 1f else 0.6f)
                        .size((46 * densityLazy).dp)
                        .clickWithSound(enable = enableCameraButton) {
                            AnalysisReporter.reportClick("", "camera")
                            PermissionUtils.requestPermissions(
                                this@AIAgentChatActivity,
                                arrayOf(),
                                granted = {
                                    CameraCaptureActivity.launchForResult(this@AIAgentChatActivity, chooseImageLauncher)
                                }
                            )
                        },
                )
            }

            // Speak button: opens speech recognition and sends the recognised text as a chat
            // message.
            Image(
                painter =
                    painterResource(id = R.drawable.icon_btn_speak_ai),
                contentDescription = null,
                modifier = Modifier
                    .size((170 * densityLazy).dp, (46 * densityLazy).dp)
                    .clickWithSound {
                        AnalysisReporter.reportClick("", "recordingButton", *buildTrackingArgs(info))
                        PermissionUtils.requestPermissions(
                            this@AIAgentChatActivity,
                            arrayOf(),
                            granted = {
                                showFragment(android.R.id.content, SpeechRecognitionFragment())
                                supportFragmentManager.setFragmentResultListener(
                                    "stt_result",
                                    this@AIAgentChatActivity
                                ) { _, result ->
                                    if (result.getBoolean("result")) {
                                        // A successful result with no text sends an empty message.
                                        val text = result.getString("text") ?: ""
                                        lifecycleScope.launch {
                                            sendMessage(text, viewModel.imageUrl.value)
                                            // The pending image is cleared right after sending,
                                            // which re-enables the camera button.
                                            viewModel.imageUrl.value = ""
                                        }
                                    }
                                    // One-shot: the listener removes itself after the first
                                    // result, successful or not, so each press of the button
                                    // registers afresh.
                                    supportFragmentManager.clearFragmentResultListener("stt_result")
                                }
                            }
                        )
                    },
            )

        }
    }

    @Composable
    fun getTeacherWidthAndHeight(): Pair<Dp, Dp> {
        // Width is 0.9 × 0.75 of the screen width, capped at 0.32 of the screen height; e.g. a
        // 400×800 dp screen gives min(270, 256) = 256 dp.
        val agentWidth = ((screenWidthDp() * 0.9f).dp.value * 0.75f).coerceAtMost(screenHeightDp() * 0.32f).dp
        // Height keeps a 3:4 ratio with the width, so 256 dp wide becomes about 341 dp tall.
        val height = agentWidth / 0.75f
        return Pair(agentWidth, height)
    }

    @Composable
    fun ConstraintLayoutScope.CompleteAction(
        viewModel: AIAgentChatViewModel
    ) {
        val param = intentParam ?: return
        // The complete button and step result handling exist only for step-type screens not opened
        // from detail.
        if (param.isStepType() && !param.isFromDetail()) {
            val completeRef = createRef()
            // Text and background stay dimmed until hasChatted turns true.
            val textColor = Color.White.copy(alpha = if (viewModel.hasChatted.value) 1f else 0.8f)
            Text(
                text = "",
                modifier = Modifier
                    .constrainAs(completeRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .padding(end = (14 * densityLazy).dp, bottom = (14 * densityLazy).dp)
                    .clip(RoundedCornerShape((31 * densityLazy).dp))
                    .background(
                        Brush.horizontalGradient(
                            if (viewModel.hasChatted.value)
                                listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                            else
                                listOf(Color.Black.copy(alpha = 0.16f), Color.Black.copy(alpha = 0.16f))
                        )
                    )
                    .clickWithSound {
                        // Taps before any chatting are ignored rather than disabled, so the click
                        // sound still plays.
                        if (!viewModel.hasChatted.value) {
                            return@clickWithSound
                        }
                        val info = viewModel.conversationInfo.value ?: return@clickWithSound
                        AnalysisReporter.reportClick("", "nextStep", *buildTrackingArgs(info))
                        // nextStep is expected to fill stepResult, which the block below reacts
                        // to.
                        viewModel.nextStep(param)
                    }
                    .padding(horizontal = (23 * densityLazy).dp, vertical = (8 * densityLazy).dp),
                color = textColor,
            )

            // Once a step result exists, a positive star count shows the star animation above
            // everything (zIndex 100) and finishes only after it completes; a zero or null count
            // finishes at once.
            viewModel.stepResult.value?.apply {
                if ((starNum ?: 0) > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(100f)
                    ) {
                        // Null star counts are treated as 0.
                        StarUpAnimPage(beforeStarNum ?: 0, starNum ?: 0, {
                            openLinkOrFinish(linkUrl)
                        })
                    }
                } else {
                    openLinkOrFinish(linkUrl)
                }
            }
        }
    }

    @Composable
    fun ConstraintLayoutScope.ShareButtons(
        shareRef: ConstrainedLayoutReference,
        centerRef: ConstrainedLayoutReference,
        shareState: AIAgentChatViewModel.AgentShareState,
        viewModel: AIAgentChatViewModel,
        info: AiAgentConversationInfo
    ) {
        Row(
            modifier = Modifier
                .constrainAs(shareRef) {
                    centerHorizontallyTo(centerRef)
                    bottom.linkTo(parent.bottom, (12 * densityLazy).dp)
                },
            horizontalArrangement = Arrangement.spacedBy((6 * densityLazy).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The confirm button is clickable only while the page reports a highlighted selection;
            // otherwise a greyed, non-clickable copy is shown.
            if (shareState.isHeightLight) {
                Text(
                    text = "",
                    modifier = Modifier
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFF61EAB8), Color(0xFF38D95F))),
                            RoundedCornerShape((31 * densityLazy).dp)
                        )
                        .clickWithSound {
                            AnalysisReporter.reportClick("shareOperationPopup", "share", *buildTrackingArgs(info))
                            // Confirming leaves share mode running; the page later calls
                            // showShareDialog, which clears shareState.
                            callWebFunction("confirmShareSelection(true)")
                        }
                        .padding(horizontal = (23 * densityLazy).dp, vertical = (8 * densityLazy).dp),
                    color = Color.White,
                    fontSize = scaledSp(16),
                )
            } else {
                Text(
                    text = "",
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.16f), RoundedCornerShape((31 * densityLazy).dp))
                        .padding(horizontal = (23 * densityLazy).dp, vertical = (8 * densityLazy).dp),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = scaledSp(16),
                )
            }

            Text(
                text = "",
                modifier = Modifier
                    .padding(start = (14 * densityLazy).dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                        RoundedCornerShape((31 * densityLazy).dp)
                    )
                    .clickWithSound {
                        AnalysisReporter.reportClick("shareOperationPopup", "cancel", *buildTrackingArgs(info))
                        callWebFunction("confirmShareSelection(false)")
                        // Reset to a default AgentShareState, not null, so the layout keeps
                        // showing ShareButtons after cancelling.
                        viewModel.shareState.value = AIAgentChatViewModel.AgentShareState()
                    }
                    .padding(horizontal = (23 * densityLazy).dp, vertical = (8 * densityLazy).dp),
                color = Color(0xFF2BCB70),
                fontSize = scaledSp(16),
            )
        }
    }

    /**
     * Alternating key and value pairs for click reports; a null ladderId becomes the text "null",
     * while missing launch values stay null.
     */
    fun buildTrackingArgs(conversationInfo: AiAgentConversationInfo): Array<String?> =
        arrayOf(
            "teacherName",
            conversationInfo.agentId.toString(),
            "ladderID",
            conversationInfo.ladderId.toString(),
            "knowledgePointID",
            intentParam?.getPointId()?.toString(),
            "processName",
            intentParam?.getStep()?.toString(),
        )


    /**
     * Launch parameters for this screen, written and read by hand as a Parcelable.
     */
    data class IntentParam(
        private val pointId: Long?,
        private val step: Int?,
        private val type: Int?,
        private val agentId: Long?,
        private val isDetailFrom: Int?,
    ) : Parcelable {

        fun getPointId(): Long? = pointId

        fun getStep(): Int? = step

        fun getType(): Int? = type

        fun getAgentId(): Long? = agentId

        fun getIsDetailFrom(): Int? = isDetailFrom

        // Only type 1 counts as a step screen.
        fun isStepType(): Boolean = type == 1

        // Only isDetailFrom 1 counts as opened from detail.
        fun isFromDetail(): Boolean = isDetailFrom == 1

        // Reads each field as a presence flag followed by its value, in the same order
        // writeToParcel uses; changing the order or types on one side without the other corrupts
        // every later field.
        constructor(parcel: Parcel) : this(
            pointId = if (parcel.readInt() == 0) null else parcel.readLong(),
            step = if (parcel.readInt() == 0) null else parcel.readInt(),
            type = if (parcel.readInt() == 0) null else parcel.readInt(),
            agentId = if (parcel.readInt() == 0) null else parcel.readLong(),
            isDetailFrom = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun describeContents(): Int = 0

        // Each nullable field is written as 1 plus its value, or a lone 0 for null; e.g. pointId 7
        // and a null step write 1, 7L, 0, then the next field.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                pointId?.run {
                    writeInt(1)
                    writeLong(this)
                } ?: run {
                    writeInt(0)
                }
                step?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: run {
                    writeInt(0)
                }
                type?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: run {
                    writeInt(0)
                }
                agentId?.run {
                    writeInt(1)
                    writeLong(this)
                } ?: run {
                    writeInt(0)
                }
                isDetailFrom?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: run {
                    writeInt(0)
                }
            }
        }

        // Naming the companion CREATOR gives the class the static CREATOR field Android uses to
        // rebuild it from a Parcel.
        companion object CREATOR : Parcelable.Creator<IntentParam> {
            override fun createFromParcel(parcel: Parcel): IntentParam = IntentParam(parcel)
            override fun newArray(size: Int): Array<IntentParam?> = arrayOfNulls(size)
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, intentParam: IntentParam) {
            val intent = Intent(context, AIAgentChatActivity::class.java)
            intent.putExtra("param", intentParam)
            context.startActivity(intent)
        }
    }
}
