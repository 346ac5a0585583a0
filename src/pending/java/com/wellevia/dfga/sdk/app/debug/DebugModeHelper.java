/*
 * Shows the debug-mode dialog over an activity. Confirming tracks a debug-mode event for the given
 * app id, carrying the uri's "debugflage" query value, turns on Logger2 and closes the dialog;
 * cancelling only closes it.
 */
package com.wellevia.dfga.sdk.app.debug;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

public class DebugModeHelper {

    public static void show(final String appId, final Activity activity, final Uri uri) {
        try {
            final DebugModeDialog dialog = new DebugModeDialog(activity);
            // Only the two buttons close the dialog; touches outside it are ignored.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new DebugModeDialog.ActionListener() {
                @Override
                public void onCancel(final Dialog dialog) {
                    dialog.cancel();
                }


                @Override
                public void onConfirm(final Dialog dialog) {
                    // Null when the uri has no such parameter, and the null is still put into the
                    // properties.
                    String query = uri.getQueryParameter("debugflage");
                    Map<String, Object> properties = new HashMap<String,Object>(3);
                    properties.put(AppEventKey.KEY_DEBUG_FLAG, query);
                    EventManager.getInstance().trackEventWithPriority(
                            appId, AppEventKey.EVENT_DEBUG_MODE, properties, 1
                    );
                    Logger2.setEnabled(true);
                    dialog.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
