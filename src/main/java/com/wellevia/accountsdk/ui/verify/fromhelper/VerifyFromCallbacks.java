/*
 * Holds the static success and error hooks that VerifyFromBase forwards to when a subclass does
 * not override them.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import com.wellevia.accountsdk.ui.ASBaseActivity;

public final class VerifyFromCallbacks {
    public static void handleError(VerifyFrom from, ASBaseActivity activity, int errCode, String errMsg) {

    }

    public static void handleSuccess(VerifyFrom from, ASBaseActivity activity, String ticket) {

    }
}
