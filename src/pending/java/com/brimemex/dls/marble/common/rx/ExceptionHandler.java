/*
 * Routes the throwable of a failed request to overridable hooks. Each ApiException is first
 * reported to ExposureTracker as an errorRequest show event, then its code picks a hook; any other
 * throwable is wrapped as an ApiException with code 1000 and passed to logError. A hook that
 * returns true ends handling. When it returns false, or when a code's branch shows a dialog
 * itself, control reaches onUnknownError with the original throwable. Every base hook returns
 * false, so subclasses decide which cases end there. Dialogs appear only over a non-splash top
 * activity at or above STARTED, when no dialog of that kind is already showing, and each is
 * dismissed on stop.
 */
package com.brimemex.dls.marble.common.rx;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.bean.Analysis;
import com.brimemex.dls.marble.other.activity.SplashActivity;

import app.main.base.core.common.activity.ActivityStack;
import com.brimemex.dls.marble.common.analysis.ExposureTracker;
import com.bratelor.dls.marble.basesdk.common.net.ApiException;
import app.main.base.core.common.ui.AppealClickListener;
import app.main.base.core.common.ui.BlockingDialog;
import app.main.base.core.common.ui.CommonDialog;
import app.main.base.core.common.util.DensityUtils;
import app.main.base.core.common.util.ToastIcon;
import app.main.base.core.user.UserManager;
import app.toast.ToastUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import s2.o.i;
import androidx.lifecycle.LifecycleOwner;
import s2.o.n;

public abstract class ExceptionHandler {

    /**
     * By default this shows a network-failure toast but still returns false, so onUnknownError
     * runs afterwards as well.
     */
    public boolean onConnectFailed(ApiException error) {
        ToastUtils.showToast(ToastIcon.EXCLAMATION, DensityUtils.getString(R.string.canNotConnectNetwork), 17);
        return false;
    }

    public boolean onNetworkError(ApiException error) {
        return false;
    }

    public boolean onServerError(ApiException error) {
        return false;
    }

    public boolean onServiceUnavailable(ApiException error) {
        return false;
    }

    public boolean onTokenExpired() {
        return false;
    }

    public boolean onRequestBlocked(ApiException error) {
        return false;
    }

    /**
     * Shows at most one BlockingDialog at a time, guarded by its static showing flag, and always
     * returns false, so code 888 also ends in onUnknownError.
     */
    public boolean showBlockingDialog(ApiException error) {
        ComponentActivity activity = ActivityStack.getInstance().getTopActivity();
        if (!(activity instanceof SplashActivity) && activity != null) {
            if ((((n) activity.getLifecycle()).b_4.compareTo(i.b.STARTED) >= 0)
                    && !BlockingDialog.showing) {
                BlockingDialog dialog = new BlockingDialog(activity);
                dialog.show();
                // The anonymous observer only dismisses the dialog in onStop; its other callbacks
                // call the interface defaults.
                activity.getLifecycle().a(new DefaultLifecycleObserver() {
                    @Override
                    public void onStop(LifecycleOwner source) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResume(LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onResume(source);
                    }

                    @Override
                    public void onCreate(LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onCreate(source);
                    }

                    @Override
                    public void onPause(LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onPause(source);
                    }

                    @Override
                    public void onDestroy(LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onDestroy(source);
                    }

                    @Override
                    public void onStart(LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onStart(source);
                    }
                });
            }
        }
        return false;
    }

    /**
     * Receives non-API throwables already wrapped with code 1000; it returns false, so
     * onUnknownError still gets the original throwable.
     */
    public boolean logError(ApiException error) {
        e3.a.a.d.g(error);
        return false;
    }

    /**
     * Empty by default; reached whenever no hook returned true, including after the dialog
     * branches for 2018 and 2019.
     */
    public void onUnknownError(Throwable throwable) {

    }

