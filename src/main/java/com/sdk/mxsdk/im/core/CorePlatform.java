/*
 * Process-wide hub that turns native results and events into calls on the app's callbacks and
 * listeners, each delivered on the Android main thread through runOnMainThread. Results arrive
 * either as a StandardBaseResult or as a raw code and description, and code 0 is treated as
 * success. Login, logout, connection, cancel and signaling listeners are single slots that each
 * setter overwrites, and an event whose slot is empty is dropped. Per-message send callbacks live
 * in a map keyed by message id and guarded by the instance lock until they are removed.
 */
package com.sdk.mxsdk.im.core;

import android.os.Handler;
import android.os.Looper;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXUserInfo;
import com.sdk.mxsdk.im.core.bean.IMSignalingResult;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.Logger;
import com.sdk.mxsdk.im.core.util.Utils;

import java.util.HashMap;

public class CorePlatform {

    private static final String TAG = CorePlatform.class.getName();
    public static final int NETWORK_DEFAULT = 0;//默认
    public static final int NETWORK_4G_5G = 1;//4G、5G
    public static final int NETWORK_WIFI = 2;//WiFi

    /**
     * 消息回调hashMap
     */
    private HashMap<String, MXValueCallBack<MXMessageCallbackResult>> messageResultHashMap;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile CorePlatform instance = null;
    /**
     * Each listener slot holds one listener at a time: a setter replaces the previous one, and the
     * matching delivery method returns at once while the slot is null.
     */
    private MXCallBack loginCallBack;
    private MXCallBack logoutCallBack;
    private MXListener.MXSignalingListener onSignalingListener;
    private MXListener.MXConnectListener onConnListener;
    private MXListener.MXMessageCancelListener onCancelEventListener;
    //是否初始化完成
    private boolean initState;
    //确保在主线程回调
    private Handler mHandler;

