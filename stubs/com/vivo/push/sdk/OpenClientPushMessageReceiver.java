// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls. The vivo push
// service is not present here, so the device reports no support.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

/** The SDK's receiver: its broadcasts come from the push service, which does not run here. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {}
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {}
}
