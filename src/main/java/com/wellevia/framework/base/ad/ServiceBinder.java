/*
 * Binds to a service for a single use. bind calls bindService with this object as the connection
 * and reports an error if bindService returns false. On connection, the IBinder is handed to the
 * callback and the service is unbound right after, in finally. An exception thrown by onConnected
 * is passed to onError as its message.
 */
package com.wellevia.framework.base.ad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 服务绑定器，连接后回调 IBinder
 */
public class ServiceBinder implements ServiceConnection {
    private ServiceCallback callback;
    private Context context;

    public ServiceBinder(ServiceCallback callback) {
        this.callback = callback;
    }

    public void bind(Context context, Intent intent) {
        // Kept so the connection callback can unbind from the same context it bound with.
        this.context = context;
        if (!context
            .bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            callback.onError("context.bindService false");
        }
    }

    public static void connect(Context context, Intent intent, ServiceCallback callback) {
        new ServiceBinder(callback).bind(context, intent);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // With a null callback the service stays bound, since the unbind sits inside this check.
        if (callback != null) {
            try {
                callback.onConnected(iBinder);
            } catch (Exception e) {
                callback.onError(e.getMessage());
            } finally {
                // The IBinder is released whether or not onConnected threw, so the callback must
                // finish using it inside that call.
                context.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }


    public static interface ServiceCallback {
        void onConnected(IBinder iBinder) throws Exception;

        void onError(String errMessage);
    }
}
