/*
 * Wraps one BaseStatusHandler chosen by the container's layout class and forwards every
 * StatusHandler call to it. Constructors that take a mode build the mode-taking handler classes,
 * and the others build the default delegate classes. The two constructors that take a click
 * listener also create error, loading and empty views from the container's context and install
 * them.
 */
package status.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;

import status.basic.ConstraintDelegate;
import status.basic.FrameDelegate;
import status.basic.GenericDelegate;
import status.basic.LinearDelegate;
import status.basic.RelativeDelegate;

import status.mode.ConstraintHandler;
import status.mode.FrameHandler;
import status.mode.GenericHandler;
import status.mode.LinearHandler;
import status.mode.RelativeHandler;

/**
 * 根据容器布局类型选择对应的{@link BaseStatusHandler}并转发所有调用。
 */
public class StatusHandlerDelegate implements StatusHandler {

    /**
     * Every constructor sets this, and both create methods always assign it, ending in a generic
     * fallback.
     */
    public BaseStatusHandler delegate;

    public StatusHandlerDelegate(@NonNull ViewGroup view) {
        createDefaultDelegate(view);
    }

    /**
     * Checked with instanceof, so subclasses count too; a ScrollView, for example, is a
     * FrameLayout and is reported as supported.
     */
    public static boolean isSupportedLayout(@NonNull ViewGroup view) {
        if (view instanceof LinearLayout
                || view instanceof FrameLayout
                || view instanceof RelativeLayout
                || view instanceof ConstraintLayout) {
            return true;
        }
        return false;
    }

    @Override
    public void showError() {
        delegate.showError();
    }

    @Override
    public void setLoadingView(View view) {
        delegate.setLoadingView(view);
    }

    @Override
    public View getErrorView() {
        return delegate.getErrorView();
    }

    @Override
    public void showEmpty() {
        delegate.showEmpty();
    }

    @Override
    public void setEmptyView(View view) {
        delegate.setEmptyView(view);
    }

    @Override
    public View getEmptyView() {
        return delegate.getEmptyView();
    }

    @Override
    public void setErrorView(View view) {
        delegate.setErrorView(view);
    }

    @Override
    public void addStatusListener(StatusChangeListener listener) {
        delegate.addStatusListener(listener);
    }

    @Override
    public void removeStatusListener(StatusChangeListener listener) {
        delegate.removeStatusListener(listener);
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void clearListeners() {
        delegate.clearListeners();
    }

    /**
     * mode is passed unchanged to the chosen handler; a ViewGroup of none of the four types, such
     * as a GridLayout, falls back to the generic handler rather than failing.
     */
    public final void createDelegate(int mode, ViewGroup view) {
        if (view instanceof LinearLayout) {
            delegate = new LinearHandler((LinearLayout) view, mode);
        } else if (view instanceof FrameLayout) {
            delegate = new FrameHandler((FrameLayout) view, mode);
        } else if (view instanceof ConstraintLayout) {
            delegate = new ConstraintHandler((ConstraintLayout) view, mode);
        } else if (view instanceof RelativeLayout) {
            delegate = new RelativeHandler((RelativeLayout) view, mode);
        } else {
            delegate = new GenericHandler<>(view, mode);
        }
    }

    /**
     * Same type dispatch as createDelegate, but it uses the default delegate classes and takes no
     * mode.
     */
    public final void createDefaultDelegate(ViewGroup view) {
        if (view instanceof LinearLayout) {
            delegate = new LinearDelegate((LinearLayout) view);
        } else if (view instanceof FrameLayout) {
            delegate = new FrameDelegate((FrameLayout) view);
        } else if (view instanceof ConstraintLayout) {
            delegate = new ConstraintDelegate((ConstraintLayout) view);
        } else if (view instanceof RelativeLayout) {
            delegate = new RelativeDelegate((RelativeLayout) view);
        } else {
            delegate = new GenericDelegate<>(view);
        }
    }

    @Override
    public View getLoadingView() {
        return delegate.getLoadingView();
    }

    @StatusDef
    @Override
    public int getStatus() {
        return delegate.getStatus();
    }

    @Override
    public void showContent() {
        delegate.showContent();
    }

    /**
     * The delegate must exist before the setters run, because each setter forwards to it. The
     * click listener goes only to the error view, through setLoadingListener.
     */
    public StatusHandlerDelegate(int mode, @NonNull ViewGroup view, View.OnClickListener listener) {
        createDelegate(mode, view);
        // All three views are built from the container's context.
        ErrorView errorView = new ErrorView(view.getContext());
        LoadingView loadingView = new LoadingView(view.getContext());
        EmptyView emptyView = new EmptyView(view.getContext());
        errorView.setLoadingListener(listener);
        setErrorView(errorView);
        setLoadingView(loadingView);
        setEmptyView(emptyView);
    }

    public StatusHandlerDelegate(@NonNull ViewGroup view, View.OnClickListener listener) {
        createDefaultDelegate(view);
        ErrorView errorView = new ErrorView(view.getContext());
        LoadingView loadingView = new LoadingView(view.getContext());
        EmptyView emptyView = new EmptyView(view.getContext());
        errorView.setLoadingListener(listener);
        setErrorView(errorView);
        setLoadingView(loadingView);
        setEmptyView(emptyView);
    }

    /**
     * Like the single-argument constructor, this sets no state views, so the loading, error and
     * empty states can't be entered until the matching view is supplied.
     */
    public StatusHandlerDelegate(int mode, @NonNull ViewGroup view) {
        createDelegate(mode, view);
    }
}
