/*
 * Receives vivo SDK broadcasts. After the base handler runs, pass-through messages are forwarded
 * to VivoMessageDispatcher, while registration ids are left to the base class.
 */
package com.wellevia.push.core.vivo;

import android.content.Context;

import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    public VivoPushReceiver() {

    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
        // The dispatcher hands on the message id as text along with the message body.
        VivoMessageDispatcher.getInstance().dispatchMessage(context, unvarnishedMessage);
    }
}
