/*
 * Gives every screen a common lifecycle. onCreate colours the system bars, builds a main-thread
 * coroutine scope, subscribes to user changes and registers with EventBus if asked, then runs
 * init. init sets the content view, wraps android.R.id.content in a status handler, hooks up the
 * top bar, and calls initDatas, doCustomThingsBetweenDataAndView, initViews and
 * doCustomThingsAfterView in that order. The show methods switch the status handler and then call
 * matching on hooks. onDestroy cancels the coroutine job, unregisters from EventBus and destroys
 * presenters added through addPresenter. Permission requests, activity results for the QQ and
 * Weibo SDKs and a font-scale lock are also handled here.
 */
package com.brimemex.dls.marble.common.base;

import app.share.ShareListener;
import app.functions.Consumer2;
import app.ui.click.PartClickListener;
import app.util.BarUtils;
import app.util.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bratelor.dls.marble.basesdk.utils.WindowFriendlyActivity;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.PresenterLifecycle;
import com.brimemex.dls.marble.common.permission.PermissionFail;
import com.brimemex.dls.marble.common.permission.PermissionHandler;
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.suspension.SuspensionView;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.other.internalNotification.InternalNotificationManager;
import com.brimemex.dls.marble.other.rateApp.RateAppManager;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import status.handler.ActivityStatusListener;
import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import app.suspension.SuspensionManager;
import network.NetworkMonitor;

/**
 * Base Activity
 */
