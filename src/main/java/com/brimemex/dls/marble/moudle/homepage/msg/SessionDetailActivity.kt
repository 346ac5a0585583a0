/*
 * Shows a one-to-one chat screen with another user, whose id, nickname, avatar and notification
 * flag arrive as intent extras set by start. onBindingCreated reads the id, reports a notification
 * entry, sets up the avatar, input menu and reversed message list, and registers observers on the
 * view model before asking it for the first page of messages. Messages from a global callback go
 * to the view model's onReceiveMessage, and LiveData results drive the empty state, refresh
 * control, title and scroll position. Pausing marks messages read, and onDestroy removes the
 * callbacks.
 */
package com.brimemex.dls.marble.moudle.homepage.msg

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SessionDetailBinding
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.hideSoftKeyboard
import com.brimemex.dls.marble.common.im.callback.CallBackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.dispatcher.IMessageDispatcher
import com.brimemex.dls.marble.common.im.dispatcher.IMessageEvent
import com.brimemex.dls.marble.common.im.extensions.loadAvatar
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.moudle.community.bean.ReportPayload
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.homepage.msg.db.ImUser
import com.brimemex.dls.marble.moudle.homepage.msg.easeui.EaseChatPrimaryMenuBase
import com.brimemex.dls.marble.moudle.homepage.msg.vm.SessionDetailViewModel
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.user.person.bean.User
import com.sdk.mxsdk.bean.MXMessage
import image3.ImageLoader
import kotlin.jvm.JvmStatic
import logger.Logger
import app.util.ResUtils
import app.util.StringUtils

