/*
 * Screen contract: presenters switch it between loading, content, error and empty states and
 * attach themselves through addPresenter.
 */
package com.brimemex.dls.marble.common.mvp;

import android.content.Context;

/**
 * mvp架构中的View基类,包含关联Presenter
 */
public interface MvpView {
    void showLoading();

    void showContent();

    void showError();

    void showEmpty();

    Context getContext();

    PresenterLifecycle addPresenter(PresenterLifecycle presenter);
}
