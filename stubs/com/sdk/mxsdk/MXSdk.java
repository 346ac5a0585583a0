// Stand-in for the entry point of the MX IM SDK, which no registry serves: only the members this app calls. The
// SDK's beans, callbacks and CorePlatform hub are in the project. There is no IM server here: init prepares the
// local folders and the device id, a login reports the connection failing, and what needs the server (push token,
// sending or resending a one-to-one message, recall) answers as it does without a login. Messages made in this
// process are kept in memory only (a delete drops one, marking a session read marks its messages); there is no
// message database, so the local history of a conversation is empty.
package com.sdk.mxsdk;

import android.content.Context;

import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXOfflinePushInfo;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.util.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MXSdk {
    private static final String TAG = "MXSdk";
    /** Text message type, as MXMessage.msgType. */
    private static final int MSG_TYPE_TEXT = 1;
    /** Send status of a message not sent yet. */
    private static final int SEND_STATUS_LOCAL = 0;
    /** Send status of a message the server did not take. */
    private static final int SEND_STATUS_FAILED = 2;
    /** Session type of a one-to-one message, as MXMessage.type. */
    private static final int SESSION_TYPE_SINGLE = 1;
    private static final String DEVICE_ID_FILE = "mx_device_id";

    public static final int ERR_NOT_INIT = -1001;
    public static final int ERR_NO_SERVER = -1002;
    public static final int ERR_NOT_LOGIN = -1003;
    public static final int ERR_INIT_FAILED = -1004;
    /** The SDK's answer to a message sent before login. */
    public static final int ERR_SEND_NEED_LOGIN = 37;
    public static final int ERR_NOT_CANCELABLE = -1005;

    private static volatile MXSdk instance;

    /** Messages made in this process, by client message id. */
    private final Map<String, MXMessage> localMessages = new ConcurrentHashMap<>();
    /** The sequence of the last message made on this device. */
    private final AtomicLong localSeq = new AtomicLong();
    private String deviceId;

    private MXSdk() {
    }

    public static MXSdk getInstance() {
        if (instance == null) {
            synchronized (MXSdk.class) {
                if (instance == null) {
                    instance = new MXSdk();
                }
            }
        }
        return instance;
    }

    /** Creates the SDK's folders and hands back this device's id, kept in the database folder. */
    public void init(Context context, String dbDir, String logDir, String cacheDir, MXValueCallBack<String> callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        File db = dbDir != null ? new File(dbDir) : context.getFilesDir();
        for (File dir : new File[]{db, logDir != null ? new File(logDir) : null, cacheDir != null ? new File(cacheDir) : null}) {
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                platform.onError(callBack, ERR_INIT_FAILED, "cannot create " + dir);
                return;
            }
        }
        try {
            deviceId = readOrCreateDeviceId(new File(db, DEVICE_ID_FILE));
        } catch (IOException e) {
            platform.onError(callBack, ERR_INIT_FAILED, e.getMessage());
            return;
        }
        platform.setInitState(true);
        Logger.d(TAG, "init deviceId = " + deviceId);
        platform.onSuccess(callBack, deviceId);
    }

    private static String readOrCreateDeviceId(File file) throws IOException {
        if (file.isFile()) {
            String id = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            if (!id.isEmpty()) return id;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
        return id;
    }

    /** Connects and logs in; with no IM server to reach, the connection fails and so does the login. */
    public void login(String userId, String token, MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
            return;
        }
        platform.setLoginCallBack(callBack);
        platform.onConnListenerResult(0, "connecting");
        platform.onConnListenerResult(ERR_NO_SERVER, "no IM server");
        platform.loginCallBack(ERR_NO_SERVER, "no IM server");
    }

    public void logout(MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        platform.setLogoutCallBack(callBack);
        platform.removeAllMessageCallBack();
        localMessages.clear();
        platform.logoutCallBack(0, "");
    }

    /** No login ever succeeds without a server. */
    public boolean isLogin() {
        return false;
    }

    public void setConnectListener(MXListener.MXConnectListener listener) {
        CorePlatform.getInstance().setConnectListener(listener);
    }

    public void setOnSignalingListener(MXListener.MXSignalingListener listener) {
        CorePlatform.getInstance().setOnSignalingListener(listener);
    }

    public void setMessageCancelListener(MXListener.MXMessageCancelListener listener) {
        CorePlatform.getInstance().setMessageCancelListener(listener);
    }

    /** The token goes to the IM server for the logged-in user, so it needs a login. */
    public void reportPushToken(String deviceToken, int brand, MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
        } else if (!isLogin()) {
            platform.onError(callBack, ERR_NOT_LOGIN, "not login");
        } else {
            platform.onSuccess(callBack);
        }
    }

    /** Counts the messages held here that came from others and are unread. */
    public void getTotalUnreadCount(MXValueCallBack<Integer> callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
            return;
        }
        int count = 0;
        for (MXMessage message : localMessages.values()) {
            if (!message.isFromMe() && !message.isRead() && !message.isCancel()) count++;
        }
        platform.onSuccess(callBack, count);
    }

    /** A new text message from this user, not sent yet, under a fresh client message id and the next local sequence. */
    public MXMessage createTextMessage(String text) {
        MXTextMsg body = new MXTextMsg();
        body.setText(text);
        MXMessage message = new MXMessage();
        message.setClientMsgId(UUID.randomUUID().toString());
        message.setMsgSeq(String.valueOf(localSeq.incrementAndGet()));
        message.setMsgType(MSG_TYPE_TEXT);
        message.setTextMsg(body);
        message.setFromMe(true);
        message.setSendStatus(SEND_STATUS_LOCAL);
        message.setMsgTime(System.currentTimeMillis());
        localMessages.put(message.getClientMsgId(), message);
        return message;
    }

    /** Only a message of this user's that the server took (it has a server id) and that stands can be recalled. */
    public boolean isCancelableMessage(String clientMsgId) {
        MXMessage message = clientMsgId != null ? localMessages.get(clientMsgId) : null;
        return message != null && message.isFromMe() && message.getMsgId() != 0 && !message.isCancel();
    }

    /** Sends the message to the user toUid; the server is needed, so without a login the message fails. */
    public void sendSingleMessage(String toUid, MXMessage message, MXOfflinePushInfo pushInfo,
                                  MXValueCallBack<MXMessageCallbackResult> callBack) {
        message.setTo(toUid);
        message.setType(SESSION_TYPE_SINGLE);
        localMessages.put(message.getClientMsgId(), message);
        resendSingleMessage(message, pushInfo, callBack);
    }

    /** Sends a message that failed again, under its client message id. */
    public void resendSingleMessage(MXMessage message, MXOfflinePushInfo pushInfo,
                                    MXValueCallBack<MXMessageCallbackResult> callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        message.setSendStatus(SEND_STATUS_LOCAL);
        if (!platform.isInitState()) {
            message.setSendStatus(SEND_STATUS_FAILED);
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
        } else if (!isLogin()) {
            message.setSendStatus(SEND_STATUS_FAILED);
            platform.onError(callBack, ERR_SEND_NEED_LOGIN, "not login");
        } else {
            platform.addMessageCallBack(message.getClientMsgId(), callBack);
        }
    }

    /** Drops a message from this device. */
    public void deleteSingleMessage(MXMessage message, MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
            return;
        }
        if (message.getClientMsgId() != null) localMessages.remove(message.getClientMsgId());
        platform.onSuccess(callBack);
    }

    /** Recalls a message of this user's; the server does it, so it needs a login. */
    public void cancelSingleMessage(MXMessage message, MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!isCancelableMessage(message.getClientMsgId())) {
            platform.onError(callBack, ERR_NOT_CANCELABLE, "message cannot be recalled");
        } else if (!isLogin()) {
            platform.onError(callBack, ERR_NOT_LOGIN, "not login");
        } else {
            message.setCancel(true);
            platform.onSuccess(callBack);
        }
    }

    /** Up to count messages with uid older than fromMsgSeq, newest first: none, as there is no message database. */
    public void getLocalSingleMessageList(String uid, int count, String fromMsgSeq, MXValueCallBack<List<MXMessage>> callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
            return;
        }
        platform.onSuccess(callBack, Collections.<MXMessage>emptyList());
    }

    /** Marks the messages held here from uid read. */
    public void markSessionRead(String uid, MXCallBack callBack) {
        CorePlatform platform = CorePlatform.getInstance();
        if (!platform.isInitState()) {
            platform.onError(callBack, ERR_NOT_INIT, "sdk not init");
            return;
        }
        for (MXMessage message : localMessages.values()) {
            if (!message.isFromMe() && uid != null && uid.equals(message.getFrom())) message.setRead(true);
        }
        platform.onSuccess(callBack);
    }
}