class SessionDetailActivity :
    BaseVMActivity<SessionDetailBinding, SessionDetailViewModel>() {

    companion object {

        const val KEY_OTHER_USER_ID = "key_other_user_id"
        const val KEY_OTHER_NICKNAME = "other_nickname_key"
        const val KEY_OTHER_AVATAR = "other_avatar_key"
        const val KEY_IS_NOTIFIER = "isNotifier"
        const val DEFAULT_PAGE = 1

        /**
         * A null nickname or avatar is stored as an empty string, so loadOtherUserInfo treats it
         * as missing and asks the view model for the user's details instead; isNotifier defaults
         * to false, so only launches that pass true are tracked as notification entries.
         */
        @JvmStatic
        fun start(context: Context, toChatUserId: String, otherName: String? = null, otherAvatar: String? = null, isNotifier: Boolean = false) {
            val intent = Intent(context, SessionDetailActivity::class.java)
            intent.putExtra(KEY_OTHER_USER_ID, toChatUserId)
                .putExtra(KEY_OTHER_NICKNAME, otherName ?: "")
                .putExtra(KEY_OTHER_AVATAR, otherAvatar ?: "")
                .putExtra(KEY_IS_NOTIFIER, isNotifier)
            context.startActivity(intent)
        }
    }

    /**
     * Captured once in onBindingCreated and compared in onNewIntent to tell whether a new intent
     * targets a different conversation.
     */
    private var otherUserId: String? = null

    /**
     * 在通知栏点击进入此Activity，需要埋点 发送数据
     */
    private fun trackNotification() {
        if (intent.getBooleanExtra(KEY_IS_NOTIFIER, false)) {
            // Sent only when the notification flag is true; the pushed id reported is the other
            // user's id extra, which may be null.
            AnalysisApi.clickPageItem(
                "notificationBar",
                "push",
                "result",
                "type",
                "message",
                "pushID",
                intent.getStringExtra(KEY_OTHER_USER_ID)
            )
        }
    }

    private fun loadHeadAvatar() {
        this.bind.imHead.loadAvatar(intent.getStringExtra(KEY_OTHER_AVATAR), 82f)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        val rcView = this.bind.rvImSessionDetail
        // With reverseLayout, adapter position 0 is drawn at the bottom, so every
        // scrollToPosition(0) in this class brings the bottom item into view.
        rcView.layoutManager = LinearLayoutManager(this).apply {
            reverseLayout = true
            stackFromEnd = true
        }
        rcView.adapter = this.viewModel.adapter
        //输入法弹出键盘，同时滚动到底部，显示最后一条信息
        rcView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // A smaller bottom than before means the list was squeezed, for example by the
                // keyboard; posting runs the scroll after the current layout pass, and the item
                // count check avoids scrolling an empty list.
                rcView.post {
                    if (rcView.adapter != null && (rcView.adapter?.itemCount ?: 0) > 0) {
                        rcView.scrollToPosition(0)
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is hidden.
        rcView.setOnTouchListener { _, _ ->
            rcView.hideSoftKeyboard()
            false
        }
    }

    private fun initChatMenu() {
        this.bind.bottomSendLayout.setChatMenuListener(object : EaseChatPrimaryMenuBase.ChatMenuListener {

            override fun onSendTextMessage(text: String?) {
                //埋点
                AnalysisApi.clickModItem(this@SessionDetailActivity, "bottomBar", "messageSend")
                // The text is trimmed before the check, so a message of only spaces such as "   "
                // shows the toast and is not sent; the analytics event above is still recorded for
                // it.
                if (TextUtils.isEmpty(StringUtils.trim(text))) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.message_send_no_content_text))
                    return
                }

                // Hides the empty-state group and shows the list before sending, so the new
                // message is visible even in a conversation that had no messages.
                this@SessionDetailActivity.bind.groupImNoResult.visibility = View.GONE
                this@SessionDetailActivity.bind.imSessionRefresh.visibility = View.VISIBLE
                this@SessionDetailActivity.viewModel.sendTextMsg(text)
            }

            override fun onImageSendClicked() {
            }
        })
    }

    override fun onBindingCreated(binding: SessionDetailBinding) {
        super.onBindingCreated(binding)
        Logger.info("onCreate==", "LIFE==")
        // Read before the setup calls, since onNewIntent compares against it later.
        this.otherUserId = intent.getStringExtra(KEY_OTHER_USER_ID)
        trackNotification()
        this.loadHeadAvatar()
        this.initChatMenu()
        this.initRecyclerView()
        this.loadOtherUserInfo()
        // Observers and the refresh listener are set up before the first fetch is started.
        this.startObserve()
        this.setRefresh()
        //first load data
        this.viewModel.fetchMsgList()
        this.viewModel.initChatAdapter()
    }

    private fun loadOtherUserInfo() {
        val thumb = intent.getStringExtra(KEY_OTHER_AVATAR)
        val title = intent.getStringExtra(KEY_OTHER_NICKNAME)
        // The extras are used only when both are non-empty; for example an avatar of "a.png" with
        // an empty nickname still goes to the remote lookup.
        thumb?.takeIf { it.isNotEmpty() && title?.isNotEmpty() == true }?.let { top ->
            //update head avatar && title with URL
            this.viewModel.updateOtherAvatar(top)
            this.viewModel.updateOtherNickName(title ?: "")
        } ?: run {
            //request other user info from remote
            Logger.info("remote to get other info", "OTHER-INFO-REMOTE")
            this.viewModel.getAvatar()
        }
    }

    private fun setRefresh() {
        this.bind.imSessionRefresh.setOnRefreshListener {
            this.viewModel.fetchMsgList()
        }
        // The pair's first value enables or disables loading more, and a true second value hides
        // the refresh header; for example (true, false) allows more loads and keeps the header,
        // while (false, true) stops loading and hides it.
        this.viewModel.avatarResult.observe(this, Observer {
            it.getData<Pair<Boolean, Boolean>>()?.let { endLoadState ->
                //load complete or failure, set state
                this.bind.imSessionRefresh.setEnableLoadMore(endLoadState.first)
                this.bind.imSessionRefresh.finishRefresh()
                if (endLoadState.second) {
                    //no more data, hide refresh header
                    this.bind.imSessionRefresh.refreshHeader?.view?.visibility = View.GONE
                }
            }
        })
    }

    private fun startObserve() {
        CallBackManager.addCallBack(singleMsgCallBack)
        //view observes
        this.viewModel.titleLiveData.observe(this, Observer {
            topbar.setMainTitle(it)
        })
        this.viewModel.emptyState.observe(this, Observer {
            // The empty-state group and the refresh list always take opposite visibilities.
            this.bind.groupImNoResult.visibility = if (it) View.VISIBLE else View.GONE
            this.bind.imSessionRefresh.visibility = if (!it) View.VISIBLE else View.GONE
        })
        this.viewModel.the_otherReadTimeUI.observe(this, Observer {
            this.viewModel.msgWasCancelled(it)
        })

        this.viewModel.readStateEvent.observe(this, Observer {
            // A true event scrolls to position 0, the bottom of the reversed list.
            if (it) {
                //scroll top
                this.bind.rvImSessionDetail.post {
                    this.bind.rvImSessionDetail.scrollToPosition(0)
                }
            }
        })
        this.viewModel.apiOtherInfo.observe(this, Observer { result ->
            result?.getData<NetBaseBean<User>>()?.let { response ->
                Result.runCatching { response.data }.getOrNull()?.run {
                    Logger.debug(this, "OTHER-INFO-REMOTE")
                    // True only when the other nickname is empty.
                    val isSilence = this@SessionDetailActivity.viewModel.getOtherNickName().isEmpty()
                    Logger.info(isSilence, "SessionDetail-NOTIFY-ALL")
                    this@SessionDetailActivity.viewModel.updateOtherAvatar(userAvatar.takeIf {
                        it.isNotEmpty() && !it.startsWith("http")
                    }?.let {
                        "https:${it}"
                    } ?: userAvatar)
                    this@SessionDetailActivity.viewModel.updateOtherNickName(userName)
                    this@SessionDetailActivity.viewModel.notifyAvatarAndName(isSilence)
                    this@SessionDetailActivity.viewModel.updateImUser(
                        isSilence, ImUser().apply {
                            // The ImUser record stores the other user's id as userName and their
                            // display name as userNick, with the avatar normalised the same way as
                            // above.
                            userName = this@run.userId.toString()
                            userNick = this@run.userName
                            userAvatar = this@run.userAvatar.takeIf {
                                it.isNotEmpty() && !it.startsWith("http")
                            }?.let {
                                "https:${it}"
                            } ?: this@run.userAvatar
                        }
                    )
                }
            }

        })
        //mine user info
        this.viewModel.otherInfo.observe(this, Observer {
            Logger.debug(it, "IM-MINE-USER")
        })
        this.viewModel.editorEvent.observe(this, EventObserver {
            AnalysisApi.clickModItem(this, "DialogueArea", "userName", "userID", it)
        })
    }

    /**
     * receives single messages through [CallBackManager]
     */
    private val singleMsgCallBack = IGlobalCallback<MXMessage> {
        // Registered in startObserve and removed in onDestroy; every received message is passed on
        // to the view model unchanged.
        Logger.debug(it, "PPPP==callback")
        this.viewModel.onReceiveMessage(it)
    }
    /**
     * message event observer, only removed in [onDestroy]
     */
    @Deprecated("Replace with IGlobalCallback below, should have been deleted")
    private val msgObserver = EventObserver<IMessageEvent> {
        when (it) {
            is IMessageEvent.IMessage -> {
                Logger.debug(it.mxMessage, "MSG_OBSERVER==")
                //directly show message
                this.viewModel.onReceiveMessage(it.mxMessage)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("onDestroy==", "LIFE==")
        IMessageDispatcher.INSTANCE.msgEvent.removeObserver(this.msgObserver)
        // Removes the callback added in startObserve, so no messages reach the view model after
        // the screen is gone.
        CallBackManager.removeCallback(this.singleMsgCallBack)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing id or the same id keeps this screen; a different id finishes it and starts a
        // new one with isNotifier set to true. Since no nickname or avatar is passed, the new
        // screen receives empty strings and loads them remotely.
        intent.getStringExtra(KEY_OTHER_USER_ID)?.let { newOtherUserId ->
            if (newOtherUserId != this.otherUserId) {
                finish()
                start(this, newOtherUserId, isNotifier = true)
            }
        }
        Logger.info("onNewIntent ${intent.getStringExtra(KEY_OTHER_USER_ID)}", "LIFE==")
    }

    override fun onPause() {
        super.onPause()
        Logger.info("onPause==", "LIFE==")
        // Runs on every pause, not only when leaving, so messages are marked read whenever the
        // screen goes to the background.
        this.viewModel.markMsgReadAndDispatchEvent()
    }

    override fun onResume() {
        super.onResume()
        Logger.info("onResume==", "LIFE==")
    }

    override fun onStart() {
        super.onStart()
        Logger.info("onStart==", "LIFE==")
    }

    override fun onStop() {
        super.onStop()
        Logger.info("onStop==", "LIFE==")
    }

    override fun getTopbarID(): Int = R.id.im_session_tab_bar

    override fun onTopbarRightClick() {
        // A report is opened only when the id extra is present; the payload carries the cropped
        // avatar URL and the current nickname and is passed on as a JSON string.
        this.intent.getStringExtra(KEY_OTHER_USER_ID)?.let {
            val payload = ReportPayload().apply {
                title = ResUtils.getString(R.string.report_report)
                img = ImageLoader.buildCropUrl(
                    this@SessionDetailActivity.viewModel.getOtherAvatar(),
                    UserPortraitView.AVATAR_WIDTH,
                    UserPortraitView.AVATAR_HEIGHT, true
                )
                author = this@SessionDetailActivity.viewModel.getOtherNickName()
            }
            AllFeedBackActivity.actionStart(
                this,
                ContentType.Personal.type,
                it,
                JSON.toJSONString(payload)
            )
        }
    }

    override fun createViewModel(): SessionDetailViewModel {
        // A missing id extra becomes an empty string rather than null.
        return SessionDetailViewModel(this.intent.getStringExtra(KEY_OTHER_USER_ID) ?: "")
    }
}
