package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * classDesc: Ai老师对话页面
 */
class AITeacherConversationActivity : BaseComposeActivity<AITeacherConversationViewModel>(),
    FragmentHost {

    //老师id
    private var teacherId: Long = -1

    //会话id
    private var chatId: String? = null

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
    }

    private val imageViewModel: ImageUploadViewModel by viewModels()

    override fun createViewModel(): AITeacherConversationViewModel {
        return AITeacherConversationViewModel()
    }


    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.soundPoolConfig(),
            "WS_LADDER_SOUND_POOL_NAME",
            this
        )
        SoundManager.getOrCreateConfig(
            LadderHomePageActivity.soundPoolConfig(),
            "dorbeLor",
            this
        )
        // Without the extra, teacherId stays -1, and both the chat id lookup and analytics then
        // use -1.
        teacherId = intent.getLongExtra("teacherId", -1)
        chatId = AITeacherHomePageActivity.getTeacherChatMap()[teacherId]
        // A new session id from the message factory replaces the local and shared chat id and
        // marks a message as sent.
        PersistentLiveData.of("ai_message_factory_current_chat_id", String::class.java).observe(
            this@AITeacherConversationActivity
        ) { sessionId ->
            chatId = sessionId
            AITeacherHomePageActivity.getTeacherChatMap()[teacherId] = sessionId
            sendAiMessageState = 1
        }
        // teacherId and chatId are set before the base class continues its setup.
        super.init(savedInstanceState)
    }

    override fun onViewModelReady(viewModel: AITeacherConversationViewModel) {
        viewModel.loadConversationInfo(teacherId)
    }

    @Composable
    override fun ContentRoot(viewModel: AITeacherConversationViewModel) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first show.
        AnalysisApi.showHolderItem(
            this,
            "dialogueFlowPage",
            "teacherName",
            teacherId.toString()
        )
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888 && data != null && data.hasExtra("photo_list")) {
            // From API 33 the typed overload is used; older versions use the untyped call, where
            // the safe cast gives null on a type mismatch.
            val photoList =
                if (Build.VERSION.SDK_INT >= 33)
                    data.getSerializableExtra(
                        "photo_list",
                        arrayListClass<PhotoInfo>()
                    )
                else
                    data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>
            photoList?.apply {
                imageViewModel.uploadLocalImagesCompressed(
                    this,
                    maxFileSize = 3 * 1024 * 1024
                ) {
                    // Only the first uploaded image becomes the draft; an empty list or a null URL
                    // leaves an empty string.
                    viewModel.draftText.value = this.getOrNull(0)?.imageUrl ?: ""
                }
            }
        }

    }

    /**
     * Does nothing when no WebFragment is tagged "webFragment"; the chat id, the shared map and
     * the send state change only after the page is asked to load the history.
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
            AITeacherHomePageActivity.getTeacherChatMap()[teacherId] = chatId
            // 0 marks a loaded session with no message sent yet.
            sendAiMessageState = 0
        }
    }

    /**
     * Does nothing, and leaves sendAiMessageState unchanged, when no WebFragment is tagged
     * "webFragment".
     */
    fun sendAiMessage(content: String, image: String?) {
        (supportFragmentManager.findFragmentByTag("webFragment") as? WebFragment)?.let {
            val json = JSONObject()
            // Newlines become <br> before encoding, so the page receives them as HTML line breaks.
            json.put("content", content.replace("\n", "<br>"))
            json.put("image", image)
            // escape characters that would end the JS template literal
            val payload = json.toJSONString().replace("`", "\\`").replace("$", "\\\$")
            it.callJs("sendAiMessage(`$payload`)")
            //发送消息
            sendAiMessageState = 1
        }
    }

    override fun onFragmentDetached(arguments: Fragment) {}

    override fun addFragment(target: Fragment, addToBackStack: Boolean) {
        supportFragmentManager
            .w()
            .f(android.R.id.content, target)
            .q()
    }

    override fun onFragmentAttached(fragment: Fragment) {
    }

    override fun removeFragment(target: Fragment) {
        supportFragmentManager
            .w()
            .B(target)
            .t()
    }

    override fun onFragmentHiddenChanged(fragment: Fragment, first: Boolean) {
    }

    override fun onFragmentResumed(fragment: Fragment) {
    }

    override fun showFragment(fragment: Fragment, first: Boolean, flag: Int) {
    }

    override fun onFragmentTransition(fragment: Fragment, enter: Boolean) {}

    override fun onFragmentPositionChanged(fragment: Fragment, to: Int) {
    }

    override fun onFragmentIndexUpdated(fragment: Fragment, index: Int) {
    }

    override fun onFragmentIndexSelected(fragment: Fragment, index: Int) {
    }
}
