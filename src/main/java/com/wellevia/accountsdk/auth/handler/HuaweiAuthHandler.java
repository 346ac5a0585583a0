/*
 * Signs in with a Huawei account and reports an authorization code. init builds auth params that
 * request an email and an authorization code, plus an account service for them; silentSignIn tries
 * a silent sign-in and, on an ApiException, falls back to opening the sign-in activity with
 * request code 1000, which signIn does directly. The activity result comes back through
 * AuthManager into onActivityResult, which parses it and ends in dealWithSignInResult or in a
 * cancel or error callback. The listener is kept in a field so these later callbacks can reach it.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class HuaweiAuthHandler extends AuthHandler {
    /**
     * Built in init and used by silentSignIn and its fallback; null until init runs.
     */
    private AccountAuthService authService;
    private AccountAuthParams  authParams;
    private AuthListener       listener;
    
    /**
     * Static accessors used by the anonymous task listeners to reach this handler's fields.
     */
    public static AuthListener getListener(HuaweiAuthHandler huaweiAuthHandler) {
        return huaweiAuthHandler.listener;
    }
    
    /**
     * Always true, so AuthManager forwards the next activity result here and then drops this
     * handler.
     */
    @Override
    public boolean isAwaitingResult() {
        return true;
    }
    
    public static AccountAuthService getAuthService(HuaweiAuthHandler huaweiAuthHandler) {
        return huaweiAuthHandler.authService;
    }
    
    /**
     * Reports onStart, then opens the Huawei sign-in page for request code 1000 through the
     * activity stored by init; the outcome arrives in onActivityResult.
     */
    @Override
    public void signIn(Activity activity, AuthListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onStart(AuthPlatform.HuaWei);
        }
    
        AccountAuthParams authParams = new AccountAuthParamsHelper().createParams();
        AccountAuthService authService = AccountAuthManager.getService(activity, authParams);
    
        Intent signInIntent = authService.getSignInIntent();
    
        getActivity().startActivityForResult(signInIntent, 1000);
    }
    
    /**
     * Runs on every AuthManager lookup, so the params and service are rebuilt for the activity
     * passed each time.
     */
    @Override
    public void init(Activity activity, AuthInfoStore.AuthToken tokenSource) {
        super.init(activity, tokenSource);
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setEmail()
                .setAuthorizationCode()
                .createParams();
    
        authService = AccountAuthManager.getService(activity, authParams);
    }
    
    /**
     * Does nothing beyond onStart if init has not built the params and service.
     */
    @Override
    public void silentSignIn(Activity activity, AuthListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onStart(AuthPlatform.HuaWei);
        }
    
        if (authParams != null && authService != null) {
        
            Task<AuthAccount> task = authService.silentSignIn();
            // On success the account goes straight to dealWithSignInResult, and no page is opened.
            task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                @Override
                public void onSuccess(AuthAccount authAccount) {
                    handleAccount(HuaweiAuthHandler.this, authAccount);
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // An ApiException falls back to the interactive sign-in page with request code
                    // 1000; any other failure is reported as an error with an empty ResultInfo.
                    if (e instanceof ApiException) {
                        Intent signInIntent = HuaweiAuthHandler.getAuthService(HuaweiAuthHandler.this)
                                .getSignInIntent();
                        getActivity().startActivityForResult(signInIntent, 1000);
                    } else {
                        if (HuaweiAuthHandler.getListener(HuaweiAuthHandler.this) != null) {
                            ResultInfo resultInfo = new ResultInfo();
                            HuaweiAuthHandler.getListener(HuaweiAuthHandler.this)
                                    .onError(AuthPlatform.HuaWei,
                                            resultInfo,
                                            new AuthException(resultInfo));
                        }
                    }
                }
            });
            // A cancelled task is reported as onCancel.
            task.addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    if (HuaweiAuthHandler.getListener(HuaweiAuthHandler.this) != null) {
                        HuaweiAuthHandler.getListener(HuaweiAuthHandler.this).onCancel(AuthPlatform.HuaWei);
                    }
                }
            });
        }
    }

    /**
     * On success the code is put under the key authorization_code; a null account becomes an error
     * with an empty ResultInfo.
     */
    private void dealWithSignInResult(AuthAccount authAccount) {
        LogUtils.logInfo("dealWithResultOfSignIn");
        if (authAccount != null) {
        
            Map<String, String> codeMap = new HashMap<>();
            codeMap.put("authorization_code", authAccount.getAuthorizationCode());
            if (listener != null) {
                listener.onSuccess(AuthPlatform.HuaWei, codeMap);
            }
        } else {
            if (listener != null) {
                ResultInfo resultInfo = new ResultInfo();
                listener.onError(AuthPlatform.HuaWei, resultInfo, new AuthException(resultInfo));
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, the code used to open the sign-in page, is handled; other codes
        // are ignored.
        if (requestCode == 1000) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                dealWithSignInResult(authAccountTask.getResult());
            } else {
                LogUtils.logInfo("HW login fail");
                if (listener != null) {
                    ResultInfo resultInfo = new ResultInfo();
                    // The failure's status code and message go into the ResultInfo; status 2012 is
                    // reported as a cancel, and any other status as an error.
                    resultInfo.setCode(((ApiException) authAccountTask.getException()).getStatusCode());
                    resultInfo.setMessage(authAccountTask.getException().getMessage());
                    if (2012 == resultInfo.getCode()) {
                        listener.onCancel(AuthPlatform.HuaWei);
                    } else {
                        listener.onError(AuthPlatform.HuaWei, resultInfo, new AuthException(resultInfo));
                    }
                }
            }
        }
    }

    /**
     * Static bridge used by the anonymous success listener.
     */
    public static void handleAccount(HuaweiAuthHandler huaweiAuthHandler, AuthAccount authAccount) {
        huaweiAuthHandler.dealWithSignInResult(authAccount);
    }

}
