/*
 * Dialog with one button that dismisses it; the static shown flag is true from show until
 * dismissal, letting other code check whether one is on screen.
 */
package com.brimemex.dls.marble.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.brimemex.dls.marble.R;

/**
 * 提示服务器维护的dialog
 */
public class ServerMaintenanceDialog extends Dialog {
    /**
     * Shared by all instances, so dismissing any instance clears it; a later setOnDismissListener
     * call would replace the reset.
     */
    public static boolean shown = false;

    public ServerMaintenanceDialog(Context context) {
        super(context, R.style.Theme_DLS_DialogWithoutBg);
        setContentView(R.layout.dialog_server_maintenance);

        findViewById(R.id.layout_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        shown = true;
    }
}
