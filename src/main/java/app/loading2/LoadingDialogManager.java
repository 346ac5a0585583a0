/*
 * Keeps at most one shared LoadingDialog in a static field. showLoadingDialog updates a dialog
 * that is already showing. Otherwise it builds a new dialog on the activity ActivityTracker
 * reports as current, shows it, and dismisses it when that activity stops. dismissLoadingDialog
 * closes the dialog and clears the field.
 */
package app.loading2;

import app.util.LogUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import activity.ActivityTracker;

public class LoadingDialogManager {
    public static LoadingDialog loadingDialog;

    public static LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public static LoadingDialog setLoadingDialog(LoadingDialog dialog) {
        loadingDialog = dialog;
        return dialog;
    }

    public static void dismissLoadingDialog() {
        LogUtils.log("cancel");
        AppCompatDialog dialog = loadingDialog;
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        loadingDialog = null;
    }

    public static void showLoadingDialog(@IntRange(from = 0, to = 100) final int progress) {
        LogUtils.log("show");
        // A dialog that exists but is hidden is not reused; a new one replaces the reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setProgress(progress);
            return;
        }
        // Throws ClassCastException if the current activity is not a FragmentActivity; with no
        // activity, nothing is shown.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            final LoadingDialog created = setLoadingDialog(new LoadingDialog(activity));
            loadingDialog.show();
            loadingDialog.setProgress(progress);
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    // Comparing with created stops an older activity's stop event from closing a
                    // dialog made later for another activity.
                    if (getLoadingDialog() != null && getLoadingDialog() == created) {
                        getLoadingDialog().dismiss();
                        setLoadingDialog(null);
                    }
                }
            });
        }
    }

}
