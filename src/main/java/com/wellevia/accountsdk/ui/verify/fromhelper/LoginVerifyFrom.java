/*
 * Handles the plain login flow. The typed code goes to getMobileTicket, and a success passes the
 * returned token to the SDK listener's loginSuccess. A failure is only tracked, so the screen
 * stays open for another try.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.verify.ASVerifyActivity;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;

public class LoginVerifyFrom extends VerifyFromBase {
    /**
     * verify_from_type 1 makes VerifyFromFactory build a LoginVerifyFrom, and the login way is a
     * fixed label. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK because it has no
     * task to start the screen in.
     */
    public static void startLoginVerify(Context context, int verifyType, MobileCode mobileCode, String mobile) {
        Intent intent = new Intent(context, ASVerifyActivity.class);
        intent.putExtra("verify_verify_type", verifyType);
        intent.putExtra("verify_mobile_code", mobileCode);
        intent.putExtra("verify_mobile_number", mobile);
        intent.putExtra("verify_from_type", 1);
        intent.putExtra("log_all_login_way", "\u8d26\u53f7\u9a8c\u8bc1\u7801");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void sendCode(Activity activity, MobileCode mobileCode, String mobileNumber) {
        // Opens a new verify screen with verify type 1, not for a result, so the current screen
        // stays beneath it.
        startLoginVerify(activity, 1, mobileCode, mobileNumber);
    }

    @Override
    public void verifyCode(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String verifyCode, ResultCallback<String> callback) {
        AccountApi.getNativeInstance().getMobileTicket(activity, mobileCode.getMobileCode(), mobileNumber, verifyCode, callback);
    }

    @Override
    public void handleSuccess(ASBaseActivity activity, String token) {
        LoginTracker.trackLoginSuccess(getLoginWay());
        if (LoginSession.getInstance().getSdkListener() != null) {
            LoginSession.getInstance().getSdkListener().loginSuccess(token);
        }
    }

    @Override
    public void handleError(ASBaseActivity activity, int errCode, String errMsg) {
        LoginTracker.trackLoginFailed(getLoginWay(), errCode, errMsg);
    }
}
