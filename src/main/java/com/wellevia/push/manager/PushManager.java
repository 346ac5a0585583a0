package com.wellevia.push.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellevia.push.IPushCallBack;
import com.wellevia.push.PushAgent;
import com.wellevia.push.bean.ChannelConfig;
import com.wellevia.push.bean.PushNotDisturbInfo;
import com.wellevia.push.bean.StandardBaseResult;
import com.wellevia.push.bean.WMPushKey;
import com.wellevia.push.bean.WMPushTypeInfo;
import com.wellevia.push.bean.WMPushTypeResult;
import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.message.WPMessage;
import com.wellevia.push.network.PushApiClient;
import com.wellevia.push.network.PushResultCallback;
import com.wellevia.push.network.ResultCallback;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.PlatformUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push SDK's work with its server and channels: keys and channel config at init, the token a
 * channel delivers (saved with the device, then reported to the start's callback), user binding,
 * status, push types, quiet hours and tapped messages. Results reach the callers on the main
 * thread, except a successful start, which runs on the SDK's thread.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IPushCallBack.OnPushStatusChangedCallBack> statusObservers = new CopyOnWriteArrayList<>();
    private volatile IPushCallBack.OnStartCallBack startCallBack;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private <T> ResultCallback<T> valueCallback(final IPushCallBack.OnPushValueCallBack<T> callback) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(final StandardBaseResult<T> result) {
                if (callback != null) {
                    onMain(() -> callback.onSuccess(result.data));
                }
            }

            @Override
            public void onFailure(final StandardBaseResult<T> result) {
                if (callback != null) {
                    onMain(() -> callback.onFail(result.code, result.msg));
                }
            }
        };
    }

    private ResultCallback<Boolean> doneCallback(final IPushCallBack.OnPushCallBack callback) {
        return valueCallback(callback == null ? null : new IPushCallBack.OnPushValueCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                callback.onSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.onFail(errorCode, errorMsg);
            }
        });
    }

    public void fetchPushKey(Context context, String appId, IPushCallBack.OnPushValueCallBack<WMPushKey> callback) {
        PushApiClient.getInstance(context).getMappingApp(appId, valueCallback(callback));
    }

    public void fetchChannelConfig(Context context, IPushCallBack.OnPushValueCallBack<ChannelConfig> callback) {
        PushApiClient.getInstance(context).getChannelConfig(valueCallback(callback));
    }

    public void bindUser(Context context, String uid, String serverId, String roleId, final PushResultCallback callback) {
        PushApiClient.getInstance(context).bindUser(uid, serverId, roleId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(StandardBaseResult<Boolean> result) {
                onMain(callback::onSuccess);
            }

            @Override
            public void onFailure(StandardBaseResult<Boolean> result) {
                onMain(() -> callback.onFail(result.code, result.msg));
            }
        });
    }

    public void queryPushStatus(Context context, final IPushCallBack.OnPushStatusChangedCallBack callback) {
        final WPPushStatus status = CoreInfoManager.getInstance().getPushStatus(context);
        if (callback != null) {
            onMain(() -> callback.onPushStatusChanged(status));
        }
    }

    /** The callback gets the status now and again whenever it changes. */
    public void observePushStatus(Context context, IPushCallBack.OnPushStatusChangedCallBack callback) {
        if (callback != null) {
            statusObservers.add(callback);
        }
        queryPushStatus(context, callback);
    }

    private void notifyStatus(Context context) {
        for (IPushCallBack.OnPushStatusChangedCallBack observer : statusObservers) {
            queryPushStatus(context, observer);
        }
    }

    public void getPushTypes(Context context, final IPushCallBack.OnPushValueCallBack<List<WMPushTypeInfo>> callback) {
        PushApiClient.getInstance(context).getPushTypeList(valueCallback(callback == null ? null
                : new IPushCallBack.OnPushValueCallBack<WMPushTypeResult>() {
            @Override
            public void onSuccess(WMPushTypeResult value) {
                callback.onSuccess(value == null || value.getPushTypeList() == null
                        ? new ArrayList<WMPushTypeInfo>() : value.getPushTypeList());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.onFail(errorCode, errorMsg);
            }
        }));
    }

    public void setPushTypes(Context context, List<WMPushTypeInfo> data, IPushCallBack.OnPushCallBack callback) {
        PushApiClient.getInstance(context).triggerPushType(data, doneCallback(callback));
    }

    public void getNotDisturb(Context context, IPushCallBack.OnPushValueCallBack<PushNotDisturbInfo> callback) {
        PushApiClient.getInstance(context).getPushNotDisturb(valueCallback(callback));
    }

    public void setNotDisturb(Context context, PushNotDisturbInfo data, IPushCallBack.OnPushCallBack callback) {
        PushApiClient.getInstance(context).setPushNotDisturb(data, doneCallback(callback));
    }

    public void resetUserId(Context context, IPushCallBack.OnPushValueCallBack<Boolean> callback) {
        PushApiClient.getInstance(context).unbindDevice(valueCallback(callback));
    }

    /** A start waits for its channel's token. */
    public void setStartCallBack(IPushCallBack.OnStartCallBack callBack) {
        this.startCallBack = callBack;
    }

    /**
     * A channel's token (empty when the channel gave none): kept, saved with the device on the
     * server, then the device counts as registered and the waiting start is told.
     */
    public void onToken(final Context context, final String token) {
        final CoreInfoManager info = CoreInfoManager.getInstance();
        final String value = token == null ? "" : token;
        info.setToken(context, value);
        PushApiClient.getInstance(context).saveDevice(value, PlatformUtils.getPlatform(), new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(StandardBaseResult<Boolean> result) {
                info.setHasRegister(true);
                notifyStatus(context);
                IPushCallBack.OnStartCallBack callBack = startCallBack;
                startCallBack = null;
                if (callBack != null) {
                    callBack.onSuccess(info.getDeviceId(), value);
                }
            }

            @Override
            public void onFailure(final StandardBaseResult<Boolean> result) {
                final IPushCallBack.OnStartCallBack callBack = startCallBack;
                startCallBack = null;
                if (callBack != null) {
                    onMain(() -> callBack.onFail(result.code, result.msg));
                }
            }
        });
    }

    /**
     * A tapped message (on the main thread): the click is reported and the message goes to the
     * app's listener.
     */
    public void handleMessage(Context context, final WPMessage message) {
        if (message == null) {
            return;
        }
        PushApiClient.getInstance(context).reportClick(message.getMsgId(), null);
        if (!PushAgent.dispatchMessage(message)) {
            LogUtil2.debug("message not handled: " + message);
        }
    }
}
