/*
 * Hands a device id to callers, making callers that arrive before an id exists wait until a 2200
 * ms timeout or a forced flush. requestDeviceId starts the wait. getDeviceId answers at once when
 * an id is already stored and otherwise queues the callback via the main thread. dispatchDeviceId,
 * run by the timeout or by forceDispatch, answers every queued callback with whatever id loads at
 * that moment, possibly empty. It then sets ready so later callers are answered directly.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellevia.framework.base.device.DeviceUtils;

import java.util.ArrayList;

public class DeviceIdManager {
    private static volatile DeviceIdManager instance;
    private Handler handler;
    private Runnable timeoutTask;
    private ArrayList<DeviceIdManager.DeviceIdCallback> pendingCallbacks;
    private boolean ready;

    private DeviceIdManager() {
        pendingCallbacks = new ArrayList<>();
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取消超时任务，立即把当前的设备id分发给等待中的回调
     */
    public void forceDispatch(final Context context) {
        // Once a dispatch has run, or startTimeout found an id, there is nothing left to flush.
        if (ready) {
            return;
        }
        // Cancelling the pending timeout keeps dispatchDeviceId from running a second time for the
        // same request.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
        dispatchDeviceId(context);
    }

    /**
     * 开始获取设备id，拿不到时在超时后分发回调
     */
    public void requestDeviceId(final Context context) {
        startTimeout(context);
    }

    /**
     * 获取deviceid
     */
    public void getDeviceId(final Context context, final DeviceIdManager.DeviceIdCallback callback) {
        // With a stored id the callback runs synchronously on the caller's thread. Otherwise it
        // runs later on the main thread.
        String deviceId = loadDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            callback.onResult(deviceId);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Once ready, the id is loaded again and delivered even if still empty. Before
                    // that, the callback waits, with no timeout at all if requestDeviceId was
                    // never called.
                    if (ready) {
                        String deviceId = DeviceIdManager.this.loadDeviceId(context);
                        callback.onResult(deviceId);
                    } else {
                        pendingCallbacks.add(callback);
                    }
                }
            });
        }
    }

    private void dispatchDeviceId(Context context) {
        String deviceId = loadDeviceId(context);
        // Every queued callback gets the same id, which is empty when neither source had one.
        for (DeviceIdManager.DeviceIdCallback callback : pendingCallbacks) {
            callback.onResult(deviceId);
        }
        pendingCallbacks.clear();
        ready = true;
    }

    private void startTimeout(final Context context) {
        String deviceId = loadDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // An id already present means no wait is needed and no timer is scheduled.
            ready = true;
        } else {
            handler = new Handler(Looper.getMainLooper());
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    LogUtils.logDebug("get device id time out");
                    DeviceIdManager.this.dispatchDeviceId(context);
                }
            };
            // After 2200 ms the queued callbacks are flushed whether or not an id has appeared.
            handler.postDelayed(timeoutTask, 2200);
        }
    }

    private String loadDeviceId(Context context) {
        // The LoginSession user token is read first. Only when it is empty is the device UUID
        // fetched, and a non-empty UUID is saved back as the token so later loads skip
        // DeviceUtils.
        String deviceId = LoginSession.getInstance().getUserToken();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceUUID(context.getApplicationContext());
            if (!TextUtils.isEmpty(deviceId)) {
                LoginSession.getInstance().setUserToken(deviceId);
            }
        }
        LogUtils.logDebug("getCurrentDeviceId:" + deviceId);
        return deviceId;
    }

    public interface DeviceIdCallback {
        void onResult(String deviceId);
    }

}
