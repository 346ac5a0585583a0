package com.brimemex.dls.marble.moudle.timeLine.ui;

import com.brimemex.dls.marble.dialog.ConfirmDialog;

/**
 * Answers the "discard the draft?" prompt of OldIndexCommentActivity. Its left button ("no")
 * reaches onConfirm and only closes the prompt; the right one ("yes") reaches onCancel, closes it
 * and runs the callback.
 */
public class DiscardEditListener implements ConfirmDialog.Callback {

    private final OldIndexCommentActivity activity;
    private final OldIndexCommentActivity.EditorCloseCallback callback;

    public DiscardEditListener(OldIndexCommentActivity activity, OldIndexCommentActivity.EditorCloseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        callback.onDiscard();
    }
}
