/*
 * Start and destroy hooks; BasePresenter calls onStart from its constructors.
 */
package com.brimemex.dls.marble.common.mvp;

/**
 *  {@link MvpView#addPresenter(PresenterLifecycle)} MvpView对Presenter的管理接口
 */
public interface PresenterLifecycle {
    void onStart();
    void onDestroy();
}
