/*
 * An abstract base activity that drives fragment navigation through mDelegate, whose transactor
 * performs each start, pop, load and show/hide on the delegate's fragment manager. onCreate must
 * run first. It creates the transactor, sets the layout, registers the activity with
 * ActivityTracker, builds the coroutine context and the PermissionHandler, and only then calls
 * initView and initData. Back presses and posted runnables are queued on the transactor's
 * actionQueue instead of running at once. Runtime permissions go through permissionHandler, while
 * custom permissions are plain boolean flags in the "sp_file" preferences.
 */
package com.brimemex.dls.marble.common.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.common.base.BaseActivity;

import activity.ActivityTracker;
import app.main.core.base.common.dialog.ConfirmDialog;
import app.main.core.base.common.fragmentation.BackPressedTask;
import app.main.core.base.common.fragmentation.ExtraTransaction;
import app.main.core.base.common.fragmentation.FragmentTransactor;
import app.main.core.base.common.fragmentation.ISupportActivity;
import app.main.core.base.common.fragmentation.ISupportFragment;
import app.main.core.base.common.fragmentation.PostTask;
import app.main.core.base.common.fragmentation.ShowHideTask;
import app.main.core.base.common.fragmentation.SupportDelegate;
import com.brimemex.dls.marble.common.permission.PermissionHandler;
import app.main.core.base.common.permission.PermissionResult;
import activity.AppEvents;
import app.main.core.base.widget.CustomPermissionDialog;
import app.util.ScreenUtils;
import app.util.PrefsUtils;

import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;
import java.util.LinkedList;
import java.util.List;

import m2.a.d0;
import m2.a.g1;
import m2.a.p0;
import m2.a.x1;

import s2.l.a.h;

public abstract class SupportActivity extends AppCompatActivity implements ISupportActivity, ConfirmDialog, d0 {
    /**
     * Built with this activity at construction, but its transactor is only assigned in onCreate,
     * so no navigation, post or back press may run before onCreate.
     */
    public final SupportDelegate mDelegate = new SupportDelegate(this);
    /**
     * Assigned in onCreate before init, so initView and initData can already check or request
     * permissions.
     */
    public PermissionHandler permissionHandler;
    public g1 job;
    /**
     * Built in onCreate as p0.a().plus(job), so getCoroutineContext returns null until then.
     */
    public x2.p.f coroutineContext;

    @Override
    public x2.p.f getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public SupportDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onBackPressedSupport() {
        // When d() on the fragment manager is above 1, the top fragment is popped. At 1 or 0 the
        // activity is handed to s2.h.a.a.i instead, so the last fragment is never popped here.
        if (mDelegate.getFragmentManager().d() > 1) {
            mDelegate.transactor.pop(mDelegate.getFragmentManager());
        } else {
            s2.h.a.a.i(mDelegate.activity);
        }
    }