public abstract class BaseActivity extends WindowFriendlyActivity implements MvpView, CoroutineScope,
        ActivityContext {
    /**
     * Set to this in init, so it stays null until init has run.
     */
    public Context mContext = null;

    /**
     * True only between onResume and onPause; read through isActivityResumed.
     */
    private boolean isResumed;
    /**
     * Deadline in elapsedRealtime milliseconds before which ACTION_DOWN events are swallowed; the
     * initial 0 blocks nothing.
     */
    private long dispatchTouchAfterThis = 0L;

    private TopbarLayout mTopbar;
    private StatusHandler statusHandler;
    private Job job;
    private CoroutineContext coroutineContext;

    /**
     * Created in onCreate before init, so the permission methods can already be used from
     * initDatas.
     */
    private PermissionHandler permissionHandler;

    /**
     * Read by the Weibo callbacks in onActivityResult; while it is null, Weibo results are not
     * processed at all.
     */
    private ShareListener shareListener = null;

    /**
     * Static access to the private listener, used by the anonymous Weibo callback so that it reads
     * the field at callback time.
     */
    public static ShareListener getShareListener(BaseActivity activity) {
        return activity.shareListener;
    }

    // 单个页面里的Presenter
    private Set<PresenterLifecycle> mPresenters;

    /**
     * Retry tapped on the status view; reloadData does nothing by default, so retry has an effect
     * only in subclasses that override it.
     */
    private void onStatusRetry(View view) {
        reloadData();
    }

    @Override
    public PresenterLifecycle addPresenter(PresenterLifecycle presenter) {
        // mPresenters is created in init, so calling this earlier throws NullPointerException;
        // being a set, a presenter added twice is destroyed only once.
        mPresenters.add(presenter);
        return presenter;
    }

    public StatusHandler createStatusHandler() {
        // Must run after setContentView, because it wraps the content FrameLayout; its retry
        // action ends in reloadData.
        return new StatusHandlerDelegate((FrameLayout) findViewById(android.R.id.content), view -> onStatusRetry(view));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: if startActivityForResult ran at elapsedRealtime 50000, the deadline is 51000,
        // so a finger-down at 50600 is consumed without reaching any view, while one at 51200 is
        // dispatched. Only ACTION_DOWN is checked, so the moves and ups of a gesture already in
        // progress still pass.
        if (SystemClock.elapsedRealtime() < dispatchTouchAfterThis && ev.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * By default the left part of the top bar acts as the back button.
     */
    public void onTopbarLeftClick() {
        onBackPressed();
    }

    public void onTopbarFunctionClick() {

    }

    public void onTopbarRightClick() {

    }

    public void onTopbarRight2Click() {

    }

    /**
     * Routes TopbarLayout part clicks to the overridable onTopbar methods; onItemRefresh maps to
     * onTopbarFunctionClick. It is installed in init only when getTopbarID is non-zero.
     */
    protected PartClickListener mTopbarClickListener = new PartClickListener() {
        @Override
        public void onLeftPartClick() {
            BaseActivity.this.onTopbarLeftClick();
        }

        @Override
        public void onRightPartClick() {
            BaseActivity.this.onTopbarRightClick();
        }

        @Override
        public void onItemRefresh() {
            BaseActivity.this.onTopbarFunctionClick();
        }

        @Override
        public void onRight2PartClick() {
            onTopbarRight2Click();
        }
    };

    /**
     * Drops null values, so onUserInfoUpdate only ever receives a non-null UserInfo; it is fed by
     * observeCurrentUser from onCreate.
     */
    public final void handleUserInfoUpdate(UserInfo userInfo) {
        if (userInfo != null) {
            onUserInfoUpdate(userInfo);
        }
    }

    public void onUserInfoUpdate(UserInfo userInfo) {
    }

    /**
     * A null value from the user-change observer means logout, and any non-null value means login.
     */
    public final void handleUserLoginState(UserInfo userInfo) {
        if (userInfo == null) {
            onUserLogout();
        } else {
            onUserLogin(userInfo);
        }
    }

    public void onUserLogin(UserInfo userInfo) {
    }

    public void onUserLogout() {
    }

    @Override
    public final void finish() {
        // super.finish runs first, then onFinish; finish is final so that subclasses cannot skip
        // onFinish.
        super.finish();
        onFinish();
    }

    /**
     * Runs only when finish() is called, not when the system destroys the activity; overrides
     * should call super so that NetworkMonitor is still released.
     */
    public void onFinish() {
        NetworkMonitor.getInstance().release();
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        // Null until onCreate has built it, so coroutines cannot be launched in this scope before
        // then.
        return coroutineContext;
    }

    /**
     * A non-null view from this method wins; on null, init falls back to getContentViewID.
     */
    @Nullable
    public View createContentView() {
        return null;
    }

    /**
     * Returning 0 makes init set no layout when createContentView also returns null.
     */
    public abstract int getContentViewID();


    /**
     * 0 means no top bar; otherwise the id must name a TopbarLayout in the content view, or
     * findViewById returns null and setting the click listener throws.
     */
    public abstract int getTopbarID();

    public abstract void initDatas(@Nullable Bundle savedInstanceState);


    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public void doCustomThingsAfterView() {

    }

    public void doCustomThingsBetweenDataAndView(Bundle savedInstanceState) {

    }

    /**
     * Returning true skips both initViews and doCustomThingsAfterView, while initDatas and
     * doCustomThingsBetweenDataAndView still run.
     */
    public boolean skipInitViews() {
        return false;
    }

    public final void setErrorView(View view) {
        // statusHandler exists only after init, as it does for all the show methods below.
        statusHandler.setErrorView(view);
    }

    public void reloadData() {

    }

    @Override
    public final void showLoading() {
        // The status handler switches first, so the onShowLoading hook already sees the loading
        // state.
        statusHandler.showLoading();
        onShowLoading();
    }

    public void onShowLoading() {

    }

    @Override
    public final void showContent() {
        statusHandler.showContent();
        onShowContent();
    }

    public void onShowContent() {

    }

    @Override
    public final void showEmpty() {
        statusHandler.showEmpty();
        onShowEmpty();
    }

    public void onShowEmpty() {

    }

    @Override
    public final void showError() {
        statusHandler.showError();
        onShowError();
    }

    public void onShowError() {

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The top bar title is updated only when a top bar exists and the title is non-null; super
        // still receives a null title.
        if (mTopbar != null && title != null) {
            mTopbar.setMainTitle(title.toString());
        }
    }

    public TopbarLayout getTopbar() {
        return mTopbar;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(getWindow(), Color.WHITE);
        BarUtils.setNavigationBarColor(getWindow(), Color.WHITE);
        BarUtils.setStatusBarLightIcons(getWindow());
        BarUtils.setNavigationBarLightIcons(getWindow());
        // A SupervisorJob keeps one failing child coroutine from cancelling its siblings; the
        // immediate main dispatcher runs launched code on the main thread, without a re-post when
        // already there.
        job = SupervisorKt.SupervisorJob(null);
        coroutineContext = Dispatchers.getMain().getImmediate().plus(job);
        UserInfoManager.getInstance().observeCurrentUser(this, userInfo -> handleUserInfoUpdate(userInfo));
        UserInfoManager.getInstance().observeUserChanges(this, userInfo -> handleUserLoginState(userInfo));
        permissionHandler = new PermissionHandler(this);


        // useEventBus is read again in onDestroy, so it must return the same value both times for
        // registration and unregistration to match.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Rate tracking starts only when the activity is not already finishing.
        if (!isFinishing()) {
            RateAppManager.INSTANCE.maybeStartRateTracking();
        }
        // init runs last, so subclass hooks find the coroutine scope, the permission handler and
        // the EventBus registration ready.
        init(savedInstanceState);
    }

    /**
     * Subclasses return true to be registered with EventBus in onCreate and unregistered in
     * onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }

    /** Page-tracking hooks, called by ActivityStatusListener when the page shows content, an error or empty. */
    public void pageShow() {
    }

    public void pageShowError() {
    }

    public void pageShowEmpty() {
    }

    /**
     * An override that skips super leaves mPresenters, statusHandler and mContext null.
     */
    public void init(Bundle savedInstanceState) {
        mContext = this;
        mPresenters = new HashSet<>();
        View view = createContentView();
        if (view != null) {
            setContentView(view);
        } else if (getContentViewID() != 0) {
            setContentView(getContentViewID());
        }

        // Built after the content view because it wraps android.R.id.content.
        statusHandler = createStatusHandler();
        statusHandler.addStatusListener(new ActivityStatusListener(this));
        if (getTopbarID() != 0) {
            mTopbar = findViewById(getTopbarID());
            mTopbar.setOnTopbarClickListener(mTopbarClickListener);
        }

        // initDatas always precedes initViews, so views can rely on the data it has prepared.
        initDatas(savedInstanceState);

        doCustomThingsBetweenDataAndView(savedInstanceState);

        if (!skipInitViews()) {
            initViews(savedInstanceState);

            doCustomThingsAfterView();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity's two-argument overload delegates to this one, so both forms start the
        // one-second touch block.
        super.startActivityForResult(intent, requestCode, options);
        // 使触摸失效一秒钟
        dispatchTouchAfterThis = SystemClock.elapsedRealtime() + 1000;
    }

    /**
     * Returning false skips fetching internal notifications on resume.
     */
    public boolean triggerObtainNewNotificationsOrNot() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
        // The list from unSupportSuspensionView is passed to SuspensionManager.hideViewsExcept on
        // every resume.
        SuspensionManager.hideViewsExcept(this, unSupportSuspensionView());

        if (triggerObtainNewNotificationsOrNot()) {
            InternalNotificationManager.INSTANCE.obtainNewNotifications(this);
        }
    }

    /**
     * The default empty list passes no exceptions to hideViewsExcept.
     */
    public List<Class<? extends SuspensionView>> unSupportSuspensionView() {
        return Collections.emptyList();
    }

    public boolean isActivityResumed() {
        return isResumed;
    }

    @Override
    public void onPause() {
        super.onPause();

        isResumed = false;
        SuspensionManager.hideViews(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every coroutine still running in this scope.
        job.cancel(null);

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        // Each presenter gets onDestroy once, then the set is emptied.
        if (!CollectionUtils.isCollectionEmpty(mPresenters)) {
            for (PresenterLifecycle presenter : mPresenters) {
                presenter.onDestroy();
            }
            mPresenters.clear();
        }
    }

    @Override
    public Resources getResources() {
        // getResources is called often, so the configuration is updated only when fontScale
        // differs from 1.
        Resources resources = super.getResources();

        if (resources.getConfiguration().fontScale != 1) {
            // A default Configuration has fontScale 1, so text ignores the system font size; with
            // a system scale of 1.3, a 14sp text is drawn as if the scale were 1.0.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//set default configuration
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * override the same method in Activity
     * <p>
     * See android.app.Activity#onConfigurationChanged
     *
     * @param newConfig new config for activity
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {//非默认值
            // Re-applies the font-scale reset after a configuration change brings back a
            // non-default scale.
            getResources();
        }
    }

    public void startToSettings() {
        // Opens the system details page of this app, for instance so that the user can grant
        // permissions there.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public void setPermissionAssistWindowParent(View viewIn) {
        permissionHandler.setParentView(viewIn);
    }

    public boolean hasPermission(String... permissions) {
        // True only if every listed permission is granted.
        return permissionHandler.hasAllPermissions(permissions);
    }

    public void requestPermission(Consumer2<List<PermissionFail>> callback, String... permissions) {
        permissionHandler.requestPermissionInJava(callback, permissions);
    }

    /**
     * Runs granted once none of the permissions is denied.
     */
    public void requestPermissions(String[] permissions, Runnable granted) {
        // granted runs only when the failure list is empty; if any permission is denied, nothing
        // is called.
        permissionHandler.requestPermissionInJava(fails -> {
            if (fails.isEmpty()) {
                granted.run();
            }
        }, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result so that permissionHandler can finish the pending requestPermission
        // callbacks.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void removeAllFragments() {
        // Removes every fragment the manager holds and commits at once; allowing state loss lets
        // this also run after the state has been saved.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            tx.remove(fragment);
        }
        tx.commitNowAllowingStateLoss();
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the QQ SDK, with a listener that ignores all
        // outcomes.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object response) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int code) {

            }
        });
        // Only results carrying the Weibo SDK action are handled, and only while a share listener
        // is set; a new WbShareHandler is made for each such result.
        if (shareListener != null && data != null && "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(data.getAction())) {
            WbShareHandler wbShareHandler = new WbShareHandler(this);
            wbShareHandler.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onWbShareSuccess() {
                    getShareListener(BaseActivity.this).onSuccess(PlatformType.SINA_WB);
                }

                @Override
                public void onWbShareCancel() {
                    getShareListener(BaseActivity.this).onCancel(PlatformType.SINA_WB);
                }

                @Override
                public void onWbShareFail() {
                    // Each Weibo outcome is reported as SINA_WB; a failure is reported with a bare
                    // Throwable.
                    getShareListener(BaseActivity.this).onError(PlatformType.SINA_WB, new Throwable());
                }
            });
        }
    }
}
