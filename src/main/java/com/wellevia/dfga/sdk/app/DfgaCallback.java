package com.wellevia.dfga.sdk.app;

import java.util.Map;

/**
 * The analytics SDK's callbacks.
 */
public interface DfgaCallback {

    /** An experiment's parameters: the server's for the user's group, else the defaults given. */
    interface IGetABTestConfigCallback {
        void onResult(Map<String, Object> params);
    }
}
