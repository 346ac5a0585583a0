// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: only the members this app calls. The
// HeyTap push service is not present here, so the device reports no support.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/** The service the push service delivers messages to; nothing delivers them here. */
public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
