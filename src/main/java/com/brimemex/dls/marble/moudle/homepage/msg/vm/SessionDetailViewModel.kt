/*
 * Backs a one-to-one chat screen with the peer given by otherUid. It pages local history into a
 * ChatTxtAdapter, appends live messages, and sends, resends, deletes and recalls messages through
 * IM. The peer's avatar and nickname come from two sources: values set from outside (avatarF,
 * nickNameF), which override values decoded from the first fetched page's message extension JSON.
 * Both are pushed into the adapter, OtherUserManager and the title. Paging passes myLatestMsgSeq
 * as a cursor, and avatarResult reports each page's outcome; initChatAdapter must run before
 * adapter clicks reach the handlers here.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import jw.ChatTxtAdapter
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.google.gson.Gson
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.dispatcher.IMUserDispatcher
import com.brimemex.dls.marble.common.im.dispatcher.IMUserEvent
import com.brimemex.dls.marble.common.im.extensions.addAndScroll2TopOrNot
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.model.IMPushAfterOpen
import com.brimemex.dls.marble.common.im.model.IMPushAndroidChannel
import com.brimemex.dls.marble.common.im.model.IMessage
import com.brimemex.dls.marble.common.im.model.MsgExt
import com.brimemex.dls.marble.common.im.model.OfflinePushInfoExt
import com.brimemex.dls.marble.common.im.model.OtherUserManager
import com.brimemex.dls.marble.common.im.model.SingleMsgExt
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.integration.requestFlow
import com.brimemex.dls.marble.moudle.homepage.msg.db.ImDatabase
import com.brimemex.dls.marble.moudle.homepage.msg.db.ImUser
import com.brimemex.dls.marble.moudle.user.person.bean.User
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXOfflinePushInfo
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import logger.Logger as LOG
import app.core.UserSession

class SessionDetailViewModel(private val otherUid: String) : BaseViewModel() {
    companion object {
        const val DEFAULT_PAGE_SIZE = 20 // 历史消息列表默认拉取条数
    }

    /**
     * Registers the peer uid in the shared OtherUserManager as soon as the view model is built;
     * onCleared resets it.
     */
    init {
        OtherUserManager.INSTANCE.setOtherUid(otherUid)
    }

    val im: IM = IM

    /**
     * Every history page, live message and withdrawal is written into this one adapter; its
     * callbacks are wired in initChatAdapter.
     */
    val adapter: ChatTxtAdapter = ChatTxtAdapter()

    private var avatarF: String? = null // 外部设置的对方头像
    private var avatar: String? = null // 从消息扩展中解析出的对方头像
    private var nickNameF: String? = null // 外部设置的对方昵称
    private var nickName: String? = null // 从消息扩展中解析出的对方昵称

    // 标题
    private val title = MutableLiveData<String>()
    // 已读未读
    private val the_otherReadTime = MutableLiveData<Boolean>()

    // 消息撤回事件
    val the_otherReadTimeUI: LiveData<Long> = im.singleMsgCancelEvent.asLiveData()

    // 首次填充消息时需要解析对方信息
    private var needGetMsgPan: Boolean = true

    // 输入框内容
    private val editorData = MutableLiveData<Event<String>>()

    // 当前登录用户的个人信息
    val otherInfo: LiveData<User> = suspendService
        .requestFlow { api ->
            // The current user's id, or null when logged out or the lookup throws.
            val userId = runCatching { UserSession.getInstance().let { if (it.isLoggedIn()) it.userInfo?.userId else null } }.getOrNull()
            // The request is made even when userId is null.
            api.getUserInfoById(userId)
        }
        .toNetWorkResultFlow()
        .asSucceededLiveData()

    /**
     * Distinguishes an empty first page, which shows the empty state, from an empty later page,
     * which posts no-more-data.
     */
    private var firstGet: Boolean = true // 是否为第一次获取历史记录
    private var firstSend: Boolean = true

    // 上一条消息的时间
    private val otherReadTime by lazy { AtomicLong(0L) }
    /**
     * While true, the next fillToIMessage stores its first message's time in otherReadTime and
     * clears the flag, so only the first fetched page seeds it.
     */
    private val expire = AtomicBoolean(true) // 是否首次消息拉取,首次拉取时需要设置时间
    /**
     * Passed to fetchLocalMessageList as the paging cursor; it starts empty and is set to the last
     * msgSeq of each page, or to a received message's seq while the adapter is empty.
     */
    private val myLatestMsgSeq: AtomicReference<String> = AtomicReference("") // 最新消息ID

    private val showEmpty = MutableLiveData<Boolean>()

    /**
     * postLoadFailed posts (false, false), postLoadSucceed posts (true, false) and postNoMoreData
     * posts (true, true), all wrapped in NetWorkResult.Success.
     */
    val avatarResult = MutableLiveData<NetWorkResult<Pair<Boolean, Boolean>>>() // first: 加载成功，second: 无更多数据

    private val onMsgClick: ClickEvent<IMessage> = ClickEvent<IMessage> { message ->
        viewModelScope.launch(Dispatchers.Main) {
            // Resends the original SDK message with fresh push info whose content is its text, or
            // an empty string when it has no text part.
            im.resendSingleSdkMessage(message.mxMessage, buildOfflinePushInfo(message.mxMessage.textMsg?.text ?: ""))
        }
    }

    private val onMsgLongClick: ClickEvent<IMessage> = ClickEvent<IMessage> { message ->
        viewModelScope.launch {
            im.deleteSingleSdkMessage(message.mxMessage)
        }
    }

    private val onMsgRevert: ClickEvent<IMessage> = ClickEvent<IMessage> { message ->
        viewModelScope.launch {
            im.recallSingleSdkMessage(message.mxMessage)
        }
    }

    /**
     * Text coming from the adapter is not sent here; it is wrapped in an Event and exposed through
     * editorEvent.
     */
    private val onMsgSend: ClickEvent<String> = ClickEvent<String> {
        editorData.value = Event(it)
    }

    private val otherAvatarP = MutableLiveData<String>() // 查询的对方uid

    /**
     * Each uid set by getAvatar starts a new user-info request, and switchMap drops the previous
     * uid's LiveData. Exceptions that reach catch are printed and not emitted.
     */
    val apiOtherInfo: LiveData<NetWorkResult<NetBaseBean<User>>> = otherAvatarP.switchMap { uid ->
        suspendService
            .requestFlow { it.getUserInfoById(uid) }
            .toNetWorkResultFlow()
            .onCompletion { cause -> cause?.printStackTrace() }
            .catch { e -> e.printStackTrace() }
            .asLiveData()
    }

    val editorEvent: LiveData<Event<String>>
        get() = editorData

    val readStateEvent: LiveData<Boolean>
        get() = the_otherReadTime

    /**
     * Identical consecutive titles are filtered, so setting the same nickname twice notifies
     * observers once.
     */
    val titleLiveData: LiveData<String>
        get() = title.distinctUntilChanged()

    val emptyState: LiveData<Boolean>
        get() = showEmpty

    private fun setOtherRead() {
        the_otherReadTime.value = true
    }

    /**
     * Null or empty text is dropped inside the coroutine. Each send carries getMsgExtJson, the
     * same extension format that setContactInfo decodes from fetched messages.
     */
    fun sendTextMsg(text: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            if (text.isNullOrEmpty()) return@launch
            im.sendSingleTextMessage(otherUid, text, getMsgExtJson(), buildOfflinePushInfo(text))
        }
    }

    fun initChatAdapter() {
        adapter
            .withResendEvent(onMsgClick)
            .withDeleteEvent(onMsgLongClick)
            .withWithDrawEvent(onMsgRevert)
            .withAnisEvent(onMsgSend)
    }

    fun getAvatar() {
        otherAvatarP.value = otherUid
    }

    private fun showEmpty(empty: Boolean) {
        showEmpty.postValue(empty)
    }

    /**
     * From now on the external avatar wins over any decoded one, because getOtherAvatar checks
     * avatarF first.
     */
    fun updateOtherAvatar(avatar: String) {
        avatarF = avatar
        adapter.withAvatarUrl(getOtherAvatar())
        OtherUserManager.INSTANCE.setOtherAvatar(getOtherAvatar())
    }

    /**
     * The title is set with value rather than postValue, so this must be called on the main
     * thread.
     */
    fun updateOtherNickName(name: String) {
        nickNameF = name
        OtherUserManager.INSTANCE.setOtherNickName(getOtherNickName())
        adapter.withOtherUserName(getOtherNickName())
        title.value = getOtherNickName()
    }

    private fun updateLatestMsgSeq(msgSeq: String, update: Boolean) {
        if (update) {
            myLatestMsgSeq.set(msgSeq)
        }
    }

    private fun updateMsgSeqCursor(msgs: List<MXMessage>) {
        myLatestMsgSeq.set(msgs.last().msgSeq)
    }

    // 遍历消息，每条消息带上后一条消息的时间
    private fun List<MXMessage>.fillToIMessage(): List<IMessage> {
        // Pairs each message with the msgTime of the message after it, and gives the last one 0.
        // For example, times [10, 20, 30] become (20, m0), (30, m1), (0, m2). A single message
        // skips the loop and yields only (0, m0).
        val array = ArrayList<IMessage>()
        if (this.size - 1 != 0) {
            for (i in 0..this.size - 2) {
                array.add(IMessage(this[i + 1].msgTime, this[i]))
            }
        }
        array.add(IMessage(0L, this[this.size - 1]))
        // Only the first page seeds otherReadTime; onReceiveMessage then reads and advances it.
        if (expire.get()) {
            otherReadTime.set(this[0].msgTime)
            expire.set(false)
        }
        return array
    }

    /**
     * The title falls back from the current user's reviewed name, to the user name in otherInfo,
     * to empty. When logged out, the reviewed pair is (null, null), so the fallback applies.
     */
    private fun buildOfflinePushInfo(
        content: String,
        title: String = reviewedNameAndImage()?.first ?: otherInfo.value?.userName ?: ""
    ): MXOfflinePushInfo {
        val info = MXOfflinePushInfo()
        info.setTitle(title)
        info.setContent(content)
        info.setIgnoreIOSBadge(false)
        info.setExt(getPushExt())
        info.setAndroidChannel(IMPushAndroidChannel.CHANNEL_CHAT_MSG.channel)
        info.setAfterOpen(IMPushAfterOpen.AFTER_ACTION_OPEN_APPLICATION.action)
        info.setAfterOpenParam("")
        info.setBuilderId(0)
        info.setContentIcon("app_logo")
        LOG.debug(info, "IM-PUSH-INFO")
        return info
    }

    // 从第一条消息的扩展数据中解析对方的昵称和头像
    private fun setContactInfo(msgs: List<MXMessage>) {
        val message = msgs.firstOrNull() ?: return
        // A missing or malformed ext ends up as a null ah, and the contact info is left unchanged.
        val ah: SingleMsgExt? = try {
            val gson = Gson()
            gson.fromJson(message.ext, MsgExt::class.java).ah
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val pair = if (ah != null) {
            (if (message.isFromMe) ah.nickNameOther else ah.name) to
                (if (message.isFromMe) ah.avatarOther else ah.avatar)
        } else {
            null
        }
        if (pair != null) {
            LOG.debug(pair, "OTHER-DECODED")
            avatar = pair.second?.let {
                // Non-empty avatars without an http prefix get https: prepended, so a path
                // starting with // becomes an https URL. Empty stays empty.
                if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
            }
            setDecodedNickName(pair.first ?: "")
            adapter.withAvatarUrl(getOtherAvatar()).withOtherUserName(getOtherNickName())
            OtherUserManager.INSTANCE.setOtherAvatar(getOtherAvatar())
            OtherUserManager.INSTANCE.setOtherNickName(getOtherNickName())
        }
    }

    /**
     * The decoded name drives the title only when no external nickname was set. postValue is used
     * because this runs on a background dispatcher.
     */
    private fun setDecodedNickName(name: String) {
        nickName = name
        if (nickNameF == null) {
            title.postValue(getOtherNickName())
        }
    }

    /**
     * Runs on Dispatchers.Default. An error posts the failed state. A non-null page is rendered,
     * hides the empty view, advances the cursor and posts success. A null page shows the empty
     * state on the first call and no-more-data afterwards.
     */
    fun fetchMsgList(count: Int = DEFAULT_PAGE_SIZE) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = im.fetchLocalMessageList(otherUid, count, myLatestMsgSeq.get())
            if (result.isError()) {
                postLoadFailed()
                return@launch
            }
            LOG.json(result.data, "PPPP==LOCAL")
            val list = result.data
            if (list != null) {
                firstGet = false
                // fullFillMsgs launches its own coroutine, so the adapter update can land after
                // postLoadSucceed has been posted.
                fullFillMsgs(list)
                showEmpty(false)
                updateMsgSeqCursor(list)
                postLoadSucceed()
            } else {
                if (firstGet) {
                    showEmpty(true)
                    firstGet = false
                } else {
                    postNoMoreData()
                }
            }
        }
    }

    private fun fullFillMsgs(msgs: List<MXMessage>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Contact info is decoded from the first page only; needGetMsgPan stays false
            // afterwards.
            if (needGetMsgPan) {
                setContactInfo(msgs)
                needGetMsgPan = false
            }
            val list = msgs.fillToIMessage()
            // Adapter changes are switched to the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                adapter.addAll(list)
            }
        }
    }

    // 发送消息时携带的扩展数据
    fun getMsgExtJson(): String {
        val ext = getSingleMsgExt()
        // If serialization fails, the message is sent with an empty ext string instead of failing
        // the send.
        return runCatching { Gson().toJson(MsgExt(ext)) }.getOrDefault("")
    }

    // 当前登录用户审核后的昵称和头像，未登录时两者都为 null，出错时返回 null
    private fun reviewedNameAndImage(): Pair<String?, String?>? {
        // runCatching turns a throwing session lookup into null, which callers treat like no
        // reviewed data.
        val manager = UserSession.getInstance()
        return runCatching {
            if (manager.isLoggedIn()) {
                manager.userInfo?.reviewedName to manager.userInfo?.reviewedImage
            } else {
                null to null
            }
        }.getOrNull()
    }

    /**
     * Uses the reviewed image when present, otherwise the avatar from otherInfo, otherwise empty.
     * The nickname lookup below follows the same order.
     */
    private fun getMyAvatar(): String {
        return reviewedNameAndImage()?.let {
            if (it.second.isNullOrEmpty()) otherInfo.value?.userAvatar ?: "" else it.second
        } ?: otherInfo.value?.userAvatar ?: ""
    }

    private fun getMyNickname(): String {
        return reviewedNameAndImage()?.let {
            if (it.first.isNullOrEmpty()) otherInfo.value?.userName ?: "" else it.first
        } ?: otherInfo.value?.userName ?: ""
    }

    // 离线推送的扩展数据，携带当前用户id
    private fun getPushExt(): String {
        // The user id is empty when logged out or when the lookup throws, and the JSON is empty if
        // serialization fails.
        val manager = UserSession.getInstance()
        val userId = runCatching {
            if (manager.isLoggedIn()) manager.userInfo?.userId else null
        }.getOrNull()
        val ext = OfflinePushInfoExt(userId ?: "")
        return runCatching { Gson().toJson(ext) }.getOrDefault("")
    }

    /**
     * External value first, then decoded value, then empty; getOtherNickName follows the same
     * order.
     */
    fun getOtherAvatar(): String = avatarF ?: avatar ?: ""

    fun getOtherNickName(): String = nickNameF ?: nickName ?: ""

    private fun getSingleMsgExt(): SingleMsgExt {
        val myAvatar = getMyAvatar()
        // Both avatars get the same https: prefix rule as decoded avatars before they are written
        // into the extension.
        val avatarUrl = if (myAvatar.isNotEmpty() && !myAvatar.startsWith("http"))
            "https:$myAvatar" else myAvatar
        val myNickname = getMyNickname()
        val otherAvatar = getOtherAvatar()
        val otherAvatarUrl = if (otherAvatar.isNotEmpty() && !otherAvatar.startsWith("http"))
            "https:$otherAvatar" else otherAvatar
        val otherNickName = getOtherNickName()
        return SingleMsgExt(avatarUrl, myNickname, otherAvatarUrl, otherNickName)
    }

    // 接收新消息，只处理当前会话的消息
    fun onReceiveMessage(mxMessage: MXMessage) {
        // For my own message the peer is the recipient, otherwise the sender; messages from other
        // sessions are ignored.
        val peer = if (mxMessage.isFromMe) mxMessage.to else mxMessage.from
        if (peer == otherUid) {
            showEmpty(false)
            // The cursor moves to this message only while the adapter is empty; once history is
            // loaded, the existing cursor is kept.
            updateLatestMsgSeq(mxMessage.msgSeq, adapter.data.isEmpty())
            // The new IMessage carries the previous otherReadTime, which then advances to this
            // message's msgTime.
            adapter.addAndScroll2TopOrNot(IMessage(otherReadTime.get(), mxMessage))
            otherReadTime.set(mxMessage.msgTime)
        }
    }

    fun updateImUser(changed: Boolean, user: ImUser) {
        // The row is written on Dispatchers.IO, and only when changed is true.
        if (changed) {
            viewModelScope.launch(Dispatchers.IO) {
                ImDatabase.getInstance().getUserDao().insertUser(user)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared peer state set in init.
        OtherUserManager.INSTANCE.reset()
    }

    private suspend fun markMsgRead(uid: String) {
        // Failures of markSessionRead are swallowed, so the unread-removal event below is sent
        // either way.
        runCatching { im.markSessionRead(uid) }
    }

    /**
     * 最新消息变成已读
     */
    fun markMsgReadAndDispatchEvent() {
        viewModelScope.launch {
            markMsgRead(otherUid)
            IMUserDispatcher.INSTANCE.userEvent.sendEvent(IMUserEvent.RemoveIMUserUnreadOrNew(otherUid))
        }
    }

    fun msgWasCancelled(msgId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            // The adapter update is switched to the main thread.
            adapter.markWithDrawnByOther(msgId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAvatarAndName(notify: Boolean) {
        // A full refresh redraws every row with the current avatar and name; nothing happens when
        // notify is false.
        if (notify) {
            viewModelScope.launch(Dispatchers.Main) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun postLoadFailed() {
        avatarResult.postValue(NetWorkResult.Success(false to false))
    }

    private fun postLoadSucceed() {
        avatarResult.postValue(NetWorkResult.Success(true to false))
    }

    private fun postNoMoreData() {
        avatarResult.postValue(NetWorkResult.Success(true to true))
    }
}
