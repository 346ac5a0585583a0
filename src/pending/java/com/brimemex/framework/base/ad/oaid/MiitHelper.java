/*
 * Requests advertising identifiers from the mdid SDK and answers each caller's OnGetOaidListener
 * once, either when the SDK responds or after a two-second timeout. requestOaid queues an
 * OaidRequest through a main-looper Handler, then either schedules that request's timeout or posts
 * an immediate completion. All list changes go through the Handler. OnSupport caches the three ids
 * in DeviceUtils before it posts completion, and buildInfoString reads them back for the
 * listener's string.
 */
package com.brimemex.framework.base.ad.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.oaid.OaidRequest;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.brimemex.framework.base.device.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 使用mdid SDK 获取oaid
 */
public class MiitHelper implements IIdentifierListener {

    public static final String TAG = "MiitHelper";
    public IdsCallback idsCallback;
    public Context context;
    public boolean isSupported;

    public int listenerCount = 0;
    /**
     * Miit SDK listener wrapper list.
     */
    public List<OaidRequest> pendingListeners = new ArrayList<>(3);
    /**
     * what 1 is a request's timeout, what 2 appends a request to pendingListeners, and what 3
     * completes the oldest pending request, using the message object as its label.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (context == null) {
                // 未初始化，直接return
                return;
            }

            Log.e(TAG, "handleMessage() message:" + message.what);
            switch (message.what) {
                case 1:// 超时未获取
                    OaidRequest oaidRequest = (OaidRequest) message.obj;
                    // The contains check makes a late timeout harmless: if processListeners has
                    // already answered and removed this request, the listener is not called twice.
                    if (oaidRequest != null && pendingListeners.contains(oaidRequest)) {
                        String uuid = DeviceUtils.getDeviceUUID_v2(context);

                        if (oaidRequest.listener != null) {
                            oaidRequest.listener.onOaidListener(buildInfoString("time out", oaidRequest));
                        }

                        pendingListeners.remove(oaidRequest);
                    }
                    break;
                case 2:// 放入队列
                    OaidRequest oaidRequest1 = (OaidRequest) message.obj;
                    pendingListeners.add(oaidRequest1);

                    break;
                case 3:// 异常收口
                    String err = String.valueOf(message.obj);
                    processListeners(err);

                    break;

                default:
                    break;
            }
        }
    };

    public MiitHelper(IdsCallback idsCallback) {
        this.idsCallback = idsCallback;
    }

    public final Message createErrorMessage(String errorInfo) {
        Message message = handler.obtainMessage(3);
        message.obj = errorInfo;
        return message;
    }

    /**
     * errorCode is filled from oaidRequest.retries and listenerIndex from oaidRequest.timeout,
     * while the three ids hold whatever DeviceUtils has cached.
     */
    public final String buildInfoString(String collector, OaidRequest oaidRequest) {
        StringBuffer result = new StringBuffer();
        result.append("listerType: ").append(collector).append(", ")// 操作人，供查问题使用
                .append("errorCode: ").append(oaidRequest.retries).append(", ")// 记录错误码
                .append("listenerIndex: ").append(oaidRequest.timeout).append(", ")// 记录oaid回调序号
                .append("oaid: ").append(DeviceUtils.getMiitOAID(context)).append(", ")
                .append("vaid: ").append(DeviceUtils.getMiitVAID(context)).append(", ")
                .append("aaid: ").append(DeviceUtils.getMiitAAID(context));
        return result.toString();
    }

    public synchronized void requestOaid(Context context, OnGetOaidListener listener) {
        this.context = context;
        long startTime = System.currentTimeMillis();
        int nres = initMdidSdk(context);
        OaidRequest request = new OaidRequest(listener, listenerCount, nres);
        listenerCount++;
        // Registration is posted before the error message, and the Handler runs messages in the
        // order they were posted, so the request is already in the list when that completion runs.
        registerListener(request);
        long consumeTime = System.currentTimeMillis() - startTime;
        // Only this result waits for OnSupport, bounded by the timeout; any other result completes
        // the oldest pending request at once.
        if (nres == 1008614) {// 等待回调
            scheduleTimeout(request);
        } else {
            handler.sendMessage(createErrorMessage("0 or non support device"));
        }

        // The raw init result is stored as the error code whatever its value; OnSupport clears it
        // once the ids arrive.
        DeviceUtils.setCoreMiitErrorCode(context, String.valueOf(nres));

        Log.e(TAG, "return value: " + nres);
    }

    public final void scheduleTimeout(OaidRequest oaidRequest) {
        Message message = handler.obtainMessage(); // 超时定时器
        message.what = 1; // 超时
        message.arg1 = oaidRequest.timeout;
        message.obj = oaidRequest;
        // The message object is the request itself, which lets processListeners cancel exactly
        // this timeout with removeMessages(1, request).
        handler.sendMessageDelayed(message, 2000L);
    }

