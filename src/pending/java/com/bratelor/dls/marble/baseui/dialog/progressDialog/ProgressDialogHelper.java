package com.bratelor.dls.marble.baseui.dialog.progressDialog;

import app.util.LogUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;

import stack.ActivityStack;

/**
 * Holds a single progress dialog in a static field, opened on the top activity.
 */
public class ProgressDialogHelper {
    public static ProgressDialogView dialog;

    /**
     * Progress runs from 0 to 100. If a dialog is already showing, only its progress changes,
     * whichever activity is on top.
     */
    public static void show2(@IntRange(from = 0, to = 100) int progress) {
        LogUtils.log("show");
        if (dialog != null && dialog.isShowing()) {
            dialog.show2(progress);
            return;
        }
        // The top activity must be a FragmentActivity or this cast throws ClassCastException. A
        // null passes the cast and is skipped below.
        FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            dialog = new ProgressDialogView(activity);
            dialog.show();
            dialog.show2(progress);
            activity.getLifecycle().a(new DefaultLifecycleObserver() {
                @Override
                public void g(@NonNull LifecycleOwner owner) {
                    if (ProgressDialogHelper.getDialog() != null) {
                        // Dismisses only a dialog whose context is this activity, then clears the
                        // static field.
                        if (ProgressDialogHelper.getDialog().getContext() == activity) {
                            ProgressDialogHelper.getDialog().dismiss();
                            ProgressDialogHelper.setDialog(null);
                        }
                    }
                }

                // The other lifecycle callbacks keep their default behaviour.
                @Override
                public void c(LifecycleOwner owner) {
                    k_2.d(this, owner);
                }

                @Override
                public void d(LifecycleOwner owner) {
                    k_2.c(this, owner);
                }

                @Override
                public void e(LifecycleOwner owner) {
                    k_2.e(this, owner);
                }

                @Override
                public void f(LifecycleOwner owner) {
                    k_2.a(this, owner);
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    k_2.b(this, owner);
                }
            });

        }
    }

    /**
     * Does nothing when no dialog is held.
     */
    public static void dismiss2() {
        LogUtils.log("cancel");
        if (dialog == null) return;
        dialog.dismiss();
        dialog = null;
    }

    public static ProgressDialogView getDialog() {
        return dialog;
    }

    public static ProgressDialogView setDialog(ProgressDialogView dialog) {
        ProgressDialogHelper.dialog = dialog;
        return dialog;
    }
}
