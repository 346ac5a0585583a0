/*
 * Model-side base that holds the shared RetrofitManager instance for subclasses to fetch data
 * through; after onDestroy that reference is null and must not be used.
 */
package com.brimemex.dls.marble.common.mvp;

import com.brimemex.dls.marble.common.integration.RetrofitManager;

/**
 * Presenter基类，从model中获取data，以供mvpView层显示
 */
public class RepositoryPresenter implements Presenter {

    protected RetrofitManager mRepositoryManager = RetrofitManager.getInstance();

    public RepositoryPresenter() {
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