    /**
     * Both 0 and 1008614 count as supported. isSupported is only ever set to true, so after one
     * successful check any later check also returns true.
     */
    public synchronized boolean checkSupport(Context ctx) {
        int nres = MdidSdkHelper.InitSdk(ctx, true, null);
        // 获取当前设备是否支持, 是否支持ONLY关注是否支持OAID，成功返回true，失败或不支持返回false
        if (nres == 0 || nres == 1008614) {
            isSupported = true;
        }

        DeviceUtils.setCoreMiitErrorCode(ctx, String.valueOf(nres));
        Log.e(TAG, "return ifSuppportDevice: " + isSupported + ", nres:" + nres);
        return isSupported;
    }

    /**
     * instanceof is false for null, so a null id also counts as invalid: for example, a valid OAID
     * with a null VAID returns true.
     */
    public final boolean hasInvalidIds(IdSupplier supplier) {
        return !(supplier.getOAID() instanceof String) ||
                !(supplier.getVAID() instanceof String) ||
                !(supplier.getAAID() instanceof String);
    }

    public final int initMdidSdk(Context ctx) {
        //获取oaid 的api
        return MdidSdkHelper.InitSdk(ctx, true, this);
    }

    /**
     * Each call completes at most one request, the oldest in the list. It also cancels that
     * request's pending timeout message.
     */
    public final void processListeners(String collector) {
        Log.e(TAG, "processListener() size:" + pendingListeners.size());

        // With an empty list the block is skipped, so a completion message that arrives when
        // nothing is pending does nothing.
        Iterator<OaidRequest> iterator = pendingListeners.iterator();
        if (iterator.hasNext()) {
            String uuid = DeviceUtils.getDeviceUUID_v2(context);

            OaidRequest oaidRequest = iterator.next();

            if (handler.hasMessages(1, oaidRequest)) {
                handler.removeMessages(1, oaidRequest);
            }

            if (oaidRequest.listener != null) {
                oaidRequest.listener.onOaidListener(buildInfoString(collector, oaidRequest));
            }

            iterator.remove();

            Log.e(TAG, "processListener() thread:" + Thread.currentThread() + ", prefix:" + collector
                    + ", size:" + pendingListeners.size());
        }

    }

    /**
     * Adding through the Handler, and not to the list directly, keeps list changes on the main
     * thread even when requestOaid runs on another thread.
     */
    public final void registerListener(OaidRequest oaidRequest) {
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = oaidRequest;
        handler.sendMessage(message);
        Log.e(TAG, "registListener() thread:" + Thread.currentThread());
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        Log.e(TAG, "OnSupport() isSupport: " + isSupport + ", _supplier:" + _supplier);

        // 记录是否支持SDK
        MiitSDKWrapper.getInstance().setmIsSupportDevice(isSupport);

        // Support is recorded before the context check, which also marks the wrapper as checked,
        // so later ifSupportMiitDevice calls do not probe again.
        if (context == null) {// 未初始化，直接return
            return;
        }

        if (!isSupport || _supplier == null //当前设备是否支持，如果支持才可以调用具体方法拿到OAID
                || hasInvalidIds(_supplier)) {// oaid、vaid、aaid 中有不是String的情况

            // A failure still completes one pending request through message 3, so the caller is
            // answered now and does not wait for the timeout.
            handler.sendMessage(createErrorMessage("isSupport == false || null supplier || non String by miit bug"));
            return;
        }

        // 清空错误，支持SDK且sdk接入正常
        DeviceUtils.setCoreMiitErrorCode(context, DeviceUtils.NULL);

        String _OAID = _supplier.getOAID();
        String _VAID = _supplier.getVAID();
        String _AAID = _supplier.getAAID();
        // The ids are cached before the completion message is posted, so buildInfoString for the
        // completed request already sees them.
        if (context != null) {
            // 缓存数据
            DeviceUtils.setMiitOAID(context, _OAID);
            DeviceUtils.setMiitVAID(context, _VAID);
            DeviceUtils.setMiitAAID(context, _AAID);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(_OAID).append("\n");
        builder.append("VAID: ").append(_VAID).append("\n");
        builder.append("AAID: ").append(_AAID).append("\n");


        String ids = builder.toString();

        // 获取完OAID后，释放sdk资源
        _supplier.shutDown();

        if (null != idsCallback) {
            idsCallback.onIdsAvailable(ids);
        }
        handler.sendMessage(createErrorMessage("normal case"));
    }

    // define listener callback
    public interface IdsCallback {
        public void onIdsAvailable(String ids);
    }
}
