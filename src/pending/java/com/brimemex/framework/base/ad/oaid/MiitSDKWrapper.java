/*
 * Keeps one process-wide instance that decides whether the device can use the mdid SDK, creates a
 * single MiitHelper lazily, and falls back to the device UUID when the SDK can't be used.
 * initMiitSDK checks CPU and device support and then hands the request to MiitHelper.requestOaid.
 * MiitHelper.OnSupport can also set the support flag through setmIsSupportDevice.
 */
package com.brimemex.framework.base.ad.oaid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.brimemex.framework.base.device.DeviceUtils;

/**
 * 第三方OAID获取SDK封装，防止crash
 */
public class MiitSDKWrapper {

    private static final String TAG = "MiitSDKWrapper";

    /**
     * volatile lets the double-checked getInstance see a fully built instance without locking on
     * every call.
     */
    private static volatile MiitSDKWrapper instance;

    private boolean mIsSupportDevice = false;

    // 标志是否已检查 Miit SDK 支持情况
    private boolean hasChecked;

    private MiitHelper mMiitHelper;

    private MiitSDKWrapper() {
        hasChecked = false;
    }

    public static MiitSDKWrapper getInstance() {
        if (instance == null) {
            synchronized (MiitSDKWrapper.class) {
                if (instance == null) {
                    instance = new MiitSDKWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * JLibrary.InitEntry runs before the helper is created and is skipped once a helper exists.
     */
    private synchronized void loadMiitSDKIfNeed(final Context ctx) {
        if (mMiitHelper == null) {
            //支持SDK的设备，需要调用JLibrary.InitEntry(context);进行初始化。
            JLibrary.InitEntry(ctx);
            MiitHelper.IdsCallback callback = new MiitHelper.IdsCallback() {

                @Override
                public void onIdsAvailable(String ids) {
                    Log.i(TAG, "OnIdsAvalid() ids:" + ids);
                }
            };

            mMiitHelper = new MiitHelper(callback);
        }
    }

    private void processAsUnsupportDevice(Context ctx, OnGetOaidListener listener) {
        if (listener != null) {
            String uuid = DeviceUtils.getDeviceUUID_v2(ctx);
            Log.i(TAG, "not support processListener() uuid:" + uuid);
            listener.onOaidListener(uuid);
        }
    }

    public synchronized boolean ifSupportMiitDevice(Context context) {
        // This branch returns before hasChecked is set, so these devices are never probed and
        // always answer false.
        if (DeviceUtils.isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 7.0前的华为设备不支持，直接返回不支持状态
            return false;
        }

        if (!hasChecked) {
            // Catching Error as well as Exception keeps a failing SDK from crashing the caller.
            // finally still marks the check as done, so a failed probe is not retried and the flag
            // keeps its last value.
            try {
                loadMiitSDKIfNeed(context);

                mIsSupportDevice = mMiitHelper.checkSupport(context);
            } catch (Exception e) {
                Log.d(TAG, "exception:" + e);
            } catch (Error error) {
                Log.d(TAG, "error:" + error);
            } finally {
                hasChecked = true;
            }
            return mIsSupportDevice;
        }
        return mIsSupportDevice;
    }

    public synchronized void initMiitSDK(Context ctx, OnGetOaidListener listener) {
        boolean ifCPUSupportMiitSDK = DeviceUtils.ifSupportDeviceCPU();
        Log.i(TAG, "initMiitSDK() ifCPUSupportMiitSDK:" + ifCPUSupportMiitSDK);
        if (ifCPUSupportMiitSDK && ifSupportMiitDevice(ctx)) {
            try {
                loadMiitSDKIfNeed(ctx);

                // When this call succeeds, MiitHelper answers the listener later, so return skips
                // the UUID fallback.
                mMiitHelper.requestOaid(ctx, listener);
                return;
            } catch (Exception e) {
                Log.d(TAG, "exception:" + e);
            } catch (Error error) {
                Log.d(TAG, "error:" + error);
            }
        }
        // 不支持或调用出错时回落到设备UUID
        processAsUnsupportDevice(ctx, listener);
    }


    /**
     * 记录设备是否支持，并标记为已检查
     *
     * @param mIsSupportDevice
     */
    public void setmIsSupportDevice(boolean mIsSupportDevice) {
        this.mIsSupportDevice = mIsSupportDevice;
        hasChecked = true;
    }
}
