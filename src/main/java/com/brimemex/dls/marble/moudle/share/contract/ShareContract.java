package com.brimemex.dls.marble.moudle.share.contract;

/**
 * Share screens' contract.
 */
public interface ShareContract {

    /**
     * A screen that shows the outcome of a share it started.
     */
    interface ShareView {

        void onCancel();

        void onError();
    }
}
