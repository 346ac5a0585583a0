/*
 * Handles the bind flow. It opens the verify screen with a verify ticket and a login ticket, sends
 * the typed code to bindMobile with the verify ticket, and routes the outcome by bindType. For
 * bindType 1 a success goes to the SDK listener as a login, and for bindType 2 it goes to the bind
 * listener. Errors 10040 and 10042 end the flow. Error 10041 closes this screen and, through
 * result 10002, the screen that opened it with request 10001.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellevia.accountsdk.core.ThirdPartyLogin;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.verify.ASVerifyActivity;
import com.wellevia.accountsdk.unisdk.OneLoginManager;
import com.wellevia.accountsdk.utils.LoadingDialogManager;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;

public class BindVerifyFrom extends VerifyFromBase {

    /**
     * Read from the intent in parseIntent; both default to 0 when the extra is absent.
     */
    private int bindType, businessType;
    private String verifyTicket, loginTicket;

    /**
     * Writes every argument as an extra for VerifyFromBase.parseIntent and this class's
     * parseIntent to read back. verify_from_type is fixed at 2 so that VerifyFromFactory builds a
     * BindVerifyFrom. Only request code 10001 starts the screen for a result; any other value
     * starts it without one.
     */
    public static void startBindVerify(Activity activity, int requestCode,
                                       int bindType, String loginWay, int verifyType,
                                       int businessType, MobileCode mobileCode, String mobileNumber,
                                       String thirdLoginSource, String verifyTicket, String loginTicket,
                                       int thirdLoginFrom, boolean canSkip) {
        Intent intent = new Intent(activity, ASVerifyActivity.class);
        intent.putExtra("verify_verify_type", verifyType);
        intent.putExtra("verify_mobile_code", mobileCode);
        intent.putExtra("verify_mobile_number", mobileNumber);
        intent.putExtra("log_all_third_login_source", thirdLoginSource);
        intent.putExtra("log_all_login_way", loginWay);
        intent.putExtra("verify_ticket", verifyTicket);
        intent.putExtra("login_ticket", loginTicket);
        intent.putExtra("business_type", businessType);
        intent.putExtra("verify_from_type", 2);
        intent.putExtra("bind_type", bindType);
        intent.putExtra("third_login_from", thirdLoginFrom);
        intent.putExtra("bind_can_skip", canSkip);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode == 10001) {
            activity.startActivityForResult(intent, 10001);
        }else {
            activity.startActivity(intent);
        }
    }


    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        verifyTicket = intent.getStringExtra("verify_ticket");
        loginTicket = intent.getStringExtra("login_ticket");
        businessType = intent.getIntExtra("business_type", 0);
        bindType = intent.getIntExtra("bind_type", 0);
    }

    @Override
    public void sendCode(Activity activity, MobileCode mobileCode, String mobileNumber) {
        // The new screen gets verify type 1 and the same tickets, and is opened for result 10001
        // so the current screen can close when it returns 10002.
        BindVerifyFrom.startBindVerify(activity, 10001,
                bindType, loginWay, 1, businessType,
                mobileCode, mobileNumber, thirdLoginSource, verifyTicket, loginTicket, thirdLoginFrom, canSkip);
    }

    @Override
    public void verifyCode(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String verifyCode, ResultCallback<String> callback) {
        // Uses verifyTicket, not loginTicket; the callback receives the ticket that handleSuccess
        // gets.
        AccountApi.getNativeInstance().bindMobile(activity, verifyTicket, mobileCode.getMobileCode(), mobileNumber, verifyCode, callback);
    }

    @Override
    public void handleSuccess(ASBaseActivity activity, String ticket) {
        LoginTracker.trackBindMobileSuccess(thirdLoginSource, "sms_ver_code_bind");
        // For bindType 1 the bind result ticket becomes the login ticket. For bindType 2 only the
        // bind listener is told, and any other bindType just tracks. Each listener is looked up
        // again and null-checked.
        if (bindType == 1) {
            LoginTracker.trackLoginSuccess(getLoginWay());
            if (LoginSession.getInstance().getSdkListener()!=null) {
                LoginSession.getInstance().getSdkListener().loginSuccess(ticket);
            }
        } else if (bindType == 2) {
            if (LoginSession.getInstance().getBindListener()!=null) {
                LoginSession.getInstance().getBindListener().onBindSuccess();
            }
        }
    }

    @Override
    public void handleError(ASBaseActivity activity, int errCode, String errMsg) {
        LoginTracker.trackBindMobileFailed(thirdLoginSource, errCode, errMsg, "sms_ver_code_bind");
        if (bindType == 1) {
            // These codes still end the flow. loginTicket from the intent is passed on as the
            // ticket rather than a value from the server.
            if (errCode == 10040 || errCode == 10042) {
                handleBindResult(activity, businessType,loginTicket, errCode, errMsg);
            } else if (errCode == 10041) {
                activity.setResult(10002);
                activity.finish();
            }
        } else if (bindType == 2) {
            if (errCode == 10040 || errCode == 10042) {
                // For bindType 2, exitApp is called before the bind listener hears of the failure.
                activity.exitApp();
                if (LoginSession.getInstance().getBindListener()!=null) {
                    LoginSession.getInstance().getBindListener().onBindFail(errCode, errMsg);
                }
            } else if (errCode == 10041) {
                activity.setResult(10002);
                activity.finish();
            }
        }
    }


    private void handleBindResult(ASBaseActivity activity, int businessType, String ticket, int errCode, String errMsg) {
        // Posted to the main looper, so the listener calls and screen teardown run on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismiss();
                // businessType 3 reports a login failure and closes the SDK listener only when
                // thirdLoginFrom is 2. With businessType 3 and any other thirdLoginFrom, only the
                // teardown below runs. Any other businessType reports loginSuccess with the given
                // ticket.
                if (businessType == 3) {
                    if (thirdLoginFrom == 2) {
                        LoginTracker.trackLoginFailed(getLoginWay(), errCode, errMsg);
                        if (LoginSession.getInstance().getSdkListener()!=null) {
                            LoginSession.getInstance().getSdkListener().close();
                        }
                    }
                } else {
                    LoginTracker.trackLoginSuccess(getLoginWay());
                    if (LoginSession.getInstance().getSdkListener()!=null) {
                        LoginSession.getInstance().getSdkListener().loginSuccess(ticket);
                    }
                }
                // Every branch ends the same way: exit, report the login duration and dismiss the
                // one-login auth page.
                activity.exitApp();
                ThirdPartyLogin.getInstance().reportLoginDuration();
                OneLoginManager.getInstance().dismissAuthPage();
            }
        });
    }
}
