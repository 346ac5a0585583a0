// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. A plain notice dialog: a title, a detail line and one confirm button.
package com.tencent.tcic.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InformDialog extends AlertDialog {
    public interface OnInformListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private OnInformListener listener;

    public InformDialog(Context context) {
        super(context);
        setOnCancelListener(dialog -> {
            if (listener != null) listener.onCancelClick();
        });
    }

    /** message is the title, option the detail line, positive the confirm button's text. */
    public void setMessageAndOption(String message, String option, String positive) {
        setTitle(message);
        setMessage(option);
        setButton(DialogInterface.BUTTON_POSITIVE, positive, (dialog, which) -> {
            if (listener != null) listener.onConfirmClick();
        });
    }

    public void setOnInformListener(OnInformListener listener) {
        this.listener = listener;
    }
}
