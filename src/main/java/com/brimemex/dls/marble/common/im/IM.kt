package com.brimemex.dls.marble.common.im

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.api2.MarbleApi
import app.core2.AppHolder
import com.bratelor.dls.marble.baseui.view.badgeview.QBadgeView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.BadgeUpdate
import com.brimemex.dls.marble.common.im.callback.CallBackManager
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.store.IMSharedPreferencesDataSourceImpl
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.common.integration.requestFlow
import com.sdk.mxsdk.MXListener
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXOfflinePushInfo
import com.sdk.mxsdk.bean.MXUserInfo
import com.sdk.mxsdk.im.core.CorePlatform
import com.wellevia.push.PushAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.Logger2
import messagenotice.MessageNoticeListener
import kotlin.coroutines.resume

/**
 * The app's IM facade over the MX SDK: init, login with the server-issued IM token, logout,
 * push token reporting, unread counts and the message badge.
 */
object IM {

    /** Attempts made by [ensureImLogin] to init the SDK before giving up. */
    private const val INIT_TRY_TIMES = 3

    /** Badge type that carries the IM unread count in [BadgeManager]. */
    const val IM_UNREAD_BADGE_TYPE = 0x10005

    /** Outlives every screen; login, logout and counts run here. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val imSp: IMSharedPreferencesDataSourceImpl by lazy {
        IMSharedPreferencesDataSourceImpl(AppHolder.getContext())
    }

    private val service: SuspendServiceFlow<MarbleApi> by lazy {
        SuspendServiceFlow(RetrofitManager.create(MarbleApi::class.java))
    }

    /**
     * Makes sure the logged-in app user is logged in to IM, initialising the SDK first when
     * needed. [force2UpdateToken] drops the stored IM token; [ignoreWhenLogged] logs in again even
     * when the SDK reports a login.
     */
    @JvmOverloads
    fun ensureImLogin(force2UpdateToken: Boolean = false, ignoreWhenLogged: Boolean = false) {
        scope.launch {
            if (isNeedInitImFirst()) {
                initIM(INIT_TRY_TIMES)
                if (isNeedInitImFirst()) return@launch
            }
            if (!ignoreWhenLogged && MXSdk.getInstance().isLogin()) return@launch
            runEnsureImLogin(force2UpdateToken)
        }
    }

    /** Logs out of IM and forgets the stored token. */
    fun ensureLogout() {
        scope.launch { runEnsureLogout() }
    }

    fun isNeedInitImFirst(): Boolean = !CorePlatform.getInstance().isInitState()

    suspend fun initIM(tryTimes: Int) = initImRetry(tryTimes)

    /** Inits the SDK; gives (true, deviceId) on success and (false, null) on failure. */
    suspend fun isImInit(): Pair<Boolean, String?> = suspendCancellableCoroutine { continuation ->
        MXSdk.getInstance().init(getContext(), getImDbDir(), getImLogDir(), getImCacheDir(), IsImInitCallback(continuation))
    }

    /** Connection states of the SDK, ending once the connection succeeds or fails. */
    val iMConnection: Flow<NetWorkResult<Boolean>>
        get() = callbackFlow {
            MXSdk.getInstance().setConnectListener(object : MXListener.MXConnectListener {
                override fun onConnecting() {
                    trySend(NetWorkResult.Loading)
                }

                override fun onConnectSuccess() {
                    trySend(NetWorkResult.Success(true))
                    close()
                }

                override fun onConnectFailed(code: Int, desc: String?) {
                    trySend(NetWorkResult.Error(code = code, message = desc))
                    close()
                }
            })
            awaitClose { }
        }

    fun loginIm(id: String?, imToken: String): Flow<NetWorkResult<Boolean>> =
        com.brimemex.dls.marble.common.im.loginIm(id, imToken)

    /** Logs in with [token] for the current app user. */
    fun startLoginIM(token: String) {
        scope.launch { this.startLoginIM(token) }
    }

