/*
 * Base class for the SDK's activities: it keeps a static list of live instances, runs a fixed
 * creation sequence, and routes login results to the listener held by LoginSession. onCreate calls
 * the orientation and density helpers, refuses restored instances, registers the activity and asks
 * canCreate for permission. If allowed, it then sets the status bar, the layout from getLayoutId,
 * initView and initData, in that order. Subclasses implement those ActivityDelegate hooks and may
 * override canCreate to veto creation. handleLoginSuccess finishes every listed activity before
 * handing the ticket to the SDK listener, while handleLoginFail only tells that listener to close.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.OrientationUtils;
import com.wellevia.accountsdk.utils.StatusBarUtils;
import com.wellevia.accountsdk.widget.LoadingDialog;

import java.util.ArrayList;

public abstract class ASBaseActivity extends Activity implements ActivityDelegate {
    /**
     * Shared by every subclass: onCreate adds an instance, onDestroy removes it, and
     * finishAllActivities empties it.
     */
    protected static ArrayList<ASBaseActivity> activityStack = new ArrayList();
    protected String className = this.getClass().getSimpleName();
    /**
     * Created on the first showLoading call and reused afterwards; hideLoading does nothing while
     * it is still null.
     */
    protected LoadingDialog progressDialog;

    @Override
    public boolean canCreate(Bundle savedInstanceState) {
        // Default gate for onCreate; ActivityHelper.checkCanCreate always returns true, so only an
        // overriding subclass can refuse creation.
        return ActivityHelper.checkCanCreate(this, savedInstanceState);
    }


    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }

        // Skipped on a finishing or destroyed activity, and when the dialog is already visible, so
        // repeated calls show it once.
        if (!this.isFinishing() && !this.isDestroyed() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public void hideLoading() {
        if (!this.isFinishing() && !this.isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    public void exitApp() {
        this.finishAllActivities();
    }

    public void finishAllActivities() {
        for (ASBaseActivity activity : activityStack) {
            // finish only requests destruction, so onDestroy's remove runs later and the list is
            // not changed during this loop.
            activity.finish();
        }

        activityStack.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationUtils.applyCompatOrientation(this);
        super.onCreate(savedInstanceState);
        // A restored instance is finished at once: it is never added to activityStack and its init
        // hooks never run.
        if (savedInstanceState != null) {
            this.finish();
        } else {
            DeviceUtils2.applyOrientation((Activity) this, (Integer) null);
            DeviceUtils2.computeCompatDensity(this);
            // Registered before the canCreate check, so a refused activity stays listed until its
            // onDestroy removes it.
            activityStack.add(this);
            if (!this.canCreate(savedInstanceState)) {
                this.finish();
            } else {
                StatusBarUtils.setLightStatusBar(this, true);
                StatusBarUtils.applyLightStatusBar(this, true);
                LogUtils.logInfoWithTag(this.className, "onCreate");
                int layout = this.getLayoutId();
                // A layout id of zero or below skips setContentView.
                if (layout > 0) {
                    this.setContentView(layout);
                }

                // initView runs before initData, so subclasses can use the views they look up
                // there when applying data.
                this.initView();
                this.initData();
            }
        }
    }

    @Override
    public void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
        LogUtils.logInfoWithTag(this.className, "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logInfoWithTag(this.className, "onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfoWithTag(this.className, "onResume");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.logInfoWithTag(this.className, "onSaveInstanceState");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logInfoWithTag(this.className, "onStop");
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 the request is dropped while OrientationUtils reports the compat orientation
        // as fixed; on other versions it always passes through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationUtils.isCompatOrientationFixed(this)) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    public static void startIntent(Context c, Intent intent) {
        if (!(c instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        c.startActivity(intent);
    }

    /**
     * 处理登录成功后的逻辑
     */
    public void handleLoginSuccess(String loginWay, String loginTicket) {
        if (!TextUtils.isEmpty(loginWay)) {
            LoginTracker.trackLoginSuccess(loginWay);
        }
        // Every listed activity, this one included, is asked to finish before the SDK listener
        // receives the ticket.
        exitApp();
        if (LoginSession.getInstance().getSdkListener() != null) {
            LoginSession.getInstance().getSdkListener().loginSuccess(loginTicket);
        }
    }

    /**
     * 处理登录失败后的逻辑
     */
    public void handleLoginFail(String loginWay, int code, String msg) {
        if (!TextUtils.isEmpty(loginWay)) {
            LoginTracker.trackLoginFailed(loginWay, code, msg);
        }
        // Failure leaves the activity stack alone and passes neither code nor msg to the listener,
        // only close().
        if (LoginSession.getInstance().getSdkListener() != null) {
            LoginSession.getInstance().getSdkListener().close();
        }
    }
}
