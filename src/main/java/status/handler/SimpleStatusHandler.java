/*
 * Tracks a status value and notifies listeners on each change, with no views: the view setters do
 * nothing and the view getters return null. Every show method routes through changeStatus, which
 * subclasses may override, as CompositeStatusHandler does.
 */
package status.handler;

import android.view.View;

import java.util.ArrayList;

/**
 * 该类是一个简化的状态处理类，它没有views，只有状态改变时的观察者listeners。
 * 默认初始值为 {@link #STATUS_CONTENT}
 *
 * @see StatusHandler
 */
public class SimpleStatusHandler implements StatusHandler {

    @StatusDef
    public int status = STATUS_CONTENT;
    public ArrayList<StatusChangeListener> listeners = new ArrayList<>();

    @Override
    public void setLoadingView(View view) {
        // Do nothing.
    }

    @Override
    public View getErrorView() {
        // Do nothing.
        return null;
    }

    @Override
    public void setEmptyView(View view) {
        // Do nothing.
    }

    @Override
    public View getEmptyView() {
        // Do nothing.
        return null;
    }

    @Override
    public void setErrorView(View view) {
        // Do nothing.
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

    @Override
    public View getLoadingView() {
        // Do nothing.
        return null;
    }

    @StatusDef
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * 回调 {@link #listeners} 并更新 {@link #status}，子类可覆写
     */
    public void changeStatus(@StatusDef int oldStatus, @StatusDef int newStatus) {
        // Example: from STATUS_CONTENT, showLoading calls each listener with (0, 1) and then sets
        // status to 1; a second showLoading returns here at once and notifies no one. Any change
        // of status is accepted, with no enter or leave checks.
        if (oldStatus == newStatus) {
            return;
        }
        // Listeners run in the order they were added, before status changes; adding the same
        // listener twice makes it run twice.
        for (StatusChangeListener listener : listeners) {
            listener.onStatusChanged(oldStatus, newStatus);
        }
        status = newStatus;
    }

    @Override
    public final void showContent() {
        changeStatus(status, STATUS_CONTENT);
    }

    @Override
    public final void showLoading() {
        changeStatus(status, STATUS_LOADING);
    }

    @Override
    public final void showError() {
        changeStatus(status, STATUS_ERROR);
    }

    @Override
    public final void showEmpty() {
        changeStatus(status, STATUS_EMPTY);
    }
}
