/*
 * Switches a container view among content, loading, error and empty states, leaving each decision
 * to subclasses through paired canEnter and canLeave hooks. A show call passes the current and
 * target status to changeStatus. That method asks the leave hook about the current state and the
 * enter hook about the target, then notifies listeners and records the new status. The three
 * non-content views are optional, and a state whose view is null can be neither entered nor left.
 */
package status.handler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 基于容器view切换状态的处理类，能否离开/进入某个状态由子类决定。
 *
 * @see StatusHandler
 */
public abstract class BaseStatusHandler<VIEW extends ViewGroup> implements StatusHandler {

    public View loadingView;
    public View errorView;
    public View emptyView;
    /**
     * Starts at STATUS_CONTENT, the one state that needs no view.
     */
    @StatusDef
    public int status = STATUS_CONTENT;
    public ArrayList<StatusChangeListener> listeners = new ArrayList<>();
    public VIEW container;

    public BaseStatusHandler(@NonNull VIEW container) {
        this.container = container;
    }

    /**
     * Example: going from STATUS_LOADING to STATUS_CONTENT, if canLeaveLoading and canEnterContent
     * both return true, listeners get (1, 0), insets are requested and status becomes 0. If the
     * content hook refuses but canEnterLoading still accepts, nothing changes; if both refuse, it
     * throws. If the leave hook refuses, the call returns silently.
     */
    private void changeStatus(@StatusDef int oldStatus, @StatusDef int newStatus) {
        if (oldStatus == newStatus) {
            return;
        }
        if (canLeaveState(oldStatus)) {
            if (canEnterState(newStatus)) {
                // Listeners run before status is assigned, so getStatus called inside a callback
                // still returns the old state; a listener that throws leaves status unchanged.
                for (StatusChangeListener listener : listeners) {
                    listener.onStatusChanged(oldStatus, newStatus);
                }
                container.requestApplyInsets();
                status = newStatus;
            } else if (!canEnterState(oldStatus)) {
                throw new IllegalArgumentException("状态不能前进，也不能恢复");
            }
        }
    }

    /**
     * A view can't be swapped while its own state is showing; in any other state, the new view is
     * what the next enter or leave check sees.
     */
    @Override
    public void setLoadingView(View view) {
        if (status == STATUS_LOADING) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.loadingView = view;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public void setEmptyView(View view) {
        if (status == STATUS_EMPTY) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.emptyView = view;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void setErrorView(View view) {
        if (status == STATUS_ERROR) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.errorView = view;
    }

    @Override
    public void addStatusListener(StatusChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeStatusListener(StatusChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Returns false for a null container, a missing view or an unknown status value, so none of
     * these cases ever reaches a hook.
     */
    public final boolean canEnterState(@StatusDef int newStatus) {
        if (null == container) {
            return false;
        }
        switch (newStatus) {
            case STATUS_CONTENT:
                return canEnterContent(container);
            case STATUS_LOADING:
                return null != loadingView && canEnterLoading(loadingView, container);
            case STATUS_ERROR:
                return null != errorView && canEnterError(errorView, container);
            case STATUS_EMPTY:
                return null != emptyView && canEnterEmpty(emptyView, container);
            default:
                return false;
        }
    }

    public final boolean canLeaveState(@StatusDef int oldStatus) {
        if (null == container) {
            return false;
        }
        switch (oldStatus) {
            case STATUS_CONTENT:
                return canLeaveContent(container);
            case STATUS_LOADING:
                return null != loadingView && canLeaveLoading(loadingView, container);
            case STATUS_ERROR:
                return null != errorView && canLeaveError(errorView, container);
            case STATUS_EMPTY:
                return null != emptyView && canLeaveEmpty(emptyView, container);
            default:
                return false;
        }
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @StatusDef
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * All four show methods are final and start from the current status field, so subclasses
     * change behaviour only through the hooks.
     */
    @Override
    public final void showContent() {
        changeStatus(status, STATUS_CONTENT);
    }

    @Override
    public final void showError() {
        changeStatus(status, STATUS_ERROR);
    }

    @Override
    public final void showEmpty() {
        changeStatus(status, STATUS_EMPTY);
    }

    @Override
    public final void showLoading() {
        changeStatus(status, STATUS_LOADING);
    }

    /**
     * 能否显示 {@link #STATUS_CONTENT}
     */
    public abstract boolean canEnterContent(@NonNull VIEW container);

    /**
     * 能否显示 {@link #STATUS_LOADING}
     */
    public abstract boolean canEnterLoading(@NonNull View loadingView, @NonNull VIEW container);

    /**
     * 能否显示 {@link #STATUS_ERROR}
     */
    public abstract boolean canEnterError(@NonNull View errorView, @NonNull VIEW container);

    /**
     * 能否显示 {@link #STATUS_EMPTY}
     */
    public abstract boolean canEnterEmpty(@NonNull View emptyView, @NonNull VIEW container);


    /**
     * Leave hooks mirror the enter hooks; while one keeps returning false, the handler stays in
     * that state, because changeStatus then ignores every show call for another state.
     */
    public abstract boolean canLeaveContent(@NonNull VIEW container);


    public abstract boolean canLeaveLoading(@NonNull View loadingView, @NonNull VIEW container);


    public abstract boolean canLeaveError(@NonNull View errorView, @NonNull VIEW container);


    public abstract boolean canLeaveEmpty(@NonNull View emptyView, @NonNull VIEW container);

}