    public final void handleException(Throwable throwable) {
        // Lowest lifecycle state at which the account dialogs for 2018 and 2019 may be shown.
        i.b minActiveState = i.b.STARTED;
        if (throwable instanceof ApiException) {
            ApiException it = (ApiException) throwable;
            // Both tracking params carry it.code; for example, code 2019 gives appCode 2019 and
            // HTTPCode 2019.
            String[] params = new String[]{"appCode", it.code + "", "HTTPCode", it.code + ""};
            Analysis analysis = ExposureTracker.newAnalysis();
            analysis.setActionType("click");
            analysis.setPageName("errorRequest");
            analysis.setModName("error");
            analysis.setModItemName("result");
            analysis.setClickAction("show");
            ExposureTracker.addParamsWithPage(params, analysis, null);
            // Reporting happens before the switch, so every ApiException is tracked even if a hook
            // later ends handling.
            ExposureTracker.getReporter().report(analysis);
            switch (it.code) {
                case 609:
                case 700:
                case 742: {
                    if (onServiceUnavailable(it)) {
                        return;
                    }
                    break;
                }
                case 888: {
                    if (showBlockingDialog(it)) {
                        return;
                    }
                    break;
                }
                case 1001:
                case 1003:
                case 1005: {
                    if (onRequestBlocked(it)) {
                        return;
                    }
                    break;
                }
                case 1002: {
                    // Only the exact message "can not connect" goes to onConnectFailed; any other
                    // 1002, including a null msg, goes to onNetworkError.
                    if ("can not connect".equals(it.msg)) {
                        if (onConnectFailed(it)) {
                            return;
                        }
                    } else {
                        if (onNetworkError(it)) {
                            return;
                        }
                    }
                    break;
                }
                case 1004: {
                    if (onTokenExpired()) {
                        return;
                    }
                    break;
                }
                case 2028: {
                    // Logout happens before onServerError is asked, so the user is logged out
                    // whatever the hook returns.
                    UserManager.getInstance().logout();
                    if (onServerError(it)) {
                        return;
                    }
                    break;
                }
                case 2019: {
                    FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
                    if (!(activity instanceof SplashActivity) && activity != null) {
                        // The dialog is skipped when the activity is below STARTED or another
                        // CommonDialog is already showing; the error then only goes on to
                        // onUnknownError.
                        if ((((n) activity.getLifecycle()).b_4.compareTo(minActiveState) >= 0)
                                && !CommonDialog.showing) {

                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setTitle(DensityUtils.getString(R.string.account_exception));
                            dialog.setContent(DensityUtils.getString(R.string.account_exception_desc));
                            dialog.setCancelText(DensityUtils.getString(R.string.cancel));
                            dialog.setConfirmText(DensityUtils.getString(R.string.goto_appeal));

                            // The confirm action is handled by an AppealClickListener built from
                            // this handler and the activity.
                            dialog.confirmListener = new AppealClickListener(this, activity);
                            dialog.show();

                            // The observer dismisses the dialog when the activity stops.
                            activity.getLifecycle().a(new ExceptionHandler$2(this, dialog));
                        }
                    }
                    break;

                }
                case 2018: {
                    ComponentActivity activity = ActivityStack.getInstance().getTopActivity();
                    if (!(activity instanceof SplashActivity) && activity != null) {
                        if ((((n) activity.getLifecycle()).b_4.compareTo(minActiveState) >= 0)
                                && !CommonDialog.showing) {

                            // Same guards as for 2019, but no confirm listener is set here.
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setTitle(DensityUtils.getString(R.string.account_exception));
                            dialog.setContent(DensityUtils.getString(R.string.account_appealing_desc));
                            dialog.setCancelText(DensityUtils.getString(R.string.cancel));
                            dialog.setConfirmText(DensityUtils.getString(R.string.confirm));
                            dialog.show();
                            activity.getLifecycle().a(new ExceptionHandler$3(this, dialog));
                        }
                    }
                    break;
                }
                // Codes not listed above go to onServerError.
                default:
                    if (onServerError(it)) {
                        return;
                    }
                    break;
            }
        } else {
            // Non-API throwables skip the tracking report and the code switch.
            ApiException error = new ApiException(throwable, 1000);
            if (logError(error)) {
                return;
            }
        }
        onUnknownError(throwable);
    }
}
