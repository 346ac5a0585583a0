/*
 * Keeps a single loading dialog in a static field and binds it to the activity on top of
 * ActivityStack. show and showWithMessage follow the same steps; the second one passes a string
 * resource to the dialog. Each returns early when a showing dialog already belongs to the top
 * activity. Otherwise it closes any current dialog, creates a new one owned by the top activity,
 * and registers a lifecycle observer whose g callback hides the dialog while it still belongs to
 * that activity. hide, dismiss and cancel all end up in cancel, which dismisses the dialog and
 * clears the field.
 */
package com.bratelor.dls.marble.baseui.dialog.loading;

import app.util.LogUtils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;

import androidx.annotation.StringRes;

import stack.ActivityStack;

public class LoadingHelper {

    public static LoadingDialog dialog;

    public static void show() {
        LogUtils.log("show");
        Activity ownerActivity = ActivityStack.getInstance().getTopActivity();
        // The owner comparison matters: a dialog showing for a different activity does not stop a
        // new one from being created for the current top activity.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == ownerActivity) {
            return;
        }
        // A null top activity, or one that is not a FragmentActivity, leaves the dialog state
        // unchanged.
        if (ownerActivity instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) ownerActivity;
            // A finishing activity gets no dialog, and any existing dialog stays as it is.
            if (activity.isFinishing()) {
                return;
            }
            // A dialog still shown for another activity is closed before the static reference is
            // overwritten.
            cancel();
            dialog = new LoadingDialog(activity);
            // The owner is recorded so the early-return check and the g callback can tell which
            // activity this dialog belongs to.
            dialog.setOwnerActivity(activity);
            dialog.show();

            activity.getLifecycle().a(new DefaultLifecycleObserver() {

                @Override
                public void g(@NonNull LifecycleOwner owner) {
                    // Hides only while the static dialog still belongs to this activity, so a
                    // newer dialog created for another activity is left open.
                    if (null != getDialog()) {
                        if (getDialog().getOwnerActivity() == activity) {
                            hide();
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
     * Follows the same flow as show, except that the dialog is built with the given string
     * resource. A dialog that is already showing for the top activity keeps its current text.
     */
    public static void showWithMessage(@StringRes int resId) {
        LogUtils.log("show");
        Activity ownerActivity = ActivityStack.getInstance().getTopActivity();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == ownerActivity) {
            return;
        }
        if (ownerActivity instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) ownerActivity;
            if (activity.isFinishing()) {
                return;
            }
            // Closes any dialog still held for another activity before the static reference is
            // overwritten.
            cancel();
            dialog = new LoadingDialog(activity, resId);
            dialog.setOwnerActivity(activity);
            dialog.show();

            activity.getLifecycle().a(new DefaultLifecycleObserver() {
                @Override
                public void g(@NonNull LifecycleOwner owner) {
                    // As in show, only a dialog owned by this activity is hidden.
                    if (null != getDialog()) {
                        if (getDialog().getOwnerActivity() == activity) {
                            hide();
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

    public static LoadingDialog getDialog() {
        return dialog;
    }

    /**
     * Same as dismiss: both only call cancel.
     */
    public static void hide() {
        cancel();
    }

    public static void dismiss() {
        cancel();
    }

    /**
     * Does nothing when no dialog is held. Otherwise it dismisses the dialog only if it is showing
     * and prints any exception from that call. The finally block clears the field even when
     * dismiss throws, so the next show always creates a fresh dialog.
     */
    public static void cancel() {
        LogUtils.log("cancel");
        if (dialog == null) return;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog = null;
        }
    }


}