    /**
     * Request code and launch mode are both 0, unlike startForResult, which passes its request
     * code with type 1.
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        // The transaction type depends on whether the fragment goes to the back stack
        mDelegate.transactor.startFragment(mDelegate.getFragmentManager(), mDelegate.getTopFragment(), toFragment, 0, 0, addToBackStack ? 4 : 5);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.transactor.loadMultipleRoot(mDelegate.getFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Passes null as the fragment to hide. Both overloads go through scheduleAction rather than
     * changing visibility immediately.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransactor transactor = mDelegate.transactor;
        h fragmentManager = mDelegate.getFragmentManager();
        transactor.scheduleAction(fragmentManager, new ShowHideTask(transactor, fragmentManager, showFragment, null));
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransactor transactor = mDelegate.transactor;
        h fragmentManager = mDelegate.getFragmentManager();
        transactor.scheduleAction(fragmentManager, new ShowHideTask(transactor, fragmentManager, showFragment, hideFragment));
    }

    /**
     * Same as the three-argument form with addToBackStack set to true.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.transactor.loadRoot(mDelegate.getFragmentManager(), containerId, toFragment, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack) {
        mDelegate.transactor.loadRoot(mDelegate.getFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /**
     * 获得响应回退的Fragment
     */
    public ISupportFragment getTopFragment() {
        // Reads the support fragment manager through ScreenUtils, while the navigation methods
        // take the top fragment from mDelegate instead.
        return ScreenUtils.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return ScreenUtils.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public ExtraTransaction extraTransaction() {
        // Uses a fresh transactor from createTransactor rather than mDelegate.transactor, and
        // requires mDelegate.support to be a FragmentActivity.
        return new ExtraTransaction.ExtraTransactionImpl<>((FragmentActivity) mDelegate.support, mDelegate.getTopFragment(), mDelegate.createTransactor(), true);
    }

    public void start(ISupportFragment fragment) {
        // Launch mode 0 is the default used by the one-argument form.
        mDelegate.startFragment(fragment, 0);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.startFragment(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        mDelegate.transactor.startFragment(mDelegate.getFragmentManager(), mDelegate.getTopFragment(), toFragment, requestCode, 0, 1);
    }

    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.transactor.startWithPop(mDelegate.getFragmentManager(), mDelegate.getTopFragment(), toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // The target is matched by its class name string, so any fragment of that class counts as
        // the target.
        mDelegate.transactor.startWithPopTo(mDelegate.getFragmentManager(), mDelegate.getTopFragment(), toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }

    public void pop() {
        mDelegate.transactor.pop(mDelegate.getFragmentManager());
    }

    /**
     * @param targetFragmentClass 要pop到的Fragment
     * @param includeTargetFragment 是否包括目标Fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Passes null as the runnable, so nothing runs after the pop.
        mDelegate.transactor.popTo(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.getFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.transactor.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transactor has to exist before init, because initView or initData may start
        // fragments.
        mDelegate.transactor = mDelegate.createTransactor();
        // A content view ID of 0 skips setContentView, leaving the subclass to set its own view.
        if (getContentViewID() != 0) {
            setContentView(getContentViewID());
        }

        // Make sure the tracker exists, then keep a weak reference to this activity
        ActivityTracker.getInstance();
        // The stack is created lazily. It holds weak references, so a tracked activity can still
        // be garbage collected.
        if (ActivityTracker.activityStack == null) {
            ActivityTracker.activityStack = new LinkedList<>();
        }
        ActivityTracker.activityStack.add(new WeakReference<>(this));
        job = new x1(null);
        // The job, created with a null argument, is joined into the context returned by
        // getCoroutineContext. The same job is passed to b in onDestroy.
        coroutineContext = p0.a().plus(job);

        permissionHandler = new PermissionHandler(this);
        // initView always runs before initData, and both get the same bundle, which is null on a
        // fresh start.
        init(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the decrement in onStop, so startedCount counts activities between onStart
        // and onStop.
        ActivityTracker.getInstance().onActivityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The last started activity stopped: the app went to the background
        if (--ActivityTracker.getInstance().startedCount == 0) {
            EventBus.getDefault().post(new AppEvents.BackgroundEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, then job is passed to b, so coroutines tied to it end with
        // the activity.
        ActivityTracker.getInstance().onActivityDestroyed(this);
        job.b(null);
    }

    /**
     * Activity 处理返回键的回退事件
     */
    @Override
    public final void onBackPressed() {
        // Final, so subclasses cannot bypass the queue. The back press waits behind any fragment
        // actions already queued.
        mDelegate.transactor.actionQueue.enqueue(new BackPressedTask(mDelegate, 2));
    }

    private void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public void post(Runnable runnable) {
        FragmentTransactor transactor = mDelegate.transactor;
        // Shares the actionQueue with back presses, so the runnable is ordered with them rather
        // than run at once.
        transactor.actionQueue.enqueue(new PostTask(transactor, runnable));
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        mDelegate.defaultFragmentBackground = backgroundRes;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //Permission

    public boolean hasPermission(String... permissions) {
        return permissionHandler.checkPermissions(permissions);
    }

    public boolean hasCustomPermission(String permission) {
        // A custom permission is missing until acceptCustomPermission stores true under its name.
        // Nothing here ever sets it back to false.
        return PrefsUtils.getBoolean("sp_file", permission, false);
    }

    public void acceptCustomPermission(String permission) {
        PrefsUtils.putBoolean("sp_file", permission, true);
    }

    public void requestPermission(v2.a.u.c<List<PermissionResult>> permissionResultConsumer,
            String... permissions) {
        // Results reach the consumer once handleResult is fed from onRequestPermissionsResult.
        permissionHandler.requestPermissions(permissionResultConsumer, permissions);
    }

    public void showCustomPermissionDialog(String title, String message, BaseActivity.PermissionConfirmCallback listener) {
        CustomPermissionDialog customPermissionDialog =
                new CustomPermissionDialog(this);

        customPermissionDialog.setTitle(title);
        customPermissionDialog.setMessage(message);
        // Cancel does nothing. listener is called only on confirm and must not be null by then.
        customPermissionDialog.dialogClickListener = new CustomPermissionDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                listener.onConfirmed();
            }

            @Override
            public void onCancel() {
            }
        };

        customPermissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform result is forwarded after super, so permissionHandler can complete the
        // matching request.
        permissionHandler.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context for the ConfirmDialog contract.
        return this;
    }
}
