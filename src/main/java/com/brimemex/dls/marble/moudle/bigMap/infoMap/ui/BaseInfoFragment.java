/*
 * Base for the big-map info panels: holds an optional LoadingCallback through which subclasses
 * hide the host's loading indicator, and makes each subclass supply its own sliding-panel scroll
 * callback.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.common.base.BaseViewBindFragment;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;

public abstract class BaseInfoFragment<T extends ViewBinding> extends BaseViewBindFragment<T> {
    public LoadingCallback callback;

    public abstract SimpleSlidingPanel.PanelCallback createPanelCallback();

    /**
     * Subclasses check this before every callback call, because the host may never set one.
     */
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
