/*
 * Keeps at most one LoadingDialog, tied to the activity that last showed it. show reuses that
 * dialog for the same live activity and replaces it otherwise. dismiss always drops the reference,
 * so the next show builds a new dialog.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;

import com.wellevia.accountsdk.widget.LoadingDialog;

/**
 * @Desc 等待loading管理
 */
public class LoadingDialogManager {

    private LoadingDialog dialog;
    public static class SingletonHolder{
        /**
         * The holder class is loaded on the first getInstance call, so class initialisation
         * creates the instance lazily and only once.
         */
        private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

        public static LoadingDialogManager getInstance() {
            return INSTANCE;
        }
    };

    public static LoadingDialogManager getInstance(){
        return SingletonHolder.getInstance();
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    private LoadingDialogManager() {}

    public void show(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialog.setOwnerActivity(activity);
        } else {
            // A dialog owned by another activity, or by one now finishing or destroyed, is
            // dismissed and a new one is built on the given activity.
            if (!activity.equals(dialog.getOwnerActivity()) || !isActivityAlive(dialog.getOwnerActivity())) {
                dismiss();
                dialog = new LoadingDialog(activity);
                dialog.setOwnerActivity(activity);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // The dismiss call is skipped when the owner activity is dead, but the reference
                // is cleared either way so that activity is not held.
                if (isActivityAlive(dialog.getOwnerActivity())) {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
    }
}
