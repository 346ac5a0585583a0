/*
 * Keeps at most one progress LoadingDialog in a static field and shows it over the activity
 * reported by ActivityTracker. show2 only updates the progress of a dialog that is already
 * showing. Otherwise it creates a new dialog on the top activity and ties its dismissal to that
 * activity's destruction. dismiss2 closes the dialog and clears the field.
 */
package com.bratelor.dls.marble.baseui.dialog.progressDialog;

import app.util.LogUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.ActivityTracker;
import app.loading2.LoadingDialog;

public class ProgressDialogHelper {
    public static LoadingDialog dialog;

    public static void show2(@IntRange(from = 0, to = 100) int progress) {
        LogUtils.log("show");
        // A dialog that is still referenced but no longer showing is not reused; it is replaced
        // below.
        if (dialog != null && dialog.isShowing()) {
            dialog.setProgress(progress);
            return;
        }
        // The top activity must be a FragmentActivity for this cast to succeed; a null top
        // activity shows nothing.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getTopActivity();
        if (activity != null) {
            // The new dialog is captured so the destroy callback can tell whether the static field
            // still holds this dialog or a later one.
            final LoadingDialog created = setDialog(new LoadingDialog(activity));
            dialog.show();
            dialog.setProgress(progress);
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (ProgressDialogHelper.getDialog() != null) {
                        // Dismisses only the dialog created for this activity, then clears the
                        // static field.
                        if (ProgressDialogHelper.getDialog() == created) {
                            ProgressDialogHelper.getDialog().dismiss();
                            ProgressDialogHelper.setDialog(null);
                        }
                    }
                }
            });

        }
    }

    public static void dismiss2() {
        LogUtils.log("cancel");
        if (dialog == null) return;
        dialog.dismiss();
        dialog = null;
    }

    public static LoadingDialog getDialog() {
        return dialog;
    }

    public static LoadingDialog setDialog(LoadingDialog dialog) {
        ProgressDialogHelper.dialog = dialog;
        return dialog;
    }
}
