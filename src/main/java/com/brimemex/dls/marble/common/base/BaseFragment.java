/*
 * Gives fragments the same base services as BaseActivity: a main-thread coroutine scope, presenter
 * teardown, optional EventBus registration, user-change hooks and a status handler for loading,
 * content, empty and error states. onCreateView takes the view from createContentView or
 * getLayoutId, wraps it in a FrameLayout when the status handler cannot use it directly, and then
 * builds the handler. onViewCreated then runs loadData, doCustomThingsBetweenDataAndView,
 * initViews and doCustomThingsAfterView in that order. The status handler exists only from
 * onCreateView to onDestroyView, so the show methods do nothing outside that span, and status
 * listeners added earlier are queued until a view exists.
 */
package com.brimemex.dls.marble.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.PresenterLifecycle;
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import status.handler.ActivityStatusListener;
import status.handler.StatusChangeListener;
import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.greenrobot.eventbus.EventBus;

import fragment.BaseSupportFragment;

import app.util.CollectionUtils;

public abstract class BaseFragment extends BaseSupportFragment implements MvpView, CoroutineScope,
        ActivityContext {
    private Job job;

    // 单个页面里的Presenter
    private Set<PresenterLifecycle> mPresenters;
    /**
     * Queues listeners added while no status handler exists; it is flushed in onCreateView but
     * never cleared, so each rebuilt view receives the queued listeners again.
     */
    private List<StatusChangeListener> temp;

    /**
     * Set in onAttach, whose cast requires the host to be a FragmentActivity.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;
    private CoroutineContext coroutineContext;

    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected StatusHandler statusHandler;

    private void onStatusRetry(View view) {
        reloadData();
    }

    @Override
    public PresenterLifecycle addPresenter(PresenterLifecycle presenter) {
        mPresenters.add(presenter);
        return presenter;
    }

    @NotNull
    public StatusHandler createStatusHandler(@NotNull ViewGroup contentLayout) {
        // Retry goes through reloadData, which calls loadData(null).
        return new StatusHandlerDelegate(contentLayout, view -> onStatusRetry(view));
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public final boolean isTotalHidden() {
        // True when this fragment or any ancestor is hidden; each ancestor must be a BaseFragment
        // because of the casts. Example: a visible child inside a visible parent inside a hidden
        // grandparent gives true.
        if (isHidden()) return true;
        boolean isHidden = false;
        Fragment parent = (BaseFragment) getParentFragment();
        while (parent != null) {
            if (parent.isHidden()) {
                isHidden = true;
                break;
            }
            parent = (BaseFragment) parent.getParentFragment();
        }
        return isHidden;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the handler turns later show calls into no-ops instead of touching the
        // destroyed view.
        statusHandler = null;
    }

    public void addOnStatusChangeListener(StatusChangeListener listener) {
        if (statusHandler != null) {
            statusHandler.addStatusListener(listener);
        } else {
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(listener);
        }
    }

    /**
     * Requires statusHandler to be non-null, which holds when it is called from onCreateView.
     */
    public final void flushPendingStatusListeners() {
        if (temp != null && !temp.isEmpty()) {
            for (StatusChangeListener statusChangeListener : temp) {
                statusHandler.addStatusListener(statusChangeListener);
            }
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        mActivity = (FragmentActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 优先判断createContentView是否返回view，空了再inflate布局
        View view = createContentView(inflater, container, savedInstanceState);
        // A view from createContentView wins; the layout id is inflated only when none was
        // returned.
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // With no view, no status handler is created, and the show methods stay no-ops.
        if (view == null) {
            return null;
        }

        View statusView = view;
        // 这里判断已经创建的View，加入状态管理的布局，如果已经可以作为状态管理了则直接使用，否则套一个FrameLayout处理
        if (!(statusView instanceof ViewGroup) ||
                !StatusHandlerDelegate.isSupportedLayout((ViewGroup) statusView)) {
            FrameLayout statusParent = new FrameLayout(inflater.getContext());
            statusParent.addView(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            statusView = statusParent;
        }

        // The handler gets the wrapper whenever wrapping happened, and that same view is returned
        // as the fragment root.
        statusHandler = createStatusHandler((ViewGroup) statusView);
        statusHandler.addStatusListener(new ActivityStatusListener(this));
        // Flushed after ActivityStatusListener is added, so queued listeners are registered after
        // it.
        flushPendingStatusListeners();
        return statusView;
    }

    public View createContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData runs before initViews, so it must not use views that initViews sets up.
        loadData(savedInstanceState);
        doCustomThingsBetweenDataAndView(view);
        initViews(view, savedInstanceState);
        doCustomThingsAfterView(view);
    }

    public void reloadData() {
        // Retry passes null because no saved state applies to it.
        loadData(null);
    }

    /**
     * 在数据实例化后（loadData方法内容）在和initView方法之间增加这个方法，用于其他操作
     */
    public void doCustomThingsBetweenDataAndView(View view) {

    }

    public abstract void loadData(@Nullable Bundle savedInstanceState);

    public abstract void initViews(View view, @Nullable Bundle savedInstanceState);

    public void doCustomThingsAfterView(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The scope is tied to onCreate, not to the view, so coroutines keep running past
        // onDestroyView and are cancelled only in onDestroy.
        job = SupervisorKt.SupervisorJob(null);
        coroutineContext = Dispatchers.getMain().getImmediate().plus(job);

        // Created here, so addPresenter before onCreate throws NullPointerException.
        mPresenters = new HashSet<>();

        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // 订阅
        UserInfoManager.getInstance().observeCurrentUser(this, userInfo -> handleUserInfoUpdate(userInfo));
        UserInfoManager.getInstance().observeUserChanges(this, userInfo -> handleUserLoginState(userInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are destroyed before the coroutine job is cancelled.
        if (!CollectionUtils.isCollectionEmpty(mPresenters)) {
            for (PresenterLifecycle presenter : mPresenters) {
                presenter.onDestroy();
            }
            mPresenters.clear();
        }
        job.cancel(null);
        // This checks isRegistered instead of useEventBus, so unregistering does not depend on
        // useEventBus giving the same answer twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean useEventBus() {
        return false;
    }

    public void pageShow() {
    }

    public void pageShowError() {

    }

    public void pageShowEmpty() {

    }

    private void handleUserInfoUpdate(UserInfo userInfo) {
        // Only a non-null UserInfo reaches onUserInfoUpdate.
        if (userInfo != null) {
            onUserInfoUpdate(userInfo);
        }
    }

    public void onUserInfoUpdate(UserInfo userInfo) {
    }

    private void handleUserLoginState(UserInfo userInfo) {
        // A null value means logout, and any non-null value means login.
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
    public void showLoading() {
        // Does nothing while no view (and so no statusHandler) exists.
        if (statusHandler != null) statusHandler.showLoading();
    }

    @Override
    public void showContent() {
        if (statusHandler != null) statusHandler.showContent();
    }

    @Override
    public void showEmpty() {
        if (statusHandler != null) statusHandler.showEmpty();
    }

    @Override
    public void showError() {
        if (statusHandler != null) statusHandler.showError();
    }
}
