package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import base.BaseUserNavigationPage;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;

public abstract class BaseInfoFragment<T extends w7.b_2> extends BaseUserNavigationPage<T> {
    /**
     * May be null; every use is guarded by hasCallback().
     */
    public LoadingCallback callback;

    public abstract SimpleSlidingPanel.PanelCallback createPanelCallback();

    public boolean hasCallback() {
        return callback != null;
    }

    public void setCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    public interface LoadingCallback {
        void showLoadingIndicator();

        void hideLoading();
    }
}