    /** Fetches a new IM token from the server; [FetchImTokenCollector] stores it and logs in. */
    fun fetchImTokenFromRemoteAndLogin() {
        scope.launch {
            service.requestFlow { it.fetchImToken() }
                .toNetWorkResultFlow()
                .collect(FetchImTokenCollector)
        }
    }

    suspend fun logout(): Boolean = suspendCancellableCoroutine { continuation ->
        MXSdk.getInstance().logout(LogoutCallback(continuation))
    }

    /** Token errors are retried with a new token. */
    fun isErrorAndShouldRetry(errorCode: Int): Boolean =
        errorCode == ConstantsKt.IM_LOGIN_ERROR_CODE_TOKEN_EXPIRED ||
            errorCode == ConstantsKt.IM_LOGIN_ERROR_CODE_TOKEN_AUTH_FAILED

    /** Push device id not known yet. */
    fun deviceTokenNotGot(): Boolean = PushAgent.getDeviceId().isNullOrEmpty()

    suspend fun reportPushToken(deviceToken: String?): NetWorkResult<Boolean> =
        suspendCancellableCoroutine { continuation ->
            MXSdk.getInstance().reportPushToken(deviceToken, getPushBrand(), ReportPushTokenCallback(continuation))
        }

    /** Tells the server the device is ready for system messages; the result is only logged. */
    suspend fun sendSystemMsg() {
        service.requestFlow { it.sendSystemMsgRequest() }
            .toNetWorkResultFlow()
            .collect(SendSystemMsgCollector)
    }

    /** Signaling from the SDK: another device taking the account logs this one out. */
    fun setSingleListener() {
        MXSdk.getInstance().setOnSignalingListener(object : MXListener.MXSignalingListener {
            override fun onRecvUserInfoChanged(userInfo: MXUserInfo?) {
                Logger2.json(userInfo, "IM-USER-CHANGED")
            }

            override fun onRecvDeviceOffline(ext: String?) {
                Logger2.json(ext, "IM-DEVICE-OFFLINE")
                ensureLogout()
            }
        })
    }

    private val singleMsgCancelFlow = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /** Ids of the messages their senders recalled. */
    val singleMsgCancelEvent: Flow<Long> = singleMsgCancelFlow

    /** A recalled message changes the sessions' unread counts and the open conversation. */
    fun setSessionEventListener() {
        MXSdk.getInstance().setMessageCancelListener { msgId ->
            refreshUnreadCount()
            singleMsgCancelFlow.tryEmit(msgId)
        }
    }

    /**
     * Sends [text] to the user [uid] with [extJson] as the message's ext; the message, with its
     * send status, then goes to the open conversation through [CallBackManager].
     */
    suspend fun sendSingleTextMessage(
        uid: String,
        text: String,
        extJson: String,
        pushInfo: MXOfflinePushInfo
    ): NetWorkResult<MXMessageCallbackResult?> {
        val message = MXSdk.getInstance().createTextMessage(text)
        message.ext = extJson
        val result = suspendCancellableCoroutine { continuation ->
            MXSdk.getInstance().sendSingleMessage(uid, message, pushInfo, SendSingleMessageCallback(continuation))
        }
        CallBackManager.callBacks.toList().forEach { it.executeCallback(message) }
        return result
    }

    suspend fun resendSingleSdkMessage(msg: MXMessage, pushInfo: MXOfflinePushInfo): NetWorkResult<MXMessageCallbackResult?> =
        suspendCancellableCoroutine { continuation ->
            MXSdk.getInstance().resendSingleMessage(msg, pushInfo, ResendSingleMessageCallback(continuation))
        }

    suspend fun deleteSingleSdkMessage(msg: MXMessage): Boolean = suspendCancellableCoroutine { continuation ->
        MXSdk.getInstance().deleteSingleMessage(msg, DeleteSingleMsgCallback(continuation))
    }

    suspend fun recallSingleSdkMessage(msg: MXMessage): Boolean = suspendCancellableCoroutine { continuation ->
        MXSdk.getInstance().cancelSingleMessage(msg, CancelSingleMsgCallback(continuation))
    }