    /**
     * The Handler is bound to the main looper whatever thread first calls getInstance, so posted
     * tasks run on the UI thread.
     */
    private CorePlatform() {
        messageResultHashMap = new HashMap<>();
        initState = false;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops two
     * racing threads from each building one.
     */
    public static CorePlatform getInstance() {
        if (instance == null) {
            synchronized (CorePlatform.class) {
                if (instance == null) {
                    instance = new CorePlatform();
                }
            }
        }
        return instance;
    }

    /**
     * Code 0 means success, and any other code goes to onError with the result's message; a null
     * result is reported as code -1.
     */
    public void callBack(MXCallBack callBack, StandardBaseResult result) {
        if (result != null) {
            if (result.getCode() == 0) {
                onSuccess(callBack);
            } else {
                onError(callBack, result.getCode(), result.getMessage());
            }
        } else {
            onError(callBack, -1, "StandardBaseResult is null");
        }
    }

    /**
     * A null callback is only logged, not thrown, and that check happens inside the posted task.
     */
    public void onError(final MXCallBack callBack, final int code, final String desc) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, desc);
                } else {
                    Logger.e(TAG, "callBack is null!");
                }
            }
        });
    }

    public void onSuccess(final MXCallBack callBack) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                } else {
                    Logger.e(TAG, "callBack is null!");
                }
            }
        });
    }

    /**
     * Same mapping as the plain overload, but on success result.getResult() is passed as the
     * value; the raw callback type means that value is not type-checked against the callback.
     */
    public void callBack(MXValueCallBack callBack, StandardBaseResult result) {
        if (result != null) {
            if (result.getCode() == 0) {
                onSuccess(callBack, result.getResult());
            } else {
                onError(callBack, result.getCode(), result.getMessage());
            }
        } else {
            onError(callBack, -1, "result is null");
        }
    }

    public <T> void onError(final MXValueCallBack<T> callBack, final int code, final String desc) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, desc);
                } else {
                    com.sdk.mxsdk.im.core.util.Logger.e(TAG, "callBack is null!");
                }
            }
        });
    }

    /**
     * The value t is captured when the task is created, so it is delivered even if the call is
     * posted and runs later.
     */
    public <T> void onSuccess(final MXValueCallBack<T> callBack, final T t) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(t);
                } else {
                    com.sdk.mxsdk.im.core.util.Logger.e(TAG, "callBack is null!");
                }
            }
        });
    }

    /**
     * Nothing is delivered when the listener or the event is null. CHANGE_USER_INFO parses
     * signalContent into MXUserInfo, OFFLINE passes ext to the offline callback, and any other
     * type is only logged.
     */
    public void OnSignalingListener(final IMSignalingResult imSignalingResult) {
        if (this.onSignalingListener != null && imSignalingResult != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    switch (imSignalingResult.getSignalType()) {
                        case SignalType.CHANGE_USER_INFO:
                            // JsonHelper returns a default MXUserInfo when the content is null or
                            // empty, and null when parsing throws.
                            MXUserInfo mxUserInfo = JsonHelper.fromJson(imSignalingResult.getSignalContent(), MXUserInfo.class);
                            onSignalingListener.onRecvUserInfoChanged(mxUserInfo);
                            break;
                        case SignalType.OFFLINE:
                            onSignalingListener.onRecvDeviceOffline(imSignalingResult.getExt());
                            break;
                        default:
                            Logger.e(TAG, "signalType is not define, value is  " + imSignalingResult.getSignalType()
                                    + " signalContent is " + imSignalingResult.getSignalContent() + " ext is " + imSignalingResult.getExt());
                            break;
                    }
                }
            });


        }
    }

    /**
     * A null callback is ignored, and registering an id a second time replaces the earlier
     * callback.
     */
    public synchronized void addMessageCallBack(String msgId, MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (callBack != null) {
            messageResultHashMap.put(msgId, callBack);
        }
        Logger.d(TAG, "size = " + messageResultHashMap.size());
    }

    /**
     * Returns null for an unknown id; looking an entry up does not remove it.
     */
    public synchronized MXValueCallBack<MXMessageCallbackResult> getMessageCallBack(String clientMsgId) {
        return messageResultHashMap.get(clientMsgId);
    }

    public boolean isInitState() {
        return initState;
    }

    /**
     * Code 0 calls onSuccess; any other code calls onError with desc.
     */
    public void loginCallBack(final int code, final String desc) {
        if (loginCallBack == null) return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    loginCallBack.onSuccess();
                } else {
                    loginCallBack.onError(code, desc);
                }
            }
        });
    }

    public void logoutCallBack(final int code, final String desc) {
        if (logoutCallBack == null) return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    logoutCallBack.onSuccess();
                } else {
                    logoutCallBack.onError(code, desc);
                }
            }
        });
    }

    /**
     * Connection codes: 0 means connecting and 2 means connected; every other code, 1 included, is
     * reported as a failure with desc.
     */
    public void onConnListenerResult(final int code, final String desc) {
        if (onConnListener == null) return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 0:
                        onConnListener.onConnecting();
                        break;
                    case 2:
                        onConnListener.onConnectSuccess();
                        break;
                    default:
                        onConnListener.onConnectFailed(code, desc);
                        break;

                }
            }
        });
    }

    public void onRecvMessageCancel(final long msgId) {
        if (onCancelEventListener == null) return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onCancelEventListener.onRecvMessageCancel(msgId);
            }
        });
    }

    public synchronized void removeAllMessageCallBack() {
        messageResultHashMap.clear();
    }

    /**
     * Removing an id that is not present does nothing, and the size is logged either way.
     */
    public synchronized void removeMessageCallBack(String clientMsgId) {
        if (messageResultHashMap.containsKey(clientMsgId)) {
            messageResultHashMap.remove(clientMsgId);
        }
        Logger.d(TAG, " size = " + messageResultHashMap.size());
    }

    /**
     * On the main thread the task runs inline and finishes before this returns; on any other
     * thread it is queued on the main looper and runs later. A null task is ignored.
     */
    public void runOnMainThread(Runnable runnable) {
        synchronized (mHandler) {
            if (runnable != null) {
                if (Utils.isMainThread()) {
                    runnable.run();
                } else {
                    mHandler.post(runnable);
                }
            }
        }
    }

    public void setConnectListener(MXListener.MXConnectListener connListener) {
        this.onConnListener = connListener;
    }

    public void setInitState(boolean initState) {
        this.initState = initState;
    }

    public void setLoginCallBack(MXCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setLogoutCallBack(MXCallBack logoutCallBack) {
        this.logoutCallBack = logoutCallBack;
    }

    public void setMessageCancelListener(MXListener.MXMessageCancelListener listener) {
        this.onCancelEventListener = listener;
    }

    public void setOnSignalingListener(MXListener.MXSignalingListener onSignalingListener) {
        this.onSignalingListener = onSignalingListener;
    }

    /**
     * Clears only the static reference, so the next getInstance builds a fresh object; code that
     * still holds the old one keeps its listeners and message map.
     */
    public void unInit() {
        synchronized (CorePlatform.class) {
            this.instance = null;
        }
    }


    /**
     * Codes compared against IMSignalingResult.getSignalType in OnSignalingListener.
     */
    public static final class SignalType {
        public final static int OFFLINE = 1;
        public final static int CHANGE_USER_INFO = 2;

        private SignalType() {
        }
    }


}
