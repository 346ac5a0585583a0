// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** The service HMS Core delivers messages and tokens to; nothing delivers them here. */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception e) {
    }
}
