/*
 * Keeps at most one loading dialog app-wide in a static field, tied to the activity that
 * ActivityTracker reports on top. show and showWithLayout replace any earlier dialog, record its
 * owner activity and register a lifecycle observer that hides it when that activity stops; close,
 * hide and dismiss share one teardown path. Only a FragmentActivity on top gets a dialog; any
 * other activity gets nothing.
 */
package app.loading;

import app.util.LogUtils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import activity.ActivityTracker;

/**
 * 全局控制Loading Dialog
 */
public class LoadingDialogManager {

  public static LoadingDialog dialog = null;

  public static void close() {
    dismiss();
  }

  public static void dismiss() {

    LogUtils.log("cancel");
    if (dialog == null) {
      return;
    }
    // An exception from dismissing is printed, not thrown, and the finally clears the field either
    // way, so the next show starts from an empty slot.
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

  public static LoadingDialog getDialog() {
    return dialog;
  }

  public static void hide() {
    dismiss();
  }

  public static void show() {
    LogUtils.log("show");
    Activity topActivity = ActivityTracker.getInstance().getTopActivity();

    // Skips a second show while the same activity already shows the dialog; a dialog owned by
    // another activity is replaced below.
    if (dialog != null
        && dialog.isShowing()
        && dialog.getOwnerActivity() == topActivity) {
      return;
    }
    if (topActivity instanceof FragmentActivity) {
      FragmentActivity fragmentActivity = (FragmentActivity) topActivity;

      if (fragmentActivity.isFinishing()) {
        return;
      }

      // Closing the old dialog first keeps the single static slot from losing track of a dialog
      // still on screen.
      dismiss();
      dialog = new LoadingDialog(fragmentActivity);
      dialog.setOwnerActivity(fragmentActivity);
      dialog.show();
      fragmentActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
          // The owner check keeps an older activity's observer from closing a newer dialog that
          // another activity now owns.
          if (getDialog() != null && getDialog().getOwnerActivity() == fragmentActivity) {
            hide();
          }
        }
      });
    }
  }

  public static void showWithLayout(@LayoutRes int layoutRes) {
    LogUtils.log("show");
    Activity currentActivity = ActivityTracker.getInstance().getTopActivity();

    if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == currentActivity) {
      return;
    }

    if (currentActivity instanceof FragmentActivity) {
      FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;

      if (fragmentActivity.isFinishing()) return;

      dismiss();
      dialog = new LoadingDialog(fragmentActivity, layoutRes);
      dialog.setOwnerActivity(fragmentActivity);
      dialog.show();

      fragmentActivity.getLifecycle()
          .addObserver(
              new DefaultLifecycleObserver() {
                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                  if (getDialog() != null && getDialog().getOwnerActivity() == fragmentActivity) {
                    hide();
                  }
                }
              });
    }
  }
}
