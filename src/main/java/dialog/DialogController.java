/*
 * Holds one ConfirmDialog reference at a time: each show method builds and shows a new cancelable
 * or non-cancelable dialog, and dismiss closes it and drops the reference.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.ColorInt;

/**
 * describe: 确认对话框的显示与关闭
 *
 **/
public class DialogController {

    public ConfirmDialog dialog = null;

    public void dismiss() {
        // A dialog that is no longer showing stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        // Only valid after a show call; while dialog is null this throws NullPointerException.
        dialog.setOnDismissListener(listener);
    }

    public interface ConfirmListener {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * 能点击取消的消息提示框
     */
    public void showCancelable(Context context, String message, String leftText, @ColorInt int leftColor, String rightText, @ColorInt int rightColor, ConfirmListener listener){
        // Any earlier reference is overwritten without that dialog being dismissed.
        dialog = new ConfirmDialog(true, context, message, leftText, leftColor, rightText, rightColor, listener);
        dialog.show();
    }
    /**
     * 不能点击取消的消息提示框
     */
    public void showNotCancelable(Context context, String message, String leftText, @ColorInt int leftColor, String rightText, @ColorInt int rightColor, ConfirmListener listener){
        dialog = new ConfirmDialog(false, context, message, leftText, leftColor, rightText, rightColor, listener);
        dialog.show();
    }
}