    /**
     * Up to [count] messages with [uid] stored on this device, older than [seq] (empty for the
     * latest), newest first; a page with no messages gives null data.
     */
    suspend fun fetchLocalMessageList(uid: String, count: Int, seq: String): NetWorkResult<List<MXMessage>?> =
        suspendCancellableCoroutine { continuation ->
            MXSdk.getInstance().getLocalSingleMessageList(uid, count, seq, object : MXValueCallBack<List<MXMessage>> {
                override fun onSuccess(result: List<MXMessage>?) {
                    if (continuation.isActive) {
                        continuation.resume(NetWorkResult.Success(result?.takeIf { it.isNotEmpty() }))
                    }
                }

                override fun onError(code: Int, errMsg: String?) {
                    if (continuation.isActive) {
                        continuation.resume(NetWorkResult.Error(code = code, message = errMsg))
                    }
                }
            })
        }

    suspend fun markSessionRead(uid: String): Boolean = suspendCancellableCoroutine { continuation ->
        MXSdk.getInstance().markSessionRead(uid, MarkSessionReadCallback(continuation))
    }

    /** Send failures: a lost login logs in again, others show their message. */
    fun sentErrorHandler(code: Int, errMsg: String) {
        if (code == ConstantsKt.IM_SENT_ERROR_NEED_LOGIN_FIRST) {
            ensureImLogin(ignoreWhenLogged = true)
        } else {
            scope.launch { AHToastUtils.showPlainToast(errMsg) }
        }
    }

    /** Reads the total unread count from the SDK into the IM badge type. */
    fun refreshUnreadCount() {
        if (isNeedInitImFirst()) return
        MXSdk.getInstance().getTotalUnreadCount(object : MXValueCallBack<Int> {
            override fun onSuccess(result: Int?) {
                val update = BadgeUpdate()
                update.type = IM_UNREAD_BADGE_TYPE
                update.count = result ?: 0
                update.displayMode = 1
                BadgeManager.obtainInstance().setBadge(update)
            }

            override fun onError(code: Int, errMsg: String?) {
                Logger2.debug("unread count failed code=$code msg=$errMsg", "IM-UNREAD")
            }
        })
    }

    fun syncUnreadCount() = refreshUnreadCount()

    fun refreshMessageCount() = refreshUnreadCount()

    fun setImMessageBadgeNumber() = refreshUnreadCount()

    /**
     * A badge on [target] showing the unread IM count plus the notice counts, updated while
     * [owner] lives.
     */
    fun initMessageBadge(
        owner: LifecycleOwner,
        target: View,
        gravity: Int,
        offsetX: Float,
        offsetY: Float = 0f
    ): QBadgeView {
        val badgeView = createBadge(owner, target, gravity, offsetX, offsetY)
        BadgeManager.obtainInstance().observeTypes(owner, MessageBadgeObserver1(badgeView, badgeTypes()))
        return badgeView
    }

    fun initMessageBadge(owner: LifecycleOwner, target: View, offset: Float): QBadgeView {
        val badgeView = createBadge(owner, target, Gravity.END or Gravity.TOP, offset, offset)
        BadgeManager.obtainInstance().observeTypes(owner, MessageBadgeObserver2(badgeView, badgeTypes()))
        return badgeView
    }

    private fun badgeTypes(): IntArray = MessageNoticeListener.ids + IM_UNREAD_BADGE_TYPE

    private fun createBadge(owner: LifecycleOwner, target: View, gravity: Int, offsetX: Float, offsetY: Float): QBadgeView {
        val context: Context = (owner as? Fragment)?.requireContext() ?: target.context
        return QBadgeView(context).apply {
            bindTarget(target)
            setBadgeGravity(gravity)
            setGravityOffset(offsetX, offsetY, true)
        }
    }

    /** Clears the app's notifications shown in the status bar once the [type] list is read. */
    fun clearNotification(type: String?) {
        Logger2.debug("clear notifications of $type", "IM-NOTIFICATION")
        NotificationManagerCompat.from(getContext()).cancelAll()
    }

    fun logDebug(content: String) {
        Logger2.debug(content, "IM")
    }
}
