/*
 * Fetches an advertising ID on a worker thread and delivers it on the main thread to every queued
 * listener, with a two-second timeout that delivers an empty string instead. Each call to
 * requestAdid queues a listener, but only a call made while no fetch is pending starts a worker
 * thread and the timeout. The worker stores the result, cancels the timeout, clears the pending
 * flag and posts the result to the main-thread handler. That handler notifies all queued listeners
 * and then empties the list.
 */
package app.adid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.brimemex.framework.base.ad.adid.OnGetAdidListener;
import com.brimemex.framework.base.device.DeviceUtils;
import com.brimemex.framework.base.reflect.Reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * 接入方使用入口，获取adid，成功、失败或超时都会回调，失败或超时时adid为空串
 */
public class AdidHelper {
    public static final String TAG = "AdidHelper";
    public static List<OnGetAdidListener> listeners = new ArrayList<>(3);
    public static Context appContext;

    /**
     * Returns an empty string when the fetcher throws.
     */
    public static String fetchAdid(Context context) {
        String adid = "";
        try {
            AdidFetcher adidFetcher = AdidFetcher.getInstance(context);
            adid = adidFetcher.getAdid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adid;
    }

    /**
     * Reads the field zzq of the returned info object by reflection; any failure yields an empty
     * string, while a null field yields the text "null".
     */
    public static String fetchGmsAdid(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        String adid = "";
        try {
            Class<?> advertClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object advertInfo = Reflect.invokeStaticMethod(advertClass, "getAdvertisingIdInfo", new Class[]{Context.class},
                    new Object[]{context});
            Object zzq = Reflect.getFieldValue(advertInfo, "zzq");
            adid = String.valueOf(zzq);
        } catch (Exception e) {
            Log.e(TAG, "###############");
            e.printStackTrace();
            Log.e(TAG, "###############");
        }
        return adid;
    }



    /**
     * 异步获取adid，异步操作需要一幅时间，定义一个超时操作，超时后回调给游戏adid为空串
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage() message:" + msg);
            String adid = "";
            switch (msg.what) {
                // Timeout path: listeners get an empty string, the fetch keeps running, and its
                // later result reaches only listeners queued after this.
                case MSG_TIME_IS_UP:
                    break;
                case MSG_GET_ADID_RETURN:
                    adid = String.valueOf(msg.obj);
                    break;
                default:
                    // Unknown message codes notify no one.
                    return;
            }
            onAdidResult(adid);
        }
    };

    //是否有正在调用，避免多次调用获取，浪费资源
    public static boolean isCalled = false;

    /**
     * 获取adid
     */
    public static synchronized void requestAdid(final Context context, final OnGetAdidListener listener) {
        appContext = context.getApplicationContext();
        Log.e(TAG, "getAdid() IN");
        listeners.add(listener);
        // While a fetch is pending, the listener is only queued; the next timeout or result
        // message notifies it.
        if (isCalled) {
            return;
        }
        isCalled = true;
        startTimeout();
        Log.e(TAG, "called getAdid() isCalled:" + isCalled);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String adid = fetchAdid(context);
                Log.e(TAG, "getAdid() adid:" + adid);
                stopTimeout();//获取结束后，将超时条件取消
                //存储adid
                DeviceUtils.setAdid(context, adid);
                // This flag is reset before the result is posted, so a request made after this
                // point starts a new fetch.
                setCalled(false);
                // The handler's looper is the main looper, so listeners are called on the main
                // thread, not on this worker.
                Message msg = getHandler().obtainMessage();
                msg.what = MSG_GET_ADID_RETURN;
                msg.obj = adid;
                getHandler().sendMessage(msg);
            }
        });
        thread.start();
    }

    public static synchronized void notifyListeners(String adid){
        if(appContext != null){
            // The return value is discarded; only the call itself matters here.
            DeviceUtils.getDeviceUUID_v2(appContext);
        }

        // This lock is shared with requestAdid, so no listener is added mid-loop; null entries are
        // skipped, and clearing afterwards keeps a listener from hearing a later result again.
        for(int i = 0; i < listeners.size(); i++){
            OnGetAdidListener listener = listeners.get(i);
            if(listener != null){
                listener.onAdidComplete(adid);
            }
        }
        listeners.clear();
    }

    public static void onAdidResult(String str) {
        notifyListeners(str);
    }

    public static synchronized boolean setCalled(boolean called){
        // An assignment's value is the new value, so this returns the argument.
        return isCalled = called;
    }

    public static Handler getHandler(){
        return handler;
    }

    private static final int MSG_TIME_IS_UP = 1;
    private static final int MSG_GET_ADID_RETURN = 3;

    public static void startTimeout() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_TIME_IS_UP;
        // Fires after 2000 ms unless stopTimeout removes it first.
        handler.sendMessageDelayed(msg, 2000);
    }

    public static void stopTimeout() {
        removeTimeoutMessage();
    }

    public static void removeTimeoutMessage() {
        // Removes every pending timeout message, so a finished fetch cannot also trigger the
        // empty-string callback.
        if (handler.hasMessages(MSG_TIME_IS_UP)) {
            handler.removeMessages(MSG_TIME_IS_UP);
        }
    }
}
